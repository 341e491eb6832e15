/*
 * Lists FeebackItem entries as text rows of name and phone built in code. Rows keep the order of
 * the given list. FeebackItem is Comparable on orderAsc, so a caller can sort it with
 * Collections.sort before handing it over. userId and imageUrl are carried but not shown.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The customer-service people to call: name and phone of each.
 */
public class FeedbackAdapter extends BaseAdapter {

    /** Ordered by orderAsc. */
    public static class FeebackItem implements Comparable<FeebackItem> {
        public String userId;
        public String imageUrl;
        public String name;
        public String phone;
        public int orderAsc;

        public FeebackItem(String userId, String imageUrl, String name, String phone, int orderAsc) {
            this.userId = userId;
            this.imageUrl = imageUrl;
            this.name = name;
            this.phone = phone;
            this.orderAsc = orderAsc;
        }

        @Override
        public int compareTo(FeebackItem other) {
            // Explicit comparisons avoid the overflow of subtraction. For example, 3 against 5
            // gives -1, and equal values give 0, so a stable sort keeps tied people in list order.
            return orderAsc < other.orderAsc ? -1 : (orderAsc == other.orderAsc ? 0 : 1);
        }
    }

    private final Context context;
    /**
     * Held by reference, so the caller's later changes show after notifyDataSetChanged.
     */
    private final List<FeebackItem> list;

    public FeedbackAdapter(Context context, List<FeebackItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FeebackItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels, truncated: at density 3.0 it is 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        FeebackItem item = list.get(position);
        // Four spaces separate name and phone; a null field appears as the text "null".
        tv.setText(item.name + "    " + item.phone);
        return tv;
    }
}
