/*
 * Callback with no arguments, invoked when the selected time changes.
 */
package com.calnelor.pickerview.listener;

/**
 * Description：时间选择变化回调监听
 */

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
