/*
 * Holds one page of a group's files: a total count plus the page's list, where each entry is a
 * FileListBean with only getters.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * One page of a group's files.
 */
public class GroupFile {

    /**
     * The total is separate from fileList, so fileList.size() can be smaller than total while more
     * pages remain.
     */
    private int total;
    private List<FileListBean> fileList;

    public int getTotal() {
        return total;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }
    /**
     * One file of a group; filePath is its sha.
     */
    public static class FileListBean {

        private int id;
        private String fileName;
        private String filePath;
        private String extension;
        /**
         * fileSize, senderTime and validityTime are longs that read as 0 when the reply leaves
         * them out.
         */
        private long fileSize;
        private String sender;
        private String senderId;
        private long senderTime;
        private long validityTime;

        public int getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getExtension() {
            return extension;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getSender() {
            return sender;
        }

        public String getSenderId() {
            return senderId;
        }

        public long getSenderTime() {
            return senderTime;
        }

        public long getValidityTime() {
            return validityTime;
        }
    }
}
