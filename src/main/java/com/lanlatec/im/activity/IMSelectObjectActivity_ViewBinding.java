/*
 * Binds the activity's four injected views: the constructor finds each required view under the
 * given root and assigns it to the target's field, and unbind clears the same fields.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SelectBar;
import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMSelectObjectActivity_ViewBinding implements Unbinder {
  private IMSelectObjectActivity target;

  public IMSelectObjectActivity_ViewBinding(IMSelectObjectActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IMSelectObjectActivity_ViewBinding(IMSelectObjectActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_im_select_object, "field 'titleBar'", TitleBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_select_object, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_im_select_object_data, "field 'recyclerView'", RecyclerView.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar_im_select_object, "field 'selectBar'", SelectBar.class);
  }

  @Override
  public void unbind() {
    IMSelectObjectActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchBar = null;
    target.recyclerView = null;
    target.selectBar = null;
  }
}
