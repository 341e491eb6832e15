/*
 * Callback receiving the newly selected Date whenever the time selection changes.
 */
package com.calnelor.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
