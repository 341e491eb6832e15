/*
 * Gathers the login name, password, app key and version, and the device details of a login
 * request. Each of the eight fields has a setter but no getter, so a caller sets only what it has.
 * Any field it leaves unset stays null.
 */
package com.solsavan.entity;

/**
 * Request of api/v4/login.
 */
public class MxmLoginEntity {

    private String loginName;
    private String password;
    private String appKey;
    private String appVersion;
    private String imei;
    private String os;
    private String osVersion;
    private String device;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
