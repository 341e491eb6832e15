/*
 * Binds the group notice details screen's title bar and four text views (title, publisher, publish
 * time, body) into the activity's fields. unbind nulls the same fields. Each lookup uses
 * ButterKnife's required-view check, so a layout that lacks one of these ids fails at bind time.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMGroupRemarkDetailsActivity_ViewBinding implements Unbinder {
  private IMGroupRemarkDetailsActivity target;

  public IMGroupRemarkDetailsActivity_ViewBinding(IMGroupRemarkDetailsActivity target) {
    // The activity's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public IMGroupRemarkDetailsActivity_ViewBinding(IMGroupRemarkDetailsActivity target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'mTvRemarkTitle'", TextView.class);
    target.mTvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_remark_publish_name, "field 'mTvPublishName'", TextView.class);
    target.mTvPublishData = Utils.findRequiredViewAsType(source, R.id.tv_remark_publish_data, "field 'mTvPublishData'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_remark_details, "field 'mTvDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    IMGroupRemarkDetailsActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw rather than silently null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvRemarkTitle = null;
    target.mTvPublishName = null;
    target.mTvPublishData = null;
    target.mTvDetails = null;
  }
}
