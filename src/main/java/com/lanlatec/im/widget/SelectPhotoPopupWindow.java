/*
 * Shows a popup list of photo directories that spans the screen width and 70% of its height,
 * placed just above an anchor view. The adapter reads the constructor's list directly, so the
 * caller changes that list and calls notifyDataSetChanged to refresh the rows. Tapping a directory
 * that has photos notifies OnDirSelectedListener, marks it as the only checked directory and
 * closes the popup. A touch outside the popup also closes it.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.base.ViewHolder;
import com.lanlatec.im.bean.DirectoryModel;

import cor.com.module.util.PhoneUtil;
import cor.com.module.widget.RecycleViewDivider;

import java.util.List;

public class SelectPhotoPopupWindow extends PopupWindow {

    private View mConvertView;
    private int mWidth;
    private int mHeight;

    private RecyclerView mRecyclerView;
    private DirectoryAdapter mDirectoryAdapter;
    /**
     * The same list object the caller passed, never copied. When it is null, the list shows no
     * rows.
     */
    private List<DirectoryModel> mDirectoryModels;

    public interface OnDirSelectedListener {
        void onSelected(DirectoryModel directory);
    }

    private OnDirSelectedListener onDirSelectedListener;

    public void setOnDirSelectedListener(
            OnDirSelectedListener onDirSelectedListener) {
        this.onDirSelectedListener = onDirSelectedListener;
    }

    public SelectPhotoPopupWindow(Context context, List<DirectoryModel> directoryModels) {
        init(context, directoryModels);
    }

    private void init(Context context, List<DirectoryModel> directoryModels) {
        // Sizes are computed first because init applies them right after setting the content view.
        calWidthAndHeight(context);
        mDirectoryModels = directoryModels;
        mConvertView = LayoutInflater.from(context).inflate(R.layout.photo_item_recycleview, null);
        setContentView(mConvertView);
        setWidth(mWidth);
        setHeight(mHeight);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        // ACTION_OUTSIDE touches dismiss the popup and consume the event; other touches are left
        // to normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        initView(context);
    }

    private void initView(Context context) {
        mRecyclerView = mConvertView.findViewById(R.id.recycle_photo_directory);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mDirectoryAdapter = new DirectoryAdapter(context);
        mRecyclerView.setAdapter(mDirectoryAdapter);
    }

    public void notifyDataSetChanged() {
        mDirectoryAdapter.notifyDataSetChanged();
    }

    private void calWidthAndHeight(Context context) {
        mWidth = PhoneUtil.getWidthPixels(context);
        // Example: a 2000 px tall screen gives a popup height of 1400 px.
        mHeight = (int) (PhoneUtil.getHeightPixels(context) * 0.7);
    }

    /**
     * x centres the popup on the anchor: an anchor at 0 with width 1080 and a popup of 1080 gives
     * 0. y puts the popup's bottom at the anchor's top: anchor top 1800 with height 1400 gives
     * 400. The adapter is refreshed after showing so the check marks match the latest list.
     */
    public void showViewUp(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0] + anchorView.getWidth() / 2 - mWidth / 2,
                location[1] - mHeight);
        mDirectoryAdapter.notifyDataSetChanged();
    }

    class DirectoryAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context context;

        public DirectoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(context, null, R.layout.photo_item_directory);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DirectoryModel directoryModel = mDirectoryModels.get(position);
            if (directoryModel == null)
                return;
            ImageView coverView = (ImageView) holder.getView(R.id.iv_img_directory);
            TextView nameView = (TextView) holder.getView(R.id.tv_name_directory);
            ImageView imageView1 = (ImageView) holder.getView(R.id.iv_photo_directory_select);
            // Holders are recycled, so visibility is set in both branches to avoid a stale check
            // mark.
            if (directoryModel.isChcek()) {
                imageView1.setVisibility(View.VISIBLE);
            } else {
                imageView1.setVisibility(View.GONE);
            }
            nameView.setText(directoryModel.getName());
            if (directoryModel.getPhotos().size() > 0) {
                ImageDisplayUtil.setImgByUrl(coverView, directoryModel.getPhotos().get(0).getOriginalPath(), null, ImageDisplayUtil.IMAGE_SIZE.S, null);

                // The listener runs before the check flags change, so during onSelected the
                // previously checked directory is still marked.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDirSelectedListener != null) {
                            onDirSelectedListener.onSelected(directoryModel);
                        }
                        for (int i = 0; i < mDirectoryModels.size(); i++) {
                            mDirectoryModels.get(i).setChcek(false);
                        }
                        directoryModel.setChcek(true);
                        dismiss();
                    }
                });
            } else {
                // A directory with no photos gets no cover and no click handler. Both are cleared
                // because a recycled holder would otherwise keep the previous row's image and
                // listener.
                coverView.setImageDrawable(null);
                holder.getConvertView().setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mDirectoryModels != null ? mDirectoryModels.size() : 0;
        }
    }

}
