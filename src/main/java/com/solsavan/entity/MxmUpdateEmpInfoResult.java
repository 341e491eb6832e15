package com.solsavan.entity;

/**
 * Reply of api/v4/emp/update_info: the address of the new picture.
 */
public class MxmUpdateEmpInfoResult {

    private String imgAddress;

    public String getImgAddress() {
        return imgAddress;
    }
}
