/*
 * Wraps the do-not-disturb settings reply: an int status code and a message around a Data object
 * that holds three switches, each with a getter and setter.
 */
package com.solsavan.entity;

/**
 * Reply with the do-not-disturb settings (code 0 is success).
 */
public class DisturbStateEntity {

    /**
     * This code is an int, unlike the String code of ChangeDisturbStateResult, so compare it with
     * == and not equals.
     */
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * The settings.
     */
    public static class Data {

        /**
         * These are boxed Booleans, so each can be null when the reply leaves it out. Unboxing a
         * null one, as in if (getNonDisturbStatus()), throws NullPointerException.
         */
        private Boolean nonDisturbStatus;
        private Boolean nonDisturbVoice;
        private Boolean nonDisturbVibrate;

        public Boolean getNonDisturbStatus() {
            return nonDisturbStatus;
        }

        public void setNonDisturbStatus(Boolean nonDisturbStatus) {
            this.nonDisturbStatus = nonDisturbStatus;
        }

        public Boolean getNonDisturbVoice() {
            return nonDisturbVoice;
        }

        public void setNonDisturbVoice(Boolean nonDisturbVoice) {
            this.nonDisturbVoice = nonDisturbVoice;
        }

        public Boolean getNonDisturbVibrate() {
            return nonDisturbVibrate;
        }

        public void setNonDisturbVibrate(Boolean nonDisturbVibrate) {
            this.nonDisturbVibrate = nonDisturbVibrate;
        }
    }
}
