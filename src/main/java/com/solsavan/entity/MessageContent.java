package com.solsavan.entity;

/**
 * The content of an IM message or notice.
 */
public class MessageContent {

    private int type;
    private String senderName;
    private String receiverName;
    private String groupId;
    private String groupName;
    private String g_id;
    private String g_name;
    private String rpId;

    public int getType() {
        return type;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getG_id() {
        return g_id;
    }

    public String getG_name() {
        return g_name;
    }

    public String getRpId() {
        return rpId;
    }
}
