/*
 * Recovers a password in two steps: an SMS code is requested for an 11-digit phone number, then
 * the code is checked and the phone and code are handed to ChangePwdActivity. A 60-second resend
 * cooldown is kept in the static lastYzm. setYzmText redraws the code button from it and
 * reschedules itself each second on mHandler until the time is up. onDestroy removes any pending
 * redraw.
 */
package com.selvono.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.network.manager.RequestTask;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Created in a field initializer while the activity is built on the main thread, so posted
	 * redraws run on the UI thread.
	 */
	private final Handler mHandler = new Handler();
	private final Runnable mSmsRunnable = new Runnable() {
		@Override
		public void run() {
			setYzmText();
		}
	};

	private EditText edtPhone;
	private EditText edtYzm;
	private Button btnYzm;
	
	private Context ct;
	/**
	 * Static so the cooldown outlives this screen: leaving and reopening within 60 seconds still
	 * shows the countdown. Zero means no code has been sent since the class loaded.
	 */
	private static long lastYzm = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		ct = this;
		initView();
		// Called once on entry so that a running cooldown resumes immediately.
		setYzmText();
	}

	private void initView() {
		((ActionBar)findViewById(R.id.changepwd_actionbar)).setTitle("找回密码");
		edtPhone = (EditText) findViewById(R.id.edt_phone);
		edtYzm = (EditText) findViewById(R.id.edt_yzm);
		
		btnYzm = (Button) findViewById(R.id.btn_yzm);
		btnYzm.setOnClickListener(this);
		
		findViewById(R.id.btn_submit).setOnClickListener(this);
		
	}
	
	private void setYzmText(){
		long cur = System.currentTimeMillis();
		if(cur - lastYzm >= 60000){
			btnYzm.setText("获取验证码");
			btnYzm.setBackgroundResource(R.drawable.shape_yzm_btn);
		}else{
			// Remaining seconds use integer division: 12,500 ms elapsed gives 60 - 12 = 48, shown
			// as "48s".
			btnYzm.setText((60 - (cur-lastYzm)/1000) + "s");
			btnYzm.setBackgroundResource(R.drawable.shape_gray_btn);
			// Keeps redrawing each second until the elapsed time reaches 60,000 ms, at which point
			// the first branch ends the chain.
			mHandler.postDelayed(mSmsRunnable, 1000);
		}
	}
	
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
			if (s.length() > 1) {
				if (s.subSequence(s.length() - 1, s.length()).toString()
						.matches("^[\u4e00-\u9fa5]")) {
					s.delete(s.length() - 1, s.length());
				}
			} else {
				if (s.toString().matches("^[\u4e00-\u9fa5]")) {
					s.delete(s.length() - 1, s.length());
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_yzm:
			// Clicks during the cooldown are ignored; the button stays clickable but sends
			// nothing.
			if(System.currentTimeMillis() - lastYzm >= 60000){
				getYzm();
			}
			break;
		case R.id.btn_submit://提交
			checkCode();
			break;
		}
	}
	
	

	@Override
	public void finish() {
		// Runs hideInput before every close, including the one after a successful check.
		hideInput();
		super.finish();
	}
	
	/** 从服务器端获取验证码 */
	private void getYzm() {
		String phone = edtPhone.getText().toString().trim();
		// Only the length is checked; the trimmed text is otherwise sent as typed.
		if(phone.length() != 11){
			ToastUtil.showToast(ct, "请输入11位手机号码");
			return;
		}
		
		RequestConfig.GetCode req = new RequestConfig.GetCode();
		req.param.put("phone", phone);
		req.param.put("type", "2");
		new RequestTask(ct,new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				// The cooldown starts only after the server accepts the request, so a failed
				// request can be retried right away.
				lastYzm = System.currentTimeMillis();
				setYzmText();
				ToastUtil.showToast(ct, "验证码已发送，请查收");
			}

			@Override
			public void responseException(String errorMessage) {
				ToastUtil.showToast(ct, errorMessage);
			}
		},true,"","").execute(req);
	}

	private void checkCode() {
		final String phone = edtPhone.getText().toString().trim();
		final String yzm = edtYzm.getText().toString().trim();

		if(phone.length() != 11){
			ToastUtil.showToast(ct, "请输入11位手机号码");
			return;
		}
		
		// yzm is trimmed, so input made only of whitespace counts as empty.
		if ("".equals(yzm)) {
			ToastUtil.showToast(ct, "请输入验证码");
			return;
		}
		RequestConfig.CheckCode req = new RequestConfig.CheckCode();
		req.param.put("phone", phone);
		req.param.put("code", yzm);
		new RequestTask(ct,new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				Intent it = new Intent(ct, ChangePwdActivity.class);
				it.putExtra("phone", phone);
				it.putExtra("code", yzm);
				startActivity(it);
				// Closes this screen so that going back from ChangePwdActivity does not return
				// here.
				finish();
			}

			@Override
			public void responseException(String errorMessage) {
				ToastUtil.showToast(ct, errorMessage);
			}
		},true,"","").execute(req);
	}
	

	@Override
	protected void onDestroy() {
		// Drops any pending redraw so the runnable no longer touches this screen's button after it
		// is destroyed.
		mHandler.removeCallbacks(mSmsRunnable);
		super.onDestroy();
	}
}
