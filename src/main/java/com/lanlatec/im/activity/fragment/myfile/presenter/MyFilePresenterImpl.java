/*
 * Picks a file model from a tab index and turns each page it loads into load-more calls on the
 * view. The constructor builds the model at once, so loadMyFile can be called straight after
 * construction. loadMyFile hands the model a callback: a null, empty or short page marks the list
 * as finished, a full page leaves room for more, and any failure goes to loadMoreFail.
 */
package com.lanlatec.im.activity.fragment.myfile.presenter;

import android.content.Context;

import com.lanlatec.im.activity.fragment.myfile.model.IMyFileModel;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileDownloadModel;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileFavoriteModel;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileItem;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileUploadModel;
import com.lanlatec.im.activity.fragment.myfile.view.IMyFileView;
import com.lanlatec.im.engine.IMEngine;

import java.util.ArrayList;
import java.util.List;

public class MyFilePresenterImpl implements IMyFilePresenter {

    private int         mIndex;
    private Context     mContext;
    private IMyFileView mMyFileView;
    private IMyFileModel mFileModel;

    public MyFilePresenterImpl(int mIndex, Context mContext, IMyFileView view) {
        this.mIndex = mIndex;
        this.mContext = mContext;
        this.mMyFileView = view;

        getIMyFileModel();
    }

    /**
     * Index 0, 1 and 2 select the download, upload and favorite models; any other index leaves
     * mFileModel null.
     */
    private void getIMyFileModel() {
        if (mIndex == 0) {
            mFileModel = new MyFileDownloadModel(mContext);
        } else if (mIndex == 1) {
            mFileModel = new MyFileUploadModel(mContext);
        } else if (mIndex == 2) {
            mFileModel = new MyFileFavoriteModel(mContext);
        }
    }

    @Override
    public void loadMyFile() {
        //加载结果回调
        mFileModel.loadIMFile(new IMEngine.IMCallback<List<MyFileItem>, String>() {

            @Override public void sendSuccess(List<MyFileItem> response) {
                if (response == null || response.isEmpty()) {
                    mMyFileView.loadMore(new ArrayList<MyFileItem>(), true);
                    return;
                }
                // A short page is the last one: if getPagerSize returned 20, then 7 items give
                // loadMore(items, true) and 20 items give false.
                if (response.size() < mFileModel.getPagerSize()) {
                    mMyFileView.loadMore(response, true);
                } else {
                    mMyFileView.loadMore(response, false);
                }
            }

            @Override public void sendFail(String reason) {
                mMyFileView.loadMoreFail();
            }
        });
    }
}
