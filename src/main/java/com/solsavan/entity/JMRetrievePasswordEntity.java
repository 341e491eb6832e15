/*
 * Collects the phone, the SMS code and the new password twice, through setters only; the two
 * password fields are kept as given and are not compared.
 */
package com.solsavan.entity;

/**
 * Request of api/v4/retrievePassword: set a new password with an SMS code.
 */
public class JMRetrievePasswordEntity {

    private String phone;
    private String code;
    private String newPassword;
    private String confirmPassword;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
