/*
 * Holds the group id, title and content of a notice to add or change. It has setters only, with no
 * getters.
 */
package com.solsavan.entity;

/**
 * Request to add or change a group notice.
 */
public class AddOrUpdateAfficheEntity {

    private long groupId;
    private String title;
    private String content;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
