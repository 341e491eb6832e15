/*
 * Request body with apAuthCode and appKey strings, both set through setters only.
 */
package com.solsavan.entity;

public class MxmBindAlipayEntity {
    private String apAuthCode ;
    private String appKey ;
    public void setApAuthCode(String apAuthCode) {
        this.apAuthCode = apAuthCode;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
