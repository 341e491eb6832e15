package com.solsavan.controller.callback;

/**
 * The outcome of one request: onSuccess with the value, or onFail with the error.
 */
public abstract class XCallback<T, E> {

    public abstract void onSuccess(T result);

    public abstract void onFail(E error);
}
