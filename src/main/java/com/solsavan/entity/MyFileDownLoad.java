/*
 * Holds one downloaded file's record: id, name, content type, length, sha, the group id and name,
 * the sender id and name, and the upload time. Every field is read through a getter, and none has
 * a setter.
 */
package com.solsavan.entity;

/**
 * A file the user downloaded.
 */
public class MyFileDownLoad {

    private int id;
    private String filename;
    private String contentType;
    /**
     * A long, so lengths above Integer.MAX_VALUE (2147483647) still fit.
     */
    private long length;
    private String sha;
    private String groupId;
    private String groupName;
    private String senderId;
    private String senderName;
    private long uploadDatetime;

    public int getId() {
        return id;
    }

    public String getFilename() {
        return filename;
    }

    public String getContentType() {
        return contentType;
    }

    public long getLength() {
        return length;
    }

    public String getSha() {
        return sha;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getUploadDatetime() {
        return uploadDatetime;
    }
}
