/*
 * Pairs a group id with a list of MembersParams, each a user id and name set only in its
 * constructor. The same request shape serves for both adding and removing members.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * Request to add members to a group or remove them.
 */
public class RequestGroupAddOrRemovePersonParams {

    private String groupId;
    private List<MembersParams> members;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMembers(List<MembersParams> members) {
        // Stores the caller's list itself, so later changes to that list show here.
        this.members = members;
    }
    /**
     * One member.
     */
    public static class MembersParams {

        private String userId;
        private String userName;
        public MembersParams(String userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
