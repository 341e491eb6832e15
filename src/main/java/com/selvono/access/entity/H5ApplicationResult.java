package com.selvono.access.entity;

/**
 * One light app as the workspace module answers it (getFunction, getLocalLightApp).
 */
public class H5ApplicationResult {
    private String appKey;
    private String appName;
    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getAppName() {
        return appName;
    }
}
