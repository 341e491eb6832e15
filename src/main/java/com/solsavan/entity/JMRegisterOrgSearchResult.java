package com.solsavan.entity;

/**
 * Reply of api/v4/org/queryCrmOrgByOrgName. No caller reads its fields.
 */
public class JMRegisterOrgSearchResult {
}
