/*
 * Holds the server's reply text, which is null when the reply has none.
 */
package com.solsavan.entity;

/**
 * Reply of api/v4/retrievePassword.
 */
public class JMRetrievePasswordResult {

    private String message;

    public String getMessage() {
        return message;
    }
}
