/*
 * Request body with an organization ID, an organization type and a query depth, all strings set
 * only by the constructor.
 */
package com.solsavan.entity;

public class JMQueryCrmOrgEntity {

    private String orgId;

    private String orgType;

    /**
     * 查询深度
     */
    private String depth;

    public JMQueryCrmOrgEntity(String orgId, String isCustomer, String depth) {
        this.orgId = orgId;
        // The isCustomer argument is stored as orgType.
        this.orgType = isCustomer;
        this.depth = depth;
    }

}
