package com.solsavan.entity;

/**
 * An employee of a CRM organisation.
 */
public class JMCrmEmp {

    private String id;
    private String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
