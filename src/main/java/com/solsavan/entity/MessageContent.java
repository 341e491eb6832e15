/*
 * Models a message's content as one flat bean shared by every kind of message. Text, notices,
 * group commands, read notices, files, places, calls and red packets all use this class, and each
 * kind fills only its own fields. Fields are read through getters, and fromDevice is the only one
 * with a setter, so it alone can be changed once the object is filled.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * The content of an IM message or notice.
 */
public class MessageContent {

    private String type;
    private String senderName;
    private String receiverName;
    /**
     * groupId/groupName and g_id/g_name are two separate pairs with no link between them here;
     * read the pair that the message's kind fills.
     */
    private String groupId;
    private String groupName;
    private String g_id;
    private String g_name;
    private String rpId;
    private String content;
    private String tip;
    private String rids;
    private String chatType;
    private String applyId;
    private String applyName;
    /**
     * This is an int, so a message without a count reads as 0 rather than null.
     */
    private int unreadCount;
    private String time;
    private String fromDevice;
    private String status;
    private String virtualMsgId;
    private String target_name;
    private String funcKey;
    private String funcIcon;
    private String funcName;
    /**
     * msgTitle, msgIcon, msgContent and msgType sit beside the plain content field; they are
     * separate strings, and nothing here derives one from another.
     */
    private String msgTitle;
    private String msgIcon;
    private String msgContent;
    private String url;
    private String msgType;
    /**
     * Lists and nested objects are null when the message does not carry them. Check before use,
     * for example call getAtInfo() before iterating, or getFileInfoWithoutDb() before calling
     * getSize().
     */
    private List<AtInfo> atInfo;
    private FunInfo funInfo;
    private ReplyInfo replyInfo;
    private ChatRecordInfo chatRecordInfo;
    private CallInfo callInfo;
    private FileInfo fileInfo;
    private LocalInfo locationInfo;
    private RedPacketInfo redPacketInfo;
    /** The virtual ids of the messages a read notice (MESSAGE_READ_*) is about. */
    private List<String> msgIds;
    /** The members a group command (GROUP_ADD, GROUP_REMOVE...) is about. */
    private List<String> mems;

    public String getType() {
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

    public String getContent() {
        return content;
    }

    public String getTip() {
        return tip;
    }

    public String getRids() {
        return rids;
    }

    public String getChatType() {
        return chatType;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getTime() {
        return time;
    }

    public String getFromDevice() {
        return fromDevice;
    }

    public void setFromDevice(String fromDevice) {
        this.fromDevice = fromDevice;
    }

    public String getStatus() {
        return status;
    }

    public String getVirtualMsgId() {
        return virtualMsgId;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getFuncKey() {
        return funcKey;
    }

    public String getFuncIcon() {
        return funcIcon;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getUrl() {
        return url;
    }

    public String getMsgType() {
        return msgType;
    }

    public List<AtInfo> getAtInfo() {
        return atInfo;
    }

    public FunInfo getFunInfo() {
        return funInfo;
    }

    public ReplyInfo getReplyInfo() {
        return replyInfo;
    }

    public ChatRecordInfo getChatRecordInfo() {
        return chatRecordInfo;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    /** The file of a file, picture, video or voice message, as sent (not the stored row). */
    public FileInfo getFileInfoWithoutDb() {
        return fileInfo;
    }

    /** The place of a location message, as sent. */
    public LocalInfo getLocationInfoWithoutDb() {
        return locationInfo;
    }

    /** The red packet of a red packet message, as sent. */
    public RedPacketInfo getRedPacketInfoWithoutDb() {
        return redPacketInfo;
    }

    /**
     * The list is returned as stored, not copied, so changes a caller makes to it change this
     * message; the same holds for getMems.
     */
    public List<String> getMsgIds() {
        return msgIds;
    }

    public List<String> getMems() {
        return mems;
    }
}
