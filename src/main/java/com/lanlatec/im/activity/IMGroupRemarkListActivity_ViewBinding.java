/*
 * Binds the group notice list screen's title bar and recycler view into the activity's fields, and
 * nulls them on unbind. Both lookups use ButterKnife's required-view check against the given root,
 * or against the window's decor view when no root is passed.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMGroupRemarkListActivity_ViewBinding implements Unbinder {
  private IMGroupRemarkListActivity target;

  public IMGroupRemarkListActivity_ViewBinding(IMGroupRemarkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMGroupRemarkListActivity_ViewBinding(IMGroupRemarkListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRemarkList = Utils.findRequiredViewAsType(source, R.id.recycler_im_group_remark_list, "field 'mRemarkList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IMGroupRemarkListActivity target = this.target;
    // The cleared target marks the binding as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRemarkList = null;
  }
}
