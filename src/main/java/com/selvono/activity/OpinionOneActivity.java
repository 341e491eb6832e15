/*
 * Support-contact screen that fetches the service phone number and email, then lets the user dial
 * or mail them. onCreate finds the views, attaches this activity as the click listener, and starts
 * the OpinionSys request. The response writes the phone and email into two TextViews. onClick
 * later reads those same views back, so the text they show is the only state shared between the
 * network reply and the taps. The dial and mail rows act only when that text is non-empty after
 * trimming.
 */
package com.selvono.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AppManager;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

/**
 * 
 * @ClassName: OpinionOneActivity
 * @Description: 意见反馈
 * 
 */
public class OpinionOneActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout goPhone;
	/**
	 * Holds the phone number from the response; the dial click reads its text rather than a
	 * separate field.
	 */
	private TextView servicePhone;
	private RelativeLayout goEmail;
	private TextView serviceEmail;
	private RelativeLayout goOnLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion_one);

		// Must follow initViews, because the listeners are attached to the views that initViews
		// looks up.
		initViews();
		initListener();
		
		// 获取意见反馈信息
		messageInterface();
	}
	private void initViews() {
		ActionBar opinionActionBar = (ActionBar) findViewById(R.id.opinion_actionbar);
		opinionActionBar.setTitle(getResources().getString(R.string.setting_func_title04));

		servicePhone = (TextView) findViewById(R.id.servicePhone);
		serviceEmail = (TextView) findViewById(R.id.serverEmail);
		goPhone = (RelativeLayout) findViewById(R.id.goPhone);
		goOnLine = (RelativeLayout) findViewById(R.id.goOnLine);
		goEmail = (RelativeLayout) findViewById(R.id.goEmail);
	}

	private void initListener() {
		goPhone.setOnClickListener(this);
		goOnLine.setOnClickListener(this);
		goEmail.setOnClickListener(this);
	}
	
	/**
	 * 获取意见反馈信息
	 */
	private void messageInterface() {

		RequestConfig.OpinionSys params = new RequestConfig.OpinionSys();
		new RequestTask(this, new RequestTask.RequestListener() {
			@Override
			public void responseResult(final JSONObject jsonObj) {
				
				// Only the "detail" object is used; optString yields "" for a missing key, which
				// blanks that view.
				JSONObject datails = jsonObj.optJSONObject("detail");
				// When "detail" is absent, both views keep their current text.
				if (datails != null) {
					
					servicePhone.setText(datails.optString("telNum"));
					serviceEmail.setText(datails.optString("email"));
				}
			}

			@Override
			public void responseException(String exception) {
				// 提示网络异常
				ToastUtil.showToast(OpinionOneActivity.this, "亲！网络异常");
			}
		}, true, "", "获取服务支持信息").execute(new PubURL[]{params});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.goPhone) {
			// 电话服务
			String ports = servicePhone.getText().toString().trim();
			if (!TextUtils.isEmpty(ports)) {
				// DIAL opens the dialer with the number filled in rather than placing the call.
				Intent phone_intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ports));
				AppManager.getAppManager().startActivity(this, phone_intent);
			}
		} else if (v.getId() == R.id.goOnLine) {
			// 在线帮助
			allService(); 
		} else if (v.getId() == R.id.goEmail) {
			// 邮件服务
			String email = serviceEmail.getText().toString().trim();

			if (!TextUtils.isEmpty(email)) {
				Uri uri = Uri.parse("mailto:" + email);
				// SENDTO with a mailto: URI limits the targets to apps that handle email; the
				// chooser asks for one each time.
				Intent emai_Intent = new Intent(Intent.ACTION_SENDTO, uri);
				emai_Intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.setting_func_title05));
				emai_Intent.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser(emai_Intent, getResources().getString(R.string.select_mail_app)));
			}
		}
	}
	/**
	 * 在线帮助
	 */
	private void allService() {
	}
	
}
