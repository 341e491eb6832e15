/*
 * Password screen with two modes chosen by the "code" intent extra. Without a code the user enters
 * the old password plus a new one twice, and the change is sent as an UpdatePwd request. With a
 * code, meant for password recovery, the old-password row is hidden and a RetrievePwd request
 * carries the "phone" extra, the code, and both new-password fields. A shared text watcher on all
 * three fields drops a trailing Chinese character as it is typed. Either request closes the screen
 * on success and shows the server's message on failure.
 */
package com.selvono.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.data.db.UserDao;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

/**
 *修改密码界面
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private ActionBar actionBar;
    private EditText etOld;
    private EditText etNew;
    private EditText etNewConfirm;
    /**
     * Hides the inherited ct; onCreate assigns this activity to it, so both fields refer to the
     * same context.
     */
    private Context ct;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ct = this;
        // A null code selects the normal change-password mode; any value selects the recovery
        // mode.
        code = getIntent().getStringExtra("code");
        initView();
    }

    private void initView() {
        actionBar = (ActionBar) findViewById(R.id.changepwd_actionbar);
        actionBar.setTitle(getResources().getString(R.string.setting_func_changpwd));
        etOld = (EditText) findViewById(R.id.change_pwd_et_old);
        etNew = (EditText) findViewById(R.id.change_pwd_et_new);
        etNewConfirm = (EditText) findViewById(R.id.change_pwd_et_new_confirm);
        etOld.addTextChangedListener(textWatcher);
        etNew.addTextChangedListener(textWatcher);
        etNewConfirm.addTextChangedListener(textWatcher);
        findViewById(R.id.change_pwd_btn_submit).setOnClickListener(this);
        // In recovery mode the old password is not needed, so its whole row is removed from the
        // layout.
        if (code != null) {
            findViewById(R.id.layout_old).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_pwd_btn_submit:
                if (code == null) {
                    submitUpdatePwd();
                } else {
                    submitPwdWithCode();
                }
                break;
        }
    }

    @Override
    public void finish() {
        hideInput();
        super.finish();
    }

    /**
     * Inputs are trimmed, then checked in order: old password empty, new password empty,
     * confirmation mismatch, length outside 6–16. Only the first failing check is reported. For
     * example "abc12" with a matching confirmation fails only the length check and shows
     * change_check_txt.
     */
    private void submitUpdatePwd() {
        String oldPwd = etOld.getText().toString().trim();
        final String newPwd = etNew.getText().toString().trim();
        String newPwdConfirm = etNewConfirm.getText().toString().trim();

        if ("".equals(oldPwd)) {
            Toast.makeText(ct, getResources().getString(R.string.change_pwd_old), Toast.LENGTH_SHORT).show();
        } else if ("".equals(newPwd)) {
            Toast.makeText(ct, getResources().getString(R.string.change_pwd_new), Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(newPwdConfirm)) {
            Toast.makeText(ct, getResources().getString(R.string.change_pwd_not_match), Toast.LENGTH_SHORT).show();
        } else if (newPwd.length() < 6 || newPwd.length() > 16) {
            Toast.makeText(ct, getResources().getString(R.string.change_check_txt), Toast.LENGTH_SHORT).show();
        } else {
            RequestConfig.UpdatePwd pubUrl = new RequestConfig.UpdatePwd();
            pubUrl.param.put("old", oldPwd);
            pubUrl.param.put("new", newPwd);

            new RequestTask(ct, new RequestTask.RequestListener() {

                @Override
                public void responseResult(JSONObject jsonObject) {
                    Toast.makeText(ct, getResources().getString(R.string.change_pwd_ok), Toast.LENGTH_SHORT).show();
                    // After the server accepts the change, the new password is also written to the
                    // local record for the current user's id, the same record AccountActivity
                    // signs in with when switching accounts.
                    new UserDao(ct).updateUs(LoginUtil.curUser.id, newPwd);
                    finish();
                }

                @Override
                public void responseException(String errorMessage) {
                    Toast.makeText(ct, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }, true, "","修改密码").execute(pubUrl);
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 删除输入的汉字
            String bsb;
            // Only the last character is tested, against the CJK range U+4E00–U+9FA5; typing "ab中"
            // leaves "ab". Deleting from the Editable fires afterTextChanged again, so a run of
            // such characters at the end is removed one by one, but one followed by a Latin letter
            // stays.
            if (s.length() > 1) {
                bsb = s.subSequence(s.length() - 1, s.length()).toString();
                if (bsb.matches("^[\\u4e00-\\u9fa5]")) {
                    s.delete(s.length() - 1, s.length());
                }
            } else {
                // Covers zero or one character; an empty field does not match the pattern, so
                // delete is never reached with length 0.
                bsb = s.toString();
                if (bsb.matches("^[\\u4e00-\\u9fa5]")) {
                    s.delete(s.length() - 1, s.length());
                }
            }

        }
    };

    /**
     * Recovery mode checks only a minimum length of 6 and the match, in that order; unlike
     * submitUpdatePwd it sets no 16-character upper limit.
     */
    private void submitPwdWithCode() {
        String pwd = etNew.getText().toString().trim();
        String pwdConfirm = etNewConfirm.getText().toString().trim();
        if (pwd.length() < 6) {
            ToastUtil.showToast(ct, R.string.change_check_txt);
        } else if (!pwd.equals(pwdConfirm)) {
            ToastUtil.showToast(ct, R.string.change_pwd_not_match);
        } else {
            RequestConfig.RetrievePwd req = new RequestConfig.RetrievePwd();
            // The phone number is read from the intent extra, not from a field on this screen.
            req.param.put("phone", getIntent().getStringExtra("phone"));
            req.param.put("code", code);
            req.param.put("newPassword", pwd);
            req.param.put("confirmPassword", pwdConfirm);
            new RequestTask(ct, new RequestTask.RequestListener() {
                @Override
                public void responseResult(JSONObject jsonObject) {
                    ToastUtil.showToast(ct, "修改成功");
                    finish();
                }

                @Override
                public void responseException(String errorMessage) {
                    ToastUtil.showToast(ct, errorMessage);
                }
            }, true, "", "").execute(req);
        }
    }
}
