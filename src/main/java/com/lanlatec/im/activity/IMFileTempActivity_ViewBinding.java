/*
 * Binds the views of IMFileTempActivity to its fields and routes clicks on the download-or-open
 * button and the cancel icon to the activity's click method. Unbinding nulls those fields and
 * detaches both listeners.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMFileTempActivity_ViewBinding implements Unbinder {
  private IMFileTempActivity target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still detach their
   * listeners after the target's fields are nulled.
   */
  private View mBbDownOrOpenFileView;

  private View mIVCancelView;

  public IMFileTempActivity_ViewBinding(IMFileTempActivity target) {
    // The window's decor view is the lookup root, so this constructor must run after the
    // activity's layout is set. Otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public IMFileTempActivity_ViewBinding(final IMFileTempActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvFileImg = Utils.findRequiredViewAsType(source, R.id.iv_file_img, "field 'mIvFileImg'", ImageView.class);
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mLlButtomLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_button_layout, "field 'mLlButtomLayout'", LinearLayout.class);
    target.mTvIsCanOpen = Utils.findRequiredViewAsType(source, R.id.tv_file_is_can_open, "field 'mTvIsCanOpen'", TextView.class);
    // The view is looked up once and reused for both the cast and the listener. The description
    // names the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.bt_down_or_open_file, "field 'mBbDownOrOpenFile' and method 'click'");
    target.mBbDownOrOpenFile = Utils.castView(view, R.id.bt_down_or_open_file, "field 'mBbDownOrOpenFile'", Button.class);
    mBbDownOrOpenFileView = view;
    // Debouncing drops rapid repeat clicks. Both bound views pass the clicked view to one click
    // method, which can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.mRlProgressLayout = Utils.findRequiredViewAsType(source, R.id.ll_progress_layout, "field 'mRlProgressLayout'", LinearLayout.class);
    target.mTvProgressSize = Utils.findRequiredViewAsType(source, R.id.tv_progress_size, "field 'mTvProgressSize'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_down_size, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_down_cancel, "field 'mIVCancel' and method 'click'");
    target.mIVCancel = Utils.castView(view, R.id.iv_down_cancel, "field 'mIVCancel'", ImageView.class);
    mIVCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IMFileTempActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvFileImg = null;
    target.mTvFileName = null;
    target.mTvFileSize = null;
    target.mLlButtomLayout = null;
    target.mTvIsCanOpen = null;
    target.mBbDownOrOpenFile = null;
    target.mRlProgressLayout = null;
    target.mTvProgressSize = null;
    target.mProgressBar = null;
    target.mIVCancel = null;

    // The listeners come off through the stored views, because target.mBbDownOrOpenFile and
    // target.mIVCancel are already null at this point.
    mBbDownOrOpenFileView.setOnClickListener(null);
    mBbDownOrOpenFileView = null;
    mIVCancelView.setOnClickListener(null);
    mIVCancelView = null;
  }
}
