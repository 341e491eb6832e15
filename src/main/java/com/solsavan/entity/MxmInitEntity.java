/*
 * Carries the app key, app version and os of the init request; three setters fill the fields, and
 * nothing here reads them back.
 */
package com.solsavan.entity;

/**
 * Request of api/v4/init.
 */
public class MxmInitEntity {

    private String appKey;
    private String appVersion;
    private String os;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
