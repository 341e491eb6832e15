package com.calnelor.home.msy.entity;

/**
 * The reply of the phone binding calls: status, and the server's message when it is false.
 */
public class PhoneCheckBean {
    private boolean status;
    private String errorMessage;

    public boolean isStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
