/*
 * Request parameter holding one virtual message ID; getGroupId and setGroupId read and write that
 * same value.
 */
package com.solsavan.entity;

public class FindUnreadMembersParam {
    private String virtualMsgId;

    public FindUnreadMembersParam(String virtualMsgId) {
        this.virtualMsgId = virtualMsgId;
    }

    public String getGroupId() {
        return virtualMsgId;
    }

    public void setGroupId(String virtualMsgId) {
        this.virtualMsgId = virtualMsgId;
    }
    
}
