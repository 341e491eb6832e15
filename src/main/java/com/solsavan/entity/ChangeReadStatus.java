/*
 * Carries a list of message IDs plus a type and a session ID as one change-of-read-status request.
 * The one-argument constructor sets only the list and leaves type and sessionId null until their
 * setters are called.
 */
package com.solsavan.entity;

import java.util.List;

/**
 * 更改未读状态
 *         实体
 */
public class ChangeReadStatus {
    private String type;
    private String sessionId;

    /**
     * uuid
     */
    private List<String> msgIds;

    public ChangeReadStatus(List<String> list_localid, String type, String sessionId) {
        this.type = type;
        this.sessionId = sessionId;
        // Keeps the caller's list object itself, so later changes to that list show up here.
        msgIds = list_localid;
    }

    public ChangeReadStatus(List<String> list_localid) {
        this.msgIds = list_localid;
    }

    public List<String> getList_localid() {
        return msgIds;
    }

    public void setList_localid(List<String> list_localid) {
        this.msgIds = list_localid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
