package com.galdanex.widget.pickerview.adapter;

/**
 * The items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
