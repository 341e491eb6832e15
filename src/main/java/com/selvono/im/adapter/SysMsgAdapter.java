/*
 * Lists system messages in kim_item_list rows, with the avatar and check box hidden. The name line
 * holds the "content" field of each message's JSON content, and the info line holds the message
 * time formatted by DateUtil.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.IMMessage;

import cor.com.module.util.DateUtil;

import java.util.Date;
import java.util.List;

/** System notices: the text of each message and its time. */
public class SysMsgAdapter extends BaseAdapter {
	private final Context ct;
	private final List<IMMessage> list;

	public SysMsgAdapter(Context ct, List<IMMessage> list) {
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
		// msg.content must not be null, since optString is called on it. msg.time is taken as
		// epoch milliseconds for new Date.
		IMMessage msg = list.get(position);
		convertView.findViewById(R.id.iv_head).setVisibility(View.GONE);
		convertView.findViewById(R.id.cb_check).setVisibility(View.GONE);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(msg.content.optString("content"));
		((TextView) convertView.findViewById(R.id.tv_info)).setText(DateUtil.getFormatTime(new Date(msg.time)));
		return convertView;
	}
}
