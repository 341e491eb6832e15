/*
 * Holds one favourite: its id and type, a Content with the file name, size and sha, its source,
 * its update time and the user's id and name. Every field is read through getters only.
 */
package com.solsavan.entity;

/**
 * One of the user's favourites.
 */
public class MyFileFavorite {

    private int favoritesId;
    private String favoritesType;
    /**
     * Null unless filled, so check it before calling its getters.
     */
    private Content content;
    private String source;
    private long updateDatetime;
    private String userId;
    private String userName;

    public int getFavoritesId() {
        return favoritesId;
    }

    public String getFavoritesType() {
        return favoritesType;
    }

    public Content getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public long getUpdateDatetime() {
        return updateDatetime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
    /**
     * What the favourite holds.
     */
    public static class Content {

        private String fileName;
        /**
         * Text rather than a number, unlike the long lengths of MyFileUpload and MyFileDownLoad,
         * so parse it before doing any arithmetic.
         */
        private String fileSize;
        private String sha;

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getSha() {
            return sha;
        }
    }
}
