/*
 * Connects AdvertActivity's countdown view and ad image to their fields and routes clicks on both
 * views to the activity's single onClick method. Each view is looked up as required, cast to its
 * field type and given a debouncing click listener. unbind reverses this by clearing the fields
 * and listeners, and a second unbind call throws.
 */
package com.selvono.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.widget.CountDownProgressView;
import com.selvono.xsimple.login.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View countDownProgressClickView;
  private View adImageClickView;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // The window's decor view is the root searched for both views.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.countdownProgressView, "field 'countDownProgressView' and method 'onClick'");
    target.countDownProgressView = Utils.castView(view, R.id.countdownProgressView, "field 'countDownProgressView'", CountDownProgressView.class);
    countDownProgressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_image, "field 'adImage' and method 'onClick'");
    target.adImage = Utils.castView(view, R.id.ad_image, "field 'adImage'", ImageView.class);
    adImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // target is nulled right after this check, so a second call stops here before any listener is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownProgressView = null;
    target.adImage = null;

    countDownProgressClickView.setOnClickListener(null);
    countDownProgressClickView = null;
    adImageClickView.setOnClickListener(null);
    adImageClickView = null;
  }
}
