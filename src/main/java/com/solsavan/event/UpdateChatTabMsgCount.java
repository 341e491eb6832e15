package com.solsavan.event;

/**
 * Posted when the unread count shown on the chat tab changes: type tells which kind of message
 * (1: light-app messages), count is the new unread count of that kind.
 */
public class UpdateChatTabMsgCount extends BaseEventBusAction {

    private final int type;
    private final int count;

    public UpdateChatTabMsgCount(int type, int count) {
        this.type = type;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
