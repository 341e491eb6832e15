package com.selvono.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row shows when it is swiped to the left.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
