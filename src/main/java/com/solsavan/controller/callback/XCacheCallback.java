package com.solsavan.controller.callback;

/**
 * An XCallback that first gets the locally cached value through onLoaderCache, then the
 * server's through onSuccess.
 */
public abstract class XCacheCallback<T> extends XCallback<T, ErrorResult> {

    public abstract void onLoaderCache(T result);
}
