/*
 * Binds FileItem records to list rows that show a type icon, name, relative time and readable
 * size, plus an optional check mark. getView reuses row views through a ViewHolder kept in the
 * view tag, then calls getFileIcon, getFormatTime and formatFileLen for the row's fields. Image
 * files also get their picture loaded into the same ImageView as the icon. The public selectMode
 * flag and each item's isCheck are read at bind time, so a row changes only when it is redrawn.
 */
package com.galdanex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.ijomoo.R;

import cor.com.module.util.ColorChangeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	private Context ct;
	/**
	 * Replaced by the constructor's list, which is kept by reference and may be null; getCount
	 * then reports zero rows.
	 */
	private List<FileItem> datas = new ArrayList<>();
	/**
	 * When false the check icon is set to GONE, so it takes no space in the row.
	 */
	public boolean selectMode;
	
	public FileListAdapter(Context context, List<FileItem> datas) {
		selectMode = false;
		this.ct = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return datas != null ? datas.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A row is inflated only when there is no recycled view; the holder saved with setTag
		// spares reused rows the findViewById lookups.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(ct, R.layout.jm_item_list_file, null);
			holder.ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tvSize = (TextView) convertView.findViewById(R.id.tv_size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FileItem  fileObj = datas.get(position);
		if (selectMode) {
			holder.ivCheck.setVisibility(View.VISIBLE);
			if (fileObj.isCheck) {
				holder.ivCheck.setImageResource(R.drawable.ic_list_checked);
			} else {
				holder.ivCheck.setImageResource(R.drawable.ic_list_unchecked);
			}
			ColorChangeUtil.changImageViewColor(holder.ivCheck, ColorChangeUtil.getThemeColor());
		}else {
			holder.ivCheck.setVisibility(View.GONE);
		}
		int resId = getFileIcon(fileObj.name);
		holder.iv.setImageResource(resId);
		// Only the image icon triggers a picture load: a path starting with "/" is read from local
		// storage, and anything else is treated as a URL and passed along with the item's id.
		if (R.drawable.jm_fdd == resId) {
			if (fileObj.path.startsWith("/")) {
				ImageDisplayUtil.setImgByLocPath(holder.iv, fileObj.path, -1);
			} else {
				String url = fileObj.path;
				ImageDisplayUtil.setImgByUrl(holder.iv, url, fileObj.id, ImageDisplayUtil.IMAGE_SIZE.L, null);
			}
		}
		holder.tvName.setText(fileObj.name);
		holder.tvTime.setText(getFormatTime(new Date(fileObj.time)));
		holder.tvSize.setText(formatFileLen(fileObj.size));
		return convertView;
	}

	/**
	 * Divides by powers of 1024 and shows one decimal: 1536 gives "1.5K" and 3221225472 gives
	 * "3.0G", while lengths up to 1024 are printed raw, e.g. "512B".
	 */
	private String formatFileLen(long fileLen) {
		if (fileLen >= 1024 * 1024 * 1024) {
			return String.format("%.1fG", fileLen * 1.0f / (1024 * 1024 * 1024));
		} else if (fileLen > 1024 * 1024) {
			return String.format("%.1fM", fileLen * 1.0f / (1024 * 1024));
		} else if (fileLen > 1024) {
			return String.format("%.1fK", fileLen * 1.0f / 1024);
		} else {
			return fileLen + "B";
		}
	}

	class ViewHolder {
		ImageView ivCheck;
		ImageView iv;
		TextView tvName;
		TextView tvTime;
		TextView tvSize;
	}

	/**
	 * Compares the date with now: another year gives "yyyy-MM-dd HH:mm"; another month or more
	 * than two days back gives "MM-dd HH:mm"; two or one day back gives 前天 or 昨天 with "HH:mm"; the
	 * same day but another hour gives 今天 with "HH:mm"; the same hour gives the minute gap, so
	 * 14:05 seen at 14:30 yields "25分前".
	 */
	private String getFormatTime(Date date) {
		Calendar cur = Calendar.getInstance();
		Calendar month = Calendar.getInstance();
		month.setTime(date);
		// cur and time both hold the current moment; year and month are read from cur, while day,
		// hour and minute are read from time.
		Calendar time = Calendar.getInstance();
		time.setTime(new Date());
		if (month.get(Calendar.YEAR) != cur.get(Calendar.YEAR)) {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date).toString();
		} else if (month.get(Calendar.MONTH) != cur.get(Calendar.MONTH) || time.get(Calendar.DATE) - month.get(Calendar.DATE) > 2) {
			// other month, or more than two days ago in this month
			return new SimpleDateFormat("MM-dd HH:mm").format(date).toString();
		} else {
			if (time.get(Calendar.DATE) - month.get(Calendar.DATE) == 2) {
				return "前天 " + new SimpleDateFormat("HH:mm").format(date).toString();
			} else if (time.get(Calendar.DATE) - month.get(Calendar.DATE) == 1) {
				return "昨天 " + new SimpleDateFormat("HH:mm").format(date).toString();
			} else if (time.get(Calendar.HOUR_OF_DAY) != month.get(Calendar.HOUR_OF_DAY)) {
				return "今天" + new SimpleDateFormat("HH:mm").format(date).toString();
			} else {
				int minutes = time.get(Calendar.MINUTE) - month.get(Calendar.MINUTE);
				// The same minute, or a later one, gives zero or less and shows 刚刚.
				if (minutes <= 0) {
					return "刚刚";
				}
				return minutes + "分前";
			}
		}
	}

	/**
	 * The extension is the text after the last dot; a name without a dot leaves it empty and gets
	 * the default icon, and "a.tar.GZ" yields "GZ", which matches nothing.
	 */
	private int getFileIcon(String fileName) {

		String prefix = "";
		if (fileName.contains(".")) {
			prefix = fileName.substring(fileName.lastIndexOf(".") + 1);
		}
		// Every extension match ignores case.
		if ("doc".equalsIgnoreCase(prefix) || "docx".equalsIgnoreCase(prefix) || "rtf".equalsIgnoreCase(prefix) || "wps".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fdq;
		} else if ("xls".equalsIgnoreCase(prefix) || "xlsx".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fcg;
		} else if ("ppt".equalsIgnoreCase(prefix) || "pptx".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fcz;
		} else if ("xml".equalsIgnoreCase(prefix) || "html".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fcv;
		} else if ("pdf".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fda;
		} else if ("txt".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fcv;
		} else if ("png".equalsIgnoreCase(prefix) || "jpg".equalsIgnoreCase(prefix) || "gif".equalsIgnoreCase(prefix) || "bmp".equalsIgnoreCase(prefix) || "jpeg".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fdd;
		} else if ("swf".equalsIgnoreCase(prefix) || "rmvb".equalsIgnoreCase(prefix) || "avi".equalsIgnoreCase(prefix) || "mp4".equalsIgnoreCase(prefix) || "rm".equalsIgnoreCase(prefix) || "mkv".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fch;
		} else if ("amr".equalsIgnoreCase(prefix) || "wav".equalsIgnoreCase(prefix) || "mp3".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fdc;
		} else if ("rar".equalsIgnoreCase(prefix) || "zip".equalsIgnoreCase(prefix) || "7z".equalsIgnoreCase(prefix)) {
			return R.drawable.jm_fcf;
		}
		return R.drawable.jm_fcv;
	}
	/**
	 * isCheck is the only field the constructor leaves unset, so it starts false and selection is
	 * changed by writing it directly.
	 */
	public static class FileItem {
		public String id;
		public String name;
		public String path;
		public String thumbnail;
		public long time;
		public boolean isCheck;
		public long size;

		public FileItem(String id, String name, String path, String thumbnail, long time, long size) {
			this.id = id;
			this.name = name;
			this.path = path;
			this.thumbnail = thumbnail;
			this.time = time;
			this.size = size;
		}
	}
}
