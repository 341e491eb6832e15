package com.solsavan.database.table;

/**
 * Where a transferred file lies on this device: the file's sha, its local path, the transfer's
 * parameters (JSON) and downOrUpload (1 for a download, 0 for an upload).
 */
public class FileRecord {

    private Long id;
    private String sha;
    private String localPath;
    private String parameter;
    private int downOrUpload;

    public FileRecord() {
    }

    public FileRecord(Long id, String sha, String localPath, String parameter, int downOrUpload) {
        this.id = id;
        this.sha = sha;
        this.localPath = localPath;
        this.parameter = parameter;
        this.downOrUpload = downOrUpload;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getDownOrUpload() {
        return downOrUpload;
    }

    public void setDownOrUpload(int downOrUpload) {
        this.downOrUpload = downOrUpload;
    }
}
