// Stand-in for tubb's calendarselector (not served): told of the days the user picks.
package com.tubb.calendarselector.library;

public interface SegmentSelectListener {
    /** A first and a last day were picked. */
    void onSegmentSelect(FullDay startDay, FullDay endDay);

    /** True keeps the picked day from being selected. */
    default boolean onInterceptSelect(FullDay selectingDay) {
        return false;
    }

    /** True keeps the picked segment from being selected. */
    default boolean onInterceptSelect(FullDay startDay, FullDay endDay) {
        return false;
    }

    /** The first day was picked again. */
    default void selectedSameDay(FullDay sameDay) {
    }
}
