/*
 * Grid adapter for photo selection that sizes square cells so three fit per row and loads
 * thumbnails through an ImageResizer backed by a memory cache. Each cell is a PhotoItem that
 * receives the check listener, plus the click callback with its position; scrolling code can pause
 * image loading through setPauseWork.
 */
package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.solsavan.R;

import java.util.ArrayList;

import xsimple.modulepictureedit.model.PhotoModel;
import xsimple.modulepictureedit.util.ImageCache;
import xsimple.modulepictureedit.util.ImageResizer;

public class PhotoSelectorAdapter extends MBaseAdapter<PhotoModel> {

	private int itemWidth;
	private int horizentalNum = 3;
	private AbsListView.LayoutParams itemLayoutParams;
	ImageResizer mImageResizer;
	private PhotoItem.onItemClickListener mCallback;
	private PhotoItem.onPhotoItemCheckedListener listener;

	private View.OnClickListener cameraListener;// 使用相机监听

	/**
	 * Reached only through the public constructor, which adds sizing, listeners and the image
	 * loader.
	 */
	private PhotoSelectorAdapter(Context context, ArrayList<PhotoModel> mModels) {
		super(context, mModels);
	}

	// mListViewSize: GridView的宽度
	// listener:照片选择监听
	// cameraListener:使用相机监听
	public PhotoSelectorAdapter(Context context, ArrayList<PhotoModel> mModels, int mListViewSize, PhotoItem.onPhotoItemCheckedListener listener, PhotoItem.onItemClickListener mCallback,View.OnClickListener cameraListener) {
		this(context,mModels);
		setItemWidth(mListViewSize);
		this.listener = listener;
		this.mCallback = mCallback;
		this.cameraListener = cameraListener;
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams();
		cacheParams.setMemCacheSizePercent(0.25f); // Set memory cache to 25% of
													// app memory

		int mImageThumbSize = 100;
		// Thumbnails are decoded at size 100 and show em_empty_photo until loaded.
		mImageResizer = new ImageResizer(context, mImageThumbSize);
		mImageResizer.setLoadingImage(R.drawable.em_empty_photo);
		mImageResizer.addImageCache("photoSelect", cacheParams);
	}

	/**
	 * 设置每个图片显示的宽度
	 */
	public void setItemWidth(final int listViewWidth) {
		int horizentalSpace = context.getResources().getDimensionPixelSize(R.dimen.sticky_item_horizontalSpacing);
		// Removes the two gaps between three columns and splits the rest evenly: a width of 1080
		// with spacing 6 gives (1080 - 12) / 3 = 356 px square cells.
		itemWidth = (listViewWidth - (horizentalNum - 1) * horizentalSpace) / horizentalNum;
		itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
	}

	/**
	 * 设置照片展示是否暂停
	 * 
	 * @param isFling
	 */
	public void setPauseWork(final boolean isFling) {
		mImageResizer.setPauseWork(isFling);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new PhotoItem is built on every call and convertView is ignored, so the checked state
		// comes entirely from the model.
		PhotoItem item = new PhotoItem(context, listener);
		item.setLayoutParams(itemLayoutParams);
		item.setImageDrawable(models.get(position));
		item.setSelected(models.get(position).isChecked());
		item.setOnClickListener(mCallback,position);
		return item;
	}
}
