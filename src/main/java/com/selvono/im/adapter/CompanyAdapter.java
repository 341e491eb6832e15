/*
 * Shows ContactItem entries, each pairing a User with a check flag, as department or person rows.
 * selectModel decides whether each row shows a check image. A tap on the check image or on the row
 * is forwarded by position to OnCompanyItemClickListener. The adapter never changes isCheck
 * itself, so the caller must flip the flag and refresh the list.
 */
package com.selvono.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.User;
import com.selvono.im.util.ImageUtil;

import java.util.List;

public class CompanyAdapter extends BaseAdapter {

	private Context mContext;
	private List<ContactItem> mList;
	/**
	 * 0 hides every check image, 1 shows it only for users of type 0, and any other value shows it
	 * on every row.
	 */
	private int selectModel;
	private OnCompanyItemClickListener listener;

	public CompanyAdapter(Context mContext, List<ContactItem> mList,int selectModel,OnCompanyItemClickListener listener) {
		this.mContext = mContext;
		this.mList = mList;
		this.selectModel = selectModel;
		this.listener=listener;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty.
		return mList != null ? mList.size() : 0;
	}

	@Override
	public ContactItem getItem(int pos) {
		return mList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View conView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (conView == null) {
			viewHolder = new ViewHolder();
			conView = View.inflate(mContext, R.layout.kim_item_company, null);
			viewHolder.layoutMain = (LinearLayout) conView.findViewById(R.id.layout_main);
			viewHolder.ivCheck = (ImageView) conView.findViewById(R.id.chat_ischeck_iv);
			viewHolder.icon = (ImageView) conView.findViewById(R.id.company_item_icon);
			viewHolder.name = (TextView) conView.findViewById(R.id.company_item_name);
			conView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) conView.getTag();
		}
		ContactItem item = getItem(pos);
		User user = item.user;
		viewHolder.name.setText(user.getName());
		// Type 1 entries get a fixed department icon; all other entries load a header image by
		// user id.
		if (1 == user.type) { // 部门显示
			viewHolder.icon.setImageResource(R.drawable.ic_dept);
		} else {
			ImageUtil.setImage(viewHolder.icon,
					User.getUserHeaderById(user.id), R.drawable.ic_emp,
					ImageUtil.IMAGE_TYPE.HEAD);
		}
		// 判断是否需要显示checkbox
		if (selectModel == 0) { // 普通浏览模式
			viewHolder.ivCheck.setVisibility(View.GONE);
		} else if(selectModel == 1) {
			if (user.type == 0) { // 个人
				viewHolder.ivCheck.setVisibility(View.VISIBLE);
				if (item.isCheck) { // 判读是否置为checked选中
					viewHolder.ivCheck
							.setBackgroundResource(R.drawable.ic_list_checked);
				} else {
					viewHolder.ivCheck
							.setBackgroundResource(R.drawable.ic_list_unchecked);
				}
			} else { // 部门
				viewHolder.ivCheck.setVisibility(View.GONE);
			}
		}else {
			// With any other selectModel, e.g. 2, departments show a check image too.
			viewHolder.ivCheck.setVisibility(View.VISIBLE);
			if (item.isCheck) { // 判读是否置为checked选中
				viewHolder.ivCheck
						.setBackgroundResource(R.drawable.ic_list_checked);
			} else {
				viewHolder.ivCheck
						.setBackgroundResource(R.drawable.ic_list_unchecked);
			}
		}
		// Both listeners are rebuilt on every bind so that the captured position matches the row
		// currently shown; with no listener, taps are ignored.
		viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onCheckBoxClick(pos);
				}
			}
		});
		final View finalConvertView=conView;
		viewHolder.layoutMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					// The whole row view is passed, not just the tapped layout.
					listener.onClick(finalConvertView, pos);
				}
		}
		});
		return conView;
	}

	public static interface OnCompanyItemClickListener{
		public void onClick(View v,int postion);
		public void onCheckBoxClick(int postion);
	}
	
	class ViewHolder {
		public LinearLayout layoutMain;
		public ImageView ivCheck;
		public ImageView icon;
		public TextView name;
	}

	/**
	 * Holds the mutable selection state for one user; the adapter only reads isCheck.
	 */
	public static class ContactItem {
		public User user;
		public boolean isCheck;

		public ContactItem(User user, boolean isCheck) {
			this.user = user;
			this.isCheck = isCheck;
		}

	}

}
