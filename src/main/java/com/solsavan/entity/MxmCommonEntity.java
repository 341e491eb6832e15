/*
 * Common request body with the current app key and its platform, both set through setters only.
 */
package com.solsavan.entity;

public class MxmCommonEntity {
    /**
     * 当前APP标识
     */
    private String appkey;
    /**
     * 当前APP所属平台
     */
    private String platForm;
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }
}
