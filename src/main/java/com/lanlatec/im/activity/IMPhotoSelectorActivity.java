/*
 * Opens a photo and video picker and fills it with media folders loaded by MediaStoreHelper.
 * startMe stores the caller's RouterCallback in a static field before starting the activity, and
 * init passes it to IMPhotoSelectorHolder along with the layout root. Folders arrive later in
 * onResultCallback.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorrilin.router.RouterCallback;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.activity.holder.IMPhotoSelectorHolder;
import com.lanlatec.im.bean.DirectoryModel;
import com.lanlatec.im.manager.photo.MediaStoreHelper;

import java.util.ArrayList;
import java.util.List;

public class IMPhotoSelectorActivity extends IMBaseActivity
    implements MediaStoreHelper.PhotosResultCallback {
  private static final String DEFAULY_SHOW = "图片和视频";//默认选项
  private List<DirectoryModel> mDirectoryModels = new ArrayList<>();
  private IMPhotoSelectorHolder mPhotoHolder;
  /**
   * Static so startMe can hand the callback over without putting it in the Intent. It is cleared
   * in onDestroy once the screen that took it finishes.
   */
  static RouterCallback routerCallback;
  /**
   * Captured when the instance is built, so it holds the callback set by the startMe call that
   * launched this screen; onDestroy compares against it.
   */
  private final RouterCallback ownCallback = routerCallback;

  public static void startMe(Context context, RouterCallback rc) {
    routerCallback = rc;
    Intent intent = new Intent(context, IMPhotoSelectorActivity.class);
    context.startActivity(intent);
  }

  @Override protected void initContentView() {
    setContentView(R.layout.im_activity_photo_selector);
  }

  @Override protected void init() {
    ViewGroup contentMain =
        (ViewGroup) findViewById(android.R.id.content);
    ViewGroup view = (ViewGroup) contentMain.getChildAt(0);
    mPhotoHolder = new IMPhotoSelectorHolder(IMPhotoSelectorActivity.this, view, routerCallback);
    mPhotoHolder.initViewHolder();
    MediaStoreHelper.getPhotoDirs(IMPhotoSelectorActivity.this, new Bundle(), this);
  }

  public List<DirectoryModel> getDirectoryModelList(){
    return mDirectoryModels;
  }

  /**
   * Null or empty results are ignored. Otherwise the folders are appended and the popup refreshed.
   * Any folder named DEFAULY_SHOW is marked checked and passed to setDate.
   */
  @Override public void onResultCallback(List<DirectoryModel> dirs) {
    if (dirs != null && !dirs.isEmpty()) {
      mDirectoryModels.addAll(dirs);
      mPhotoHolder.photoPopupWindowNotity();
      for (int i = 0; i < dirs.size(); i++) {
        DirectoryModel model = dirs.get(i);
        if (DEFAULY_SHOW.equals(model.getName())) {
          model.setChcek(true);
          mPhotoHolder.setDate(model);
        }
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onDestroy() {
    // Clears the static callback only when finishing, and only if no later startMe call has
    // replaced it. A rotation or a newer picker therefore keeps its callback.
    if (isFinishing() && routerCallback == ownCallback) {
      routerCallback = null;
    }
    super.onDestroy();
  }

}
