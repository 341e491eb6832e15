package com.solsavan.entity;

/**
 * The envelope of the IM (MCHL) replies: code ("0" when it went well), msg and data.
 */
public class Result<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
