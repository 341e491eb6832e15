/*
 * Connects LightAppMsgDetailActivity's fields and handlers to the views in its layout. The
 * constructor finds the icon, name, title bar and both switches, routes both switches' checked
 * changes to target.onCheckedChanged, and routes clicks on the entry row to target.OnClick. It
 * keeps the listened-to views in fields so unbind can detach their listeners after nulling the
 * activity's view fields.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.MySwitchButton;

public class LightAppMsgDetailActivity_ViewBinding implements Unbinder {
  private LightAppMsgDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity's own fields are nulled before that
   * step.
   */
  private View stickChatView;
  private View blockMessageView;
  private View lyIntoLightAppView;

  public LightAppMsgDetailActivity_ViewBinding(LightAppMsgDetailActivity target) {
    // Without an explicit root view, lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LightAppMsgDetailActivity_ViewBinding(final LightAppMsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lightIcon = Utils.findRequiredViewAsType(source, R.id.iv_light_icon, "field 'lightIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_light_name, "field 'mName'", TextView.class);
    // One lookup serves both the field and the listener. The description string names both, so the
    // error reported for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.light_btn_stick_chat_switch, "field 'mStickChatBtn' and method 'onCheckedChanged'");
    target.mStickChatBtn = Utils.castView(view, R.id.light_btn_stick_chat_switch, "field 'mStickChatBtn'", MySwitchButton.class);
    stickChatView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_block_message_switch, "field 'mBlockMessageBtn' and method 'onCheckedChanged'");
    target.mBlockMessageBtn = Utils.castView(view, R.id.btn_block_message_switch, "field 'mBlockMessageBtn'", MySwitchButton.class);
    blockMessageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    target.bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.lyIntoLightApp, "method 'OnClick'");
    lyIntoLightAppView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not launch the light
    // app twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LightAppMsgDetailActivity target = this.target;
    // A second call fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lightIcon = null;
    target.mName = null;
    target.mStickChatBtn = null;
    target.mBlockMessageBtn = null;
    target.bar = null;

    ((CompoundButton) stickChatView).setOnCheckedChangeListener(null);
    stickChatView = null;
    ((CompoundButton) blockMessageView).setOnCheckedChangeListener(null);
    blockMessageView = null;
    lyIntoLightAppView.setOnClickListener(null);
    lyIntoLightAppView = null;
  }
}
