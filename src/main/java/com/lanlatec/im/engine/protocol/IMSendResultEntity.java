package com.lanlatec.im.engine.protocol;

/**
 * The send call's reply, {code, msg, data{virtualMsgId, sendTime}}, with the local id of the
 * message it answers (set by the engine, not by the server).
 */
public class IMSendResultEntity {
    public transient long localId;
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

    public static class Data {
        private String virtualMsgId;
        private long sendTime;

        public String getVirtualMsgId() {
            return virtualMsgId;
        }

        public long getSendTime() {
            return sendTime;
        }
    }
}
