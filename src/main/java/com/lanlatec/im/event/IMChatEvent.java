package com.lanlatec.im.event;

/**
 * A change in one session for the chat screen: code 1000/1001 members changed, 1002 the user was
 * removed, 1003 renamed, 1004 the group was dissolved, 1006 new messages, 1007 refresh; the
 * session is the target (user or group) id.
 */
public class IMChatEvent {
    private final int code;
    private final String sessionId;

    public IMChatEvent(int code, String sessionId) {
        this.code = code;
        this.sessionId = sessionId;
    }

    public int getCode() {
        return code;
    }

    public String getSessionId() {
        return sessionId;
    }
}
