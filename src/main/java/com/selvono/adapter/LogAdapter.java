/*
 * Renders stored log entries as rows showing a level letter, time of day, tag and message. All
 * four text views are colored by the entry's level. The list comes from LogDao and is held by
 * reference. getView cuts long messages so one entry cannot make an oversized row.
 */
package com.selvono.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.data.db.LogDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogAdapter extends BaseAdapter {


    /**
     * 所属的activity
     */
    private Context ct;

    private List<LogDao.LogItem> datas = new ArrayList<>();

    public LogAdapter(Context ct, List<LogDao.LogItem> datas) {
        this.ct = ct;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            convertView = View.inflate(ct, R.layout.item_log, null);
            holder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvTag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LogDao.LogItem item = datas.get(position);
        // Defaults for a level that matches none of the five Android log priorities: such rows
        // show "V" in the same color as verbose ones.
        int color = Color.parseColor("#000000");
        String level = "V";
        switch (item.level) {
            case Log.VERBOSE:
                color = Color.parseColor("#000000");
                level = "V";
                break;
            case Log.DEBUG:
                color = Color.parseColor("#00007f");
                level = "D";
                break;
            case Log.INFO:
                color = Color.parseColor("#007f00");
                level = "I";
                break;
            case Log.WARN:
                color = Color.parseColor("#ff7f00");
                level = "W";
                break;
            case Log.ERROR:
                color = Color.parseColor("#ff0000");
                level = "E";
                break;
        }
        // All four views are recolored on every bind, since a recycled row keeps the color of the
        // entry it showed before.
        holder.tvLevel.setTextColor(color);
        holder.tvDate.setTextColor(color);
        holder.tvTag.setTextColor(color);
        holder.tvMsg.setTextColor(color);

        holder.tvLevel.setText(level);
        // Only the hour, minute and second of item.dt (milliseconds) are shown, in the device's
        // default time zone, so entries from different days look alike.
        holder.tvDate.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(item.dt)));
        holder.tvTag.setText(item.tag);
        String msg = item.msg;
        // Messages over 500 characters are cut to their first 500; a 1200-character message shows
        // characters 0 to 499.
        if (msg.length() > 500) {
            msg = msg.substring(0, 500);
        }
        holder.tvMsg.setText(msg);

        return convertView;
    }

    class ViewHolder {
        TextView tvLevel;
        TextView tvDate;
        TextView tvTag;
        TextView tvMsg;
    }
}
