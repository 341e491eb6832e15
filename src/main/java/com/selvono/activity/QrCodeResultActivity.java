/*
 * Confirms a PC login after a QR scan. The "code" extra is sent as a QcodeScan request when the
 * confirm button is tapped. On success the screen closes; on failure a toast shows the error.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.view.View;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

public class QrCodeResultActivity extends BaseActivity 
{
	private ActionBar bar;
	/**
	 * Taken unchanged from the intent's "code" extra and used only in the request.
	 */
	private String code;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_result);

		code = getIntent().getStringExtra("code");
		
		initView();
	}
	 
	private void initView() 
	{
		bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setTitle("登录PC端");
		
		findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				new RequestTask(ct, new RequestTask.RequestListener() {
					
					@Override
					public void responseResult(JSONObject jsonObj) 
					{
						// Only a successful response closes the screen; after an error the user
						// stays here and can tap confirm again.
						finish();
					}
					
					@Override
					public void responseException(String exception)
					{
						ToastUtil.showToast(ct, exception);
					}
				},true, null,"").execute(new PubURL[]{new RequestConfig.QcodeScan(code)});
			}
		});
	}
	
}
