/*
 * Connects IMReadMemberListActivity's tab layout and RecyclerView fields, and its back-button
 * handler, to views found by id in a source view, which defaults to the activity window's decor
 * view. unbind reverses this by nulling the fields and detaching the click listener.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.widget.tablayout.SegmentTabLayout;

public class IMReadMemberListActivity_ViewBinding implements Unbinder {
  private IMReadMemberListActivity target;

  private View view7f0b055b;

  public IMReadMemberListActivity_ViewBinding(IMReadMemberListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMReadMemberListActivity_ViewBinding(final IMReadMemberListActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicatorTabLy = Utils.findRequiredViewAsType(source, R.id.im_tl_indicator, "field 'mIndicatorTabLy'", SegmentTabLayout.class);
    target.mReadMemberListRV = Utils.findRequiredViewAsType(source, R.id.im_rv_read_members, "field 'mReadMemberListRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_tv_back, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f0b055b = view;
    // The debouncing listener forwards clicks to target.onClick, which closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMReadMemberListActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicatorTabLy = null;
    target.mReadMemberListRV = null;

    view7f0b055b.setOnClickListener(null);
    view7f0b055b = null;
  }
}
