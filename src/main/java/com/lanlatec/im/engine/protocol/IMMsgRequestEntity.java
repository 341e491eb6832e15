package com.lanlatec.im.engine.protocol;

import com.solsavan.entity.RequestMessageEntity;

/**
 * A message to send: {param{sender, chatType, type, msgType}, msgContent}, the body of the send
 * call. The local id of the row saved for it is not sent.
 */
public class IMMsgRequestEntity {
    private Param param;
    private RequestMessageEntity msgContent;
    public transient long localId;

    public IMMsgRequestEntity(Param param, RequestMessageEntity msgContent) {
        this.param = param;
        this.msgContent = msgContent;
    }

    public Param getParam() {
        return param;
    }

    public RequestMessageEntity getMsgContent() {
        return msgContent;
    }

    public static class Param {
        /** the sender's user id */
        private String sender;
        /** chat, fixGroup or group */
        private String chatType;
        /** IM_txt, IM_img, ... */
        private String type;
        /** "1" for a push message */
        private String msgType;

        public Param(String sender, String chatType, String type, String msgType) {
            this.sender = sender;
            this.chatType = chatType;
            this.type = type;
            this.msgType = msgType;
        }

        public String getSender() {
            return sender;
        }

        public String getChatType() {
            return chatType;
        }

        public String getType() {
            return type;
        }

        public String getMsgType() {
            return msgType;
        }
    }
}
