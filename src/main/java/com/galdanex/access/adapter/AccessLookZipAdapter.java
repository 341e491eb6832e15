/*
 * Adapts a list of AccessLookZipActivity.AFile entries into rows with an icon, a name and an arrow
 * icon. Entries whose isDty() returns true get one icon and a visible arrow, and all others get a
 * file icon and no arrow. Each row view is inflated once and reused through a ViewHolder kept in
 * its tag.
 */
package com.galdanex.access.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.activity.AccessLookZipActivity;

import java.util.ArrayList;
import java.util.List;

public class AccessLookZipAdapter extends BaseAdapter {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getCount treats
     * null as zero rows.
     */
    private List<AccessLookZipActivity.AFile> mAFiles = new ArrayList<AccessLookZipActivity.AFile>();
    private Context mContext;

    public AccessLookZipAdapter(Context context, List<AccessLookZipActivity.AFile> aFiles) {
        this.mContext = context;
        this.mAFiles = aFiles;
    }

    public int getCount() {
        return mAFiles != null ? mAFiles.size() : 0;
    }

    /**
     * Returns null for every position, and getItemId returns 0, so entry data is not available
     * through these methods.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when there is no recycled view; the holder in the tag spares
        // repeated findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.jm_as_item_look_zip, null);
            holder.icon = (ImageView) view.findViewById(R.id.access_item_icon);
            holder.name = (TextView) view.findViewById(R.id.access_item_name);
            holder.toIcon = (ImageView) view.findViewById(R.id.access_item_to);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AccessLookZipActivity.AFile fFile = mAFiles.get(position);
        // Both branches set the icon and the arrow visibility, because a recycled row keeps
        // whatever the previous entry set.
        if (fFile.isDty()) {
            holder.icon.setImageResource(R.drawable.jm_as_dty);
            holder.toIcon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setImageResource(R.drawable.jm_as_file);
            holder.toIcon.setVisibility(View.GONE);
        }
        holder.name.setText(fFile.getName());
        return view;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
        ImageView toIcon;
    }
}
