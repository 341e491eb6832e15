package com.selvono.widget.swipemenulistview;

/**
 * Fills the swipe menu of the row at index (its position in the list).
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu, int index);
}
