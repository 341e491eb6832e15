/*
 * RecyclerView adapter that binds each PhotoModel in the list it was given to a cell showing its
 * thumbnail, an mm:ss duration label and a checkbox. Before a tick is accepted it asks the
 * OnCompareMaxSize listener whether the limit is reached. If not, it stores the state in the
 * model, darkens the thumbnail and notifies OnCheckedChangeListener. The list is held by
 * reference, so the owner's changes appear after a notify call.
 */
package xsimple.modulepictureedit.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.R;

import cor.com.module.util.DateUtil;

import java.util.List;

import xsimple.modulepictureedit.model.PhotoModel;

public class VideoModelSelectorAdapter extends RecyclerView.Adapter<ViewHolder> {

	private int mWidth;
	private Context mContext;
	private List<PhotoModel> mModelList;
	private OnCheckedChangeListener mOnCheckedChangeListener;
	private OnItemPhotoClickListener onItemPhotoClickListener;
	private OnCompareMaxSize mOnCompareMaxSize;

	public VideoModelSelectorAdapter(Context context, List<PhotoModel> list) {
		mContext = context;
		mModelList = list;
		// One third of the display width, matching a three-column grid.
		mWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 3;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
		mOnCheckedChangeListener = l;
	}

	public void setOnItemPhotoClickListener(OnItemPhotoClickListener l) {
		this.onItemPhotoClickListener = l;
	}

	public void setOnCompareMaxSize(OnCompareMaxSize l) {
		this.mOnCompareMaxSize = l;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.video_item_select, parent, false);
		return ViewHolder.createViewHolder(mContext,v);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final PhotoModel photoModel = mModelList.get(position);
		// A null entry leaves the recycled cell showing whatever it last displayed.
		if (photoModel == null) return;

		TextView tvTime = (TextView) holder.getView(R.id.iv_video_play_time);
		String timeStr = DateUtil.time2Str(photoModel.getDuration(), "mm:ss");
		tvTime.setText(timeStr);

		ImageView iv_img = (ImageView) holder.getView(R.id.iv_img_select_photo);
		iv_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the position captured when the cell was bound.
				if (onItemPhotoClickListener != null) onItemPhotoClickListener.onItemPhotoClick(position, photoModel);
			}
		});
		final ImageView imageView = iv_img;
		final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_select_photo);
		// 复用的item仍持有旧监听，先移除再设置选中状态
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(photoModel.isChecked());
		if (photoModel.isChecked()) {
			// A semi-transparent black filter marks a ticked cell.
			imageView.setColorFilter(Color.parseColor("#77000000"));
		} else {
			imageView.setColorFilter(null);
		}
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (mOnCompareMaxSize != null) {
					// Only new ticks are checked against the limit, so unticking always goes
					// through.
					if (isChecked) {
						boolean flag = mOnCompareMaxSize.onCompareMaxSize();
						if (flag) {
							// Unticking here runs this listener again with false, which clears the
							// model flag and the filter; the owner's remove then finds nothing to
							// delete.
							checkBox.setChecked(false);
							return;
						}
					}
				}

				photoModel.setChecked(isChecked);
				if (mOnCheckedChangeListener != null)
					mOnCheckedChangeListener.onCheckedChanged(photoModel, isChecked);

				if (isChecked) {
					imageView.setColorFilter(Color.parseColor("#77000000"));
				} else {
					imageView.setColorFilter(null);
				}
			}
		});

		ImageDisplayUtil.setImgByUrl(iv_img, photoModel.getOriginalPath(), null, ImageDisplayUtil.IMAGE_SIZE.S, R.drawable.img_default_pic_new, null);
	}

	@Override
	public int getItemCount() {
		// A null list is shown as empty.
		return mModelList != null ? mModelList.size() : 0;
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(PhotoModel photoModel, boolean isChecked);
	}

	public interface OnItemPhotoClickListener {
		void onItemPhotoClick(int position, PhotoModel photoModel);
	}

	/**
	 * Returns true when no more items may be ticked.
	 */
	public interface OnCompareMaxSize {
		boolean onCompareMaxSize();
	}
}
