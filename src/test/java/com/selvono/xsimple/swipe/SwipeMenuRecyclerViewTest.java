/*
 * Robolectric test of SwipeMenuRecyclerView with SwipeMenuAdapter in a bare activity, showing
 * three 60-pixel rows that each have one "Delete" button in the right-hand menu. A synthetic left
 * drag on the first row must open its menu fully. Tapping the button must report row 0, button 0
 * to the listener and close the menu. A second drag reopens it, and the list's smoothCloseMenu
 * shuts it. After each step the main looper runs for 500 ms so the menu has finished opening or
 * closing before its state is read.
 */
package com.selvono.xsimple.swipe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuRecyclerViewTest {

    @Test
    public void swipeOpensTheRowMenuWhoseButtonReportsAndCloseShutsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SwipeMenuRecyclerView list = new SwipeMenuRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Holds the reported row and button; -1 shows the listener hasn't fired yet.
        final int[] clicked = {-1, -1};
        SwipeMenuAdapter<String, BaseViewHolder> adapter = new SwipeMenuAdapter<String, BaseViewHolder>(
                new ArrayList<>(Arrays.asList("Ann", "Bob", "Cat"))) {
            public int getSwipeItemViewType(int position) { return 0; }
            public View onCreateContentView(FrameLayout parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // Each content row is 60 pixels high, so y = 30 falls inside the first row.
                tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
                return tv;
            }
            public View[] onCreateRightView(int position) {
                TextView delete = new TextView(activity);
                delete.setText("Delete");
                // The padding widens the only menu button beyond its text.
                delete.setPadding(30, 0, 30, 0);
                return new View[]{delete};
            }
            public String getSubfield(int position) { return null; }
            public BaseViewHolder onCompatCreateViewHolder(ViewGroup row, int viewType) { return new BaseViewHolder(row); }
            public void onCompatBindViewHolder(BaseViewHolder holder, int position) { }
        };
        adapter.setOnSwipeMenuViewListener((view, item, button) -> { clicked[0] = item; clicked[1] = button; });
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs the pending layout so the rows exist before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();

        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(0);
        // Drags left from x 300 to 60 at y 30, inside row 0.
        swipe(list, 300, 60, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(row.isRightCompleteOpen());

        // Clicks the menu's first child directly, without a touch.
        row.getMenuView().getChildAt(0).performClick();
        assertArrayEquals(new int[]{0, 0}, clicked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The button click must also close the menu once the looper has run.
        assertFalse(row.isMenuOpen());

        swipe(list, 300, 60, 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(row.isMenuOpen());
        list.smoothCloseMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(row.isMenuOpen());
    }

    /** A finger dragged left along y from fromX to toX. */
    private static void swipe(View view, float fromX, float toX, float y) {
        // The down time and the start of the event clock.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // Steps 20 pixels per move, so from 300 to 60 the moves land at 280, 260 … 60, twelve in
        // all. If the distance isn't a multiple of 20, the last move stops short and only the up
        // event reaches toX.
        for (float x = fromX - 20; x >= toX; x -= 20) {
            // t += 10 moves each event 10 ms later than the one before.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes 10 ms after the last move, at toX.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, toX, y, 0));
    }
}
