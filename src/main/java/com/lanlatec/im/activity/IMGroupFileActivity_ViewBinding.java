/*
 * Binds the group file screen's views into the activity's fields and wires the left title view to
 * the activity's click method. The constructor looks up each required view by id and casts it to
 * the field's type. unbind must run once, after the bindings are in use, and clears every field
 * and the listener it set.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.widget.tablayout.SegmentTabLayout;

public class IMGroupFileActivity_ViewBinding implements Unbinder {
  private IMGroupFileActivity target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View view2f00;

  public IMGroupFileActivity_ViewBinding(IMGroupFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMGroupFileActivity_ViewBinding(final IMGroupFileActivity target, View source) {
    this.target = target;

    View view;
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_segment_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRelativeLayout'", LinearLayout.class);
    target.top_menu = Utils.findRequiredViewAsType(source, R.id.top_menu, "field 'top_menu'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left_view, "method 'click'");
    view2f00 = view;
    // The debouncing listener drops taps that arrive in quick succession before the activity's
    // click handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMGroupFileActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSegmentTabLayout = null;
    target.mRelativeLayout = null;
    target.top_menu = null;
    target.title_text = null;

    view2f00.setOnClickListener(null);
    view2f00 = null;
  }
}
