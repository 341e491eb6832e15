/*
 * Feeds the strip of picked members. Each kim_item_gallery cell shows one user's avatar, taken
 * from the user's image URL with ic_emp as the placeholder, and the user's name. The owner swaps
 * in a whole new list through refreshList.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.User;
import com.selvono.im.util.ImageUtil;

import java.util.List;

/** The strip of picked members: one avatar and name per cell. */
public class AddMemberGalleryAdapter extends BaseAdapter {
	private final Context ct;
	private List<User> users;

	public AddMemberGalleryAdapter(Context ct, List<User> users) {
		this.ct = ct;
		this.users = users;
	}

	/**
	 * Replaces the whole list and redraws. The adapter keeps the given list itself, so later edits
	 * to that list also show on the next redraw.
	 */
	public void refreshList(List<User> users) {
		this.users = users;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, since avatar and name are overwritten on every call.
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.kim_item_gallery, null);
		}
		User user = users.get(position);
		ImageUtil.setImage((ImageView) convertView.findViewById(R.id.iv_head), user.getImgUrl(),
				R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(user.getName());
		return convertView;
	}
}
