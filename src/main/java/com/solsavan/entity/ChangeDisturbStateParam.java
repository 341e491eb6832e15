/*
 * Collects a do-not-disturb request through setters only, so its values are read elsewhere by code
 * that reaches the private fields directly, such as a serializer.
 */
package com.solsavan.entity;

/**
 * Request to change the do-not-disturb settings of a chat or of the user (type 1).
 */
public class ChangeDisturbStateParam {

    private int nonDisturbType;
    private String nonDisturbKey;
    /**
     * These are primitive booleans, so a flag that is never set holds false rather than being
     * absent.
     */
    private boolean nonDisturbStatus;
    private boolean nonDisturbVoice;
    private boolean nonDisturbVibrate;

    public void setNonDisturbType(int nonDisturbType) {
        this.nonDisturbType = nonDisturbType;
    }

    public void setNonDisturbKey(String nonDisturbKey) {
        this.nonDisturbKey = nonDisturbKey;
    }

    public void setNonDisturbStatus(boolean nonDisturbStatus) {
        this.nonDisturbStatus = nonDisturbStatus;
    }

    public void setNonDisturbVoice(boolean nonDisturbVoice) {
        this.nonDisturbVoice = nonDisturbVoice;
    }

    public void setNonDisturbVibrate(boolean nonDisturbVibrate) {
        this.nonDisturbVibrate = nonDisturbVibrate;
    }
}
