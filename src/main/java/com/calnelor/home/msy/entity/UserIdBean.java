package com.calnelor.home.msy.entity;

/**
 * The JSON body of emp/getBindUserPhone.
 */
public class UserIdBean {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
