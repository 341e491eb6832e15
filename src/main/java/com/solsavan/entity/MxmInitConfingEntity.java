/*
 * Request body for init config, carrying one app key set by its setter.
 */
package com.solsavan.entity;

public class MxmInitConfingEntity {
    /**
     * 应用标识
     */
    private String appkey; // mobiile
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
