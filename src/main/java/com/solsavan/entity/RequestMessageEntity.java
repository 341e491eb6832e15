package com.solsavan.entity;

/**
 * The content of an IM message as the server sends it.
 */
public class RequestMessageEntity {

    private String content;
    private String senderName;
    private String groupName;
    private String rids;
    private String time;
    private int unreadCount;
    private AtInfo atInfo;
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

    public AtInfo getAtInfo() {
        return atInfo;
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
}
