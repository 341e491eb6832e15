/*
 * Renders a list of JSON message objects into title, time and text rows. It reads "title", "msg",
 * "type" and "time", falling back to defaults when they are missing. Types containing "upgrade"
 * replace the text with fixed string resources. "chat" messages that contain matching codes are
 * run through txtToFace.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.util.DatePatternUtils;
import com.selvono.im.util.ExpressionUtil;
import com.selvono.im.util.Util;
import com.selvono.utils.LogUtil;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class KeyguardAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context ct;
	private List<JSONObject> msgs;

	public KeyguardAdapter(Context context, List<JSONObject> items) {
		ct = context;
		inflater = LayoutInflater.from(context);
		this.msgs = items;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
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
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JSONObject msg = (JSONObject) getItem(position);
		Holder holder;
		// A null item returns the passed view unchanged, which is null when there is nothing to
		// recycle.
		if (msg == null) {
			return convertView;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kim_item_keyguard, null);
			holder = new Holder();
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvMsg = (TextView) convertView.findViewById(R.id.tv_msg);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Any exception is logged, and the row keeps whatever fields were already set.
		try {
			String title = msg.optString("title");
			// A message without "msg" shows the default prompt text, and one without "type" counts
			// as chat.
			String content = msg.optString("msg", "您收到一条消息");
			String type = msg.optString("type", "chat");
			// This is a substring test, so any type containing "upgrade" gets the update title and
			// prompt.
			if (type.contains("upgrade")) {
				title = ct.getString(R.string.txt_found_new_version);
				content = ct.getString(R.string.soft_update_prompt);
			}
			holder.tvTitle.setText(title);
			holder.tvTime.setText(DatePatternUtils.getFormatTime(new Date(msg
					.optLong("time"))));
			holder.tvMsg.setText(content);
			
			
			// Only an exact "chat" type gets code conversion; upgrade text never does.
			if (type.equals("chat")) {
				String zhengze = "k_n_d_f0[0-9]{2}|k_n_d_f10[0-7]"; // 正则表达
				Pattern p = Pattern.compile(zhengze);
			
			// The pattern matches k_n_d_f000 to k_n_d_f099 and k_n_d_f100 to k_n_d_f107; on a
			// match, the plain text set above is replaced with the converted span at 16 dp.
			if(p.matcher(content).find()){
				int px = Util.dip2px(ct, 16);
				SpannableString spannableString = ExpressionUtil.txtToFace(ct,
						content + " ", zhengze, px, px);
				holder.tvMsg.setText(spannableString);
			}
			}
			
		} catch (Exception e) {
			LogUtil.exception(e);
		}
		return convertView;
	}

	class Holder {
		TextView tvTitle;
		TextView tvTime;
		TextView tvMsg;
	}

}
