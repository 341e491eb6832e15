/*
 * Binds the fragment's mRecyclerView to the recyview_file view on construction and clears it again
 * on unbind.
 */
package com.lanlatec.im.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

public class IMFileFragment_ViewBinding implements Unbinder {
  private IMFileFragment target;

  public IMFileFragment_ViewBinding(IMFileFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyview_file, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IMFileFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
