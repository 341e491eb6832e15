/*
 * Shows group members by position. The pseudo-users with ids "add" and "remove" are drawn as add
 * and remove buttons rather than people. Real members get a header image and, while delete mode is
 * on, a delete badge, except the current user. showDeleteView and showGanapatiView store their
 * value and redraw every row. A tap on a badge reports the position to RemoveMemberLisner.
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
import com.selvono.im.manager.RemoveMemberLisner;
import com.selvono.im.util.ImageUtil;
import com.selvono.utils.LoginUtil;

import java.util.List;

public class GroupInfoMemberAdapter extends BaseAdapter {
	/**
	 * Switched only through showDeleteView; it starts off.
	 */
	private boolean showDelete = false;
	private Context mContext;
	private List<User> mUsers;
	private RemoveMemberLisner mLisner;
	private String showGanapati_id = "";

	public GroupInfoMemberAdapter(Context context, List<User> datas,
			RemoveMemberLisner lisner) {
		this.mContext = context;
		this.mUsers = datas;
		this.mLisner = lisner;
	}

	public void showGanapatiView(String id) {
		// The id is stored and all rows are redrawn.
		showGanapati_id = id;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mUsers != null ? mUsers.size() : 0;
	}

	@Override
	public User getItem(int position) {
		return mUsers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View conView, ViewGroup parent) {
		ViewHoler viewHoler;
		if (conView == null) {
			viewHoler = new ViewHoler();
			conView = View.inflate(mContext,
					R.layout.kim_item_group_info_member, null);
			viewHoler.icon = (ImageView) conView
					.findViewById(R.id.group_chat_item_icon);
			viewHoler.delete = (ImageView) conView
					.findViewById(R.id.group_chat_item_delete);
			viewHoler.name = (TextView) conView
					.findViewById(R.id.group_chat_item_name);
			conView.setTag(viewHoler);
		} else {
			viewHoler = (ViewHoler) conView.getTag();
		}
		User user = getItem(postion);
		// These ids match the pseudo-users, whose badge is always hidden.
		if ("add".equals(user.id)) {
			viewHoler.icon.setImageResource(R.drawable.btn_group_add);
			viewHoler.delete.setVisibility(View.GONE);
		} else if ("remove".equals(user.id)) {
			viewHoler.icon.setImageResource(R.drawable.btn_group_delete);
			viewHoler.delete.setVisibility(View.GONE);
		} else {
			// The logged-in user never gets a delete badge, even in delete mode.
			if (user.id.equals(LoginUtil.curUser.id) || !showDelete) {
				viewHoler.delete.setVisibility(View.GONE);
			} else {
				viewHoler.delete.setVisibility(View.VISIBLE);
			}
			ImageUtil.setImage(viewHoler.icon,
					User.getUserHeaderById(user.id), R.drawable.ic_emp,
					ImageUtil.IMAGE_TYPE.HEAD);
		}
		// The listener is attached on every row, but it can only be reached where the badge is
		// visible.
		viewHoler.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the position is reported, so the caller must remove the item and refresh
				// before positions shift.
				mLisner.removeId(postion);
			}
		});
		viewHoler.name.setText(user.getName());
		return conView;
	}

	public void showDeleteView(boolean state) {
		showDelete = state;
		notifyDataSetChanged();
	}

	static class ViewHoler {
		ImageView icon;
		ImageView delete;
		TextView name;
	}

}
