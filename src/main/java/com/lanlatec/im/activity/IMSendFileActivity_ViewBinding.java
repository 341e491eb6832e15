/*
 * Connects IMSendFileActivity's annotated fields to the views in its layout and sends the send
 * button's clicks to its click method. The one-argument constructor looks the views up under the
 * activity window's decor view. Each lookup is required and typed, so a missing or wrongly typed
 * view fails at bind time. unbind nulls the fields and detaches the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMSendFileActivity_ViewBinding implements Unbinder {
  private IMSendFileActivity target;

  /**
   * Holds the send button so unbind can remove the click listener set on it.
   */
  private View view2717;

  public IMSendFileActivity_ViewBinding(IMSendFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMSendFileActivity_ViewBinding(final IMSendFileActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_send_file, "field 'mTabRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.view_file_size_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mTvSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_send_file, "field 'mBtSend' and method 'click'");
    target.mBtSend = Utils.castView(view, R.id.button_send_file, "field 'mBtSend'", Button.class);
    view2717 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before target.click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMSendFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, so a repeated unbind fails the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mTabRecyclerView = null;
    target.mBottomLayout = null;
    target.mTvSize = null;
    target.mBtSend = null;

    view2717.setOnClickListener(null);
    view2717 = null;
  }
}
