/*
 * Holds one file entry of the user's lists as plain fields with a getter and setter each, plus a
 * check flag for selection and a derived extension. Like GroupFileItem, it is Serializable without
 * a serialVersionUID, so field changes alter its serialized form.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import java.io.Serializable;

/**
 * One file of the user's uploads, downloads or favourites: its name, size, sha, sender, time and group, where it lies here, and whether it is ticked.
 */
public class MyFileItem implements Serializable {
    private int id;
    private String fileName;
    private long fileSize;
    /**
     * sha and filePath are stored as given; nothing here computes or checks them.
     */
    private String sha;
    private String filePath;
    private String sender;
    private String senderId;
    private long senderTime;
    /**
     * The time is held both as a long and as a String, each set on its own.
     */
    private String senderTimes;
    private String groupId;
    private String groupName;
    private String specification;
    /**
     * Selection state lives in the item itself and is serialized along with the file data.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public long getSenderTime() {
        return senderTime;
    }

    public void setSenderTime(long senderTime) {
        this.senderTime = senderTime;
    }

    public String getSenderTimes() {
        return senderTimes;
    }

    public void setSenderTimes(String senderTimes) {
        this.senderTimes = senderTimes;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** The file name's extension, e.g. "pdf" ("" when it has none). */
    public String getExtension() {
        // Takes the text after the last dot: "report.final.pdf" gives "pdf", "archive." gives "",
        // a name with no dot or a null name gives "", and ".bashrc" gives "bashrc".
        return fileName == null || !fileName.contains(".") ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
    }
}
