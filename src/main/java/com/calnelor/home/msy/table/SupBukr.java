/*
 * Stores a user id with a company code and name as a LitePal table row. Extending LitePalSupport
 * gives each instance LitePal's save and delete calls, and the getter and setter pairs cover the
 * fields LitePal maps to columns.
 */
package com.calnelor.home.msy.table;

import org.litepal.crud.LitePalSupport;

/**
 * The company (bukr) a supplier user last chose, one row per userId.
 */
public class SupBukr extends LitePalSupport {

    private String userId;
    private String bukrCode;
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBukrCode() {
        return bukrCode;
    }

    public void setBukrCode(String bukrCode) {
        this.bukrCode = bukrCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
