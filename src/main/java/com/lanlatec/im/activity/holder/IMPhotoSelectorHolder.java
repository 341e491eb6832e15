/*
 * Drives a photo picker screen: a three-column grid of the current album, an album popup, a
 * preview button, an original-size checkbox and a title bar with cancel and confirm. The root view
 * is the parent passed in, so initViewHolder must be called after construction to find child
 * views, build the grid and popup and wire listeners; only then may setDate be used. Checked
 * photos collect in mSelectList in check order. Confirm sends their paths, compressed unless the
 * original box is ticked, as a JSON array through the router callback and finishes the activity;
 * cancel sends result code -1.
 */
package com.lanlatec.im.activity.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.RouterCallback;
import com.google.gson.Gson;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMImageViewPagerActivity;
import com.lanlatec.im.activity.IMPhotoSelectorActivity;
import com.lanlatec.im.adpter.IMPhotoSelectorAdapter;
import com.lanlatec.im.bean.DirectoryModel;
import xsimple.modulepictureedit.model.PhotoModel;
import com.lanlatec.im.utils.Luban;
import com.lanlatec.im.widget.SelectPhotoPopupWindow;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IMPhotoSelectorHolder extends BaseViewHolder<PhotoModel> implements View.OnClickListener,SelectPhotoPopupWindow.OnDirSelectedListener,PopupWindow.OnDismissListener,IMPhotoSelectorAdapter.OnCheckedChangeListener,
        IMPhotoSelectorAdapter.OnItemPhotoClickListener {

    /**
     * Pixel offset on every side of each grid cell, so neighbouring cells sit 8 pixels apart.
     */
    private static final int RECYCLE_ITEM_SPACE = 4;

    private RecyclerView mRecyclerView;

    /**
     * The list given to the adapter; setDate refills this same object rather than replacing it.
     */
    private List<PhotoModel> mModelList;

    private IMPhotoSelectorAdapter mIMPhotoSelectorAdapter;
    private IMPhotoSelectorActivity mImPhotoSelectorActivity;
    private RelativeLayout mBootomView;
    private TextView mTvAlbum;
    private SelectPhotoPopupWindow mPhotoPopupWindow;
    private CheckBox mCheckBox;
    //原始图：true；默认，非原始图：false
    private boolean isOriginal;
    private TextView mPreviewPhotoTV;
    /**
     * Photos in the order they were checked; preview and confirm both follow this order.
     */
    private List<PhotoModel> mSelectList = new ArrayList<>();
    private TitleBar titleBar;
    /**
     * Set to null after its one use by cancel or confirm, so a second tap sends no further result.
     */
    RouterCallback callback;

    public IMPhotoSelectorHolder(Context context, ViewGroup parent, RouterCallback callback) {
        super(context, parent);
        this.callback = callback;
    }

    /**
     * Inflates nothing: the parent passed in becomes the root view. The context must be an
     * IMPhotoSelectorActivity, as initWindow reads its directory list.
     */
    @Override public View initView(ViewGroup parent) {
        mImPhotoSelectorActivity = (IMPhotoSelectorActivity) getActivity();
        return parent;
    }

    /**
     * Reached through initViewHolder; it creates mModelList and the adapter, which setDate needs.
     */
    @Override public void initEvent(View rootView) {
        initTitleBar(rootView);

        mBootomView = rootView.findViewById(R.id.relat_bootom_view);
        mTvAlbum = rootView.findViewById(R.id.tv_photo_album_list);
        mCheckBox = rootView.findViewById(R.id.original);

        mTvAlbum.setOnClickListener(this);
        mPreviewPhotoTV = rootView.findViewById(R.id.tv_photo_preview);
        mPreviewPhotoTV.setOnClickListener(this);

        mRecyclerView = rootView.findViewById(R.id.recycle_photos_view);

        initRecycleView();

        initWindow();

        // Only records the choice; confirm's background task reads it when it runs.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isOriginal = b;
            }
        });
    }

    private void initTitleBar(View rootView) {
        titleBar = rootView.findViewById(R.id.title_bar_im_photo_selector);
        titleBar.setOnLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // Cancel reports result code -1 with the cancel string resource as text and
                    // empty data.
                    callback.callback(new RouterCallback.Result(-1,mContext.getString(R.string.cancel),""));
                }
                callback = null;
                ((Activity) mContext).finish();
            }
        });

        titleBar.setOnRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection still confirms and sends the JSON array "[]".
                ArrayList<String> filePaths = new ArrayList<>();
                for (PhotoModel photoModel : mSelectList){
                    filePaths.add(photoModel.getOriginalPath());
                }
                confirm(filePaths);
            }
        });
    }

    /**
     * A null album or one without photos leaves the grid as it was; otherwise the list is refilled
     * in place and onDirectoryChanged runs before the full redraw.
     */
    public void setDate(DirectoryModel directoryModel) {
        if (directoryModel == null) {
            return;
        }
        List<PhotoModel> photoModels = directoryModel.getPhotos();
        if (photoModels == null || photoModels.isEmpty()) {
            return;
        }

        mModelList.clear();
        mModelList.addAll(photoModels);

        mIMPhotoSelectorAdapter.onDirectoryChanged();
        mIMPhotoSelectorAdapter.notifyDataSetChanged();
    }

    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = RECYCLE_ITEM_SPACE;
                outRect.right = RECYCLE_ITEM_SPACE;
                outRect.bottom = RECYCLE_ITEM_SPACE;
                outRect.top = RECYCLE_ITEM_SPACE;
            }
        });
        mModelList = new ArrayList<>();
        mIMPhotoSelectorAdapter = new IMPhotoSelectorAdapter(mContext, mModelList);
        mRecyclerView.setAdapter(mIMPhotoSelectorAdapter);

        mIMPhotoSelectorAdapter.setOnCheckedChangeListener(this);
        mIMPhotoSelectorAdapter.setOnItemPhotoClickListener(this);
    }

    /**
     * 刷新相册列表
     */
    public void photoPopupWindowNotity() {

        if (mPhotoPopupWindow != null) {
            mPhotoPopupWindow.notifyDataSetChanged();
        }
    }

    private void initWindow() {
        // The popup is built with the activity's directory list; photoPopupWindowNotity asks it to
        // refresh when that data changes and does nothing before the popup exists.
        mPhotoPopupWindow = new SelectPhotoPopupWindow(mContext, mImPhotoSelectorActivity.getDirectoryModelList());
        mPhotoPopupWindow.setOnDirSelectedListener(this);
        mPhotoPopupWindow.setOnDismissListener(this);
    }

    /**
     * 全不透明
     */
    private void lightOn() {
        mRecyclerView.setAlpha(1.0f);
    }

    /**
     * 图片列表半透明
     */
    private void lightOff() {
        mRecyclerView.setAlpha(0.5f);
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.tv_photo_album_list) {
            // Opening dims the grid to half opacity; onDismiss restores it, so every way of
            // closing the popup undoes the dimming.
            if (!mPhotoPopupWindow.isShowing()) {
                lightOff();
                mPhotoPopupWindow.setAnimationStyle(R.style.photo_popup_woindow);
                mPhotoPopupWindow.showViewUp(mBootomView);
            }

        } else if (vId == R.id.tv_photo_preview) {
            // Preview shows only the checked photos, starting from the first one checked; with
            // none checked, nothing opens.
            previewPhoto(0,mSelectList);
        }
    }

    private void previewPhoto(int position,List<PhotoModel> previewList) {
        if (previewList.isEmpty()) {
            return;
        }
        // Each local path is set as the resource's net path; position indexes into previewList.
        List<MediaResource> mediaResources = new ArrayList<>();
        for(PhotoModel photoModel : previewList){
            MediaResource mediaResource = new MediaResource();
            mediaResource.setNetPath(photoModel.getOriginalPath());

            mediaResources.add(mediaResource);
        }
        IMImageViewPagerActivity.startMe(mContext, mediaResources, false,
                position, null);
    }

    /**
     * Switching albums refills the grid and puts the album name on both the album button and the
     * title; mSelectList is kept, so photos checked in other albums remain in it.
     */
    @Override public void onSelected(DirectoryModel directoryModel) {
        if (directoryModel != null) {
            setDate(directoryModel);
            mTvAlbum.setText(directoryModel.getName());
            titleBar.setTitle(directoryModel.getName());
        }
    }

    @Override
    public void onDismiss() {
        lightOn();
    }

    /**
     * Checking appends and unchecking removes; removing a photo not in the list changes nothing.
     * The preview button is enabled only while at least one photo is checked.
     */
    @Override public void onCheckedChanged(PhotoModel photoModel, boolean isSelected) {
        if (photoModel == null) {
            return;
        }

        if (isSelected) {
            mSelectList.add(photoModel);
        } else {
            if (mSelectList.contains(photoModel)) {
                mSelectList.remove(photoModel);
            }
        }

        mPreviewPhotoTV.setEnabled(!mSelectList.isEmpty());
    }

    /**
     * Tapping a photo previews the whole current album from the tapped position, not only the
     * checked photos.
     */
    @Override public void onItemPhotoClick(int currentPosition, PhotoModel photoModel) {
        previewPhoto(currentPosition,mModelList);
    }

    /**
     * A progress dialog shows before work starts, paths are processed off the main thread, and
     * onPostExecute dismisses the dialog, returns the result and finishes the activity.
     */
    public void confirm(ArrayList<String> filePaths) {
        new AsyncTask<ArrayList<String>,Void,List<String>>(){
            ProgressDialog dlg;

            @Override
            protected void onPreExecute() {
                dlg = ProgressDialog.createDialog(mContext,this, false);
                dlg.show();
            }

            @SafeVarargs
            @Override
            protected final List<String> doInBackground(ArrayList<String>... filePaths) {
                // With the original size chosen the input list is returned unchanged, empty
                // entries included; otherwise empty paths are skipped.
                if (isOriginal) {
                    return filePaths[0];
                } else {
                    List<String> compressFileList = new ArrayList<>();

                    for (String filePath:filePaths[0]) {
                        if (TextUtils.isEmpty(filePath)) {
                            continue;
                        }
                        // Only names ending in lowercase .jpg, .png, .jpeg or .gif go through
                        // Luban.thirdCompress and are replaced by the returned file's path;
                        // "a.JPG" or "b.mp4" pass through as absolute paths.
                        if (filePath.endsWith(".jpg") || filePath.endsWith(".png") || filePath.endsWith(".jpeg") || filePath.endsWith(".gif")) {
                            File filePath1 = Luban.get(mContext).thirdCompress(new File(filePath));
                            compressFileList.add(filePath1.getAbsolutePath());
                        }else{
                            compressFileList.add(new File(filePath).getAbsolutePath());
                        }
                    }

                    /**
                     * 压缩完毕，返回文件路径
                     */
                    return compressFileList;
                }
            }

            @Override
            protected void onPostExecute(List<String> compressFileList) {
                dlg.dismiss();
                if (callback != null) {
                    // Success is code 0 with empty text and the paths serialised by Gson as a JSON
                    // array of strings.
                    callback.callback(new RouterCallback.Result(0,"",new Gson().toJson(compressFileList)));
                }
                callback = null;
                ((Activity) mContext).finish();
            }
        }.execute(filePaths);
    }
}
