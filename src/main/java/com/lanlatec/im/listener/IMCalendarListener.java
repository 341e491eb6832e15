/*
 * Date-click listener whose default hook does nothing; subclasses override onClickDate.
 */
package com.lanlatec.im.listener;

public class IMCalendarListener {
    public void onClickDate(String date) {
    }
}
