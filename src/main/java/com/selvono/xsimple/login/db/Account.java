/*
 * Immutable record of one account signed in on this device. It is built after a login and rebuilt
 * from the database when accounts are listed.
 */
package com.selvono.xsimple.login.db;

/**
 * 本机登录过的账号
 */
public class Account {

    private final String account;
    private final String accountName;
    private final String accountId;
    private final String pwd;

    public Account(String account, String accountName, String accountId, String pwd) {
        this.account = account;
        this.accountName = accountName;
        this.accountId = accountId;
        this.pwd = pwd;
    }

    /** 登录名 */
    public String getAccount() {
        return account;
    }

    /** 姓名 */
    public String getAccountName() {
        return accountName;
    }

    /** 用户id */
    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns the password in readable form. LoginDbManager encrypts it only when writing and
     * decrypts it when reading.
     */
    public String getPwd() {
        return pwd;
    }
}
