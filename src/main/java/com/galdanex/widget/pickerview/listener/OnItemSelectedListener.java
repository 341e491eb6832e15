package com.galdanex.widget.pickerview.listener;

/**
 * Told when a wheel has come to rest on an item (its position).
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
