package com.lanlatec.im.event;

/**
 * Posted by the group file list when files get selected (0) or the selection is cleared (1).
 */
public class IMGroupFileEvent {
    private final int event;

    public IMGroupFileEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
