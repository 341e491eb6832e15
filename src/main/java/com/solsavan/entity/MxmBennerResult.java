package com.solsavan.entity;

/**
 * A banner of api/v4/propaganda/get_propaganda_list: of type "URL" code is a web address, else an app key.
 */
public class MxmBennerResult {

    private String id;
    private String imageAddress;
    private String type;
    private String code;

    public String getId() {
        return id;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
