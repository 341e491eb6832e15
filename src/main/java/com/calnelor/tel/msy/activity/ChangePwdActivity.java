/*
 * Password-change screen with old, new and confirmation fields. One shared TextWatcher drops a
 * trailing CJK ideograph typed into any field, enables the submit button only while all three are
 * non-empty, and shows a hint under the new-password field while it is empty. Submitting validates
 * locally, sends the old and new passwords as a Gson-serialized PWDBean through the workspace
 * controller, and closes the screen on a successful reply.
 */
package com.calnelor.tel.msy.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calnelor.home.msy.entity.PWDBean;
import com.calnelor.home.msy.http.ApiService;
import com.calnelor.home.msy.utils.HttpUtils;
import com.calnelor.tel.msy.R;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.SnackbarUtils;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.util.StringUtil;
import cor.com.module.widget.PwdInputLayout;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 密码修改界面
 */

public class ChangePwdActivity extends BaseActivity implements  View.OnClickListener {
    /**
     * Activity context used for toasts, including those from the network callback.
     */
    private Context ct;
    private PwdInputLayout etOld;
    private PwdInputLayout etNew;
    private PwdInputLayout etNewConfirm;
    private Button btnSubmit;
    private TextView etNewHint;
    /**
     * Anchor view for the snackbars shown by this screen.
     */
    private View hook;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_pwd2);
    }

    @Override
    protected void init() {
        StatusBarUtils.setDefault(this);
        ct = this;
        initView();
    }

    private void initView() {
        hook = findViewById(R.id.view_hook);
        etOld = (PwdInputLayout) findViewById(R.id.pil_old_pwd);
        etNew = (PwdInputLayout) findViewById(R.id.pil_new_pwd);
        etNewHint = (TextView) findViewById(R.id.pil_new_pwd_hint);
        etNewConfirm = (PwdInputLayout) findViewById(R.id.pil_again_pwd);
        etOld.getEditText().addTextChangedListener(textWatcher);
        etNew.getEditText().addTextChangedListener(textWatcher);
        etNewConfirm.getEditText().addTextChangedListener(textWatcher);
        btnSubmit = (Button) findViewById(R.id.change_pwd_btn_submit);
        btnSubmit.setOnClickListener(this);
        // Starts disabled; the shared watcher is the only code that enables it.
        btnSubmit.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.change_pwd_btn_submit) {
            submitUpdatePwd();
        }
    }

    /**
     * Shared by all three fields, so it cannot tell which one changed and re-checks all of them
     * each time.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the last character is checked, so an ideograph typed last is removed, but one
            // pasted into the middle of longer text stays. Deleting inside afterTextChanged calls
            // this watcher again for the shortened text.
            if (s.length() > 1) {
                String a = s.subSequence(s.length() - 1, s.length()).toString();
                if (a.matches("^[\u4e00-\u9fa5]")) {
                    s.delete(s.length() - 1, s.length());
                }
            } else {
                // With zero or one character the whole text is tested; an empty field never
                // matches.
                if (s.toString().matches("^[\u4e00-\u9fa5]")) {
                    s.delete(s.length() - 1, s.length());
                }
            }
            if (etOld.getEditText().getEditableText().toString().length()>0&&etNew.getEditText().getEditableText().toString().length()>0
                    &&etNewConfirm.getEditText().getEditableText().toString().length()>0){
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundResource(R.drawable.shape_radius_16_blue);
            }else {
                btnSubmit.setEnabled(false);
                btnSubmit.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
            }
            if (etNew.getEditText().getEditableText().toString().length()>0){
                etNewHint.setVisibility(View.GONE);
            }else {
                etNewHint.setVisibility(View.VISIBLE);
            }
        }
    };



    private void submitUpdatePwd() {
        String oldPwd = etOld.getEditText().getEditableText().toString();
        String newPwd = etNew.getEditText().getEditableText().toString();
        String surePwd = etNewConfirm.getEditText().getEditableText().toString();
        // Checks run in order and stop at the first failure: empty old, empty new, then a
        // confirmation mismatch.
        if ("".equals(oldPwd)) {
            Toast.makeText(ct, getResources().getString(R.string.change_pwd_old), Toast.LENGTH_SHORT).show();
            return;
        } else if ("".equals(newPwd)) {
            Toast.makeText(ct, getResources().getString(R.string.change_pwd_new), Toast.LENGTH_SHORT).show();
            return;
        } else if (!newPwd.equals(surePwd)) {
            SnackbarUtils.showTSnackBarNoStatusBar(this, hook, getString(R.string.change_pwd_not_match));
            return;
        }
        // The new password must pass StringUtil's isLetterDigit, hasLowerCase and hasUpperCase and
        // be at least 8 characters long, so "Abcdef1" fails on length alone.
        if (!StringUtil.isLetterDigit(newPwd)||newPwd.length()<8||!StringUtil.hasLowerCase(newPwd)||!StringUtil.hasUpperCase(newPwd)){
            etNew.getTextInputLayout().setErrorEnabled(true);
            etNew.getTextInputLayout().setError(getString(R.string.change_check_txt));
            return;
        }
        PWDBean map = new PWDBean();
        map.setOldPwd(oldPwd);
        map.setNewPwd(newPwd);
        map.setAppkey(ApiService.APP_KEY);
        Gson gson = new Gson();
        String body = gson.toJson(map, PWDBean.class);
        // The TreeMap is empty; the request content travels only in the JSON body.
        TreeMap<String, String> treeMap = new TreeMap<>();
        PubURL url = HttpUtils.getPubUrlByMXM(ApiService.CHANGE_PWD_URL, treeMap, body);
        // Replies arrive through XCallback, and both success and failure report to the user on
        // this screen via a toast or a snackbar anchored on hook.
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(url, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String response) {
                Log.e("response--", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // res 0 means failure and shows the server's msg; any other value counts as
                    // success and closes the screen. A response without "res" logs the
                    // JSONException, tells the user, and leaves the screen open.
                    int i = jsonObject.getInt("res");
                    if (i == 0) {
                        String msg = jsonObject.getString("msg");
                        SnackbarUtils.showTSnackBarNoStatusBar(ChangePwdActivity.this, hook, msg);
                    } else {
                        Toast.makeText(ct, ChangePwdActivity.this.getString(R.string.change_pwd_success), Toast.LENGTH_SHORT).show();
                        ChangePwdActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    SnackbarUtils.showTSnackBarNoStatusBar(ChangePwdActivity.this, hook,
                            getString(R.string.business_result_failure));
                }
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                // Transport or server errors show the ErrorResult message and keep the screen
                // open.
                Log.e("response--++", errorResult.toString());
                SnackbarUtils.showTSnackBarNoStatusBar(ChangePwdActivity.this, hook, errorResult.getMessage());
            }
        });
    }
}
