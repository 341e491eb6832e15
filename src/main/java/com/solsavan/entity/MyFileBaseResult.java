/*
 * Generic result with a status flag, a count and two candidate lists, where getList returns
 * whichever list has content.
 */
package com.solsavan.entity;

import java.util.List;

@SuppressWarnings("all")
public class MyFileBaseResult<T> {
    private boolean status;

    private int count;

    private List<T> list;

    private List<T> files;

    // Falls back to files when list is null or empty
    public List<T> getList() {
        // Example: with list empty and files holding 3 items, files is returned; if both are null
        // or empty, files comes back as it is, possibly null.
        if (list != null && !list.isEmpty())
            return list;
        return files;
    }
    public boolean isStatus() {
        return status;
    }
    public int getCount() {
        return count;
    }

    public MyFileBaseResult() {
    }

}
