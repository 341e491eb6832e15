/*
 * Request body carrying a single app key, settable but not readable here.
 */
package com.solsavan.entity;

public class MxmBennerEntity {
    /**
     * 应用标识
     */
    private String appkey ; //mobiile
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
