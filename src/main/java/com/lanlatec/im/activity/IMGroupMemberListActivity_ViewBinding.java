/*
 * Binds the group member list screen's views into the activity's fields and clears them again on
 * unbind. The title bar, swipe-menu member list, sidebar position label, sidebar and search bar
 * are each found by id in the given view tree and cast to the field's type. A view that is missing
 * makes ButterKnife fail at bind time instead of leaving a null field.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.selvono.xsimple.SideBar;
import com.selvono.xsimple.swipe.SwipeMenuRecyclerView;
import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMGroupMemberListActivity_ViewBinding implements Unbinder {
  private IMGroupMemberListActivity target;

  public IMGroupMemberListActivity_ViewBinding(IMGroupMemberListActivity target) {
    // Without an explicit root, the lookup searches the whole window through its decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IMGroupMemberListActivity_ViewBinding(IMGroupMemberListActivity target, View source) {
    this.target = target;

    target.ly_title_bar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'ly_title_bar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_lv_members, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.sidebarPositionTV = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_position, "field 'sidebarPositionTV'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.ly_sidebar, "field 'sideBar'", SideBar.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_group_member, "field 'searchBar'", SearchBar.class);
  }

  @Override
  public void unbind() {
    IMGroupMemberListActivity target = this.target;
    // The target reference doubles as the bound flag, so unbind works only once per binding and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_title_bar = null;
    target.recyclerView = null;
    target.sidebarPositionTV = null;
    target.sideBar = null;
    target.searchBar = null;
  }
}
