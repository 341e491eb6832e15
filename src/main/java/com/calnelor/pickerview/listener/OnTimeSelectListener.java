/*
 * Callback receiving the confirmed Date and the View involved in selection.
 */
package com.calnelor.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择监听
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);

}
