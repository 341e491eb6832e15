/*
 * Describes one file attached to a message, with getter and setter pairs for every field; size is
 * text, while width and height are ints.
 */
package com.solsavan.entity;

/**
 * The file part of an IM message; size is in bytes, as text.
 */
public class FileInfo {

    private String fId;
    private String name;
    private String path;
    private String sha;
    /**
     * Parse the size before comparing two of them: as text, "9" sorts after "10".
     */
    private String size;
    private String type;
    /**
     * Ints default to 0, so a file with no dimensions reads as 0 by 0. Check for 0 before dividing
     * to get an aspect ratio.
     */
    private int width;
    private int height;
    private String status;

    public String getFId() {
        return fId;
    }

    public void setFId(String fId) {
        this.fId = fId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
