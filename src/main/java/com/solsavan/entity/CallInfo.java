/*
 * Carries the call fields of a message as read-only values; with getters only, the strings stay
 * null and callType stays 0 when the reply leaves them out.
 */
package com.solsavan.entity;

/**
 * The call part of an IM message.
 */
public class CallInfo {

    private int callType;
    private String gid;
    private String homeid;
    private String optionId;
    private String optionType;

    public int getCallType() {
        return callType;
    }

    public String getGid() {
        return gid;
    }

    public String getHomeid() {
        return homeid;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionType() {
        return optionType;
    }
}
