/*
 * Lists groups in kim_item_list rows with the check box hidden. Each row shows an icon chosen by
 * group type, the group name and a member count. The list is held by reference and read again on
 * each bind.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.Group;

import java.util.List;

/** Group rows: the group icon (fixed or discussion group), name and member count when known. */
public class GroupListAdapter extends BaseAdapter {
	private final Context ct;
	private final List<Group> groups;

	public GroupListAdapter(Context ct, List<Group> groups) {
		this.ct = ct;
		this.groups = groups;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.kim_item_list, null);
		}
		// Type 1 gets the fixed-group icon, and every other type value gets the discussion-group
		// icon.
		Group g = groups.get(position);
		((ImageView) convertView.findViewById(R.id.iv_head))
				.setImageResource(g.type == 1 ? R.drawable.ic_fix_group : R.drawable.ic_discuss_group);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(g.name);
		TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
		// A count of zero or less clears the text instead of formatting it. The text is reset on
		// every bind, so a recycled row drops an old count. For example, memberCount 5 fills
		// kim_member_count with 5.
		tvInfo.setText(g.memberCount > 0 ? ct.getString(R.string.kim_member_count, g.memberCount) : "");
		convertView.findViewById(R.id.cb_check).setVisibility(View.GONE);
		return convertView;
	}
}
