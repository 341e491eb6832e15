/*
 * Runs the registration screen. It collects phone, SMS code, name, sex, birthday, position and
 * organization, checks them, and then sends one of two requests: a plain registration that waits
 * for an audit, or, once scanned department and handler data are present, a clerk registration
 * that also carries a password. The isScanRegister flag, set in scanSuccessView, decides which
 * fields check() requires, how the submit button is styled and which request submit() sends.
 * check() must succeed before submit() runs, because it fills the shared json object that submit()
 * reads. Each finishing path sets RESULT_OK with the entered phone number and then closes the
 * activity.
 */
package com.selvono.xsimple.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.selvono.access.util.Util;
import com.selvono.xsimple.BottomNormalDialog;
import com.selvono.xsimple.SelectDialog;
import com.selvono.xsimple.login.R;
import com.google.android.material.textfield.TextInputLayout;
import com.calnelor.pickerview.builder.TimePickerBuilder;
import com.calnelor.pickerview.listener.CustomListener;
import com.calnelor.pickerview.listener.OnTimeSelectListener;
import com.calnelor.pickerview.view.TimePickerView;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.JMGetCodeEntity;
import com.solsavan.entity.JMGetCodeResult;
import com.solsavan.entity.JMRegisterApplyEntity;
import com.solsavan.entity.JMRegisterAuditResult;

import cor.com.module.util.PhoneUtil;
import cor.com.module.util.SnackbarUtils;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.util.StringUtil;
import cor.com.module.widget.CannotClickEdittext;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.PwdInputLayout;
import cor.com.module.widget.keyboard.PreventKeyboardBlockUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.moduleExpression.utils.SpannableCatchPhoneUtils;

/**
 * 描述:用户注册界面
 */
public class RegisterActivity extends LBaseActivity implements View.OnClickListener {
    /**
     * Keys for the result intent. Every exit path that returns data puts TYPE_EXIST_ACCOUNT under
     * TYPE_RETURN and the entered phone under EXTRA_ACCOUNT.
     */
    public static final String EXTRA_ACCOUNT = "account";
    public static final String TYPE_RETURN = "type_return";
    public static final String TYPE_EXIST_ACCOUNT = "existAccount";

    /**
     * Values expected in the "type" intent extra. initView switches on them to pick the role text
     * and organization labels, and check() forwards the raw value as userType.
     */
    public static final String STORE = "store";
    public static final String OPERATOR = "common";
    public static final String CLERK = "clerk";

    /**
     * Request codes matched in onActivityResult. Only CODE_CHANNEL, the organization search, reads
     * returned data; the two photo codes match and do nothing.
     */
    private static final int CODE_TAKE_PHOTO = 0;
    private static final int CODE_CHOOSE_PHOTO = 1;
    private static final int CODE_CHANNEL = 2;

