/*
 * Request body for ad info, carrying an app key and an integer num, both write-only here.
 */
package com.solsavan.entity;

public class MxmAdInfoEntity {
    /**
     * 应用标识
     */
    private String appKey;
    private int num;
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public void setNum(int num) {
        this.num = num;
    }
}
