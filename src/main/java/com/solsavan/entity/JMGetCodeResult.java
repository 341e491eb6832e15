/*
 * Holds the send-code reply; resultCode is a boolean and reads false when the reply omits it.
 */
package com.solsavan.entity;

/**
 * Reply of api/v4/getCode.
 */
public class JMGetCodeResult {

    private boolean resultCode;
    private String resultMessage;

    public boolean isResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
