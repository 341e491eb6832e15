/*
 * Shows whether the PC client is online and lets the user mute phone alerts while it is, or log it
 * out. init takes the IMEngine instance, draws the state with setView, and registers a status
 * observer under the key "setting" so each reported change redraws. onDestroy removes the observer
 * by the same key, so both strings must stay equal. Clicks arrive through click, which dispatches
 * by view id to finish, changeAlertOnPCOnline or logoutPC.
 */
package com.lanlatec.im.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.StatusBarUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.ProgressDialog;

public class IMPCOnlineSettingActivity extends IMBaseActivity {

  @BindView(R2.id.iv_im_pc_online_setting_logo) ImageView ivLogo;
  @BindView(R2.id.tv_im_pc_online_setting_hint) TextView tvHint;
  @BindView(R2.id.iv_im_pc_online_setting_slient) ImageView ivSlient;

  IMEngine imEngine;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setColor(this, Color.parseColor("#F0EEEE"), 0);
  }

  @Override protected void initContentView() {
    // Android requires requestWindowFeature before setContentView, so this order must stay.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.im_activity_pc_online_setting);
  }

  @Override protected void init() {
    imEngine = IMEngine.getInstance(getContext());
    setView();
    imEngine.registPCOnlineStatusObserver("setting", new IMEngine.PCOnlineStatusChangedHandler() {
      @Override public void statusChanged() {
        setView();
      }
    });
  }

  private void setView() {
    // When the PC is not online the screen closes itself, both on the first draw and on any later
    // status change.
    if (imEngine.getLogicEngine().isPCOnline()) {
      // With alerts on, the screen shows the default logo and a grey mute icon. With alerts off,
      // it shows the muted logo and tints the mute icon in the theme color.
      if (imEngine.getLogicEngine().isAlertOnPCOnline()) {
        ivLogo.setImageResource(R.drawable.pic_im_pc_online_logo_default);
        tvHint.setText(getString(R.string.im_phone_notice_opened));
        ColorChangeUtil.changImageViewColor(ivSlient, Color.parseColor("#9B9B9B"));
      } else {
        ivLogo.setImageResource(R.drawable.pic_im_pc_online_logo_slient);
        tvHint.setText(getString(R.string.im_phone_notice_closed));
        ColorChangeUtil.changImageViewColor(ivSlient, ColorChangeUtil.getThemeColor());
      }
    } else {
      finish();
    }
  }

  @OnClick({ R2.id.tv_im_pc_online_setting_close, R2.id.iv_im_pc_online_setting_slient,
      R2.id.btn_im_pc_online_setting_logout }) void click(View view) {
    int id = view.getId();
    // The annotation lists R2 ids while this compares R ids; the binding class finds the views and
    // attaches the listeners by R ids.
    if (R.id.tv_im_pc_online_setting_close == id) {
      finish();
    } else if (R.id.iv_im_pc_online_setting_slient == id) {
      changeAlertOnPCOnline();
    } else if (R.id.btn_im_pc_online_setting_logout == id) {
      logoutPC();
    }
  }

  private void changeAlertOnPCOnline() {
    final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), false);
    dlg.show();
    // Requests the opposite of the current alert flag. This callback does not redraw, so the logo
    // and icon change only when setView runs again.
    imEngine.setAlertOnPCOnline(!imEngine.getLogicEngine().isAlertOnPCOnline(),
        new IMEngine.IMCallback<Void, Void>() {
          @Override public void sendSuccess(Void msg) {
            dlg.dismiss();
          }

          @Override public void sendFail(Void msg) {
            Toast.makeText(IMPCOnlineSettingActivity.this.getContext(),
                getString(R.string.im_setup_failed_try_again), Toast.LENGTH_SHORT).show();
            dlg.dismiss();
          }
        });
  }

  private void logoutPC() {
    new PromptDialog.Builder(this).setMessage(getString(R.string.im_quitting_your_computer))
        .setPositiveButton(getString(R.string.im_str_exit), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            final ProgressDialog dlg = ProgressDialog.createDialog(getContext(), false);
            dlg.show();
            // Runs only after the user confirms. Success only dismisses the progress dialog and
            // leaves closing the screen to setView, which finishes once isPCOnline is false.
            imEngine.logoutPC(new IMEngine.IMCallback<Void, Void>() {
              @Override public void sendSuccess(Void msg) {
                dlg.dismiss();
              }

              @Override public void sendFail(Void msg) {
                Toast.makeText(IMPCOnlineSettingActivity.this.getContext(),
                    getString(R.string.im_exit_failed), Toast.LENGTH_SHORT).show();
                dlg.dismiss();
              }
            });
          }
        })
        .setNegativeButton(getString(R.string.cancel), null)
        .show();
  }

  @Override protected void onDestroy() {
    // Unregisters before super.onDestroy so the handler no longer calls setView on this screen.
    imEngine.unregistPCOnlineStatusChangedHandler("setting");
    super.onDestroy();
  }
}
