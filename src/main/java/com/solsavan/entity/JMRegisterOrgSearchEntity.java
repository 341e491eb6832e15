package com.solsavan.entity;

/**
 * Request of api/v4/org/queryCrmOrgByOrgName: the name searched and the register type.
 */
public class JMRegisterOrgSearchEntity {

    private String orgName;
    private String type;

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
