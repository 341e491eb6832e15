/*
 * Butter Knife binding for IMGroupImgFragment. The constructor finds the list, the bottom menu and
 * its four text actions by id and assigns them to the fragment's fields. unbind sets them all back
 * to null and can be called only once.
 */
package com.lanlatec.im.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

public class IMGroupImgFragment_ViewBinding implements Unbinder {
  private IMGroupImgFragment target;

  /**
   * Every lookup is required, so a missing id or a view of another type throws here, when the view
   * is bound.
   */
  public IMGroupImgFragment_ViewBinding(IMGroupImgFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.list_recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.bottom_menu = Utils.findRequiredViewAsType(source, R.id.bottom_menu, "field 'bottom_menu'", LinearLayout.class);
    target.img_transmit = Utils.findRequiredViewAsType(source, R.id.img_transmit, "field 'img_transmit'", TextView.class);
    target.img_favorites = Utils.findRequiredViewAsType(source, R.id.img_favorites, "field 'img_favorites'", TextView.class);
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    IMGroupImgFragment target = this.target;
    // A cleared target means unbind already ran; nulling it first also stops this binding from
    // keeping the fragment reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.bottom_menu = null;
    target.img_transmit = null;
    target.img_favorites = null;
    target.img_save = null;
    target.img_delete = null;
  }
}
