/*
 * Looks up the four views DealerActivity uses by resource id and assigns them to its fields, or
 * clears them again. The one-argument constructor searches the window's decor view.
 */
package com.selvono.module.address.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.module.address.R;
import com.selvono.xsimple.SelectBar;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;

public class DealerActivity_ViewBinding implements Unbinder {
  private DealerActivity target;

  public DealerActivity_ViewBinding(DealerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealerActivity_ViewBinding(DealerActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_contact_org, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_dealer_list, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view_contact_org, "field 'progressView'", ProgressView.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar_contact_org, "field 'selectBar'", SelectBar.class);
  }

  @Override
  public void unbind() {
    DealerActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.progressView = null;
    target.selectBar = null;
  }
}
