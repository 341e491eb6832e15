/*
 * Request body holding the file IDs to delete, settable but not readable here.
 */
package com.solsavan.entity;

public class JMCloudFileDelEntity {
    /**
     * 文件编号
     */
    private String fileIds;

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }
}
