package com.solsavan.entity;

import java.util.List;

/**
 * Reply with a page of a session's history (code "0" is success).
 */
public class HisResult {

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
    /**
     * The messages.
     */
    public static class Data {

        private List<GetMsgsEntity> msgs;

        public List<GetMsgsEntity> getMsgs() {
            return msgs;
        }
    }
}
