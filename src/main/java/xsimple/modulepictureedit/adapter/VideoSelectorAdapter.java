/*
 * Backs a grid of media thumbnails where each cell shows a duration, a formatted file size and a
 * checkbox, and the base adapter's PhotoModel list holds the checked state. getView inflates or
 * recycles a cell, redraws it from its model and installs two listeners. The click listener hands
 * the item to OnClickListener. The checkbox listener tints the thumbnail, writes the flag back to
 * the model and notifies OnPhotoItemCheckedListener. setItemHeight swaps the shared layout params
 * and the resizer size, then redraws; reset clears every checked flag and redraws.
 */
package xsimple.modulepictureedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavan.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import xsimple.modulepictureedit.model.PhotoModel;
import xsimple.modulepictureedit.util.ImageResizer;
import xsimple.modulepictureedit.view.RecyclingImageView;

public class VideoSelectorAdapter extends MBaseAdapter<PhotoModel> {

    /**
     * One params object is shared by every cell's image. setItemHeight replaces it rather than
     * changing it, so cells take the new height when getView reapplies it.
     */
    private RelativeLayout.LayoutParams mImageViewLayoutParams;
    private ImageResizer mImageResizer;
    private OnClickListener mOnClickListener;
    private OnPhotoItemCheckedListener mOnPhotoItemCheckedListener;
    /**
     * Starts at 0, so any positive first height passes the equality check in setItemHeight.
     */
    private int mItemHeight = 0;
    private boolean mStatusIsReset = true;

    public interface OnClickListener {
        void onClick(PhotoModel photo);
    }

    public interface OnPhotoItemCheckedListener {
        void onCheckedChanged(PhotoModel photo, CompoundButton checkView, boolean isChecked);
    }

    public VideoSelectorAdapter(Context context, ImageResizer imageResizer, OnClickListener onClickListener, ArrayList<PhotoModel> photoModels) {
        super(context, photoModels);

        mImageResizer = imageResizer;
        mOnClickListener = onClickListener;
        mImageViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is stored as the tag of both the cell and its checkbox, so the checkbox
        // listener can reach the image view from the CompoundButton alone.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.em_choose_griditem, parent, false);
            holder.imageView = (RecyclingImageView) convertView.findViewById(R.id.imageView);
            holder.check = (CheckBox) convertView.findViewById(R.id.mul_select);
            holder.icon = (ImageView) convertView.findViewById(R.id.video_icon);
            holder.tvDur = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            holder.tvSize = (TextView) convertView.findViewById(R.id.chatting_size_iv);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setLayoutParams(mImageViewLayoutParams);
            holder.check.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 点击处理跳转
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(getItem(position));
            }
        });
        // 多选按钮点击处理
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkView, boolean isChecked) {
                ViewHolder tag = (ViewHolder) checkView.getTag();
                if (isChecked) {
                    // Checking dims the thumbnail with a gray multiply filter; unchecking removes
                    // the filter.
                    setDrawingable(tag.imageView);
                    tag.imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                } else {
                    tag.imageView.clearColorFilter();
                }
                if (mOnPhotoItemCheckedListener != null) {
                    mOnPhotoItemCheckedListener.onCheckedChanged(getItem(position), checkView, isChecked);
                }
                // Writing the flag to the model lets it survive recycling, because getView reads
                // it back when the cell is bound again.
                models.get(position).setChecked(isChecked);
                // The image is reloaded through the resizer so the cell redraws in its new state.
                mImageResizer.loadImage(getItem(position).getOriginalPath(), tag.imageView);
            }
        });

        // Resize the ImageView
        if (holder.imageView.getLayoutParams().height != mItemHeight) {
            holder.imageView.setLayoutParams(mImageViewLayoutParams);
        }

        // Finally load the image asynchronously into the ImageView, this
        // also takes care of
        // setting a placeholder image while the background thread runs
        context.getResources().getString(R.string.business_Video_footage);
        holder.icon.setVisibility(View.VISIBLE);
        PhotoModel entty = getItem(position);
        holder.tvDur.setVisibility(View.VISIBLE);
        // Duration is in milliseconds, so dividing by 1000 gives seconds; for example, 65000
        // becomes 65 and formats as 01:05.
        holder.tvDur.setText(DateUtils.formatElapsedTime(entty.getDuration() / 1000));
        holder.tvSize.setText(getDataSize(entty.getSize()));
        // A placeholder is set first so a recycled cell does not keep the previous item's picture
        // while the resizer loads this one.
        holder.imageView.setImageResource(R.drawable.em_empty_photo);

        Log.e("tag", "entty.filePath : " + entty.getOriginalPath());

        if (entty.isChecked()) {
            setDrawingable(holder.imageView);
            holder.imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            holder.imageView.clearColorFilter();
        }
        // The checkbox listener is already installed. If the recycled box's state differs from the
        // model, this call fires it, which reapplies the tint, writes the same value back and
        // reports the change to OnPhotoItemCheckedListener.
        holder.check.setChecked(entty.isChecked());
        mImageResizer.loadImage(entty.getOriginalPath(), holder.imageView);
        return convertView;
    }

    class ViewHolder {
        RecyclingImageView imageView;
        CheckBox check;
        ImageView icon;
        TextView tvDur;
        TextView tvSize;
    }

    /**
     * 设置Item子项的高度
     */
    public void setItemHeight(int height) {
        // Equal heights return early, which avoids rebuilding the params and redrawing the whole
        // grid.
        if (height == mItemHeight) {
            return;
        }
        mItemHeight = height;
        // Width stays MATCH_PARENT and only the height is fixed. The resizer receives the same
        // value.
        mImageViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItemHeight);
        mImageResizer.setImageSize(height);
        notifyDataSetChanged();
    }

    private void setDrawingable(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
    }

    /**
     *  重置操作
     */
    public void reset() {
        // Only the flags change here; notifyDataSetChanged then makes getView clear the tints and
        // checkboxes.
        for (int i = 0, len = models.size(); i < len; ++i) {
            models.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Scales by powers of 1024 and formats with two decimals. For example, 500 gives 500bytes and
     * 1536 gives 1.50KB, while a negative size gives error.
     */
    public String getDataSize(long size) {
        DecimalFormat dcmFmt = new DecimalFormat("###.00");
        String ret = "error";
        if (size < 0)
            return ret;
        if (size < 1024) {
            ret = String.valueOf(size) + "bytes";
        } else if (size < 1024 * 1024) {
            ret = dcmFmt.format(((float) size) / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            // The float division keeps the fraction, so 3145728 reaches this branch and formats as
            // 3.00MB.
            ret = dcmFmt.format(((float) size) / 1024 / 1024) + "MB";
        } else {
            ret = dcmFmt.format(((float) size) / 1024 / 1024 / 1024) + "GB";
        }
        return ret;
    }

}
