/*
 * Lets a wheel show a list, reading items straight from it.
 */
package com.galdanex.widget.pickerview.adapter;

import java.util.List;

/**
 * The items of a list, shown by their toString.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        // Out-of-range indexes, such as -1 or size, give null instead of throwing.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
