/*
 * Adapts a list of saved accounts to rows of the shared kim_item_list layout. Each row shows the
 * account's avatar and login name, with the layout's info text and check box hidden. The list is
 * held by reference, so edits to it appear after notifyDataSetChanged.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.entity.UASel;
import com.selvono.im.entity.User;
import com.selvono.im.util.ImageUtil;

import java.util.List;

/** The saved accounts: avatar and login name of each. */
public class AccountAdapter extends BaseAdapter {
	private final Context ct;
	private final List<UASel> list;

	public AccountAdapter(Context ct, List<UASel> list) {
		this.ct = ct;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled: a view is inflated only when none is passed in. Every field is then
		// set on each call, so no stale data from another account remains.
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.kim_item_list, null);
		}
		UASel ua = list.get(position);
		// The avatar is looked up from the account's user id, with ic_emp as the placeholder, and
		// not from the login name.
		ImageUtil.setImage((ImageView) convertView.findViewById(R.id.iv_head), User.getUserHeaderById(ua.id),
				R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(ua.loginName);
		convertView.findViewById(R.id.tv_info).setVisibility(View.GONE);
		convertView.findViewById(R.id.cb_check).setVisibility(View.GONE);
		return convertView;
	}
}
