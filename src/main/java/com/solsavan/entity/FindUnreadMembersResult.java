/*
 * Carries a read-receipt reply: a status code and message around a Data object with two member
 * lists.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * Reply listing who read a message and who did not.
 */
public class FindUnreadMembersResult {

    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
    /**
     * The two lists.
     */
    public static class Data {

        /**
         * Either list may be null when the reply omits it, so check before iterating.
         */
        private List<FindUnreadMemberEntity> readList;
        private List<FindUnreadMemberEntity> unreadList;

        public List<FindUnreadMemberEntity> getReadList() {
            return readList;
        }

        public List<FindUnreadMemberEntity> getUnReadList() {
            return unreadList;
        }
    }
}
