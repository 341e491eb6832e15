package com.solsavan.entity;

/**
 * Request to add or change a group notice.
 */
public class AddOrUpdateAfficheEntity {

    private String groupId;
    private String title;
    private String content;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
