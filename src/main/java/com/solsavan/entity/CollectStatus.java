/*
 * Bundles a favourite's content with its origin: the constructor fixes content, from and
 * favoritesType, and the setters add source and the user's id and name afterwards.
 */
package com.solsavan.entity;

/**
 * One favourite to add: its content, who it came from and its type.
 */
public class CollectStatus {

    private CollectContent content;
    private String from;
    private String favoritesType;
    private String source;
    private String userId;
    private String userName;

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * The content is stored by reference, so later changes to that CollectContent show in this
     * object.
     */
    public CollectStatus(CollectContent content, String from, String favoritesType) {
        this.content = content;
        this.from = from;
        this.favoritesType = favoritesType;
    }
}
