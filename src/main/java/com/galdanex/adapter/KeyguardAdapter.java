/*
 * Renders a list of JSON message objects as rows with a title, formatted time and message text.
 * getView reads each field with optString or optLong defaults, and for chat messages replaces
 * expression codes in the text with inline face images sized 16dp.
 */
package com.galdanex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import cor.com.module.util.DateUtil;
import xsimple.moduleExpression.utils.ExpressionUtil;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.Util;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class KeyguardAdapter extends BaseAdapter {
	private Context ct;
	private LayoutInflater inflater;
	/**
	 * Each object is read for "title", "msg", "type" and "time"; missing keys fall back to
	 * defaults instead of throwing.
	 */
	private List<JSONObject> msgs;

	public KeyguardAdapter(Context ct, List<JSONObject> msgs) {
		this.ct = ct;
		this.inflater = LayoutInflater.from(ct);
		this.msgs = msgs;
	}

	@Override
	public int getCount() {
		return msgs == null ? 0 : msgs.size();
	}

	@Override
	public Object getItem(int position) {
		return msgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final JSONObject data = (JSONObject) getItem(position);
		if (data != null) {
			Holder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.jm_kim_item_keyguard, null);
				holder = new Holder();
				holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
				holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			// Any exception while binding is logged and the row is still returned, possibly with
			// only some fields filled in.
			try {
				String title = data.optString("title");
				String msg = data.optString("msg", "您收到一条消息");
				String type = data.optString("type", "chat");
				holder.tvTitle.setText(title);
				// "time" is taken as epoch milliseconds; a missing key gives 0.
				holder.tvTime.setText(DateUtil.date2Str(new Date(data.optLong("time"))));
				holder.tvMsg.setText(msg);
				// chat messages containing expression codes are shown with face images
				if (type.equals("chat") && Pattern.compile("k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]").matcher(msg).find()) {
					// The pattern matches codes k_n_d_f000 through k_n_d_f099 and k_n_d_f100
					// through k_n_d_f107; the message gets a trailing space before conversion, and
					// the resulting spannable overwrites the plain text set above.
					int size = Util.dip2px(ct, 16.0f);
					SpannableString spannableString = ExpressionUtil.txtToFace(ct, msg + " ", "k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]", size, size);
					holder.tvMsg.setText(spannableString);
				}
			} catch (Exception e) {
				LogUtil.exception(e);
			}
		}
		return convertView;
	}

	class Holder {
		TextView tvTitle;
		TextView tvTime;
		TextView tvMsg;
	}

}
