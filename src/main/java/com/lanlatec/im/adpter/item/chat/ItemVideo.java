/*
 * Lays out a video message bubble with its size, duration, a thumbnail and a download progress
 * bar. onSetContentView prefers the message's FileInfo over its IMFileInfo, then sizes the bubble
 * and loads the thumbnail through setThumbnail. Files with status 1 get a missing duration filled
 * from the local file by setTimeView, and other statuses show progress computed from pos and size.
 * Thumbnail paths are cached in SharedPrefsHelper under "videoThumbnail", keyed by the file's sha,
 * and generated on a background AsyncTask when absent. Opening the file is handed to the chat
 * logic's openVideo.
 */
package com.lanlatec.im.adpter.item.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.util.DateUtil;
import cor.com.module.util.ImageUtil;
import cor.com.module.util.SharedPrefsHelper;

import java.io.File;

public class ItemVideo extends ItemFileParent {

    /**
     * Longest side of the bubble in pixels: half the screen width, computed once when the class
     * loads, so a 1080-pixel-wide screen gives 540.
     */
    private static final int MAX = (int) (Util.getDisplayMetrics().widthPixels / 2F);
    private TextView mVideoSize, mVideoTime;
    private ImageView mVideoThumbnail;
    private ProgressBar mProgressBar;
    private RelativeLayout mItemVideo;

    public ItemVideo(IMChatHolder holder, int postion, IMMessage data) {
        super(holder, postion, data);
    }

    @Override
    protected void openFile() {
        mImChatLogic.openVideo(mData.getIMFileInfo());
    }

    @Override
    protected void onBindView() {

        mItemVideo = (RelativeLayout) mHolder.getView(R.id.kim_chat_video_item);
        mVideoSize = (TextView) mHolder.getView(R.id.message_chat_video_size);
        mVideoTime = (TextView) mHolder.getView(R.id.message_chat_video_time);
        mProgressBar = (ProgressBar) mHolder.getView(R.id.message_chat_video_pgb);
        mVideoThumbnail = (ImageView) mHolder.getView(R.id.message_chat_video_thumbnail);
    }

    @Override
    public void onSetContentView() {
        IMFileInfo fileInfo;
        if (mData.getFileInfo() != null) {
            fileInfo = mData.getFileInfo();
        } else {
            fileInfo = mData.getIMFileInfo();
        }
        if (fileInfo == null)
            return;
        mItemVideo.setVisibility(View.VISIBLE);
        mMessageContent.setVisibility(View.GONE);
        mVideoSize.setText(FilePathUtils.formatFileLen(fileInfo.getSize()));
        String time = fileInfo.getTime();
        // A missing duration is parsed as zero instead of failing on an empty string.
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        mVideoTime.setText(DateUtil.time2Str(Long.valueOf(time), "mm:ss"));
        setThumbnail(fileInfo);
        if (fileInfo.getStatus() == 1) {// 下载成功
            mProgressBar.setVisibility(View.GONE);
            setTimeView(fileInfo);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
            setProgress(fileInfo);
        }
    }

    /**
     * Runs only when the stored duration is empty and the video exists locally; the duration read
     * by the chat logic is saved with update(), so later binds skip this work.
     */
    private void setTimeView(IMFileInfo fileInfo) {
        if (!TextUtils.isEmpty(fileInfo.getTime())) {
            return;
        }
        String path = fileInfo.getPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        String time = mImChatLogic.conversionMedioTime(path);
        if (TextUtils.isEmpty(time)) {
            return;
        }
        fileInfo.setTime(time);
        fileInfo.update();
        mVideoTime.setText(DateUtil.time2Str(Long.valueOf(time), "mm:ss"));

    }

