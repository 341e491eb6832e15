/*
 * Shows a list of AFile entries, each row with an icon, the entry's name and a second arrow-like
 * image. getCount sizes the list from the list passed to the constructor, and getView fills
 * recycled or newly inflated rows from it by position.
 */
package com.selvono.access.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.access.activity.AccessLookZipActivity.AFile;

import java.util.ArrayList;
import java.util.List;

public class AccessLookZipAdapter extends BaseAdapter {
	private Context mContext;
	
	/**
	 * The constructor replaces this empty list with the caller's list, held by reference and not
	 * copied; that list may be null.
	 */
	private List<AFile> mAFiles = new ArrayList<AFile>();
	
	public AccessLookZipAdapter(Context mContext,List<AFile> files) {
		this.mContext = mContext;
		this.mAFiles = files;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a position in that case.
		return mAFiles!=null?mAFiles.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and cache the child views only for a new row; a recycled row reuses the
		// ViewHolder stored in its tag.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.as_item_look_zip, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.access_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.access_item_name);
			holder.toIcon = (ImageView) convertView.findViewById(R.id.access_item_to);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		AFile aFile = mAFiles.get(position);
		// Entries whose isDty() is true get the as_dty icon and a visible second image, others get
		// the file icon with it GONE. Both branches set visibility because a recycled row keeps
		// the state of the entry it showed before.
		if(aFile.isDty()){
			holder.icon.setImageResource(R.drawable.as_dty);
			holder.toIcon.setVisibility(View.VISIBLE);
		}else{
			holder.icon.setImageResource(R.drawable.as_file);
			holder.toIcon.setVisibility(View.GONE);
		}
		holder.name.setText(aFile.getName());
		return convertView;
	}
	
	/**
	 * Caches the three child views so findViewById runs once per inflated row.
	 */
	class ViewHolder{
		ImageView icon;
		TextView name;
		ImageView toIcon;
	}

}
