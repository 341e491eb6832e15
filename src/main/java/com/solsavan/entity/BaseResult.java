package com.solsavan.entity;

/**
 * The envelope of the api/v4 replies: res (RES_SUCCESS when it went well), the message and the data.
 */
public class BaseResult<T> {

    private int res;
    private String message;
    private T data;

    public int getRes() {
        return res;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
    /** The res of a request that went well. */
    public static final int RES_SUCCESS = 1;
}
