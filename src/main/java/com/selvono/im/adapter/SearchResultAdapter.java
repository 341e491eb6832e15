/*
 * Draws one kim_item_list row per search hit, where each hit is a JSONObject with id, name, type
 * and count. The type picks the icon: type 0 gets a user avatar looked up by id, other types get a
 * group icon. The info line shows the count through kim_search_result_count, and the check box is
 * hidden.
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

import org.json.JSONObject;

import java.util.List;

/** Chat-history search hits, one per conversation (id, name, type, count of matching messages). */
public class SearchResultAdapter extends BaseAdapter {
	private final Context ct;
	private final List<JSONObject> list;

	public SearchResultAdapter(Context ct, List<JSONObject> list) {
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
		if (convertView == null) {
			convertView = View.inflate(ct, R.layout.kim_item_list, null);
		}
		// Fields are read with opt methods. A hit missing name shows empty text, and one missing
		// count shows 0, instead of throwing.
		JSONObject json = list.get(position);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_head);
		// A missing type reads as 0, the person case, so the avatar is looked up by the hit's id.
		int type = json.optInt("type", 0);
		if (type == 0) {
			ImageUtil.setImage(iv, User.getUserHeaderById(json.optString("id")), R.drawable.ic_emp,
					ImageUtil.IMAGE_TYPE.HEAD);
		} else {
			// Type 1 gets the fixed-group icon and any other nonzero type the discussion-group
			// icon, the same rule GroupListAdapter uses.
			iv.setImageResource(type == 1 ? R.drawable.ic_fix_group : R.drawable.ic_discuss_group);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(json.optString("name"));
		((TextView) convertView.findViewById(R.id.tv_info))
				.setText(ct.getString(R.string.kim_search_result_count, json.optInt("count")));
		convertView.findViewById(R.id.cb_check).setVisibility(View.GONE);
		return convertView;
	}
}
