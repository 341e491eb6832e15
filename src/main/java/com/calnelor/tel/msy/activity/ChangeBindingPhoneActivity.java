/*
 * Screen for changing the user's bound phone in two steps tracked by mFlag. In step 0 the current
 * number is shown read-only and is sent with the typed password to
 * PhoneChangeDataPresenter.getPhonePassword; a successful checkPhoneAndPassword switches the
 * layout to step 1, where the user types a new number, requests an SMS code and submits both
 * through getNewPhone. The presenter reports back through checkPhoneAndPassword, sendPhoneCode and
 * bindNewPhone, and a Handler-driven 60-second countdown throttles code requests.
 */
package com.calnelor.tel.msy.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.calnelor.home.msy.entity.PhoneCheckBean;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.http.presenter.BasePresenter;
import com.calnelor.home.msy.http.presenter.PhoneChangeDataPresenter;
import com.calnelor.tel.msy.R;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.KeyBoardUtils;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.PwdInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 绑定新手机流程界面
 */

public class ChangeBindingPhoneActivity extends BaseActivity implements View.OnClickListener,
        ViewPresenterContract.PhoneChangeView {
    private TextView tvTitle;
    private TextView tvSmsHint;
    private TextInputLayout tilPhone;
    private ImageView ivSms;
    private TextView tvNext;
    private TitleBar titleBar;
    private AppCompatEditText etPhone;
    private PwdInputLayout pwdInputLayout;
    private String phoneNumber;
    private RelativeLayout rlVerificationCode;
    private AppCompatEditText edtSms;
    private TextInputLayout mInputLayouSmsCode;
    /**
     * 0 while checking the password, 1 after it passes; the text watchers and the next button
     * branch on it.
     */
    private int mFlag = 0;
    private String userCode;
    /**
     * Wall-clock time in ms of the last successful code send; the countdown in setSms measures
     * from it.
     */
    private long lastYzm;
    /**
     * False from a code request until its failure or the end of the countdown, so phone edits
     * cannot re-enable the code button meanwhile.
     */
    private boolean isCanGetCode = true;
    private PhoneChangeDataPresenter mPhoneChangePresenter;
    private Member user;
    private final Handler mHandler = new Handler();
    /**
     * Re-posted once per second by setSms until the countdown runs out; removed in onDestroy.
     */
    private final Runnable mSmsRunnable = new Runnable() {
        @Override
        public void run() {
            setSms();
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_binding);
    }

    @Override
    protected void init() {
        StatusBarUtils.setDefault(this);
        user = LogicEngine.getInstance().getUser();
        // The current number and login name are captured once here and reused for the step-0 check
        // and the final bind request.
        phoneNumber = user.getPhone();
        userCode = user.getLoginName();
        mPhoneChangePresenter = new PhoneChangeDataPresenter(this);
        initView();
        initData();
    }

    private void initData() {
        titleBar.setTitle(getString(R.string.change_phone_title));
        tvSmsHint.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvNext.setEnabled(false);
        // The text is set before the watcher below is added, so the watcher does not run for the
        // initial number.
        etPhone.setText(phoneNumber);
        etPhone.setEnabled(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilPhone.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-digits are stripped by rewriting the field; that setText re-enters this
                // watcher, which then finds typed equal to digits and stops. Example: "138-0013"
                // becomes "1380013" with the cursor at the end.
                String typed = etPhone.getText().toString();
                String digits = digitsOnly(typed);
                if (!typed.equals(digits)) {
                    etPhone.setText(digits);
                    etPhone.setSelection(digits.length());
                }
                tilPhone.setErrorEnabled(false);
                // Only in step 1 and outside a pending request or countdown does the length drive
                // the code button: exactly 11 characters enable it, any other length greys it out.
                if (mFlag == 1) {
                    if (isCanGetCode) {
                        if (charSequence.length() == 11) {
                            setSmsCanUse();
                        } else {
                            tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue_14));
                            ivSms.setImageResource(R.drawable.ic_sms_disabled);
                            tvSmsHint.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mInputLayouSmsCode.setError("");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mInputLayouSmsCode.setError("");
                // Each step's next button follows only its own field: this one in step 1, the
                // password watcher in step 0.
                if (mFlag == 1) {
                    if (charSequence.length() > 0) {
                        tvNext.setEnabled(true);
                        tvNext.setBackgroundResource(R.drawable.shape_radius_16_blue);
                    } else {
                        tvNext.setEnabled(false);
                        tvNext.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pwdInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (mFlag == 0) {
                    if (charSequence.length() > 0) {
                        tvNext.setEnabled(true);
                        tvNext.setBackgroundResource(R.drawable.shape_radius_16_blue);
                    } else {
                        tvNext.setEnabled(false);
                        tvNext.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initView() {
        titleBar = findViewById(R.id.change_phone_title);
        tvTitle = findViewById(R.id.tv_title);
        tilPhone = findViewById(R.id.tilPhone);
        etPhone = findViewById(R.id.edtPhone);
        pwdInputLayout = findViewById(R.id.pil_change_phone);
        rlVerificationCode = findViewById(R.id.rl_verification_code);
        edtSms = findViewById(R.id.edt_sms_code);
        ivSms = findViewById(R.id.iv_sms_code);
        tvSmsHint = findViewById(R.id.tv_sms_code);
        mInputLayouSmsCode = findViewById(R.id.textinput_layout_get_sms_code);
        tvNext = findViewById(R.id.tv_next);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sms_code) {
            // An empty number blocks the request with an error on the phone field; other lengths
            // are not checked here.
            if (TextUtils.isEmpty(etPhone.getEditableText().toString())) {
                tilPhone.setErrorEnabled(true);
                tilPhone.setError(getString(R.string.change_input_phone));
                return;
            }
            // Cleared before the request so edits cannot re-enable the button while it is pending;
            // sendPhoneCode sets it back on failure.
            isCanGetCode = false;
            mPhoneChangePresenter.getPhoneCode(etPhone.getText().toString(), "23");
        } else if (id == R.id.tv_next) {
            if (mFlag == 0) {   //进行第一步操作
                KeyBoardUtils.closeKeybord(pwdInputLayout.getEditText(), this);
                // Step 0 sends the number captured in init together with the typed password.
                mPhoneChangePresenter.getPhonePassword(phoneNumber, pwdInputLayout.getEditText().getEditableText().toString(), userCode);
            } else {  //进行第二步操作
                KeyBoardUtils.closeKeybord(edtSms, this);
                // Step 1 sends the new number from the field with the typed code.
                mPhoneChangePresenter.getNewPhone(userCode, etPhone.getEditableText().toString(), edtSms.getEditableText().toString(), "23");
            }
        }
    }

    /**
     * Removes every character other than ASCII letters and digits, then trims; "a-1 b" gives
     * "a1b".
     */
    public String lettersAndDigitsOnly(String str) {
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Keeps ASCII digits only; "+86 138" gives "86138".
     */
    public String digitsOnly(String str) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Countdown step: with lastYzm 15,400 ms ago, 15400 / 1000 is 15 by integer division, so 45 is
     * passed to the hint format and another tick is posted in 1000 ms. Once 60,000 ms have passed,
     * requests are allowed again and no further tick is posted.
     */
    private void setSms() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastYzm >= 60000) {
            isCanGetCode = true;
            setSmsCanUse();
        } else {
            tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue_14));
            tvSmsHint.setText(String.format(getString(R.string.base_get_sms_code2), 60 - (currentTimeMillis - lastYzm) / 1000));
            ivSms.setImageResource(R.drawable.ic_sms_disabled);
            tvSmsHint.setEnabled(false);
            mHandler.postDelayed(mSmsRunnable, 1000);
        }
    }

    private void setSmsCanUse() {
        tvSmsHint.setTextColor(getResources().getColor(R.color.color_blue));
        tvSmsHint.setText(R.string.base_get_sms_code);
        ivSms.setImageResource(R.drawable.ic_sms_enabled);
        tvSmsHint.setEnabled(true);
    }


    @Override
    public void setPresenter(BasePresenter presenter) {
        // A null presenter keeps the one created in init.
        if (presenter != null) {
            mPhoneChangePresenter = (PhoneChangeDataPresenter) presenter;
        }
    }

    @Override
    public void checkPhoneAndPassword(PhoneCheckBean value) {
        if (value.isStatus()) { //手机号验证成功
            // Clearing the field runs the phone watcher while mFlag is still 0, so the code button
            // is left alone; mFlag changes only at the end of this branch.
            etPhone.setText("");
            etPhone.setEnabled(true);
            pwdInputLayout.setVisibility(View.GONE);
            rlVerificationCode.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.change_bind_new_phone));
            tvNext.setText(getString(R.string.submit));
            tvNext.setEnabled(false);
            tvNext.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
            mFlag = 1;
        } else {
            pwdInputLayout.getTextInputLayout().setErrorEnabled(true);
            pwdInputLayout.getTextInputLayout().setError(value.getErrorMessage());
        }
    }

    @Override
    public void sendPhoneCode(PhoneCheckBean value) {
        if (value.isStatus()) {
            // The countdown starts only after the server accepts the send.
            lastYzm = System.currentTimeMillis();
            setSms();
        } else {
            isCanGetCode = true;
            mInputLayouSmsCode.setErrorEnabled(true);
            mInputLayouSmsCode.setError(value.getErrorMessage());
        }
    }

    @Override
    public void bindNewPhone(PhoneCheckBean value) {
        if (value.isStatus()) {
            showToast(getString(R.string.change_bind_success));
            // The in-memory user gets the new number before RESULT_OK is returned to the caller.
            user.setPhone(etPhone.getEditableText().toString());
            setResult(RESULT_OK);
            finish();
        } else {
            mInputLayouSmsCode.setErrorEnabled(true);
            mInputLayouSmsCode.setError(value.getErrorMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops setSms from touching views after the screen is gone.
        mHandler.removeCallbacks(mSmsRunnable);
        super.onDestroy();
    }
}
