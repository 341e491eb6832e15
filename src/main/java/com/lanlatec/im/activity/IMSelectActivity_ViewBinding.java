package com.lanlatec.im.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.xsimple.SideBar;
import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ClearEditText;

/**
 * Binds IMSelectActivity's views by id into its fields and sends clicks on the bottom-right text
 * and the stripe to its click method. The constructor must run before those fields are used, and
 * Butter Knife's findRequired helpers throw when an id is missing from source. unbind undoes the
 * binding once: it nulls every field, detaches both click listeners and drops the target.
 */
public class IMSelectActivity_ViewBinding implements Unbinder {
  private IMSelectActivity target;

  private View bottomRightView;
  private View stripeView;

  public IMSelectActivity_ViewBinding(IMSelectActivity activity) {
    // Binding against the window's decor view searches the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public IMSelectActivity_ViewBinding(final IMSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.im_select_recrclr_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBootomView = Utils.findRequiredViewAsType(source, R.id.im_select_bottom_view, "field 'mBootomView'", RelativeLayout.class);
    target.botteomLeft = Utils.findRequiredViewAsType(source, R.id.im_select_bottom_left_tv, "field 'botteomLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_select_bottom_right_tv, "field 'bottemRight' and method 'click'");
    target.bottemRight = Utils.castView(view, R.id.im_select_bottom_right_tv, "field 'bottemRight'", TextView.class);
    // Both clickable views are kept so unbind can detach their listeners.
    bottomRightView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so rapid
    // taps reach click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'mInputEditText'", ClearEditText.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.ly_sidebar, "field 'mSideBar'", SideBar.class);
    target.tv_at_all = Utils.findRequiredViewAsType(source, R.id.tv_at_all, "field 'tv_at_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_select_horizontal_stripe, "field 'mTvStripe' and method 'click'");
    target.mTvStripe = Utils.castView(view, R.id.im_select_horizontal_stripe, "field 'mTvStripe'", TextView.class);
    stripeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMSelectActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mBootomView = null;
    target.botteomLeft = null;
    target.bottemRight = null;
    target.mInputEditText = null;
    target.mSideBar = null;
    target.tv_at_all = null;
    target.mTvStripe = null;

    bottomRightView.setOnClickListener(null);
    bottomRightView = null;
    stripeView.setOnClickListener(null);
    stripeView = null;
  }
}
