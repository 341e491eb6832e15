package com.solsavan.entity;

/**
 * A member who has (or has not yet) read a message.
 */
public class FindUnreadMemberEntity {

    private String userId;
    private String userName;
    private String readTime;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getReadTime() {
        return readTime;
    }
}
