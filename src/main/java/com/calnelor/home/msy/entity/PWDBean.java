/*
 * Carries a password change: the old password, the new one and an app key. Each field has only a
 * setter and is filled one at a time by the caller.
 */
package com.calnelor.home.msy.entity;

/**
 * The JSON body of emp/update_pwd.
 */
public class PWDBean {
    private String oldPwd;
    private String newPwd;
    private String appkey;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
