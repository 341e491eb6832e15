/*
 * Runs the shared logic behind login screens that ask for a phone number and an SMS code: it keeps
 * the resend button in step with the phone number length and a 60-second cooldown, moves the
 * content up while the soft keyboard is open, sizes a header background, and handles a scan flow.
 * Subclasses must assign the protected view fields before they call initViewAppend,
 * setKeyboardListener or setHeadHeight, because the watchers and callbacks read those fields.
 * getSms sends the code request. On a positive result it records lastYzm and calls setSms. setSms
 * then reposts itself through mHandler once a second until the cooldown ends, and onDestroy
 * cancels any pending tick.
 */
package com.selvono.xsimple.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.selvono.access.AccessInstance;
import com.selvono.access.util.Util;
import com.selvono.xsimple.StatusBarUtil;
import com.selvono.xsimple.login.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.JMGetCodeEntity;
import com.solsavan.entity.JMGetCodeResult;
import com.solsavan.networkutil.util.AESOperator;

import cor.com.module.ui.activity.BActivity;
import cor.com.module.util.KeyBoardHelper;
import cor.com.module.util.KeyBoardUtils;

import org.json.JSONObject;

public abstract class LBaseActivity extends BActivity {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * countdown ticks run there and can touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * A single reusable instance lets onDestroy remove exactly the tick that is still pending.
     */
    private final Runnable mSmsRunnable = new Runnable() {
        @Override
        public void run() {
            setSms();
        }
    };


