/*
 * Runs the login screen as one activity that swaps between stacked panels (normal login,
 * saved-account picker, help, password reset and registration role choice) by toggling their
 * visibility, calling setHeadHeight after each switch. Saved accounts from LoginDbManager fill the
 * user field and a RecyclerView picker. Login, registration and forgotten-password each first
 * check one shared permission list; if any permission is denied, onRequestPermissionsResult
 * resumes the action by request code. Login goes through LoginLogic, stores the credentials in
 * shared preferences and routes to the home component, while password reset posts to the no-login
 * client. A skin inflater factory is installed before the layout is inflated and is attached or
 * detached with the activity lifecycle.
 */
package com.selvono.xsimple.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.feng.skin.manager.entity.DynamicAttr;
import cn.feng.skin.manager.listener.IDynamicNewView;
import cn.feng.skin.manager.listener.ISkinUpdate;
import cn.feng.skin.manager.loader.SkinInflaterFactory;
import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.util.Util;
import com.selvono.xsimple.StatusBarUtil;
import com.selvono.xsimple.login.LoginLogic;
import com.selvono.xsimple.login.R;
import com.selvono.xsimple.login.R2;
import com.selvono.xsimple.login.adapter.SelAdapter;
import com.selvono.xsimple.login.db.Account;
import com.selvono.xsimple.login.db.LoginDbManager;
import com.google.android.material.textfield.TextInputLayout;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.networkutil.util.AESOperator;
import com.solsavan.entity.JMGetCodeEntity;
import com.solsavan.entity.JMRetrievePasswordEntity;
import com.solsavan.entity.JMRetrievePasswordResult;
import com.tencent.bugly.crashreport.CrashReport;

