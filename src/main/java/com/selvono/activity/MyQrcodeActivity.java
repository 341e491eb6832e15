/*
 * Shows a store QR code for the logged-in user and the department passed in the intent. onCreate
 * reads the "deptId" and "deptName" extras, then initView fills the avatar, name and department
 * views. The QR image lives on disk at a path built from the user id and deptId. When that file is
 * missing, a worker thread builds a JSON payload, encrypts it with AESOperator, renders it with
 * the launcher icon as a logo into that path, and then loads it on the UI thread.
 */
package com.selvono.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.im.entity.User;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.solsavan.networkutil.util.AESOperator;
import com.selvono.utils.LoginUtil;
import com.solsavan.networkutil.util.QRCodeUtil;
import com.selvono.widget.ActionBar;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @类名: MyQrcodeActivity 
 * @功能描述: 门店二维码
 *
 */
public class MyQrcodeActivity extends BaseActivity 
{
	private Context ct;
	private ImageView ivHead;
	private ImageView ivQrcode;
	private TextView tvName;
	private TextView tvDept;

	/**
	 * Part of the cached file name, so each user and department pair gets its own image; if the
	 * extra is absent, getStringExtra gives null and the name contains "null".
	 */
	private String deptId;
	private String deptName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		
		ct = this;
		
		deptId = getIntent().getStringExtra("deptId");
		deptName = getIntent().getStringExtra("deptName");
		
		initView();
	}

	private void initView() {
		
		ActionBar bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setTitle("门店二维码");
		
		ivHead = (ImageView) findViewById(R.id.iv_head);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvDept = (TextView) findViewById(R.id.tv_dept);
		ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
		
		// curUser is dereferenced without a check; its id feeds both the avatar lookup and the QR
		// file name.
		final User user = LoginUtil.curUser;
		//加载头像
		String headPath = User.getUserHeaderById(user.id);
		ImageUtil.setImage(ivHead, headPath, R.drawable.ic_emp , ImageUtil.IMAGE_TYPE.HEAD);
		
		String dataName = user.getName();
		tvName.setText(dataName);
		tvDept.setText(deptName);
		
		//加载二维码
		final String path = FilePathUtils.getIntance(this).getDefaultImageFilePath() + "/qrcode_shop_"+ user.id + "_" + deptId +".png"; 
		// The image is cached per user and deptId, so an existing file is shown as-is and no new code is
		// generated.
		final File file = new File(path);
		
		if (file.exists()) {
			ImageUtil.setImage(ivQrcode, path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.DEFAULT);
		} else {
			
			// Encryption, bitmap decoding and the file write run off the main thread; views are
			// touched only through runOnUiThread below.
			new Thread(new Runnable() {
				@Override
				public void run() {
					JSONObject json = new JSONObject();
					// A JSONException here is only printed, so later keys stay unset while
					// generation still goes on.
					try {
						json.put("type", "shop");
						json.put("userId", user.id);
						json.put("userName", user.getName());
						json.put("deptId", deptId);
						json.put("deptName", deptName);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					
					// AES加密
					String sQrcode = "";
					try {
						sQrcode = AESOperator.encrypt(json.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					//logo
					Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
					//生成二维码
					QRCodeUtil.createQRImage(sQrcode, 256, 256, logo, path);
					
					// This runs after createQRImage has returned, so the file at path is read only
					// after the write to it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//加载二维码
							ImageUtil.setImage(ivQrcode, path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.DEFAULT);
						}
					});
					
				}
			}).start();
		}
	}
}
