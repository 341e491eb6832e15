/*
 * Shows a live camera preview, takes one picture, rotates it and, once the user confirms, writes
 * it as a PNG to the file named by the "path" extra. The shutter button calls
 * CameraNative.doTakePic, whose callback fills bmp through data2Bitmap. Cancel either leaves the
 * screen or drops bmp and restarts the preview. Confirm runs returnResult, which writes the file
 * on a worker thread and reports success or error through the AccessInstance callback on the main
 * thread via mHandler. The CameraNative singleton is rebuilt with the preview container on every
 * resume and is paused and destroyed alongside the activity.
 */
package com.galdanex.access.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.camera.CamContainerView;
import com.galdanex.access.camera.CameraNative;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ImageUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  自定义照相机
 */
public class AccessCustomPictureActivity extends BaseActivity implements View.OnClickListener {
	private ImageView click_bt;
	private ImageView cancle_bt;
	private ImageView ok_bt;
	/**
	 * Rotated picture awaiting confirmation; null means no picture has been taken or it was
	 * discarded, which is what the cancel and confirm handlers test.
	 */
	private Bitmap bmp = null;
	private CamContainerView camContainerView;
	private CameraNative cameraNative;
	private Context mContext;
	private Handler mHandler = new Handler();
	private String imagePath;

	@Override
	protected void init() {
	}

	@Override
	protected void initContentView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		imagePath = getIntent().getStringExtra("path");
		setContentView(R.layout.jm_activity_custom_camera);

		initView();
		cameraNative = CameraNative.getInst();
	}

	private void initView() {
		camContainerView = (CamContainerView) findViewById(R.id.camera_preview);


		cancle_bt = (ImageView) findViewById(R.id.camera_cancel_bt);
		cancle_bt.setOnClickListener(this);

		click_bt = (ImageView) findViewById(R.id.camera_bt);
		click_bt.setOnClickListener(this);

		ok_bt = (ImageView) findViewById(R.id.camera_ok_bt);
		ok_bt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.camera_cancel_bt) {
			// With no picture, cancel closes the screen; with one, it recycles it and swaps the
			// confirm button back to the shutter button for another shot.
			if(bmp==null){
				finish();
				return;
			}
			bmp.recycle();
			bmp = null;
			ok_bt.setVisibility(View.GONE);
			click_bt.setVisibility(View.VISIBLE);
			cameraNative.startPreview();
		} else if (id == R.id.camera_bt) {
			cameraNative.doTakePic(new Camera.PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera camera) {
					data2Bitmap(data);
				}
			});
			// The buttons swap as soon as the shot is requested, before the picture callback fills
			// bmp, so a quick confirm tap can find bmp null; returnResult then ignores it.
			ok_bt.setVisibility(View.VISIBLE);
			click_bt.setVisibility(View.GONE);
		} else if (id == R.id.camera_ok_bt) {
				returnResult();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new camera instance is made on each resume with the preview container, so it matches
		// the onPause and onDestory calls made on the same singleton.
		CameraNative.newInst(this, camContainerView);
		CameraNative.getInst().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CameraNative.getInst().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i("CustomCamera", "onD=" + bmp);
		if (null != bmp) {
			bmp.recycle();
			bmp = null;
		}
		CameraNative.getInst().onDestory();
	}

	// 将拍照回调的数据转为旋转后的位图
	private void data2Bitmap(byte[] data) {
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		Matrix m = new Matrix();
		// Rotating about the centre and letting createBitmap fit the transformed bounds swaps the
		// sides, so a 640x480 capture becomes a 480x640 bitmap.
		m.setRotate(90, (float) bitmap.getWidth() / 2,
				(float) bitmap.getHeight() / 2);// 顺时90
		bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), m, true);
	}

	private void returnResult() {
		if(bmp == null) return;
		final ProgressDialog progressDialog = ProgressDialog.show(mContext, null, "正在保存...");
		progressDialog.show();
		// All three buttons are hidden so no retake or cancel can touch bmp while the worker
		// thread is still compressing it.
		cancle_bt.setVisibility(View.GONE);
		click_bt.setVisibility(View.GONE);
		ok_bt.setVisibility(View.GONE);
		new Thread(){
			@Override
			public void run() {
				boolean written = false;
				try {
					FileOutputStream fileOutputStream =
							new FileOutputStream(
									imagePath);
					// PNG is lossless, so the quality argument of 100 has no effect on the output.
					boolean compressed = bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
					fileOutputStream.flush();
					fileOutputStream.close();
					// written becomes true only if compress reported success and the flush and
					// close did not throw.
					written = compressed;

				} catch (FileNotFoundException e1)
				{
					e1.printStackTrace();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				// This runs whether or not the write above threw. The callback receives imagePath
				// only when the write succeeded, on the main thread through mHandler.
				final boolean saved = written;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						progressDialog.cancel();
						AccessInstance.AccessCallBack accessCallBack = AccessInstance
								.getInstance(mContext).getAccessCallBack();
						if (!saved) {
							if (accessCallBack != null) {
								accessCallBack.error("");
							}
							AccessCustomPictureActivity.this.finish();
							return;
						}
						ImageUtil.saveMobileMatrixImage(imagePath);
						if (accessCallBack != null) {
							accessCallBack.success(imagePath);
						}
						AccessCustomPictureActivity.this.finish();
					}
				});
			}
		}.start();
	}
}
