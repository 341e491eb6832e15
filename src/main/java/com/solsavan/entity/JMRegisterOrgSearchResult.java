package com.solsavan.entity;

/**
 * Reply of api/v4/org/queryCrmOrgByOrgName: one organisation found.
 */
public class JMRegisterOrgSearchResult {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
