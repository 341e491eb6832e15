package com.solsavan.entity;

/**
 * A member of a group, as the server lists it.
 */
public class GroupMemberDetail {

    private String userId;
    private String userName;
    private String imageAddress;
    private int type;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public int getType() {
        return type;
    }
}
