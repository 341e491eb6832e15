package com.solsavan.entity;

/**
 * Reply of api/v4/check_version; downloadUrl is relative to the MXM url.
 */
public class MxmCheckVersionResult {

    private String version;
    private String downloadUrl;
    private String remark;
    private boolean forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
