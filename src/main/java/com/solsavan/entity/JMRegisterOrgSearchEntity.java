package com.solsavan.entity;

/**
 * Request of api/v4/org/queryCrmOrgByOrgName. No caller reads its fields.
 */
public class JMRegisterOrgSearchEntity {
}
