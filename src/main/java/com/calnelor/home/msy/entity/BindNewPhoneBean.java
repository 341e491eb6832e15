package com.calnelor.home.msy.entity;

/**
 * The JSON body of emp/bindNewUserPhone: the new phone and the code sent to it.
 */
public class BindNewPhoneBean {
    private String code;
    private String phone;
    private String type;
    private String userCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
