/*
 * Shows a list of files with name, formatted time, size, an optional check image and an icon
 * chosen from the file name. When that icon is R.drawable.fdd, it is replaced by a thumbnail
 * loaded from a local path or from a cached remote size variant. The list is held by reference and
 * selectMode is a public flag. A caller that changes either must call notifyDataSetChanged to
 * redraw.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.xsimple.FileUtils;
import com.selvono.im.util.ImageUtil;
import com.selvono.utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    /**
     * 所属的activity
     */
    private Context ct;

    private List<FileItem> datas = new ArrayList<>();

    public boolean selectMode = false;

    public FileListAdapter(Context ct, List<FileItem> datas) {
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

            convertView = View.inflate(ct, R.layout.item_list_file, null);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FileItem item = datas.get(position);
        // The check image is updated only in select mode; outside it the view is just hidden.
        if (selectMode) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            if (item.isCheck) {
                holder.ivCheck.setImageResource(R.drawable.ic_list_checked);
            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_list_unchecked);
            }
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }

        //图标
        int rid = FileUtils.getFileIcon(item.name);
        // Setting the type icon first also replaces any thumbnail left in a recycled row before
        // ImageUtil loads a new one.
        holder.iv.setImageResource(rid);
        if (R.drawable.fdd == rid) {
            //显示缩略图
            if (item.path.startsWith("/")) {
                ImageUtil.setImage(holder.iv, item.path, rid, ImageUtil.IMAGE_TYPE.DEFAULT);
            } else {
                String path = item.path;
                // For other paths the plain key is kept only if its local cache file exists;
                // otherwise the medium variant is used if cached, else the small one. For example,
                // with only "p&size=m" on disk the row loads "p&size=m", and with nothing cached
                // it falls back to "p&size=s".
                if (!ImageUtil.getImageLocPath(path).exists()) {
                    if (ImageUtil.getImageLocPath(path + "&size=m").exists()) {
                        path = path + "&size=m";
                    } else {
                        path = path + "&size=s";
                    }
                }
                ImageUtil.setImage(holder.iv, path, rid, ImageUtil.IMAGE_TYPE.DEFAULT);
            }
        }

        //名字
        holder.tvName.setText(item.name);
        //时间
        holder.tvTime.setText(cor.com.module.util.DateUtil.getFormatTime(new Date(item.time)));
        //大小
        holder.tvSize.setText(Util.formatFileLen(item.size));

        return convertView;
    }

    /**
     * One row of the list; isCheck starts false and is read on each bind while selectMode is on.
     */
    public static class FileItem {
        public String id;
        public String name;
        public String path;
        public String thumbnail;
        public long time;
        public long size;
        public boolean isCheck;

        public FileItem(String id, String name, String path, String thumbnail, long time, long size) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.thumbnail = thumbnail;
            this.time = time;
            this.size = size;
        }
    }

    class ViewHolder {
        ImageView ivCheck;
        ImageView iv;
        TextView tvName;
        TextView tvTime;
        TextView tvSize;
    }

}
