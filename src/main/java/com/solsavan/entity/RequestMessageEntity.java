/*
 * Holds an IM message's content: text fields, an unread count, and optional blocks for mentions, a
 * call, a file, a location, fun, a reply, a chat record and a red packet. Nearly every field has a
 * getter, and most have setters. Any block that is never set stays null.
 */
package com.solsavan.entity;

/**
 * The content of an IM message as the app sends it.
 */
public class RequestMessageEntity {

    private String content;
    private String senderName;
    private String groupName;
    private String rids;
    private String time;
    /**
     * Has no setter, so it stays 0 unless filled from outside the class.
     */
    private int unreadCount;
    /** The receiver's (or the group's) name. */
    private String target_name;
    /**
     * Stays null until setAtInfo is called.
     */
    private java.util.List<AtInfo> atInfo;
    /**
     * Like redPacketInfo, it can only be read here: there is no setter, so it stays null unless
     * filled from outside.
     */
    private CallInfo callInfo;
    private FileInfo fileInfo;
    private LocalInfo locationInfo;
    private FunInfo funInfo;
    private ReplyInfo replyInfo;
    private ChatRecordInfo chatRecordInfo;
    private RedPacketInfo redPacketInfo;

    public String getContent() {
        return content;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRids() {
        return rids;
    }

    public String getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public java.util.List<AtInfo> getAtInfo() {
        return atInfo;
    }

    /**
     * Stores the list reference it is given, so later changes to the caller's list show in this
     * message.
     */
    public void setAtInfo(java.util.List<AtInfo> atInfo) {
        this.atInfo = atInfo;
    }

    public CallInfo getCallInfo() {
        return callInfo;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public LocalInfo getLocationInfo() {
        return locationInfo;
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

    public RedPacketInfo getRedPacketInfo() {
        return redPacketInfo;
    }

    public String getTarget_name() {
        return target_name;
    }

    /**
     * Each setter stores its argument unchanged, with no null or length check.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRids(String rids) {
        this.rids = rids;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFunInfo(FunInfo funInfo) {
        this.funInfo = funInfo;
    }

    public void setLocationInfo(LocalInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void setReplyInfo(ReplyInfo replyInfo) {
        this.replyInfo = replyInfo;
    }

    public void setChatRecordInfo(ChatRecordInfo chatRecordInfo) {
        this.chatRecordInfo = chatRecordInfo;
    }
}
