/*
 * Shows a list of ChannelItem as plain text rows built in code, with no layout file. The list is
 * kept by reference, so changes to it appear after notifyDataSetChanged. Rows show only name and
 * hasNext; id and depth are for callers.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The organisations (channels) of one level; a row with lower levels ends with "›".
 */
public class ChannelAdapter extends BaseAdapter {

    public static class ChannelItem {
        public String id;
        public String name;
        public int depth;
        public boolean hasNext;

        public ChannelItem(String id, String name, int depth, boolean hasNext) {
            this.id = id;
            this.name = name;
            this.depth = depth;
            this.hasNext = hasNext;
        }
    }

    private final Context context;
    private final List<ChannelItem> list;

    public ChannelAdapter(Context context, List<ChannelItem> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ChannelItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels, truncated: at density 2.0 it is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        ChannelItem item = list.get(position);
        // A channel named "Sales" with lower levels shows as "Sales  ›".
        tv.setText(item.hasNext ? item.name + "  ›" : item.name);
        return tv;
    }
}
