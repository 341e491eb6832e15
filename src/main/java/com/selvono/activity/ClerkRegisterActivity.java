/*
 * Collects a clerk's name, phone, ID card number, area and address for the shop and shop master
 * passed in the intent, and submits them as one JSON string. The area row opens an AreaPickerView
 * whose selection sets locCode and the shown area text. submit checks the fields in a fixed order
 * and stops with a toast at the first one that fails. On a response it shows the message and calls
 * AppManager.AppExit.
 */
package com.selvono.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AppManager;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.galdanex.widget.pickerview.AreaPickerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ClerkRegisterActivity extends BaseActivity implements View.OnClickListener{

	private EditText edtName,edtPhone,edtID,edtAddress;
	private TextView tvArea;

	private String locCode;
	private Context ct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_clerk_register);
		// Set before initView, so the listeners and toasts all use this activity as their context.
		ct=ClerkRegisterActivity.this;
		initView();
		getCurLoc();
	}

	private void initView()
	{
		ActionBar actionBar= (ActionBar) findViewById(R.id.actionbar);
		actionBar.setTitle("完善资料");
		actionBar.setRightTxt("提交");
		actionBar.setRightListenner(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		TextView tv= (TextView) findViewById(R.id.tv_shop);
		tv.setText(getIntent().getStringExtra("deptName"));

		tv= (TextView) findViewById(R.id.tv_shop_master);
		tv.setText(getIntent().getStringExtra("userName"));

		edtName= (EditText) findViewById(R.id.edt_name);
		edtPhone= (EditText) findViewById(R.id.edt_phone);
		edtID= (EditText) findViewById(R.id.edt_id);
		tvArea= (TextView) findViewById(R.id.tv_area);
		edtAddress= (EditText) findViewById(R.id.edt_address);

		findViewById(R.id.llayout_area).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
		{
			case R.id.llayout_area:
				AreaPickerView pickerView=new AreaPickerView(this);
				// Reopening the picker starts at the last chosen area.
				if(!TextUtils.isEmpty(locCode))
				{
					pickerView.setArea(locCode);
				}

				pickerView.setOnAreaSelectListener(new AreaPickerView.OnAreaSelectListener() {
					@Override
					public void onAreaSelect(String code, String provincee, String city, String area) {

						// submit both checks and sends locCode, while the shown text is sent as
						// areaName.
						locCode=code;
						tvArea.setTextColor(Color.parseColor("#000000"));
						tvArea.setText(provincee+","+city+","+area);
					}
				});
				pickerView.show();
				break;
		}
	}

	@Override
	public void finish() {
		// Hides the soft keyboard before closing.
		hideInput();
		super.finish();
	}

	private void getCurLoc()
	{
	}

	private void submit()
	{
		String phone=edtPhone.getText().toString().trim();
		// Only the trimmed length is checked, so any 11 characters pass this step.
		if(phone.length()!=11)
		{
			ToastUtil.showToast(ct,"请填写11位手机号码");
			return;
		}
		String name=edtName.getText().toString().trim();
		if(TextUtils.isEmpty(name))
		{
			ToastUtil.showToast(ct,"请填写您的姓名");
			return;
		}
		String id=edtID.getText().toString().trim();
		// Two ID forms are accepted. One is 15 digits starting non-zero, with month and day
		// fields. The other is 18 characters with a four-digit year starting non-zero and a final
		// digit or uppercase X, so a lowercase x fails both.
		Pattern regex15 = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");//15位身份证号
		Matcher matcher15 = regex15.matcher(id);
		Pattern regex18 = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");//18位身份证号
		Matcher matcher18 = regex18.matcher(id);
		if(!matcher15.matches()&&!matcher18.matches())
		{
			ToastUtil.showToast(ct,"请填写正确的身份证号码");
			return;
		}
		// Only the area picker sets locCode, so this stays empty until an area is chosen.
		if(TextUtils.isEmpty(locCode))
		{
			ToastUtil.showToast(ct,"请选择区域");
			return;
		}
		String address=edtAddress.getText().toString().trim();

		RequestConfig.ClerkRegister req=new RequestConfig.ClerkRegister();
		JSONObject json=new JSONObject();
		try {
			json.put("name",name);
			json.put("phone",phone);
			json.put("cardId",id);
			json.put("area",locCode);
			json.put("areaName",tvArea.getText().toString().trim());
			json.put("address",address);
			json.put("departId",getIntent().getStringExtra("deptId"));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The whole form is sent as one string parameter named jsonparm.
		req.param.put("jsonparm", json.toString());
		new RequestTask(ct, new RequestTask.RequestListener() {
			@Override
			public void responseResult(JSONObject jsonObject) {
				// A response shows its message field and then hands off to AppManager.AppExit;
				// responseException only shows the error, so the form stays open for another try.
				ToastUtil.showToast(ct,jsonObject.optString("message"));
				AppManager.getAppManager().AppExit(ct,false);
			}

			@Override
			public void responseException(String errorMessage) {
				ToastUtil.showToast(ct,errorMessage);
			}
		},true,"","").execute(new PubURL[]{req});
	}
}
