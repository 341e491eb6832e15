package com.selvono.access.entity;

/**
 * A web view's content height changed.
 */
public class WebViewHightEvent {
}
