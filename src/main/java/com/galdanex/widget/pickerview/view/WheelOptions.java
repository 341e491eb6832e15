/*
 * Drives three WheelViews from nested lists: the first wheel always shows options1, and fill
 * rebuilds the second and third wheels' adapters from the chosen indexes. With linkage, selection
 * listeners on the first two wheels call fill so the lower levels follow the upper choice. Without
 * linkage, the lower levels always show the lists at index 0. Positions handed to the lower wheels
 * are clamped to their list's range.
 */
package com.galdanex.widget.pickerview.view;

import android.view.View;

import com.galdanex.widget.pickerview.adapter.ArrayWheelAdapter;
import com.galdanex.widget.pickerview.lib.WheelView;
import com.galdanex.widget.pickerview.listener.OnItemSelectedListener;
import com.selvono.xsimple.ijomoo.R;

import java.util.ArrayList;

/**
 * Up to three wheels of options (options1..3 in the view); with linkage, the second and third
 * show the items belonging to the one chosen before them. A level given no items is hidden.
 */
public class WheelOptions<T> {

    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private ArrayList<T> items1;
    /**
     * Indexed by first-level position; items3 is indexed by first-level and then second-level
     * position.
     */
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private boolean linkage;

    public WheelOptions(View view) {
        wv1 = (WheelView) view.findViewById(R.id.options1);
        wv2 = (WheelView) view.findViewById(R.id.options2);
        wv3 = (WheelView) view.findViewById(R.id.options3);
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        wv1.setAdapter(new ArrayWheelAdapter<>(options1));
        wv2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        if (linkage) {
            wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // A new first-level choice resets the second and third wheels to their first
                    // item.
                    fill(index, 0, 0);
                }
            });
            wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fill(wv1.getCurrentItem(), index, 0);
                }
            });
        }
        // Fills the lower levels once for the initial positions, since the listeners only fire on
        // later selections.
        fill(0, 0, 0);
    }

    /** Shows the second and third levels for the chosen first and second items. */
    private void fill(int option1, int option2, int option3) {
        if (items2 != null) {
            // Without linkage, every first-level choice shows items2.get(0).
            ArrayList<T> list2 = items2.get(linkage ? option1 : 0);
            wv2.setAdapter(new ArrayWheelAdapter<>(list2));
            // Clamps to the last index: a list of 3 items with option2 5 gives min(5, 2) = 2, and
            // an empty list gives min(5, max(0, -1)) = 0.
            wv2.setCurrentItem(Math.min(option2, Math.max(0, list2.size() - 1)));
        }
        if (items3 != null) {
            // Reads the second wheel after the block above has set it, so the third level follows
            // the clamped second-level position; that order must stay.
            ArrayList<T> list3 = items3.get(linkage ? option1 : 0).get(linkage ? wv2.getCurrentItem() : 0);
            wv3.setAdapter(new ArrayWheelAdapter<>(list3));
            wv3.setCurrentItem(Math.min(option3, Math.max(0, list3.size() - 1)));
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // The first wheel is set without clamping, so option1 must lie within options1.
        wv1.setCurrentItem(option1);
        fill(option1, option2, option3);
    }

    public int[] getCurrentItems() {
        // A hidden wheel still reports its current item.
        return new int[]{wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem()};
    }

    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) wv1.setLabel(label1);
        if (label2 != null) wv2.setLabel(label2);
        if (label3 != null) wv3.setLabel(label3);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wv1.setCyclic(cyclic1);
        wv2.setCyclic(cyclic2);
        wv3.setCyclic(cyclic3);
    }

    public void setTextSize(float textSize) {
        wv1.setTextSize(textSize);
        wv2.setTextSize(textSize);
        wv3.setTextSize(textSize);
    }
}
