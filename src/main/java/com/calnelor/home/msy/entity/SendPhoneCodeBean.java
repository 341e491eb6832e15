/*
 * Carries the phone number a code is sent to, plus a type string. Both fields have only setters.
 */
package com.calnelor.home.msy.entity;

/**
 * The JSON body of emp/sendPhoneCode.
 */
public class SendPhoneCodeBean {
    private String phone;
    private String type;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
