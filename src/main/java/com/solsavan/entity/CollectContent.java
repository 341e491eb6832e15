/*
 * Holds one favourite's payload as plain strings with getter and setter pairs. A caller fills only
 * the fields that suit the kind of item, and the rest stay null.
 */
package com.solsavan.entity;

/**
 * What a favourite holds: a text, a file or image (by sha), a link or a place.
 */
public class CollectContent {

    private String text;
    private String sha;
    private String fileName;
    /**
     * The size is kept as text, so a caller must parse it before doing arithmetic. Long.parseLong
     * on null or an empty string throws NumberFormatException.
     */
    private String fileSize;
    private String time;
    private String url;
    private String address;
    private String addressName;
    /**
     * The coordinates are strings and keep whatever text was set, with no range check; convert
     * them before using them as numbers.
     */
    private String latitude;
    private String longitude;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
