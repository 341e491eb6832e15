/*
 * Butter Knife binding for the file fragment. The constructor finds seven views in the inflated
 * layout by id and assigns them directly to the fragment's non-private fields. unbind clears those
 * fields and the stored fragment, and it can be called only once.
 */
package com.lanlatec.im.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.xsimple.SearchBar;
import com.lanlatec.im.R;

public class IMGroupFileFragment_ViewBinding implements Unbinder {
  private IMGroupFileFragment target;

  /**
   * findRequiredViewAsType and findRequiredView throw when a layout lacks the id or the view has a
   * different type, so a binding failure surfaces right after inflation rather than on first use.
   * mStatusBar is taken as a plain View because the fragment uses only its visibility.
   */
  public IMGroupFileFragment_ViewBinding(IMGroupFileFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRecycleViewSearch = Utils.findRequiredViewAsType(source, R.id.list_recycle_view_search, "field 'mRecycleViewSearch'", RecyclerView.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_im_group_file, "field 'mSearchBar'", SearchBar.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mFragmentLl = Utils.findRequiredViewAsType(source, R.id.file_fragment_ll, "field 'mFragmentLl'", LinearLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.file_fragment_v_status_bar, "field 'mStatusBar'");
    target.mRlLayoutSearch = Utils.findRequiredViewAsType(source, R.id.rl_search_bar, "field 'mRlLayoutSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IMGroupFileFragment target = this.target;
    // The target is cleared before the fields, so this binding stops referencing the fragment; a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRecycleViewSearch = null;
    target.mSearchBar = null;
    target.mTvCancel = null;
    target.mFragmentLl = null;
    target.mStatusBar = null;
    target.mRlLayoutSearch = null;
  }
}
