/*
 * Describes a picked contact, group or organisation as a serializable bean. Its constructors form
 * a chain: each takes more fields and passes the rest to the shorter one, so any field not given
 * stays null and type stays 0. Only userId, userName, loginName, password and orgPath have
 * setters, so they are the only fields a caller can change after construction.
 */
package com.solsavan.entity;

import java.io.Serializable;

/**
 * A contact or chat picked in the app and passed between modules as JSON: type 0 is a person, a group has its group type and -1 an organisation.
 */
public class MemEntity implements Serializable {

    private String userId;
    private String userName;
    private int type;
    private String imgUrl;
    private String loginName;
    private String password;
    private String email;
    private String ploneNume;
    private String organization;
    private String orgPath;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPloneNume() {
        return ploneNume;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrgPath() {
        return orgPath;
    }

    public void setOrgPath(String orgPath) {
        this.orgPath = orgPath;
    }
    /**
     * Leaves every field null and type at 0.
     */
    public MemEntity() {
    }

    /**
     * For example, new MemEntity("u1", "Ann") yields type 0, the person value, because type is not
     * passed.
     */
    public MemEntity(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public MemEntity(String userId, String userName, int type) {
        this(userId, userName);
        this.type = type;
    }

    public MemEntity(String userId, String userName, int type, String imgUrl, String ploneNume) {
        this(userId, userName, type);
        this.imgUrl = imgUrl;
        this.ploneNume = ploneNume;
    }

    /**
     * The chain runs from 8 to 5 to 3 to 2 arguments: the five-argument call sets imgUrl and
     * ploneNume, and this one adds loginName, email and organization. password and orgPath are set
     * only through their setters.
     */
    public MemEntity(String userId, String userName, int type, String imgUrl, String loginName, String email, String ploneNume, String organization) {
        this(userId, userName, type, imgUrl, ploneNume);
        this.loginName = loginName;
        this.email = email;
        this.organization = organization;
    }
}