    /**
     * None of these views are looked up here, so each one stays null until a subclass assigns it.
     */
    protected TextInputLayout mInputLayoutPhone, mInputLayouSmsCode;
    protected RelativeLayout layout_content;
    protected AppCompatEditText edtPhone, edtSms;
    protected TextView tvSmsHint;
    protected ImageView ivSms;
    protected KeyBoardHelper keyBoardHelper;
    /**
     * The value starts at 0, so before any code is sent the elapsed time is far above 60 000 ms
     * and the button counts as available.
     */
    protected long lastYzm;     // 最后一次发送验证码的时间
    /**
     * Set once in onCreate and reapplied as layout_content's height each time its top margin is
     * changed for the keyboard.
     */
    protected int layoutHeight;
    protected ImageView ivBackground;
    protected RelativeLayout lyHead;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = Util.getDisplayMetrics().heightPixels;
        // For example, a 2340 px screen with an 80 px status bar gives a layoutHeight of 2420.
        layoutHeight = screenHeight + StatusBarUtil.getStatusBarHeight(this);
    }

    /**
     * Both watchers clear the field's error before and during every edit, then call the
     * checkParamsFull hook so subclasses can re-evaluate their submit state.
     */
    protected void initViewAppend() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mInputLayoutPhone.setError("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mInputLayoutPhone.setError("");

                // The SMS button enables once the raw text reaches 11 characters, outside the 60 s
                // countdown. getSms trims the number before sending it.
                if (s.length() < 11) {
                    tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue_14));
                    ivSms.setImageResource(R.drawable.ic_sms_disabled);
                    findViewById(R.id.tv_sms_code).setEnabled(false);
                } else if (System.currentTimeMillis() - lastYzm >= 60 * 1000) {
                    tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue));
                    ivSms.setImageResource(R.drawable.ic_sms_enabled);
                    findViewById(R.id.tv_sms_code).setEnabled(true);
                }
                checkParamsFull();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mInputLayouSmsCode.setError("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mInputLayouSmsCode.setError("");
                checkParamsFull();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Creates and starts the keyboard helper, then routes its pop, close and hide events to the
     * listener below.
     */
    protected void setKeyboardListener() {
        keyBoardHelper = new KeyBoardHelper(this, true);

        keyBoardHelper.onCreate();
        keyBoardHelper.setOnKeyBoardStatusChangeListener(onKeyBoardStatusChangeListener);
    }

    /**
     * The cast requires layout_content's parent to be a FrameLayout. On pop, a negative top margin
     * equal to the keyboard height pushes the content up by that amount; for example, a 900 px
     * keyboard gives topMargin -900 while the height stays at layoutHeight.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyboardheight) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams.topMargin = -keyboardheight;
            Log.e("OnKeyBoardPop", "-keyboardheight: " + layoutParams.topMargin);
            layoutParams.height = layoutHeight;
            layout_content.setLayoutParams(layoutParams);
        }

        @Override
        public void OnKeyBoardClose(int oldKeyboardheight) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
            // The view is only laid out again when it is actually shifted, but the onKeyBoardClose
            // hook is called on every close.
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                layoutParams.height = layoutHeight;
                layout_content.setLayoutParams(layoutParams);
            }
            onKeyBoardClose();
        }

        @Override
        public void OnKeyBoardHide() {
            onKeyBoardHide();
        }
    };

    /**
     * Empty hook for subclasses, called after the content has been moved back on keyboard close.
     */
    protected void onKeyBoardClose() {

    }

    /**
     * Empty hook for subclasses, called when the helper reports a hide event.
     */
    protected void onKeyBoardHide() {

    }

    /**
     * The height is read after a 15 ms post rather than at once, because a view reports 0 height
     * before its first layout pass.
     */
    protected void setHeadHeight() {
        lyHead.postDelayed(new Runnable() {
            @Override
            public void run() {
                int lyHeight = lyHead.getHeight();

                // The background height depends only on screen width; for example, 1080 px wide
                // gives (int) 2338.56 = 2338.
                int bgHeight = (int) (Util.getDisplayMetrics().widthPixels * 2.1653333f);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBackground.getLayoutParams();

                // With lyHead 600 px tall and bgHeight 2338, the margin is -1738, which places the
                // image's bottom edge 600 px below its parent's top. The cast requires
                // ivBackground to sit in a RelativeLayout.
                int marginTop = lyHeight - bgHeight;
                Log.e("LoginActivity", "lyHeight: " + lyHeight + ", bgHeight: " + bgHeight + ", bgMarginTop: " + marginTop + ", dp: " + Util.getDisplayMetrics().density);
                layoutParams.topMargin = marginTop;
                ivBackground.setLayoutParams(layoutParams);
            }
        }, 15);

        // The keyboard is closed right away, not in the delayed post, and only once edtPhone has
        // been assigned.
        if (edtPhone != null)
            KeyBoardUtils.closeKeybord(edtPhone, this);
    }


    /**
     * The scanner result is decrypted, then parsed as JSON. Only a "type" of "shop" reaches
     * scanSuccess; any other type, a decryption error or malformed JSON opens ScanFailActivity
     * instead.
     */
    protected void startRegisterScan() {
        AccessInstance.getInstance(this).goScanForRegister(getString(R.string.login_scan), getString(R.string.login_scan_hint), new AccessInstance.AccessCallBack() {
            @Override
            public void success(String result) {
                try {
                    result = AESOperator.decrypt(result);
                    Log.e("result", "result: " + result);
                    JSONObject jsonObject = new JSONObject(result);

                    if ("shop".equals(jsonObject.optString("type"))) {
                        scanSuccess(jsonObject);
                    } else {
                        scanFail();
                    }
                } catch (Exception e) {
                    scanFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {

            }
        });

    }

    /**
     * Receives the whole decrypted JSON object, so subclasses read whatever fields they need
     * beyond "type".
     */
    protected abstract void scanSuccess(JSONObject jsonObject);

    private void scanFail() {
        startActivity(new Intent(this, ScanFailActivity.class));
    }

    /**
     * The phone number is trimmed, so surrounding spaces counted by the length watcher are not
     * sent. The type is supplied by the caller, and verif is always the string "true".
     */
    protected void getSms(String type) {
        String phone = edtPhone.getText().toString().trim();
        JMGetCodeEntity entity = new JMGetCodeEntity();
        entity.setPhone(phone);
        entity.setType(type);
        entity.setVerif(String.valueOf(true));

        LogicEngine.getInstance().getNoLoginMxmClient(this)
                .getCode(entity)
                .enqueue(new SelvonoCallback<JMGetCodeResult>() {
                    @Override
                    public void onSuccess(JMGetCodeResult result) {
                        // A false result code returns before lastYzm is set, so no cooldown starts
                        // and the button stays enabled.
                        if (!result.isResultCode()) {
                            return;
                        }

                        lastYzm = System.currentTimeMillis();
                        setSms();
                        showToast(R.string.base_send_sms_success);
                    }

                    @Override
                    public void onSuccessResult(BaseResult<JMGetCodeResult> result) {
                        super.onSuccessResult(result);
                        getSmsResult(result);
                    }

                    @Override
                    public void onFailed(ErrorResult result) {
                        showToast(result.getMessage());
                    }
                });
    }

    /**
     * By default, toasts the server's result message; subclasses can override this to react
     * differently.
     */
    protected void getSmsResult(BaseResult<JMGetCodeResult> result) {
        showToast(result.getData().getResultMessage());
    }

    /**
     * Empty hook, called after every edit to either field so subclasses can check whether all
     * inputs are filled.
     */
    protected void checkParamsFull() {

    }

    /**
     * Each call redraws one tick. For example, 12 400 ms after a send, the integer division gives
     * 12 and the hint shows 48, then the method reposts itself in 1000 ms. Once 60 000 ms have
     * passed, it restores the enabled state and stops reposting.
     */
    protected void setSms() {
        long current = System.currentTimeMillis();
        if (current - lastYzm >= 60 * 1000) {
            tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue));
            tvSmsHint.setText(R.string.base_get_sms_code);
            ivSms.setImageResource(R.drawable.ic_sms_enabled);
            findViewById(R.id.tv_sms_code).setEnabled(true);

        } else {
            tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue_14));
            tvSmsHint.setText(String.format(getString(R.string.base_get_sms_code2), (60 - (current - lastYzm) / 1000)));
            ivSms.setImageResource(R.drawable.ic_sms_disabled);
            findViewById(R.id.tv_sms_code).setEnabled(false);

            mHandler.postDelayed(mSmsRunnable, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops it from running against this activity's views after
        // destruction.
        mHandler.removeCallbacks(mSmsRunnable);
        super.onDestroy();
    }
}
