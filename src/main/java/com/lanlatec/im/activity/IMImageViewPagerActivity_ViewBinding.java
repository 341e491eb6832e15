/*
 * Assigns IMImageViewPagerActivity's view fields from a layout root and sends clicks on the
 * download and send views to its click method. The one-argument constructor uses the window's
 * decor view as that root. unbind clears the fields and listeners, and it works once: a second
 * call throws IllegalStateException.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;
import com.lanlatec.im.widget.ViewPagerFixed;

public class IMImageViewPagerActivity_ViewBinding implements Unbinder {
  private IMImageViewPagerActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View viewDownload;
  private View viewSend;

  public IMImageViewPagerActivity_ViewBinding(IMImageViewPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMImageViewPagerActivity_ViewBinding(final IMImageViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_im_image_viewer_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_im_image_viewer, "field 'viewPager'", ViewPagerFixed.class);
    // A required lookup throws when the id is absent, with a message naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_im_image_viewer_download, "field 'tvDownload' and method 'click'");
    target.tvDownload = Utils.castView(view, R.id.tv_im_image_viewer_download, "field 'tvDownload'", TextView.class);
    viewDownload = view;
    // The debouncing listener drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.relat_bootom_view, "field 'linearLayout'", LinearLayout.class);
    target.iVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_send, "field 'tvSend' and method 'click'");
    target.tvSend = Utils.castView(view, R.id.tv_photo_send, "field 'tvSend'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can be cleared after the target reference is set to
    // null.
    IMImageViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;
    target.tvDownload = null;
    target.linearLayout = null;
    target.iVideo = null;
    target.tvSend = null;

    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
