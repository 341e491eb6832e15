/*
 * Feeds a pop-up list from a list of PopupListItem entries, one row per entry, reading the
 * caller's list on every call rather than a copy. getView fills a row's icon, name and count views
 * from the entry at that position, and hides the count view unless the count is positive.
 */
package cor.com.module.widget.listview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cor.com.module.R;
import cor.com.module.widget.listview.entity.PopupListItem;

/**
 * Rows of a pop-up menu: icon, name, and the count when it is above zero.
 */
public class PopupListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PopupListItem> mItems;

    public PopupListAdapter(Context context, List<PopupListItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PopupListItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled below rather than rebuilt; a new one is inflated unattached,
        // since the list attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_popup_list_item, parent, false);
        }
        PopupListItem item = mItems.get(position);
        ImageView icon = convertView.findViewById(R.id.widget_popup_item_icon);
        TextView name = convertView.findViewById(R.id.widget_popup_item_name);
        TextView count = convertView.findViewById(R.id.widget_popup_item_count);
        icon.setImageResource(item.getImgId());
        name.setText(item.getName());
        // GONE keeps a zero or negative count from taking space in the row, though its text is
        // still set.
        count.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        count.setText(String.valueOf(item.getCount()));
        return convertView;
    }
}
