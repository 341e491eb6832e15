/*
 * Shows the login form, filled from the last account UserDao returns, and jumps straight to
 * MainFragmentActivity when a session is remembered. The "addAccount" intent extra switches to a
 * blank-form mode: no automatic jump, empty fields, a visible back button, and the activity
 * finishes after a successful login. The login itself goes to the LoginUtil singleton through a
 * callback that dismisses the progress dialog on either outcome. Rapid taps on the title area turn
 * on debug logging, and once debug is on the same tap opens LogActivity.
 */
package com.selvono.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.calnelor.mobile.R;

import com.selvono.data.PreferenceUtils;
import com.selvono.data.db.UserDao;
import com.selvono.entity.UASel;
import com.galdanex.access.util.CommonUtils;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ProgressDialog;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText mNameEt, mPwdEt;
	private Button mLoginBT;
	private Context mContext;
	private ProgressDialog mProgressDialog = null;
	private UserDao userDao;
	/**
	 * clickCount counts title taps that each came less than 500 ms after the one before;
	 * lastClickTitle is the time of the previous tap in milliseconds.
	 */
	private int clickCount;
	private long lastClickTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		setContentView(R.layout.activity_login);

		userDao = new UserDao(ct);

		initView();
		// 默认使用最后一个登录帐号进行登录
		UASel cur = userDao.getLast();
		boolean addAccount = getIntent().getBooleanExtra("addAccount", false);
		// The jump needs all of these: not adding an account, the "is_logined" flag (true when
		// never stored), and a stored name and password. finish() is not called here, so this
		// activity stays under the main screen.
		if (!addAccount && PreferenceUtils.getInstance().getBoolean("is_logined", true)
				&& !TextUtils.isEmpty(cur.loginName) && !TextUtils.isEmpty(cur.loginPwd)) {
			Intent it = new Intent(mContext, MainFragmentActivity.class);
			it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(it);
		}
	}

	private void initView() {
		// This is set first because the automatic jump in onCreate builds its Intent from mContext
		// after initView returns.
		mContext = this;

		Button btnBack = (Button) findViewById(R.id.btn_back);
		boolean addAccount = getIntent().getBooleanExtra("addAccount", false);
		if (addAccount) {
			btnBack.setVisibility(View.VISIBLE);
		}
		mNameEt = (EditText) findViewById(R.id.text_user);
		mPwdEt = (EditText) findViewById(R.id.text_pwd);

		findViewById(R.id.lay_top).setOnClickListener(this);
		findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
		findViewById(R.id.tv_register).setOnClickListener(this);
		findViewById(R.id.tv_contact_us).setOnClickListener(this);
		mNameEt.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// temp is the text captured in onTextChanged, so emptying the name field also
				// empties the password field.
				if (temp.length() == 0) {
					mPwdEt.setText("");
				}
			}
		});

		mLoginBT = (Button) findViewById(R.id.login_btn);
		mLoginBT.setOnClickListener(this);

		if (addAccount) {
			mNameEt.setText("");
			mPwdEt.setText("");
		} else {
			UASel cur = userDao.getLast();
			mNameEt.setText(cur.loginName);
			mPwdEt.setText(cur.loginPwd);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_top:
			if (LogUtil.debug) {
				startActivity(new Intent(ct, LogActivity.class));
			} else {
				// 规定时间间隔内点击指定次数，才会进入调试模式
				long cur = System.currentTimeMillis();
				// Example: the first tap finds a gap of 500 ms or more and sets the count to 0.
				// Five more taps, each within 500 ms of the one before, raise it to 5 and start
				// logging. Any slower tap resets the count to 0.
				if (cur - lastClickTitle < 500) {
					clickCount++;
					if (clickCount >= 5) {
						LogUtil.startLog();
						ToastUtil.showToast(ct, "调试模式启动");
					}
				} else {
					clickCount = 0;
				}
				lastClickTitle = cur;
			}
			break;
		case R.id.tv_forget_pwd:
			startActivity(new Intent(ct, ForgetPwdActivity.class));
			break;
		case R.id.login_btn:
			login();
			break;
		case R.id.tv_register:
			startActivity(new Intent(ct, RegisterSelectActivity.class));
			break;
		case R.id.tv_contact_us:
			Util.goCallPhone(ct, "13800000000");
			break;
		default:
			break;
		}
	}

	/**
	 * 登录程序
	 */
	private void login() {

		// A repeated quick tap returns here, before a second dialog and login request are created.
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}

		String mUserName = mNameEt.getText().toString();
		String mUserPwd = mPwdEt.getText().toString();
		mProgressDialog = ProgressDialog.createDialog(mContext, null, false);
		mProgressDialog.setMessage(getString(R.string.txt_is_login));
		final LoginUtil util = LoginUtil.getInstance(ct);
		util.loginMxm(mUserName, mUserPwd, new LoginUtil.LoginResult() {

			@Override
			public void success() {
				// On success, the main screen opens with CLEAR_TOP before startWithoutLoginMxm
				// runs. Only in add-account mode does this screen finish; otherwise it stays on
				// the back stack.
				util.reset();
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}

				Intent it = new Intent(mContext, MainFragmentActivity.class);
				it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
				util.startWithoutLoginMxm();
				boolean addAccount = getIntent().getBooleanExtra("addAccount", false);
				if (addAccount) {
					finish();
				}
			}

			@Override
			public void fail(String code, String msg) {
				ToastUtil.showToast(mContext, msg);
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		});

		mProgressDialog.show();
		// The listener is attached after show(). Cancelling the dialog calls util.cancel() to stop
		// the login that is still running.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				util.cancel();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		boolean addAccount = getIntent().getBooleanExtra("addAccount", false);
		// In normal mode, each resume refills both fields from the last stored account, which
		// replaces anything typed before the user left.
		if (!addAccount) {
			// 默认使用最后一个登录帐号进行登录
			UASel cur = userDao.getLast();
			mNameEt.setText(cur.loginName);
			mPwdEt.setText(cur.loginPwd);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
