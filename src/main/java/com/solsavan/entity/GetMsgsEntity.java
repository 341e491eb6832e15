/*
 * Pairs a MessageParam with a MessageContent as one get-messages entity; both start null and
 * change only through their setters.
 */
package com.solsavan.entity;

public class GetMsgsEntity {
    /**
     * 参数
     */
    private MessageParam param;
    /**
     * 消息
     */
    private MessageContent msgContent;

    public MessageParam getParam() {
        return param;
    }

    public void setParam(MessageParam param) {
        this.param = param;
    }

    public MessageContent getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(MessageContent msgContent) {
        this.msgContent = msgContent;
    }
}
