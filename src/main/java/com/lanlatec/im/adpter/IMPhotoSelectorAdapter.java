/*
 * Shows a grid of PhotoModel items, each with a square thumbnail, a size overlay for videos and a
 * checkbox. The checked state lives on each PhotoModel, so it survives view recycling, and checked
 * thumbnails are dimmed with a translucent black filter. selectedCount tracks checks made through
 * this adapter and caps new selections. Thumbnail taps and check changes are reported to the two
 * listeners when they are set.
 */
package com.lanlatec.im.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selvono.xsimple.ImageDisplayUtilNew;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.base.ViewHolder;
import xsimple.modulepictureedit.model.PhotoModel;
import com.lanlatec.im.utils.FilePathUtils;

import java.util.ArrayList;
import java.util.List;

public class IMPhotoSelectorAdapter extends RecyclerView.Adapter<ViewHolder>{

    private Context mContext;
    private List<PhotoModel> mModelList;
    private OnCheckedChangeListener mOnCheckedChangeListener;//点击监听
    private OnItemPhotoClickListener onItemPhotoClickListener;

    /**
     * Starts at 0 and changes only in the checkbox callback, so models that were already checked
     * when the list was passed in are not counted.
     */
    private int selectedCount=0;//被选择的item数
    private ArrayList<Boolean> mcheckPositionList;//记录是否选中
    private int mWidth;

    public IMPhotoSelectorAdapter(Context context, List<PhotoModel> modelList) {
        mContext = context;
        mModelList = modelList;
        // The context must be an Activity, because it is cast to reach the window manager.
        int screenWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        mWidth = screenWidth/3;
        mcheckPositionList = new ArrayList<Boolean>();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.mOnCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnItemPhotoClickListener(OnItemPhotoClickListener listener) {
        this.onItemPhotoClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the cell's layout params are kept.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.photo_item_select,parent,false);
        return ViewHolder.createViewHolder(mContext,convertView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PhotoModel mediaModel = mModelList.get(position);
        if (mediaModel == null) { return; }
        final ImageView photo_img=(ImageView) holder.getView(R.id.iv_img_select_photo);
        TextView videoSize = (TextView) holder.getView(R.id.tv_size);
        RelativeLayout videoInfoLayout = (RelativeLayout) holder.getView(R.id.video_info);
        // media type 3: video
        if (mediaModel.getMediaType() == 3){
            videoInfoLayout.setVisibility(View.VISIBLE);
            // Media type 3 shows the overlay with the size text formatted by
            // FilePathUtils.getSizeByUnit.
            videoSize.setText(FilePathUtils.getSizeByUnit(mediaModel.getSize()));
        }else {
            videoInfoLayout.setVisibility(View.GONE);
        }

        photo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemPhotoClickListener != null){
                    onItemPhotoClickListener.onItemPhotoClick(position,mediaModel);
                }
            }
        });

        final CheckBox checkBox =(CheckBox) holder.getView(R.id.cb_select_photo);

        // The old listener is removed before restoring the state, so setChecked on a recycled
        // checkbox does not fire a callback that would change selectedCount or another item's
        // model.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mediaModel.isChecked());
        if (mediaModel.isChecked()) {
            photo_img.setColorFilter(Color.parseColor("#77000000"));
        } else {
            photo_img.setColorFilter(null);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new check is refused once 9 items are selected: at a count of 8 it is allowed
                // and the count becomes 9, but at 9 it is rejected. The revert runs with the
                // listener detached, so it does not re-enter this callback, and the model and
                // count stay unchanged.
                if (isChecked && selectedCount>8){
                    //进行相应消息提示
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(false);
                    checkBox.setOnCheckedChangeListener(this);
                    Toast.makeText(mContext,mContext.getString(R.string.im_select_images),Toast.LENGTH_SHORT).show();
                    return;
                }
                // The model is updated before the listener is told, so the listener sees the new
                // state.
                mediaModel.setChecked(isChecked);
                if (mOnCheckedChangeListener != null){
                    mOnCheckedChangeListener.onCheckedChanged(mediaModel,isChecked);
                }

                if(isChecked){
                    selectedCount++;
                    photo_img.setColorFilter(Color.parseColor("#77000000"));
                }else{
                    selectedCount--;
                    photo_img.setColorFilter(null);
                }

            }
        });

        // Loads the thumbnail at size S through a Glide BitmapTransformation that crops it.
        ImageDisplayUtilNew.setImgByUrl(photo_img, mediaModel.getOriginalPath(), null,
                ImageDisplayUtilNew.IMAGE_SIZE.S,new BitmapTransformation(mContext) {
                    @Override
                    public String getId() {
                        return null;
                    }

                    // center-crops the bitmap into a square
                    @Override
                    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap,
                                               int outWidth, int outHeight) {
                        // The output is always outWidth by outWidth, and outHeight is ignored. The
                        // source rect is the centred square whose side is the shorter edge.
                        // Example: for a 400x300 bitmap the offset is (400-300)/2=50, which gives
                        // the source (50,0,350,300), scaled into (0,0,outWidth,outWidth).
                        Bitmap ret = Bitmap.createBitmap(outWidth, outWidth, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(ret);
                        if(bitmap.getWidth() > bitmap.getHeight()){
                            canvas.drawBitmap(bitmap, new Rect((bitmap.getWidth() - bitmap.getHeight())/2, 0,bitmap.getWidth() - (bitmap.getWidth() - bitmap.getHeight())/2,
                                    bitmap.getHeight()), new Rect(0, 0, outWidth, outWidth), new Paint());
                        }else {
                            // A square bitmap also takes this branch, with offsets of 0, so the
                            // whole bitmap is drawn.
                            canvas.drawBitmap(bitmap, new Rect(0, (bitmap.getHeight() - bitmap.getWidth())/2,bitmap.getWidth()
                                    ,bitmap.getHeight() - (bitmap.getHeight() - bitmap.getWidth())/2),
                                    new Rect(0, 0, outWidth, outWidth), new Paint());
                        }
                        return ret;
                    }
                });

    }


    /**
     * selectedCount and the models' checked flags are left unchanged here.
     */
    public void onDirectoryChanged() {
        //目录改变清空list
        mcheckPositionList.clear();
    }


    @Override
    public int getItemCount() {
        // A null list shows no items.
        return mModelList != null  ? mModelList.size():0;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(PhotoModel bean, boolean isChecked);
    }
    public interface OnItemPhotoClickListener{
        void onItemPhotoClick(int position, PhotoModel bean);
    }
}
