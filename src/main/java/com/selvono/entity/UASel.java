package com.selvono.entity;

/**
 * A saved login account: user id, login name and password.
 */
public class UASel {
    public String id;
    public String loginName;
    public String loginPwd;

    public UASel(String id, String loginName, String loginPwd) {
        this.id = id;
        this.loginName = loginName;
        this.loginPwd = loginPwd;
    }
}
