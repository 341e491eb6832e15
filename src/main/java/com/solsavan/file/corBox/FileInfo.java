package com.solsavan.file.corBox;

/**
 * A file or folder of a cor_xx:// area: its absolute path, type (0 a file, 1 a folder), size in
 * bytes, last change (ms since 1970) and name.
 */
public class FileInfo {

    private String path;
    private int type;
    private long size;
    private long lastModified;
    private String name;

    public FileInfo(String path, int type, long size, long lastModified, String name) {
        this.path = path;
        this.type = type;
        this.size = size;
        this.lastModified = lastModified;
        this.name = name;
    }
}
