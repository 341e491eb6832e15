package com.solsavan.entity;

/**
 * Request of api/v4/getCode: send an SMS code to phone for the given purpose.
 */
public class JMGetCodeEntity {

    private String phone;
    private String type;
    private String verif;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerif(String verif) {
        this.verif = verif;
    }
    /** The code is for registering. */
    public static final String JMGetCodeType_1 = "1";
    /** The code is for retrieving the password. */
    public static final String JMGetCodeType_2 = "2";
}
