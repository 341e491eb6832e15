package com.solsavan.controller.callback;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Why a request failed: the server's result code and message, or one of the codes below.
 */
public class ErrorResult {
    /** The reply carried no data. */
    public static final int CODE_NO_DATA = 1;
    /** The HTTP request did not succeed. */
    public static final int CODE_REQUEST_FAILED = 2;
    /** The network could not be reached. */
    public static final int CODE_NETWORK = 256;
    /** The request timed out. */
    public static final int CODE_TIMEOUT = 257;
    /** Not an error: the request succeeded. */
    public static final int CODE_SUCCESS = 4096;

    private int code;
    private String message;
    private Object data;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorResult(int code, String message, Object data) {
        this(code, message);
        this.data = data;
    }

    public static ErrorResult error(int code) {
        switch (code) {
            case CODE_NO_DATA:
                return new ErrorResult(code, "no data");
            case CODE_REQUEST_FAILED:
                return new ErrorResult(code, "request failed");
            case CODE_NETWORK:
                return new ErrorResult(code, "network unavailable");
            case CODE_TIMEOUT:
                return new ErrorResult(code, "request timed out");
            case CODE_SUCCESS:
                return new ErrorResult(code, "success");
            default:
                return new ErrorResult(code, "error " + code);
        }
    }

    public static ErrorResult error(Throwable t) {
        ErrorResult result;
        if (t instanceof SocketTimeoutException) {
            result = error(CODE_TIMEOUT);
        } else if (t instanceof IOException) {
            result = error(CODE_NETWORK);
        } else {
            result = error(CODE_REQUEST_FAILED);
        }
        result.data = t;
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
