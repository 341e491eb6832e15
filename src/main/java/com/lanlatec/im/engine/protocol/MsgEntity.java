package com.lanlatec.im.engine.protocol;

import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.MessageContent;
import com.solsavan.entity.MessageParam;

/**
 * One message (or command) from the server, {param, msgContent}, as the processors take it.
 */
public class MsgEntity {
    private final MessageParam param;
    private final MessageContent msgContent;
    private final boolean historyMsg;

    public MsgEntity(GetMsgsEntity entity) {
        this(entity, false);
    }

    /**
     * @param historyMsg true for a message read from the history, not newly delivered
     */
    public MsgEntity(GetMsgsEntity entity, boolean historyMsg) {
        this.param = entity.getParam();
        this.msgContent = entity.getMsgContent();
        this.historyMsg = historyMsg;
    }

    public MessageParam getParam() {
        return param;
    }

    public MessageContent getMsgContent() {
        return msgContent;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }
}
