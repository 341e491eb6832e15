package com.solsavan.controller.callback;

/**
 * An XCallback whose error is an ErrorResult.
 */
public abstract class XSimpleCallback<T> extends XCallback<T, ErrorResult> {
}
