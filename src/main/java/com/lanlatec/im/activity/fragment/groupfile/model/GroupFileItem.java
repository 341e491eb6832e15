/*
 * Holds one file entry as plain fields with a getter and setter each; nothing is validated or
 * derived, so every getter returns exactly what was last set, or 0 or null. It implements
 * Serializable without a serialVersionUID, so Java computes one from the class shape. Adding,
 * removing or retyping a field therefore changes it.
 */
package com.lanlatec.im.activity.fragment.groupfile.model;

import java.io.Serializable;

/**
 * One file of a group or chat in the file lists: its name, type, size, sha, sender, send time and the days it stays, and where it lies here once loaded.
 */
public class GroupFileItem implements Serializable {
    private int id;
    private String fileName;
    /**
     * Kept as a stored field here, unlike MyFileItem, which derives the extension from the file
     * name.
     */
    private String extension;
    private long fileSize;
    private String sha;
    /**
     * Empty until set; nothing here checks that the path exists.
     */
    private String filePath;
    private String sender;
    private String senderId;
    /**
     * The send time is held twice, as a long and as a String, and setting one does not update the
     * other.
     */
    private long senderTime;
    private String senderTimes;
    /**
     * Likewise, validityTime is a long and validityTimes an int, each set separately.
     */
    private long validityTime;
    private int validityTimes;
    private String specification;
    /**
     * Kept as a String, not a number, so it is stored however it was set.
     */
    private String videoTime;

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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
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

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    public int getValidityTimes() {
        return validityTimes;
    }

    public void setValidityTimes(int validityTimes) {
        this.validityTimes = validityTimes;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
