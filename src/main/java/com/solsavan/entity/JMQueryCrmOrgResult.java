package com.solsavan.entity;

/**
 * Reply of api/v4/org/queryCrmOrgByOrgIdAndOrgType. No caller reads its fields.
 */
public class JMQueryCrmOrgResult {
}
