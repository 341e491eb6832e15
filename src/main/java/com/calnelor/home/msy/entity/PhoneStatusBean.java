package com.calnelor.home.msy.entity;

/**
 * The phone bound to a user (emp/getBindUserPhone's message).
 */
public class PhoneStatusBean {
    private String phone;
    private String userCode;

    public String getPhone() {
        return phone;
    }

    public String getUserCode() {
        return userCode;
    }
}
