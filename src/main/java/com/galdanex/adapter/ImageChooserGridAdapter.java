/*
 * Shows a grid of ImageItem thumbnails, each with a selection mark. Cells are recycled through a
 * Holder kept in the view tag, and each bind loads the image from a URL or a local path and sets
 * the mark from isSelected.
 */
package com.galdanex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.ijomoo.R;

import cor.com.module.util.ColorChangeUtil;

import java.util.List;

public class ImageChooserGridAdapter extends BaseAdapter {
	List<ImageItem> dataList = null;
	Context ct;

	public ImageChooserGridAdapter(Context ct, List<ImageItem> dataList) {
		this.ct = ct;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;

		if (convertView == null) {
			holder = new Holder();
			convertView = View.inflate(ct, R.layout.jm_kim_item_image_chooser_grid, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.image);
			holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		ImageItem item = dataList.get(position);
		// Any path beginning with "http", https included, is fetched as a small-size network
		// image; everything else is loaded as a local file.
		if (item.imagePath.startsWith("http")) {
			ImageDisplayUtil.setImgByUrl(holder.iv, item.imagePath, null, ImageDisplayUtil.IMAGE_SIZE.S, null);
		} else {
			ImageDisplayUtil.setImgByLocPath(holder.iv, item.imagePath, -1);
		}
		if (item.isSelected) {
			holder.selected.setImageResource(R.drawable.ic_list_checked);
			ColorChangeUtil.changImageViewColor(holder.selected, ColorChangeUtil.getThemeColor());
		} else {
			// Clearing the bitmap matters because a recycled cell may still show the mark from an
			// earlier selected item.
			holder.selected.setImageBitmap(null);
		}
		return convertView;
	}

	class Holder {
		private ImageView iv;
		private ImageView selected;
	}

	public static class ImageItem {
		public String imagePath;
		public boolean isSelected = false;
		public long lastModify;
	}
}