    /**
     * Raw "type" extra read in onCreate. It is passed on to OrgSearchActivity and written into
     * json as userType.
     */
    private String type;
    private Context ct;
    private AppCompatEditText edtJob;
    private CannotClickEdittext edtSex;
    private CannotClickEdittext edtOrg;
    private CannotClickEdittext edtBirthday;
    private PwdInputLayout pilSet;
    private PwdInputLayout pilSetAgain;
    private TextView pilSetHint;
    /**
     * Created by the first check() that passes and reused by later calls, which overwrite the same
     * keys; submit() builds its request from it.
     */
    private JSONObject json;
    private LinearLayout lyScan;
    private AppCompatEditText edtName;
    private Button btnCommit;
    private LinearLayout lyScanResult;
    private TextView tvDeptName;
    LinearLayout lyRegister;
    private TextInputLayout tilOrg;
    private TextInputLayout tilName;
    /**
     * deptName, userName, userId, orgId and cmrCode come either from the launching intent
     * (onCreate) or from scanned JSON (scanSuccess); both sources use the key "crmCode" for
     * cmrCode.
     */
    private String deptName;
    private String userName;
    private String userId;
    private String orgId;
    private TextView tvDeptUser;
    private TextView tvOrgId;
    private String cmrCode;
    private TextView tvOrgTitle;
    LinearLayout lyCommitWait;
    /**
     * Stays null until a date is confirmed in the picker; check() sends birthday only when it is
     * set.
     */
    private Date birthday;
    private FrameLayout lyRoot;
    private TextView tvRole;
    LinearLayout lyRegisterSuccess;
    LinearLayout lyScanSuccess;
    LinearLayout lySetPwd;
    //自定义选择时间控件
    private TimePickerView pvTime;
    /**
     * Organization id returned by OrgSearchActivity. In scan mode check() replaces it with orgId,
     * so both paths send an id under "orgId" and "channel".
     */
    private String channel;
    private RelativeLayout lyJob;
    private RelativeLayout lyOrg;
    /**
     * -1 means no choice, 0 male, and any other index female. initView sets 0, so male is the
     * default.
     */
    private int sexSelectIndex = -1;
    /**
     * Set only by scanSuccessView. Once true it stays true for the life of the activity, and it
     * switches the flow to password entry and the clerk request.
     */
    private boolean isScanRegister = false;
    /*登录页*/
    ImageView ivLogoLight;
    TextView tvWelcome1;
    TextView tvWelcome2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "type" extra is read here and again in initView; both reads must see the same intent
        // value.
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        ct = this;
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_register);
        // initView must run first because scanSuccessWithEmployee uses the views it binds.
        initView();
        initViewAppend();
        String scanResult = getIntent().getStringExtra("scanResult");
        // Only the exact string "1" starts the pre-scanned flow. A null, empty or any other value
        // leaves the normal form in place.
        if (!TextUtils.isEmpty(scanResult) && scanResult.equals("1")) {
            deptName = getIntent().getStringExtra("deptName");
            userName = getIntent().getStringExtra("userName");
            userId = getIntent().getStringExtra("userId");
            orgId = getIntent().getStringExtra("orgId");
            cmrCode = getIntent().getStringExtra("crmCode");
            scanSuccessWithEmployee();
        }
    }

    /**
     * Binds this screen's views, including the phone, SMS and layout_content fields inherited from
     * the base class, and wires their listeners. Sex starts at male to match sexSelectIndex 0. The
     * role switch sets the labels: store hides the position row, and clerk uses the organization
     * hint with the store title. An unknown type leaves the layout defaults.
     */
    private void initView() {
        lyRoot = findViewById(R.id.layout_register_root);
        ivBackground = findViewById(R.id.iv_login_bg);
        ivLogoLight = findViewById(R.id.iv_logo_light);
        tvWelcome1 = findViewById(R.id.tv_login_welcome);
        tvWelcome2 = findViewById(R.id.tv_login_welcome2);
        layout_content = findViewById(R.id.ly_register_help_root);
        lyHead = findViewById(R.id.ly_login_head);
        lyCommitWait = findViewById(R.id.ly_register_commit_wait_check);
        lyRegisterSuccess = findViewById(R.id.ly_register_success);
        lyScanSuccess = findViewById(R.id.ly_register_scan_success);
        lySetPwd = findViewById(R.id.ly_register_set_pwd);
        pilSet = findViewById(R.id.pil_register);
        pilSetHint = findViewById(R.id.pil_register_hint);
        pilSetAgain = findViewById(R.id.pil_register_again);
        btnCommit = findViewById(R.id.btn_submit);
        tvDeptName = findViewById(R.id.tv_register_dept_name);
        tvDeptUser = findViewById(R.id.tv_register_dept_user);
        tvOrgId = findViewById(R.id.tv_register_dept_id);
        lyScan = findViewById(R.id.ly_register_scan);
        lyScanResult = findViewById(R.id.ly_register_scan_result);
        tvOrgTitle = findViewById(R.id.tv_register_scan_title);

        lyRegister = findViewById(R.id.ly_register);
        mInputLayoutPhone = findViewById(R.id.tilPhone);
        edtPhone = findViewById(R.id.edtPhone);

        mInputLayouSmsCode = findViewById(R.id.textinput_layout_get_sms_code);
        edtSms = findViewById(R.id.edt_sms_code);
        tvSmsHint = findViewById(R.id.tv_sms_code);
        ivSms = findViewById(R.id.iv_sms_code);

        tilName = findViewById(R.id.tilName);
        edtName = findViewById(R.id.edtName);

        tilOrg = findViewById(R.id.textInputLayout_org);
        edtOrg = findViewById(R.id.edt_register_org);


        edtSex = findViewById(R.id.edtSex);
        edtBirthday = findViewById(R.id.edtBirthday);
        edtJob = findViewById(R.id.edtJob);
        lyJob = findViewById(R.id.lyJob);
        lyOrg = findViewById(R.id.ly_register_org);
        edtSex.setText(R.string.base_male);
        sexSelectIndex = 0;

        String userType = getIntent().getStringExtra("type");
        tvRole = findViewById(R.id.tv_register_role);
        switch (userType) {
            case OPERATOR:
                tvRole.setText(R.string.login_register_1);
                edtOrg.setHint(R.string.login_register_org);
                tvOrgTitle.setText(R.string.login_register_org);
                break;
            case STORE:
                tvRole.setText(R.string.login_register_2);
                edtOrg.setHint(R.string.login_register_store);
                tvOrgTitle.setText(R.string.login_register_store);
                lyJob.setVisibility(View.GONE);
                break;
            case CLERK:
                tvRole.setText(R.string.login_register_3);
                edtOrg.setHint(R.string.login_register_org);
                tvOrgTitle.setText(R.string.login_register_store);
                break;
            default:
                break;

        }

        // Each of these views routes to onClick, which branches on the view id.
        tvSmsHint.setOnClickListener(this);
        lyScan.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        findViewById(R.id.ly_register_back).setOnClickListener(this);
        findViewById(R.id.ly_register_org).setOnClickListener(this);
        findViewById(R.id.lySex).setOnClickListener(this);
        findViewById(R.id.lyBirthday).setOnClickListener(this);

        // Must come after lyRoot is bound, because the picker uses it as its decor view.
        initTimePicker();
        // On each keystroke, clears the field's error and restyles the submit button through
        // checkParamsFull().
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tilName.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilName.setErrorEnabled(false);
                checkParamsFull();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtOrg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tilOrg.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilOrg.setErrorEnabled(false);
                checkParamsFull();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Reads the five scanned keys into fields, then switches the form to scan mode through
     * scanSuccessView.
     */
    @Override
    protected void scanSuccess(JSONObject json) {
        // If a key is missing, the fields read before it keep their new values and the rest keep
        // their old ones. The scan view is shown only when every key is present.
        try {
            deptName = json.getString("deptName");
            userName = json.getString("userName");
            userId = json.getString("userId");
            orgId = json.getString("orgId");
            cmrCode = json.getString("crmCode");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        scanSuccessView();
    }

    /**
     * Puts the form into scan mode. The organization row is hidden because check() no longer asks
     * for a channel when isScanRegister is true. The scanned department name, user name and crm
     * code are shown instead.
     */
    private void scanSuccessView() {
        isScanRegister = true;
        tvRole.setText(R.string.login_register_4);
        lyScan.setVisibility(View.GONE);
        lyScanResult.setVisibility(View.VISIBLE);
        lyOrg.setVisibility(View.GONE);
        tvDeptName.setText(deptName);
        tvDeptUser.setText(userName);
        tvOrgId.setText(cmrCode);
    }

    /**
     * In scan mode a passing check() opens the password panel instead of submitting; that panel's
     * confirm button runs check() and submit() again. Otherwise a passing check() submits at once.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            if (check()) {
                if (isScanRegister) {
                    setPwd();
                    return;
                }
                submit();
            }
        } else if (id == R.id.lyBirthday) {   //生日选择
            pvTime.show(true);
        } else if (id == R.id.ly_register_back) {
            finish();
        } else if (id == R.id.ly_register_scan) {
            startRegisterScan();
        } else if (id == R.id.ly_register_org) {
            // The search screen gets the same type, and its result returns under CODE_CHANNEL.
            Intent intent = new Intent(ct, OrgSearchActivity.class)
                    .putExtra("type", type);
            startActivityForResult(intent, CODE_CHANNEL);
        } else if (id == R.id.lySex) {  //性别选择
            selectSex();
        } else if (id == R.id.tv_sms_code) {   //验证码
            getSms(JMGetCodeEntity.JMGetCodeType_1);
        }
    }

    /**
     * Adds two response codes to the base handling: res 2 shows the account-exists dialog and res
     * 3 shows the pending-audit dialog. Any other code is left to super.
     */
    @Override
    protected void getSmsResult(BaseResult<JMGetCodeResult> result) {
        super.getSmsResult(result);
        if (result.getRes() == 2) {
            showPhoneExistDialog();
        } else if (result.getRes() == 3) {
            showPhoneWaitCheckDialog();
        }
    }

    /**
     * Builds the birthday picker once. The type array shows year, month and day only. Its custom
     * layout replaces the stock buttons: back dismisses the picker, and confirm delivers the value
     * to onTimeSelect and then dismisses.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday = date;
                // A date of 5 March 1990 is shown as "1990-03-05". The Date object itself is kept
                // in birthday and is later sent as epoch milliseconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                edtBirthday.setText(sdf.format(date));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

                TextView tvTitle = v.findViewById(R.id.tv_pickerview_title);
                tvTitle.setText(R.string.base_select_birthday);
                RelativeLayout lyBack = v.findViewById(R.id.ly_pickerview_back);
                RelativeLayout lyYes = v.findViewById(R.id.ly_pickerview_yes);
                lyBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
                lyYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must come before dismiss so that onTimeSelect receives the
                        // chosen date.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setDividerColor(Color.TRANSPARENT)
                .setDecorView(lyRoot)
                .setItemVisibleCount(5)
                .setItemHeight(PhoneUtil.dp2px(getContext(), 48))
                .setContentTextSize(18)
                .setTextColorCenter(Color.BLACK).build();
    }

    /**
     * Only changes the button background; clicks are still accepted, and the real gate is check().
     * Phone must be exactly 11 characters, and SMS and name non-empty. Outside scan mode org must
     * also be non-empty. Example: phone of 11 digits, sms "1", name "A" and an empty org gives the
     * bright style in scan mode and the dim style otherwise.
     */
    @Override
    protected void checkParamsFull() {
        super.checkParamsFull();
        int phoneLength = edtPhone.getEditableText().length();
        int smsLength = edtSms.getEditableText().length();
        int orgLength = edtOrg.getEditableText().length();
        int nameLength = edtName.getEditableText().length();
        if (isScanRegister) {
            if (phoneLength == 11 && smsLength > 0 && nameLength > 0) {
                btnCommit.setBackgroundResource(R.drawable.shape_radius_16_blue);
            } else {
                btnCommit.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
            }
        } else {
            if (phoneLength == 11 && smsLength > 0 && nameLength > 0 && orgLength > 0) {
                btnCommit.setBackgroundResource(R.drawable.shape_radius_16_blue);
            } else {
                btnCommit.setBackgroundResource(R.drawable.shape_radius_16_blue_14);
            }
        }

    }

    /* 选择性别 */
    private void selectSex() {
        // Index 0 maps to male and any other index to female. The dialog opens with the current
        // choice selected, and the choice is written back to sexSelectIndex.
        ArrayList<String> menuItemData = new ArrayList<>();
        menuItemData.add(getString(R.string.base_male));
        menuItemData.add(getString(R.string.base_female));
        SelectDialog
                .builder(this)
                .setMenus(menuItemData)
                .setTitle(getString(R.string.base_select_sex))
                .setSelectIndex(sexSelectIndex)
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexSelectIndex = which;
                        if (which == 0) {
                            edtSex.setText(R.string.base_male);
                        } else {
                            edtSex.setText(R.string.base_female);
                        }

                    }
                })
                .show();
    }

    /**
     * Shows a bottom dialog with the entered phone formatted into the hint. Its go-to-login action
     * returns RESULT_OK with the phone and finishes.
     */
    private void showPhoneExistDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_register_phone_exist, null);
        ((TextView) view.findViewById(R.id.tv_account_exist_hint)).setText(String.format(getString(R.string.login_register_account_exist_hint), edtPhone.getText().toString()));
        ((TextView) view.findViewById(R.id.tv_register_go_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra(TYPE_RETURN, TYPE_EXIST_ACCOUNT);
                intent.putExtra(EXTRA_ACCOUNT, edtPhone.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        BottomNormalDialog.builder(this)
                .setTitle(getString(R.string.login_register_account_exist))
                .setContentView(view)
                .show();
    }


    /**
     * Same shape as showPhoneExistDialog, for a phone whose registration is waiting for audit. The
     * "got it" action also returns the phone with RESULT_OK.
     */
    private void showPhoneWaitCheckDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_register_phone_wait_check, null);
        SpannableCatchPhoneUtils.matchWith(((TextView) view.findViewById(R.id.tv_account_wait_check)), String.format(getString(R.string.login_register_account_wait_check_hint), edtPhone.getText().toString()), "12345678901");
        ((TextView) view.findViewById(R.id.tv_register_got_it)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra(TYPE_RETURN, TYPE_EXIST_ACCOUNT);
                intent.putExtra(EXTRA_ACCOUNT, edtPhone.getEditableText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


        BottomNormalDialog.builder(this)
                .setTitle(getString(R.string.login_register_account_wait_check))
                .setContentView(view)
                .show();
    }

    /* 不扫码，注册后等待审核 */
    private void commitSuccessWithoutScan(JMRegisterAuditResult auditResult) {
        // Replaces the form with the pending-audit panel. It shows the auditor's name followed by
        // a comma and the auditor's phone; tapping the phone row places a call to it. The confirm
        // button returns the entered phone to the caller.
        setTranslucentStatus(this);
        lyRegister.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
        lyCommitWait.setVisibility(View.VISIBLE);
        ((TextView) lyCommitWait.findViewById(R.id.tv_register_reviewer)).setText(auditResult.getAuditPersonName() + "，");
        ((TextView) lyCommitWait.findViewById(R.id.tv_register_reviewer_phone)).setText(auditResult.getAuditPersonPhone());
        ((TextView) lyCommitWait.findViewById(R.id.tv_dialog_title)).setText(R.string.login_register_commit_success);
        ((LinearLayout) lyCommitWait.findViewById(R.id.ly_register_reviewer_phone)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.goCallPhone(getContext(), auditResult.getAuditPersonPhone());
            }
        });
        ((TextView) lyCommitWait.findViewById(R.id.tv_register_i_known)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra(TYPE_RETURN, TYPE_EXIST_ACCOUNT);
                intent.putExtra(EXTRA_ACCOUNT, edtPhone.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Called last so the header height is set after the panel swap.
        setHeadHeight();
    }

    /* 注册成功 */
    private void registerSuccess() {
        // Reached only from the password panel through submit(), so that panel is hidden before
        // the success panel is shown.
        setTranslucentStatus(this);
        lyRegister.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
        lySetPwd.setVisibility(View.GONE);
        lyRegisterSuccess.setVisibility(View.VISIBLE);
        ((TextView) lyRegisterSuccess.findViewById(R.id.tv_dialog_title)).setText(R.string.login_register_success);
        ((TextView) lyRegisterSuccess.findViewById(R.id.tv_register_go_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                intent.putExtra(TYPE_RETURN, TYPE_EXIST_ACCOUNT);
                intent.putExtra(EXTRA_ACCOUNT, edtPhone.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setHeadHeight();
    }

    /* 扫码获取雇员成功 */
    private void scanSuccessWithEmployee() {
        // Shows the scan-success panel when the activity was launched with a scan result. Its back
        // button closes the activity. Next step restores the white status bar, brings the form
        // back and enters scan mode.
        setTranslucentStatus(this);
        lyRegister.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
        lyScanSuccess.setVisibility(View.VISIBLE);
        ((TextView) lyScanSuccess.findViewById(R.id.tv_dialog_title)).setText(R.string.login_register_scan_success);
        ((ImageView) lyScanSuccess.findViewById(R.id.iv_dialog_back)).setImageResource(R.drawable.ic_back_black);
        FrameLayout lyBack = lyScanSuccess.findViewById(R.id.ly_dialog_back);
        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) lyScanSuccess.findViewById(R.id.tv_register_next_step)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarUtils.setStatusBarMode(getContext(), true, R.color.white);
                layout_content.setVisibility(View.GONE);
                lyScanSuccess.setVisibility(View.GONE);
                lyRegister.setVisibility(View.VISIBLE);
                scanSuccessView();
            }
        });
        setHeadHeight();
    }

    /* 设置密码 */
    private void setPwd() {
        // Opens the password panel over the form. fitKeyboard registers the keyboard helper; the
        // panel's back button unregisters it and restores the keyboard listener before the form is
        // shown again.
        setTranslucentStatus(this);
        fitKeyboard();
        lyRegister.setVisibility(View.GONE);
        layout_content.setVisibility(View.VISIBLE);
        lySetPwd.setVisibility(View.VISIBLE);
        ((TextView) lySetPwd.findViewById(R.id.tv_dialog_title)).setText(R.string.login_register_set_pwd_title);
        ((ImageView) lySetPwd.findViewById(R.id.iv_dialog_back)).setImageResource(R.drawable.ic_back_black);
        FrameLayout lyBack = lySetPwd.findViewById(R.id.ly_dialog_back);

        // Both edit texts are read when confirm is pressed, not when the panel is opened.
        AppCompatEditText pwdEdit = pilSet.getEditText();
        AppCompatEditText pwdAgainEdit = pilSetAgain.getEditText();
        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusBarUtils.setStatusBarMode(getContext(), true, R.color.white);
                layout_content.setVisibility(View.GONE);
                lySetPwd.setVisibility(View.GONE);
                lyRegister.setVisibility(View.VISIBLE);
                PreventKeyboardBlockUtil.getInstance(RegisterActivity.this).unRegister();
                setKeyboardListener();
            }
        });
        ((TextView) lySetPwd.findViewById(R.id.tv_register_set_pwd_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password shows an error and hides the hint line, so the two texts don't
                // overlap.
                if (TextUtils.isEmpty(pwdEdit.getEditableText())) {
                    pilSet.getTextInputLayout().setErrorEnabled(true);
                    pilSet.getTextInputLayout().setError(getString(R.string.login_register_pwd_not_empty));
                    pilSetHint.setVisibility(View.GONE);
                } else {
                    String pwd = pwdEdit.getEditableText().toString();
                    // The password must pass StringUtil.isLetterDigit, be at least 8 characters
                    // long, and contain both a lowercase and an uppercase letter. For example,
                    // "Abc1234" has 7 characters and fails on length alone.
                    if (!StringUtil.isLetterDigit(pwd) || pwd.length() < 8 || !StringUtil.hasLowerCase(pwd) || !StringUtil.hasUpperCase(pwd)) {
                        //密码格式不正确
                        pilSet.getTextInputLayout().setErrorEnabled(true);
                        pilSet.getTextInputLayout().setError(getString(R.string.login_register_pwd_illegal));
                        pilSetHint.setVisibility(View.GONE);
                        return;
                    }
                    // The two entries must match exactly, including case.
                    if (!pwdEdit.getEditableText().toString().equals(pwdAgainEdit.getEditableText().toString())) {
                        pilSetAgain.getTextInputLayout().setErrorEnabled(true);
                        pilSetAgain.getTextInputLayout().setError(getString(R.string.login_register_pwd_not_equal));
                    } else {
                        // check() runs again so json picks up the passwords, department and
                        // handler before submit().
                        if (check()) {
                            submit();
                        }
                    }
                }



            }
        });
    }

    /**
     * When layout_content has a non-zero top margin, resets it to 0 and sets the height to
     * layoutHeight. It then registers the keyboard helper on the help root.
     */
    private void fitKeyboard() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
        if (params.topMargin != 0) {
            params.topMargin = 0;
            params.height = layoutHeight;
            layout_content.setLayoutParams(params);
        }
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(findViewById(R.id.ly_register_help_root)).register();
    }

    /**
     * Moves focus to the root when the keyboard closes or hides, so no edit text keeps the focus.
     */
    @Override
    protected void onKeyBoardClose() {
        super.onKeyBoardClose();
        lyRoot.setFocusable(true);
        lyRoot.setFocusableInTouchMode(true);
        lyRoot.requestFocus();
    }

    @Override
    protected void onKeyBoardHide() {
        super.onKeyBoardHide();
        lyRoot.setFocusable(true);
        lyRoot.setFocusableInTouchMode(true);
        lyRoot.requestFocus();
    }

    /**
     * Only RESULT_OK results are handled. For CODE_CHANNEL the id goes to channel and the name to
     * edtOrg; setting the name fires the org TextWatcher, which restyles the button. super is
     * called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CHOOSE_PHOTO:
                    break;
                case CODE_TAKE_PHOTO:
                    break;
                case CODE_CHANNEL:  //组织
                    channel = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    edtOrg.setText(name);
                    break;
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查参数是否为空
     */
    private boolean check() {
        // 手机号码判断
        String phone = edtPhone.getEditableText().toString();
        // not_null becomes true when any field fails. Checking continues after a failure, so every
        // invalid field shows its error on the same tap. The phone check tests length only: it
        // must be exactly 11 characters.
        boolean not_null = false;
        if (phone.length() != 11) {
            mInputLayoutPhone.setError(getString(R.string.login_please_input_11phone_num));
            not_null = true;
        }

        // 姓名判断
        String name = edtName.getEditableText().toString();
        if (TextUtils.isEmpty(name)) {
            tilName.setError(getString(R.string.login_please_input_you_name));
            not_null = true;
        }
        // Outside scan mode an organization must have been picked. In scan mode channel is taken
        // from the scanned orgId.
        if (!isScanRegister) {
            if (TextUtils.isEmpty(channel)) {
                tilOrg.setError(getString(R.string.login_register_not_null));
                not_null = true;
            }
        }else {
            channel = orgId;
        }

        String sms = edtSms.getEditableText().toString();
        if (TextUtils.isEmpty(sms)) {
            mInputLayouSmsCode.setError(getString(R.string.login_please_input_verifycode));
            not_null = true;
        }

        // 判断全不全
        if (not_null) {
            // A single snackbar stands for all failures; the fields already show their own errors.
            SnackbarUtils.showTSnackBarNoStatusBar(this, lyRegister, getString(R.string.login_register_not_null));
            return false;
        }

        try {
            // "telephone" is written only when the object is first created. The other keys are
            // overwritten on each passing check.
            if (json == null) {
                json = new JSONObject();
                json.put("telephone", "");
            }

            json.put("userType", type);
            json.put("name", name);
            json.put("phone", phone);           //手机号 String
            json.put("orgId", channel);       //渠道标识 String
            json.put("verifCode", sms);       //验证码 String

            json.put("channel", channel);                 //渠道唯一标识
            // sexSelectIndex 0 sends MALE and any other non-negative index sends FEMALE; -1 leaves
            // the key out.
            if (sexSelectIndex != -1) {
                if (sexSelectIndex == 0) {
                    json.put("sex", "MALE");     //性别 String
                } else {
                    json.put("sex", "FEMALE");     //性别 String
                }
            }

            if (birthday != null) {
                json.put("birthday", birthday.getTime());             //生日
            }
            json.put("position", edtJob.getEditableText().toString());         //职务

            // Only scan registration adds the password, department and handler fields, which
            // submit() reads only in the same mode.
            if (isScanRegister) {
                json.put("newPassword", pilSet.getEditText().getEditableText().toString());    //密码
                json.put("confirmPassword", pilSetAgain.getEditText().getEditableText().toString());
                json.put("departId", orgId);   //扫码注册时，需要这些参数
                json.put("departName", deptName);
                json.put("handlerId", userId);
            }

        } catch (JSONException e) {
            // A JSON error is only printed, and check() still returns true.
            e.printStackTrace();
        }
        return true;
    }

    /* 提交数据 */
    private void submit() {

        // Copies json into the request entity. Keys that check() never writes (cardId, areaId,
        // areaName, address, email) come out as "". A missing sex becomes MALE, and a missing
        // birthday becomes 0.
        JMRegisterApplyEntity entity = new JMRegisterApplyEntity();
        entity.setUserType(json.optString("userType", ""));
        entity.setChannel(json.optString("channel",""));
        entity.setPosition(json.optString("position",""));
        entity.setName(json.optString("name",""));
        entity.setPhone(json.optString("phone",""));
        entity.setCardId(json.optString("cardId",""));
        entity.setAreaId(json.optString("areaId",""));
        entity.setAreaName(json.optString("areaName",""));
        entity.setAddress(json.optString("address",""));
        entity.setOrgId(json.optString("orgId", ""));
        entity.setEmail(json.optString("email", ""));
        entity.setSex(json.optString("sex", "MALE"));
        entity.setBirthday(json.optLong("birthday"));
        entity.setVerifCode(json.optString("verifCode", ""));
        if (isScanRegister){
            entity.setNewPassword(json.optString("newPassword", ""));
            entity.setConfirmPassword(json.optString("confirmPassword", ""));
            entity.setDepartId(json.optString("departId", ""));
            entity.setDepartName(json.optString("departName", ""));
            entity.setHandlerId(json.optString("handlerId", ""));
        }
        // The progress dialog is dismissed in every callback before the next screen or the error
        // toast is shown.
        ProgressDialog progressDialog = ProgressDialog.createDialog(this, false);
        progressDialog.show();
        // Scan mode sends registerClerk and goes straight to the success panel. Otherwise
        // registerApply returns audit results, and the first one fills the pending-audit panel.
        if (isScanRegister) {
            LogicEngine.getInstance().getNoLoginMxmClient(this)
                    .registerClerk(entity)
                    .enqueue(new SelvonoCallback<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            progressDialog.dismiss();
                            registerSuccess();
                        }

                        @Override
                        public void onFailed(ErrorResult error) {
                            progressDialog.dismiss();
                            showToast(error.getMessage());
                        }
                    });
        } else {
            LogicEngine.getInstance().getNoLoginMxmClient(this)
                    .registerApply(entity)
                    .enqueue(new SelvonoCallback<ArrayList<JMRegisterAuditResult>>() {
                        @Override
                        public void onSuccess(ArrayList<JMRegisterAuditResult> auditResults) {
                            progressDialog.dismiss();
                            commitSuccessWithoutScan(auditResults.get(0));
                        }

                        @Override
                        public void onFailed(ErrorResult error) {
                            progressDialog.dismiss();
                            showToast(error.getMessage());
                        }
                    });
        }

    }


}
