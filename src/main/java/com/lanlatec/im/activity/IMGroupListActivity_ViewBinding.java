/*
 * Binds the group list screen's title bar, search bar, list, select bar and right action icon into
 * the activity's fields by id. unbind clears those same fields and can run only once.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SelectBar;
import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMGroupListActivity_ViewBinding implements Unbinder {
  private IMGroupListActivity target;

  public IMGroupListActivity_ViewBinding(IMGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required, so the bind fails if the layout lacks any of these ids.
   */
  public IMGroupListActivity_ViewBinding(IMGroupListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_im_group_list, "field 'titleBar'", TitleBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_group_list, "field 'searchBar'", SearchBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_im_group_list_data, "field 'recyclerView'", RecyclerView.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar_im_group_list, "field 'selectBar'", SelectBar.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.iv_right_action_img, "field 'mRightImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    IMGroupListActivity target = this.target;
    // A second unbind call fails, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.searchBar = null;
    target.recyclerView = null;
    target.selectBar = null;
    target.mRightImg = null;
  }
}
