package com.solsavan.entity;

/**
 * The routing part of an IM message.
 */
public class MessageParam {

    private String senderId;
    private String receiverId;
    private String virtualMsgId;
    private long time;
    private String sender;
    /** When the server took the message: milliseconds, as decimal text. */
    private String sendTime;
    private String msgID;
    private String chatType;
    private String type;
    private String msgType;
    /** "1" once the sender recalled the message. */
    private String withdrawFlag;
    /** Whether the receiver set the session to do-not-disturb. */
    public boolean isDisturb;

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

    public String getSender() {
        return sender;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getChatType() {
        return chatType;
    }

    public String getType() {
        return type;
    }

    public String getMsgType() {
        return msgType;
    }

    public boolean isWithdrawFlag() {
        return "1".equals(withdrawFlag) || "true".equals(withdrawFlag);
    }
}
