/*
 * Backs a contact picker list in which each row shows a user's name, head image, an optional time
 * string and a check image. Rows are ContactItem wrappers, and the caller sets their isCheck
 * flags. To redraw after that, the caller uses getSigleView for a single row, or
 * notifyDataSetChanged or refreshList for the whole list. Section lookup scans each user's catelog
 * to find the first row for a letter.
 */
package com.selvono.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.User;
import com.selvono.im.util.ImageUtil;
import com.selvono.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseMembersAdapter extends BaseAdapter implements SectionIndexer {

    private Context mContext;

    /**
     * Held by reference, so changes the caller makes to this list appear on the next redraw; null
     * is treated as empty by getCount.
     */
    private List<ContactItem> mUsers;

    /**
     * When false the check image is hidden, though its checked or unchecked drawable is still set
     * on every bind.
     */
    private boolean selectModel;

    /**
     * Matched to mUsers by position: an empty string hides the time for that row, and an empty
     * list hides it on every row.
     */
    private List<String> readTime = new ArrayList<>();

    /**
     * Pairs a user with its selection state; the adapter reads isCheck on each bind and never
     * writes it.
     */
    public static class ContactItem {
        public User user;
        public boolean isCheck;

        public ContactItem(User user, boolean isCheck) {
            this.user = user;
            this.isCheck = isCheck;
        }
    }

    public ChooseMembersAdapter(Context context, List<ContactItem> users, boolean selectModel) {
        mContext = context;
        mUsers = users;
        this.selectModel = selectModel;
    }

    /**
     * When readTime is non-empty it needs an entry for every row position, since getView indexes
     * it with the same position as mUsers.
     */
    public ChooseMembersAdapter(Context context, List<ContactItem> users, boolean selectModel, List<String> readTime) {
        mContext = context;
        mUsers = users;
        this.selectModel = selectModel;
        this.readTime = readTime;
    }

    public void refreshList(List<ContactItem> users) {
        this.mUsers = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mUsers != null ? mUsers.size() : 0;
    }

    @Override
    public ContactItem getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.kim_item_address_book, null);
            holder = new Holder();
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.chat_ischeck_iv);
            holder.icon = (ImageView) convertView.findViewById(R.id.chat_room_iv);
            holder.name = (TextView) convertView.findViewById(R.id.chat_room_name);
            holder.time = (TextView) convertView.findViewById(R.id.chat_room_time);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        //填充数据
        ChooseMembersAdapter.ContactItem contactItem = mUsers.get(position);
        User user = contactItem.user;
        if (selectModel) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        if (mUsers.get(position).isCheck) {
            holder.ivCheck.setBackgroundResource(R.drawable.ic_list_checked);
        } else {
            holder.ivCheck.setBackgroundResource(R.drawable.ic_list_unchecked);
        }
        // Every branch sets the time view's visibility explicitly, because a recycled row may
        // still show the previous row's time.
        if (readTime.size() > 0) {
            if ("".equals(readTime.get(position))) {
                holder.time.setVisibility(View.GONE);
            } else {
                holder.time.setText(readTime.get(position));
                holder.time.setVisibility(View.VISIBLE);
            }
        } else {
            holder.time.setVisibility(View.GONE);
        }

        String namestr = user.getName();
        holder.name.setText(namestr);

        ImageView imageView = holder.icon;
        // The head image is looked up by user id, with ic_emp passed as the fallback drawable.
        ImageUtil.setImage(imageView, User.getUserHeaderById(user.id), R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);

        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returns the first row whose catelog, upper-cased, starts with the character whose code
     * equals section; for example section 66 ('B') matches a catelog of "bob". A row whose catelog
     * throws, such as null or empty, is logged and skipped. With no match it returns -1, and with
     * a null list 0.
     */
    @Override
    public int getPositionForSection(int section) {
        if (mUsers != null) {
            for (int i = 0; i < mUsers.size(); i++) {
                try {
                    String l = mUsers.get(i).user.catelog;
                    char firstChar = l.toUpperCase().charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                } catch (Exception ex) {
                    LogUtil.exception(ex);
                }
            }
            return -1;
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    class Holder {
        ImageView icon;
        ImageView ivCheck;
        TextView name;
        TextView time;
    }

    /**
     * Returns false when the path does not exist or when building or checking the File throws, as
     * it does for a null path; otherwise true.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Rebinds only the check image of a row that getView already built, so convertView must be
     * non-null and carry a Holder tag; name, image and time are left as they were.
     */
    public View getSigleView(int position, View convertView, ViewGroup parent) {
        Holder holder = (Holder) convertView.getTag();
        if (mUsers.get(position).isCheck) {
            holder.ivCheck.setBackgroundResource(R.drawable.ic_list_checked);
        } else {
            holder.ivCheck.setBackgroundResource(R.drawable.ic_list_unchecked);
        }
        return convertView;
    }
}
