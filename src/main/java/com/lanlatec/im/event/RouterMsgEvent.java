package com.lanlatec.im.event;

/**
 * Asks the open chat screen to show the message with this local id (IMChatActivity.routerMsgEvent).
 */
public class RouterMsgEvent {
    private String localMsgId;

    public RouterMsgEvent(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }
}
