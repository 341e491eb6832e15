package com.calnelor.home.msy.entity;

/**
 * The JSON body of emp/checkPhoneAndPass: the bound phone, the password and the login name.
 */
public class GetPhonePasswordBean {
    private String phone;
    private String password;
    private String userCode;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
