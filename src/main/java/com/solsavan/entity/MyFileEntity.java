package com.solsavan.entity;

/**
 * Request for a page of the user's uploaded or downloaded files.
 */
public class MyFileEntity {

    private String attachmentId;
    private String myDownloadId;
    private int pageSize;

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public void setMyDownloadId(String myDownloadId) {
        this.myDownloadId = myDownloadId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
