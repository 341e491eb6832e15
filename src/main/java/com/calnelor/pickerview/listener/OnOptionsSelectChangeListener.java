/*
 * Callback receiving three option indices whenever the picker selection changes.
 */
package com.calnelor.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