    private void setThumbnail(IMFileInfo imFileInfo) {
        // Clearing the image and tag first stops a recycled view from showing, or accepting, the
        // previous item's thumbnail.
        mVideoThumbnail.setImageDrawable(null);
        mVideoThumbnail.setTag(null);
        if (imFileInfo.getWidth() > 0 && imFileInfo.getHeight() > 0) {
            // Scales so the longer side equals MAX: a 1920x1080 video with MAX 540 gives value
            // 1920/540 ≈ 3.56 and a 540x303 bubble.
            float value = 1F * Math.max(imFileInfo.getWidth(), imFileInfo.getHeight()) / MAX;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (imFileInfo.getWidth() / value), (int) (imFileInfo.getHeight() / value));
            mItemVideo.setLayoutParams(layoutParams);
        } else {
            // Without stored dimensions the bubble falls back to a portrait 9:16 box, e.g. 303
            // wide by 540 tall when MAX is 540.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (MAX * 9F / 16F), MAX);
            mItemVideo.setLayoutParams(layoutParams);
        }
        // Thumbnails are looked up or generated only for files with status 1; other files keep the
        // sized, empty bubble.
        if (1 != imFileInfo.getStatus()) {
            return;
        }
        String thumbnailPath = SharedPrefsHelper.get("videoThumbnail", imFileInfo.getSha(), "");
        // A cached path counts only if its file still exists; otherwise a new thumbnail is
        // generated from the local video, and if that video is missing too, nothing is shown.
        if (TextUtils.isEmpty(thumbnailPath) || !new File(thumbnailPath).exists()) {
            String path = imFileInfo.getPath();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                return;
            }
            // The path is recorded in preferences and on the file info before the thumbnail is
            // written, so the view tag can name it while the task runs.
            thumbnailPath = FilePathUtils.mkdirsSubFile("/video_thumb") + "/" + imFileInfo.getSha() + ".png";
            SharedPrefsHelper.put("videoThumbnail", imFileInfo.getSha(), thumbnailPath);
            imFileInfo.setThumbnail(thumbnailPath);
            imFileInfo.update();
            final String pendingTag = thumbnailPath;
            mVideoThumbnail.setTag(pendingTag);
            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... params) {
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(new File(path).getAbsolutePath(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    // Any old file at the target path is removed first, so a failed generation
                    // leaves no stale image behind.
                    File file = new File(params[0]);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (bitmap == null) {
                        return false;
                    }
                    ImageUtil.saveBitmap(bitmap, 100, params[0]);
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // Only reload when a thumbnail was written, otherwise generation would repeat endlessly
                    if (Boolean.TRUE.equals(aBoolean) && !((Activity) mHolder.mContext).isFinishing()
                            && pendingTag.equals(mVideoThumbnail.getTag())) {
                        setThumbnail(imFileInfo);
                    }
                }
            }.execute(thumbnailPath);
        } else {
            // With no stored dimensions, only the image bounds are decoded in the background, and
            // the bubble is resized with the same longer-side-equals-MAX scaling.
            if (imFileInfo.getWidth() == 0 || imFileInfo.getHeight() == 0) {
                new AsyncTask<String, Void, RelativeLayout.LayoutParams>() {
                    @Override
                    protected RelativeLayout.LayoutParams doInBackground(String... params) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(params[0], options);
                        float value = 1F * Math.max(options.outWidth, options.outHeight) / MAX;
                        return new RelativeLayout.LayoutParams((int) (options.outWidth / value), (int) (options.outHeight / value));
                    }

                    @Override
                    protected void onPostExecute(RelativeLayout.LayoutParams layoutParams) {
                        super.onPostExecute(layoutParams);
                        mItemVideo.setLayoutParams(layoutParams);
                    }
                }.execute(thumbnailPath);
            }
            // Loads the cached thumbnail through ImageDisplayUtil with an IMBitmapTransformation
            // that receives MAX and a flag that is true when getSendOrReceive() is 0.
            ImageDisplayUtil.setImgByUrl(mVideoThumbnail, thumbnailPath, null,
                    ImageDisplayUtil.IMAGE_SIZE.S, -1,
                    new IMBitmapTransformation(mHolder.mContext, MAX, mData.getSendOrReceive() == 0));
        }
    }

    private void setProgress(IMFileInfo fileInfo) {
        if (fileInfo == null) {
            return;
        }
        long size = fileInfo.getSize();
        // A null pos counts as no progress, and a size of zero or less leaves the bar at 0; for
        // example, pos 512 of size 2048 gives 512*100/2048 = 25 percent.
        long pos = fileInfo.getPos() == null ? 0 : fileInfo.getPos();
        long mProgress = 0;
        if (size > 0) {
            mProgress = pos * 100 / size;
        }
        mProgressBar.setProgress((int) mProgress);
    }
}
