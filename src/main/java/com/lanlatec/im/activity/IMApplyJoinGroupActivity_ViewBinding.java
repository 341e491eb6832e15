/*
 * Butter Knife binding for the join-group screen: it looks up the name text view, the QR image
 * view and the apply button, and routes button clicks to the activity's onClick. unbind clears
 * these fields and the click listener, and throws if called a second time.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

public class IMApplyJoinGroupActivity_ViewBinding implements Unbinder {
  private IMApplyJoinGroupActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View view8a8;

  public IMApplyJoinGroupActivity_ViewBinding(IMApplyJoinGroupActivity target) {
    // Without an explicit view, the bindings are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IMApplyJoinGroupActivity_ViewBinding(final IMApplyJoinGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mGroupNameTV = Utils.findRequiredViewAsType(source, R.id.im_tv_group_name, "field 'mGroupNameTV'", TextView.class);
    target.mQrCodeIV = Utils.findRequiredViewAsType(source, R.id.im_iv_qr_code, "field 'mQrCodeIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_btn_apply_join_group, "method 'onClick'");
    view8a8 = view;
    // The debouncing listener drops a click that arrives right after another one before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMApplyJoinGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupNameTV = null;
    target.mQrCodeIV = null;

    view8a8.setOnClickListener(null);
    view8a8 = null;
  }
}
