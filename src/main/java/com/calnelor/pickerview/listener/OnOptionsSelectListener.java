/*
 * Callback receiving three confirmed option indices plus the View involved.
 */
package com.calnelor.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
