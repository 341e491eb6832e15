/*
 * Shows contacts in kim_item_list rows; each row wraps a User together with its own checked flag.
 * Whether the check box shows is fixed at construction. The department line is toggled by
 * setShowDept and applies on the next redraw, and lists are replaced whole through refreshList.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.User;
import com.selvono.im.util.ImageUtil;

import java.util.List;

/** Contact rows: avatar, name, the department while searching, and a check box in select mode. */
public class AddressBookAdapter extends BaseAdapter {

	/**
	 * Pairs a contact with its selection state. The adapter only reads isCheck, so toggling it and
	 * redrawing are left to the caller.
	 */
	public static class ContactItem {
		public User user;
		public boolean isCheck;

		public ContactItem(User user, boolean isCheck) {
			this.user = user;
			this.isCheck = isCheck;
		}
	}

	private final Context ct;
	private List<ContactItem> list;
	private final boolean selectMode;
	private boolean showDept;

	public AddressBookAdapter(Context ct, List<ContactItem> list, boolean selectMode) {
		this.ct = ct;
		this.list = list;
		this.selectMode = selectMode;
	}

	/**
	 * Takes effect only when rows are next drawn, so call notifyDataSetChanged or refreshList
	 * after changing it.
	 */
	public void setShowDept(boolean showDept) {
		this.showDept = showDept;
	}

	public void refreshList(List<ContactItem> list) {
		this.list = list;
		notifyDataSetChanged();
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
		ContactItem item = list.get(position);
		ImageUtil.setImage((ImageView) convertView.findViewById(R.id.iv_head), item.user.getImgUrl(),
				R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(item.user.getName());
		TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
		// The department text is set even while hidden, so showing it later needs only a redraw.
		tvInfo.setText(item.user.dept);
		tvInfo.setVisibility(showDept ? View.VISIBLE : View.GONE);
		CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb_check);
		cb.setVisibility(selectMode ? View.VISIBLE : View.GONE);
		// The checked state is set on every bind, even when the box is hidden, so a recycled row
		// never carries another contact's tick.
		cb.setChecked(item.isCheck);
		return convertView;
	}
}
