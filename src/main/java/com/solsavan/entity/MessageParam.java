package com.solsavan.entity;

/**
 * The routing part of an IM message.
 */
public class MessageParam {

    private String senderId;
    private String receiverId;
    private String virtualMsgId;
    private long time;

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getVirtualMsgId() {
        return virtualMsgId;
    }

    public long getTime() {
        return time;
    }
}
