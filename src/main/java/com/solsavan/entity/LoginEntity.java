/*
 * Holds the login reply's user id, name and token, readable only through getters; each is null if
 * the reply leaves it out.
 */
package com.solsavan.entity;

/**
 * The data of a login reply.
 */
public class LoginEntity {

    private String userId;
    private String userName;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
