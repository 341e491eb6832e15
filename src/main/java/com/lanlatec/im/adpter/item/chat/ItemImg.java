/*
 * Renders an image message as a thumbnail. GIF files, detected by a .gif name ending, play from
 * their local path in a GifImageView. Other images load into an ImageView from the local path, or
 * from a download path built from the file's sha when that file is missing. Still images are sized
 * from the stored width and height to fit within a square a third of the screen wide. Taps go
 * through the parent's click handling, which downloads when needed and otherwise calls openFile
 * here to show the image via mImChatLogic.openImg.
 */
package com.lanlatec.im.adpter.item.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvono.access.util.Util;
import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import cor.com.module.util.FilePathUtils;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class ItemImg extends ItemFileParent {

  /**
   * Computed once when the class loads: one third of the screen width in pixels, used as the long
   * side of a thumbnail.
   */
  private static final int MAX = (int) (Util.getDisplayMetrics().widthPixels / 3f);
  public static Boolean isGif=false;
  private ImageView mImageView;
  private GifImageView mGifImageView;

  public ItemImg(IMChatHolder holder, int position, IMMessage imMessage) {
    super(holder, position, imMessage);
  }

  @Override
  protected void openFile() {
    mImChatLogic.openImg(mData.getIMFileInfo());
  }

  @Override
  protected void onBindView() {
    mImageView = (ImageView) mHolder.getView(R.id.message_chat_image);
    mGifImageView = (GifImageView) mHolder.getView(R.id.message_chat_gif);
  }

  @Override
  public void onSetContentView() {
    mMessageContent.setVisibility(View.GONE);
    mGifImageView.setVisibility(View.GONE);
    mImageView.setVisibility(View.VISIBLE);
    if (mData == null) { //默认图片
      mGifImageView.setVisibility(View.GONE);
      mImageView.setVisibility(View.VISIBLE);
      mImageView.setImageResource(R.drawable.ic_default_img);
      return;
    }

    IMFileInfo imFileInfo = mData.getIMFileInfo();

    if (imFileInfo == null) { //默认图片
      mGifImageView.setVisibility(View.GONE);
      mImageView.setVisibility(View.VISIBLE);
      mImageView.setImageResource(R.drawable.ic_default_img);
      return;
    }

    // The .gif check is case-sensitive and looks only at the name; GIFs are never loaded from the
    // sha path.
    if (!TextUtils.isEmpty(imFileInfo.getName()) && imFileInfo.getName().endsWith(".gif")) {
      setGifImageView(imFileInfo.getPath());
    } else {
      String url = imFileInfo.getPath();

      // The local file comes first. A missing or empty path uses the sha-based download path, and
      // with no sha the url stays empty, which shows the default image.
      if (TextUtils.isEmpty(url) || !new File(url).exists()) {//检测本地文件是否存在
        if (!TextUtils.isEmpty(imFileInfo.getSha())) {
          url = LogicEngine.getMchlDownLoadPath(imFileInfo.getSha());
        } else {
          url = "";
        }
      }
      setImageView(url);
    }
  }

  private void setGifImageView(String path) {
    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
      mGifImageView.setVisibility(View.VISIBLE);
      mImageView.setVisibility(View.GONE);
     mHolder.setGifBackground();
      mGifImageView.setImageURI(FilePathUtils.getUri(mHolder.mContext, new File(path)));
    } else {
      mGifImageView.setVisibility(View.GONE);
      mImageView.setVisibility(View.VISIBLE);
      mImageView.setImageResource(R.drawable.ic_default_img);
    }
  }

  private void setImageView(String url) {
    mGifImageView.setVisibility(View.GONE);
    mImageView.setVisibility(View.VISIBLE);
    if (TextUtils.isEmpty(url)) { //默认图片
      mImageView.setImageResource(R.drawable.ic_default_img);
      return;
    }

    // Loading is skipped while the hosting activity is finishing; the holder's context is cast to
    // an Activity for this check.
    if (((Activity) mHolder.mContext).isFinishing()) {
      return;
    }

    IMFileInfo imFileInfo = mData.getIMFileInfo();
    // The long side becomes MAX and the short side scales by the ratio. With MAX 360, 800x600
    // gives 360x270, 600x800 gives 270x360, and a square gives MAX x MAX. Unknown sizes wrap the
    // content.
    if (imFileInfo.getWidth() > 0 && imFileInfo.getHeight() > 0) {
      int width = (int) (imFileInfo.getWidth() / ((imFileInfo.getHeight() * 1f) / MAX));
      int height = MAX;
      if (imFileInfo.getWidth() > imFileInfo.getHeight()) {
        width = MAX;
        height = (int) (imFileInfo.getHeight() / ((imFileInfo.getWidth() * 1f) / MAX));
      }
      mImageView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
    } else {
      mImageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    // The transformation receives MAX and whether this message was sent (sendOrReceive 0).
    ImageDisplayUtil
        .setImgByUrl(mImageView, url, null, ImageDisplayUtil.IMAGE_SIZE.S, new IMBitmapTransformation(mHolder.mContext, MAX, mData.getSendOrReceive() == 0));
  }
}
