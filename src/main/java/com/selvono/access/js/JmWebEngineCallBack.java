/*
 * Callback contract for supplying pager parameters and receiving a go-back script.
 */
package com.selvono.access.js;

public interface JmWebEngineCallBack {
    String getPagerParams();
    void setGoBackJs(String goBackJs);
}
