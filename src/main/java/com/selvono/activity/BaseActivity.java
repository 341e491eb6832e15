/*
 * Common setup shared by the app's activities: on create it hides the title bar, makes the
 * keyboard resize the layout and start hidden, locks portrait orientation, sets a colored
 * translucent status bar, and registers the activity with AppManager. The protected ct field is
 * set to the activity itself for subclasses to use as their Context. Each resume hides the
 * keyboard, cancels chat message notifications, and relaunches the app from its launcher entry
 * when AppContext.isKilled is set. finish and onDestroy also hide the keyboard, and onDestroy
 * removes the activity from AppManager.
 */
package com.selvono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.utils.AppManager;
import com.selvono.utils.Util;
import com.selvono.xsimple.widget.AlertDialogEx;

/**
 *
 * 基类
 */
public class BaseActivity extends Activity {
    protected Context ct;
    private static boolean tag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content view is set, which is why
        // subclasses call super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppManager.getAppManager().addActivity(this);

        ct = this;

        Util.setTranslucentStatus(this, Color.parseColor("#00275e"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    // 显示软键盘
    public void showInput(final EditText et) {
        et.requestFocus();
        // Showing the keyboard is posted to the main thread's queue so it runs after requestFocus
        // has taken effect; calling it immediately may not open the keyboard.
        new android.os.Handler().post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }

        });
    }

    // 隐藏软键盘
    protected void hideInput() {
        // Deferred like showInput so the current focus is settled; when no view has focus there is
        // no window token and nothing is hidden.
        new android.os.Handler().post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                View v = getCurrentFocus();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    private static void showDeviceStateDialog(String msg,
                                              DialogInterface.OnClickListener positiveListener) {
        // Built on the application context rather than an activity, so it does not depend on any
        // particular activity instance.
        AlertDialogEx.Builder builder = new AlertDialogEx.Builder(AppContext
                .getInstance());
        builder.setTitle(AppContext.getInstance().getString(
                R.string.clear_title));
        builder.setMessage(msg);
        builder.setPositiveButton(android.R.string.ok, positiveListener);
        builder.setNegativeButton(android.R.string.cancel, null);
        AlertDialogEx dialog = builder.create();
        // Both flags make the user answer with OK or Cancel; back and outside taps cannot dismiss
        // it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideInput();
        // 取消通知
        com.selvono.im.util.Util.cancelChatMsgNotify(this);
        // When the process is flagged as killed, the launcher activity is restarted in a new task
        // with CLEAR_TOP instead of resuming this screen with lost state.
        if (AppContext.isKilled) {
            Intent intent = getPackageManager().getLaunchIntentForPackage(
                    getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        hideInput();
        super.finish();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps AppManager's activity list in step with activities actually
        // destroyed.
        AppManager.getAppManager().finishActivity(this);
        hideInput();
    }
}