import cor.com.module.util.KeyBoardUtils;
import cor.com.module.util.LogUtil;
import cor.com.module.util.PermissionUtil;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.SnackbarUtils;
import cor.com.module.util.StringUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.PwdInputLayout;
import cor.com.module.widget.keyboard.PreventKeyboardBlockUtil;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends LBaseActivity implements ISkinUpdate, IDynamicNewView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they stay null until
     * setContentView and bind have both run.
     */
    @BindView(R2.id.edt_user)
    AppCompatEditText edtUser;
    @BindView(R2.id.iv_more_account)
    ImageView ivMoreAccount;
    @BindView(R2.id.iv_logo_light)
    ImageView ivLogoLight;
    @BindView(R2.id.tv_wel1)
    TextView tvWelcome1;
    @BindView(R2.id.tv_welcome2)
    TextView tvWelcome2;
    /**
     * lyAccount, lySelectRole, lyNormal, lyResetPwd and lyNeedHelp are the panels that onClick
     * swaps; viewMark is made visible together with the normal login panel and hidden when the
     * picker, help or role panel opens.
     */
    @BindView(R2.id.layout_account)
    LinearLayout lyAccount;
    @BindView(R2.id.layout_select_role)
    LinearLayout lySelectRole;
    @BindView(R2.id.view_mark)
    View viewMark;
    @BindView(R2.id.layout_normal)
    LinearLayout lyNormal;
    @BindView(R2.id.layout_resetpwd)
    LinearLayout lyResetPwd;
    @BindView(R2.id.layout_needhelp)
    LinearLayout lyNeedHelp;
    /**
     * Lists the saved accounts through the adapter built in initViews; tapping a row copies its
     * account into edtUser.
     */
    @BindView(R2.id.rv_users)
    RecyclerView rvUsers;
    /**
     * pwdReset holds the new password in the reset panel, while pwdNormal is the login password
     * field whose TextInputLayout also shows the empty-username-or-password error.
     */
    @BindView(R2.id.pwdinput_resetpwd)
    PwdInputLayout pwdReset;
    @BindView(R2.id.pwdinput_normal)
    PwdInputLayout pwdNormal;
    @BindView(R2.id.layout_content)
    FrameLayout lyRoot;
    @BindView(R2.id.tv_resetpwd_hint)
    TextView pwdResetHint;

    /**
     * Source of saved accounts, obtained in onCreate from the application context so it does not
     * keep a reference to this activity.
     */
    private LoginDbManager dbManager;
    TextView tvCancle;
    /**
     * Time in milliseconds of the last login attempt; isFastDoubleClick is the only method that
     * reads and updates it.
     */
    long lastClickTime;
    private LoginLogic loginLogic;
    /**
     * Created in initViews; onClick and setAccountLayoutHeight both call it, so initViews must run
     * before any click is handled.
     */
    private SelAdapter adapter;
    /**
     * Must exist before super.onCreate so the inflater uses it; dynamicAddView and onThemeUpdate
     * delegate to this same instance.
     */
    private SkinInflaterFactory skinInflaterFactory;

    /**
     * Each action gets its own request code so onRequestPermissionsResult and onActivityResult can
     * tell which flow to resume.
     */
    private static final int REQUEST_REGISTER = 4100;
    private final int PERMISSION_REQUEST_CODE = 4097;
    private final int PERMISSION_REQUEST_REGISTER_CODE = 4098;
    private final int PERMISSION_REQUEST_FORGET_PWD_CODE = 4099;
    /**
     * The whole array is requested together whenever any single entry is denied, and all three
     * permission-gated actions share it.
     */
    private final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.CALL_PHONE", "android.permission.CAMERA"};

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android refuses to
     * start an activity from such a context without it.
     */
    public static void startMe(Context context, boolean showCancel, boolean dwline) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_SHOW_CANCEL, showCancel);
        intent.putExtra(EXTRA_DWLINE, dwline);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also sets EXTRA_FINISH_ACTIVITY; when it is true, a
     * successful login asks the system controller to finish the other activities, naming this
     * class.
     */
    public static void startMe(Context context, boolean showCancel, boolean dwline, boolean finishActivity) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_SHOW_CANCEL, showCancel);
        intent.putExtra(EXTRA_DWLINE, dwline);
        intent.putExtra(EXTRA_FINISH_ACTIVITY, finishActivity);
        context.startActivity(intent);
    }

    /**
     * Intent extra keys shared by both startMe overloads and read back in login and mqttLogout;
     * absent extras default to false.
     */
    private static final String EXTRA_SHOW_CANCEL = "EXTRA_SHOW_CANCEL";
    private static final String EXTRA_DWLINE = "EXTRA_DWLINE";
    private static final String EXTRA_FINISH_ACTIVITY = "EXTRA_FINISH_ACTIVITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before AppCompat's onCreate, which installs its own factory and refuses a second one.
        skinInflaterFactory = new SkinInflaterFactory();
        getLayoutInflater().setFactory(skinInflaterFactory);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login4_0);
        // ButterKnife can only bind after setContentView has inflated the layout that holds the R2
        // ids.
        ButterKnife.bind(this);
        setTranslucentStatus(LoginActivity.this);
        // Views outside the ButterKnife bindings are looked up by plain findViewById into fields
        // this class does not declare, so they come from the base activity.
        layout_content = findViewById(R.id.layout_login_content);
        lyHead = findViewById(R.id.ly_login_head);
        ivBackground = findViewById(R.id.iv_login_bg);
        edtPhone = ((AppCompatEditText) findViewById(R.id.edt_login_reset_phone));
        edtSms = ((AppCompatEditText) findViewById(R.id.edt_sms_code));
        mInputLayoutPhone = ((TextInputLayout) findViewById(R.id.textinput_layout_phone));
        mInputLayouSmsCode = ((TextInputLayout) findViewById(R.id.textinput_layout_get_sms_code));
        ivSms = findViewById(R.id.iv_sms_code);
        tvSmsHint = findViewById(R.id.tv_sms_code);

        // Full screen height including the status bar; for example, a 1920 px display with a 72 px
        // status bar gives 1992.
        layoutHeight = Util.getDisplayMetrics().heightPixels + StatusBarUtil.getStatusBarHeight(this);
        loginLogic = new LoginLogic(this);
        dbManager = LoginDbManager.get(getApplicationContext());

        // initViews must come first because it creates the adapter and fills the fields; the two
        // dialog checks run last so they appear over the finished form.
        initViews();
        initViewAppend();
        setKeyboardListener();
        checkClearDevice();
        mqttLogout();
    }

    @OnClick({R2.id.layout_login_select_user, R2.id.tv_login, R2.id.ly_need_help,
            R2.id.ly_login_needhelp_back, R2.id.tv_register, R2.id.ly_login_select_role_back,
            R2.id.ly_login_account_back, R2.id.ly_login_forget_pwd, R2.id.ly_login_connect_us,
            R2.id.tv_sms_code, R2.id.ly_login_reset_pwd_back, R2.id.tv_login_reset_confirm,
            R2.id.ly_login_select_role1, R2.id.ly_login_select_role2, R2.id.ly_login_select_role3})
    public void onClick(View view) {
        int id = view.getId();
        // Opens the saved-account picker, passing the current user text so the adapter can mark
        // that account, then sizes the panel to the number of accounts.
        if (R.id.layout_login_select_user == id) {
            lyNormal.setVisibility(View.GONE);
            hideWelcome(true);
            viewMark.setVisibility(View.GONE);
            lyAccount.setVisibility(View.VISIBLE);
            adapter.setSelectAccount(edtUser.getEditableText().toString());
            setAccountLayoutHeight();
            setHeadHeight();
        } else if (R.id.tv_login == id) {
            // Login always goes through the permission check, which either calls login directly or
            // waits for the permission result.
            goCheckPermissions();
        } else if (R.id.ly_need_help == id) {//需要帮助
            lyNormal.setVisibility(View.GONE);
            viewMark.setVisibility(View.GONE);
            lyNeedHelp.setVisibility(View.VISIBLE);
            setHeadHeight();
        } else if (R.id.ly_login_needhelp_back == id) {//需要帮助返回
            lyNeedHelp.setVisibility(View.GONE);
            lyNormal.setVisibility(View.VISIBLE);
            viewMark.setVisibility(View.VISIBLE);
            hideWelcome(false);
            setHeadHeight();
        } else if (R.id.tv_register == id) {
            goCheckPermissionsRegister();
        } else if (R.id.ly_login_select_role_back == id) {
            lySelectRole.setVisibility(View.GONE);
            lyNormal.setVisibility(View.VISIBLE);
            viewMark.setVisibility(View.VISIBLE);
            setHeadHeight();
        } else if (R.id.ly_login_account_back == id) {
            lyAccount.setVisibility(View.GONE);
            lyNormal.setVisibility(View.VISIBLE);
            viewMark.setVisibility(View.VISIBLE);
            hideWelcome(false);
            setHeadHeight();
        } else if (R.id.ly_login_forget_pwd == id) {
            goCheckPermissionsForgetPwd();
        } else if (R.id.ly_login_connect_us == id) {
            Util.goCallPhone(LoginActivity.this, "12300000000");
        } else if (R.id.tv_sms_code == id) {
            // Requests a verification code of type JMGetCodeType_2; the code the user types is
            // later sent by checkCode.
            getSms(JMGetCodeEntity.JMGetCodeType_2);
        } else if (R.id.ly_login_reset_pwd_back == id) {
            lyResetPwd.setVisibility(View.GONE);
            lyNeedHelp.setVisibility(View.VISIBLE);
            hideWelcome(false);
            setHeadHeight();
        } else if (R.id.tv_login_reset_confirm == id) {
            checkCode();
        } else if (R.id.ly_login_select_role1 == id) {
            // The three role entries open registration: the first two pass type "common" or
            // "store", while the third starts a scan whose result arrives in scanSuccess; all use
            // REQUEST_REGISTER so onActivityResult handles the return the same way.
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", "common");
            startActivityForResult(intent, REQUEST_REGISTER);
        } else if (R.id.ly_login_select_role2 == id) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", "store");
            startActivityForResult(intent, REQUEST_REGISTER);
        } else if (R.id.ly_login_select_role3 == id) {
            startRegisterScan();
        }
    }

    @Override
    protected void scanSuccess(JSONObject result) {
        // Scan fields are copied with optString, which yields an empty string for a missing key,
        // so every extra is always present even if the scanned JSON lacks it.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("scanResult", "1");
        intent.putExtra("userId", result.optString("userId"));
        intent.putExtra("userName", result.optString("userName"));
        intent.putExtra("orgId", result.optString("orgId"));
        intent.putExtra("crmCode", result.optString("crmCode"));
        intent.putExtra("deptName", result.optString("deptName"));
        intent.putExtra("type", "clerk");
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    /**
     * Shows or hides the logo and both welcome lines together, so panels that need the full height
     * can hide the header text.
     */
    private void hideWelcome(boolean hide) {
        if (hide) {
            ivLogoLight.setVisibility(View.GONE);
            tvWelcome1.setVisibility(View.GONE);
            tvWelcome2.setVisibility(View.GONE);
        } else {
            ivLogoLight.setVisibility(View.VISIBLE);
            tvWelcome1.setVisibility(View.VISIBLE);
            tvWelcome2.setVisibility(View.VISIBLE);
        }
    }

    private void setAccountLayoutHeight() {
        // Height is 64 dp per account plus 64 dp, converted to pixels; with 3 accounts at density
        // 2 that is (3*64+64)*2 = 512 px, which stays unless fewer than 104 dp (208 px) of screen
        // would remain.
        float count = (((adapter.getItemCount() * 64) + 64) * Util.getDisplayMetrics().density);
        float hc = Util.getDisplayMetrics().heightPixels - count;
        // Caps the panel so at least 104 dp of screen stays free; with 30 accounts at density 2
        // and a 1920 px screen, 3968 px exceeds the limit and becomes 1920 - 208 = 1712 px.
        if (hc < (104 * Util.getDisplayMetrics().density)) {
            count = Util.getDisplayMetrics().heightPixels - (104 * Util.getDisplayMetrics().density);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lyAccount.getLayoutParams();
        params.height = (int) count;
        lyAccount.setLayoutParams(params);
    }

    /**
     * Fills the user field with the last account in the database list and shows the more-accounts
     * arrow only when more than one account is stored; an empty list leaves the field blank.
     */
    private void initViews() {
        setHeadHeight();
        viewMark.setVisibility(View.VISIBLE);
        List<Account> list = dbManager.listAllAccounts();
        ivMoreAccount.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        edtUser.setText(list.size() > 0 ? list.get(list.size() - 1).getAccount() : "");
        // The saved password is prefilled only when the configured host contains "omobiletest";
        // otherwise the password field is cleared.
        if (ConfigUtil.getMxmHost().contains("omobiletest")) {
            pwdNormal.getEditText().setText(list.size() > 0 ? list.get(list.size() - 1).getPwd() : "");
        } else {
            pwdNormal.getEditText().setText("");
        }

        adapter = new SelAdapter(R.layout.item_login_select_user);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter shadows the adapter field, so the data comes from the
                // adapter that raised the click.
                List<Account> list = adapter.getData();
                Account account = list.get(position);
                // The password is replaced only when a different account is picked, so a password
                // already typed for the same account is kept.
                if (!edtUser.getText().toString().equals(account.getAccount())) {
                    if (ConfigUtil.getMxmHost().contains("omobiletest")) {
                        pwdNormal.getEditText().setText(account.getPwd());
                    } else {
                        pwdNormal.getEditText().setText("");
                    }
                }
                edtUser.setText(account.getAccount());
                lyAccount.setVisibility(View.GONE);
                lyNormal.setVisibility(View.VISIBLE);
                hideWelcome(false);
                setHeadHeight();
            }
        });
        rvUsers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUsers.setAdapter(adapter);

        edtUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the user name clears the error on the password layout, which is
                // where login places its empty-field message.
                pwdNormal.getTextInputLayout().setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwdNormal.getTextInputLayout().setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pwdReset.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The reset hint is visible only while the new-password field is empty and
                // disappears as soon as one character is typed.
                if (TextUtils.isEmpty(s)) {
                    pwdResetHint.setVisibility(View.VISIBLE);
                } else {
                    pwdResetHint.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the keyboard helper that onResume registers, so the pair stays balanced
        // across pause and resume.
        PreventKeyboardBlockUtil.getInstance(LoginActivity.this).unRegister();
    }

    private void checkCode() {
        String phone = edtPhone.getEditableText().toString();
        String code = edtSms.getEditableText().toString();
        String pwd = pwdReset.getEditText().getEditableText().toString();
        // Checks run in order and stop at the first failure: the phone must be exactly 11
        // characters, then the code must be non-empty, then the password must be non-empty.
        if (phone.length() != 11) {
            mInputLayoutPhone.setErrorEnabled(true);
            mInputLayoutPhone.setError(getString(R.string.login_error_hint_1));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mInputLayouSmsCode.setErrorEnabled(true);
            mInputLayouSmsCode.setError(getString(R.string.login_error_hint_2));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            pwdReset.getTextInputLayout().setErrorEnabled(true);
            pwdReset.getTextInputLayout().setError(getString(R.string.login_error_hint_3));
            return;
        }
        // The password must be letters and digits only, at least 8 long, with both cases; for
        // example "abcdEFG1" passes, while "abcdefg1" fails for lacking an uppercase letter.
        if (!StringUtil.isLetterDigit(pwd) || pwd.length() < 8 || !StringUtil.hasLowerCase(pwd) || !StringUtil.hasUpperCase(pwd)) {//密码要包含大小写，密码不能小于八位
            pwdReset.getTextInputLayout().setErrorEnabled(true);
            pwdReset.getTextInputLayout().setError(getString(R.string.login_register_pwd_illegal));
            return;
        }
        JMRetrievePasswordEntity entity = new JMRetrievePasswordEntity();
        entity.setPhone(phone);
        entity.setCode(code);
        // The single entered password is sent as both the new and the confirmation value, because
        // the form has only one password field.
        entity.setConfirmPassword(pwd);
        entity.setNewPassword(pwd);
        // Sends the request asynchronously; on success the reset panel closes and the normal login
        // panel with its header returns, while on failure only the server message is shown.
        LogicEngine.getInstance().getNoLoginMxmClient(this).retrievePassword(entity).enqueue(new SelvonoCallback<JMRetrievePasswordResult>() {
            @Override
            public void onSuccess(JMRetrievePasswordResult result) {
                lyResetPwd.setVisibility(View.GONE);
                lyNormal.setVisibility(View.VISIBLE);
                viewMark.setVisibility(View.VISIBLE);
                hideWelcome(false);
                setHeadHeight();
                showToast(R.string.login_reset_pwd_success);
            }

            @Override
            public void onFailed(ErrorResult result) {
                showToast(result.getMessage());
            }
        });
    }

    /**
     * If any permission is missing, the whole list is requested and login resumes from
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void goCheckPermissions() {
        List<String> deniedPermissions = PermissionUtil.findDeniedPermission(LoginActivity.this, PERMISSIONS);
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            return;
        }
        login();
    }

    /**
     * Opens the reset panel only once every permission is held; otherwise the same panel switch
     * runs later in onRequestPermissionsResult.
     */
    private void goCheckPermissionsForgetPwd() {
        List<String> deniedPermissions = PermissionUtil.findDeniedPermission(LoginActivity.this, PERMISSIONS);
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, PERMISSION_REQUEST_FORGET_PWD_CODE);
            return;
        }
        lyNeedHelp.setVisibility(View.GONE);
        lyResetPwd.setVisibility(View.VISIBLE);
        hideWelcome(true);
        setHeadHeight();
    }

    private void goCheckPermissionsRegister() {
        List<String> deniedPermissions = PermissionUtil.findDeniedPermission(LoginActivity.this, PERMISSIONS);
        if (!deniedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(LoginActivity.this, PERMISSIONS, PERMISSION_REQUEST_REGISTER_CODE);
            return;
        }
        //注册
        KeyBoardUtils.closeKeybord(pwdNormal.getEditText(), LoginActivity.this);
        // The soft keyboard is closed before the role panel replaces the login panel, so the
        // keyboard does not stay over the new panel.
        lyNormal.setVisibility(View.GONE);
        viewMark.setVisibility(View.GONE);
        lySelectRole.setVisibility(View.VISIBLE);
        setHeadHeight();
    }

    private void login() {
        // Taps less than 300 ms apart are ignored, so a double tap cannot start two logins.
        if (isFastDoubleClick())
            return;
        final String user = edtUser.getText().toString().trim();
        final String pwd = pwdNormal.getEditText().getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty and shows
        // the error on the password layout.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pwd)) {
            pwdNormal.getTextInputLayout().setErrorEnabled(true);
            pwdNormal.getTextInputLayout().setError(getString(R.string.login_txt_username_not_null));
            return;
        }
        // A dialog cannot be shown on an activity that is already finishing, so the method stops
        // here instead.
        if (isFinishing())
            return;
        // The progress dialog cannot be dismissed by the user; only the success and failure
        // callbacks cancel it.
        final ProgressDialog progressDialog = ProgressDialog.createDialog(this, null, false);
        progressDialog.setMessage(getString(R.string.login_txt_is_login));
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        loginLogic.init(user, pwd, new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                // The callback can arrive after the activity has started finishing, in which case
                // it returns without touching the dialog or the UI.
                if (isFinishing())
                    return;
                progressDialog.cancel();
                CrashReport.setUserId(user);
                // On success the gesture-lock counter is reset to 0, the user name is stored, and
                // the password is stored only in AES-encrypted form.
                SharedPrefsHelper.put("GestureLockCount", 0);
                SharedPrefsHelper.put("userName", user);
                SharedPrefsHelper.put("userPwd", AESOperator.encrypt(pwd));

                CrashReport.setUserId(user);
                // Only when the activity was started with EXTRA_FINISH_ACTIVITY true are the other
                // activities finished before moving to home.
                if (getIntent().getBooleanExtra(EXTRA_FINISH_ACTIVITY, false)) {
                    LogicEngine.getInstance().getSystemController().finishActivitiesByApplication(LoginActivity.this, LoginActivity.this.getClass().getName());
                }
                //跳转到首页去
                CorRouter.getCorRouter().getmClient().invoke(LoginActivity.this, new CorUri("CorComponentHome://activity/startMainActivity"), new RouterCallback() {
                    // The router result is only logged; this activity finishes right after invoke,
                    // whatever the result.
                    @Override
                    public void callback(Result result) {
                        LogUtil.e("" + result);
                    }
                });
                LoginActivity.this.finish();
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                if (isFinishing())
                    return;
                progressDialog.cancel();
                int errorCode = errorResult.getCode();
                // Error codes 6331 and 6332 wipe the app's data directory and force an exit
                // through a dialog, while every other failure shows the server message in a
                // snackbar.
                if (errorCode != 6331 && errorCode != 6332) {
                    SnackbarUtils.showTSnackbarContainStatusbar(LoginActivity.this, layout_content, errorResult.getMessage(), null);
                } else {
                    //清除本地库
                    deleteFile(new File("data/data/" + getPackageName()));
                    // The dialog cannot be cancelled, so its OK button is the only way out, and it
                    // ends the process.
                    showDialog(errorResult.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退出应用
                            Runtime.getRuntime().exit(0);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a centred, non-cancellable prompt whose OK button runs the given listener and then
     * dismisses automatically.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        PromptDialog dialog1 = new PromptDialog.Builder(this)
                .setMessage(msg)
                .setAutoDismiss(true)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .build();

        dialog1.show();
    }

    /**
     * Deletes depth first, children before their directory, because File.delete fails on a
     * directory that still has entries; a null or missing file is ignored.
     */
    private void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return;
            }

            for (File childFile : childFiles) {
                deleteFile(childFile);
            }

            file.delete();
        }
    }

    /**
     * When the "clear_client" preference is true, a non-cancellable notice is shown and OK closes
     * the login screen; when it is false or absent, nothing happens.
     */
    private void checkClearDevice() {
        if (isFinishing())
            return;
        boolean clearClient = SharedPrefsHelper.get("clear_client", false);
        if (clearClient) {
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setMessage(getString(R.string.login_clearDevice_message));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoginActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);
            builder.create().show();
        }
    }

    /**
     * Shows the offline notice only when the EXTRA_DWLINE extra is true; it defaults to false when
     * the activity is opened without it.
     */
    private void mqttLogout() {
        if (isFinishing())
            return;
        boolean offline = getIntent().getBooleanExtra(EXTRA_DWLINE, false);
        if (!offline) {
            return;
        }
        new PromptDialog.Builder(this)
                .setTitle(getString(R.string.login_device_offline_title))
                .setGravity(Gravity.CENTER)
                .setMessageTextGravity(Gravity.CENTER)
                .setMessagePadding(new int[]{16, 0, 16, 16})
                .setMessage(getString(R.string.login_device_offline))
                .setPositiveButton(getString(R.string.confirm), null).show();
    }

    /**
     * The timestamp is updated even for ignored taps, so steady tapping stays blocked; clicks at
     * 1000, 1200 and 1450 ms give false, true, true.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 300) {
            //小于点击间隔视为重复点击
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result decides whether to continue, and the request code picks
        // which action resumes: login, the role panel or the reset panel.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_REQUEST_CODE)//授权
            {
                login();
            } else if (requestCode == PERMISSION_REQUEST_REGISTER_CODE) {
                //注册
                lyNormal.setVisibility(View.GONE);
                viewMark.setVisibility(View.GONE);
                lySelectRole.setVisibility(View.VISIBLE);
                setHeadHeight();
            } else if (requestCode == PERMISSION_REQUEST_FORGET_PWD_CODE) {
                lyNeedHelp.setVisibility(View.GONE);
                lyResetPwd.setVisibility(View.VISIBLE);
                hideWelcome(true);
                setHeadHeight();
            }
        } else { //授权被拒绝
            // On denial a missing-permission dialog is shown, and any exception it throws is
            // caught and printed so the activity keeps running.
            try {
                PermissionUtil.showMissingPermissionDialog(LoginActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from registration is handled: the role panel closes, and the
        // "account" extra is placed in the user field for the next login.
        if (resultCode == RESULT_OK && requestCode == REQUEST_REGISTER) {
            lySelectRole.setVisibility(View.GONE);
            lyNormal.setVisibility(View.VISIBLE);
            viewMark.setVisibility(View.VISIBLE);
            setHeadHeight();
            String account = data.getStringExtra("account");
            edtUser.setText(account);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The skin manager is attached on every resume and detached in onDestroy; the keyboard
        // helper is registered against the login button here and unregistered in onPause.
        SkinManager.getInstance().attach(this);
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById(R.id.tv_login)).register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard helper, detaches from the skin manager, and recycles the shared
        // skin and keyboard singletons.
        keyBoardHelper.onDestory();
        SkinManager.getInstance().detach(this);
        SkinManager.recycle();
        PreventKeyboardBlockUtil.recycle();
    }

    @Override
    public void dynamicAddView(View view, List<DynamicAttr> list) {
        // Passes views created at runtime to the same factory that handles inflated views, so skin
        // changes also reach them.
        skinInflaterFactory.dynamicAddSkinEnableView( this ,view, list);
    }

    @Override
    public void onThemeUpdate() {
        // Reapplies the current skin to every view the factory has tracked.
        skinInflaterFactory.applySkin();
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, so for example the font scale
        // returns to 1 and system text size settings do not change this screen's layout.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
