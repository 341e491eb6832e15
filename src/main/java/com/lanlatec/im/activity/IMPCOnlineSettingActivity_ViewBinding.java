/*
 * Binds the PC-online screen's logo, hint and mute icon to fields, and routes clicks on the mute
 * icon, close text and logout button to the activity's click method. Each listener is a
 * DebouncingOnClickListener, which ignores a further click that comes right after one it has
 * passed on. Each clickable view is kept in its own field so unbind can detach its listener.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

public class IMPCOnlineSettingActivity_ViewBinding implements Unbinder {
  private IMPCOnlineSettingActivity target;

  private View ivSlientView;
  private View closeView;
  private View logoutView;

  public IMPCOnlineSettingActivity_ViewBinding(IMPCOnlineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMPCOnlineSettingActivity_ViewBinding(final IMPCOnlineSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_im_pc_online_setting_logo, "field 'ivLogo'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_im_pc_online_setting_hint, "field 'tvHint'", TextView.class);
    // The mute icon is looked up once and serves both as the ivSlient field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_im_pc_online_setting_slient, "field 'ivSlient' and method 'click'");
    target.ivSlient = Utils.castView(view, R.id.iv_im_pc_online_setting_slient, "field 'ivSlient'", ImageView.class);
    ivSlientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_im_pc_online_setting_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_im_pc_online_setting_logout, "method 'click'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    IMPCOnlineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvHint = null;
    target.ivSlient = null;

    // Listeners are removed as well as fields nulled, so the views keep no reference to the
    // activity after unbinding.
    ivSlientView.setOnClickListener(null);
    ivSlientView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
