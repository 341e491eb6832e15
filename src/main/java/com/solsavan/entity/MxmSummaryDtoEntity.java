/*
 * Holds a red packet's summary: its id, type, amount, packet count, received count, sender name
 * and order title, all read through getters with no setters.
 */
package com.solsavan.entity;

/**
 * The summary of a red packet.
 */
public class MxmSummaryDtoEntity {

    private String rpId;
    private String rpType;
    /**
     * The amount is text, not a number, so it must be parsed before any sum or comparison.
     */
    private String rpAmount;
    private int rpCount;
    private int receivedCount;
    private String senderName;
    private String orderTitle;

    public String getRpId() {
        return rpId;
    }

    public String getRpType() {
        return rpType;
    }

    public String getRpAmount() {
        return rpAmount;
    }

    public int getRpCount() {
        return rpCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getOrderTitle() {
        return orderTitle;
    }
}
