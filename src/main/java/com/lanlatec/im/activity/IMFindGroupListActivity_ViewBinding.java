/*
 * Binds IMFindGroupListActivity's title bar, search bar, both recycler views, loading view and
 * empty view to its fields, and clears them on unbind. No click listeners are wired here.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;

public class IMFindGroupListActivity_ViewBinding implements Unbinder {
  private IMFindGroupListActivity target;

  public IMFindGroupListActivity_ViewBinding(IMFindGroupListActivity target) {
    // The decor view is the search root, so this must run after the content view is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IMFindGroupListActivity_ViewBinding(IMFindGroupListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_find_group, "field 'searchBar'", SearchBar.class);
    target.mGroupListRV = Utils.findRequiredViewAsType(source, R.id.im_rv_group_list, "field 'mGroupListRV'", RecyclerView.class);
    target.mSearchResultListRV = Utils.findRequiredViewAsType(source, R.id.im_rv_search_result_list, "field 'mSearchResultListRV'", RecyclerView.class);
    target.mLoadingPV = Utils.findRequiredViewAsType(source, R.id.im_pv_loading, "field 'mLoadingPV'", ProgressView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IMFindGroupListActivity target = this.target;
    // Nulling this.target before the fields makes a repeated unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.searchBar = null;
    target.mGroupListRV = null;
    target.mSearchResultListRV = null;
    target.mLoadingPV = null;
    target.noData = null;
  }
}
