/*
 * Binds the activity's swipe-menu recycler view from the layout into its mRecyclerView field, and
 * clears that field again on unbind. The one-argument constructor looks the view up in the
 * window's decor view.
 */
package com.lanlatec.im.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.swipe.SwipeMenuRecyclerView;
import com.lanlatec.im.R;

public class LightAppMessageListActivity_ViewBinding implements Unbinder {
  private LightAppMessageListActivity target;

  public LightAppMessageListActivity_ViewBinding(LightAppMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LightAppMessageListActivity_ViewBinding(LightAppMessageListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_light_messages, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    LightAppMessageListActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly rather than silently nulling an
    // activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
