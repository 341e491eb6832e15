/*
 * Starts the system camera, the system video recorder or the scanner screen, chosen by the "type"
 * extra ("1" to "4"). It relays the result through the AccessInstance callback and then closes.
 * For photos, the target path is saved in SharedPreferences so it survives process death.
 * onSaveInstanceState marks state 1 so that a recreated instance only reopens preferences and does
 * not launch the camera a second time. Type "4" starts the scanner without waiting for a result
 * and closes at once. Each result handled in onActivityResult ends with finish.
 */
package com.galdanex.access.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.selvono.access.zxing.activity.CaptureActivity;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.LogUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.ImageUtil;

import java.io.File;

/**
 * 系统相机
 * 
 */
public class AccessPictureActivity extends BaseActivity {
	private static final String TAG = AccessPictureActivity.class
			.getSimpleName();
	private Context mContext;
	private SharedPreferences mPreferences;
	/**
	 * Request codes 1001, 1002 and 1003, used to route each result in onActivityResult.
	 */
	private static final int MEDIA_PHOTO_CALLBACK = 0x03e9;
	private static final int REQUEST_CODE_TAKE_VIDEO = 0x03ea;
	private static final int REQUEST_CODE_TAKE_SCAN = 0x03eb;// 扫一扫
	private static final String SAVE_IMAGE_PATH = "temp_image";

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
		try {
			String type = getIntent().getStringExtra("type");
			if ("1".equals(type)) {
				// The activity was recreated after its process was killed, so the target path is
				// read back from preferences. The picture is saved when onActivityResult delivers it.
				if (savedInstanceState != null) {
					// State 1 is the value written by onSaveInstanceState; preferences are
					// reopened so onActivityResult can read the stored target path.
					if (savedInstanceState.getInt("state") == 1) {
						mPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
					}
				} else {
					String path = getIntent().getStringExtra("path");
					mPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
					// apply writes to disk asynchronously, but the in-memory value is readable at
					// once by later getString calls.
					mPreferences.edit().putString(SAVE_IMAGE_PATH, path).apply();
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra("autofocus", true);
					startActivityForResult(intent, MEDIA_PHOTO_CALLBACK);
				}
			} else if ("2".equals(type)) {
				// 视频
				int time = getIntent().getIntExtra("time", 0);
				Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
						getIntent().getIntExtra("quality", 0));
				// The recording limit defaults to 60 seconds and the "time" extra replaces it when
				// non-zero, so a time of 15 gives a 15-second limit.
				intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
				if (time != 0) {
					intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, time);
				}
				startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
			} else if ("3".equals(type)) {
				// 扫一扫
				Intent intent = new Intent(mContext, CaptureActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("value", getIntent().getStringExtra("value"));
				startActivityForResult(intent, REQUEST_CODE_TAKE_SCAN);
			}else if ("4".equals(type)){
				Intent intent = new Intent(mContext, CaptureActivity.class);
				intent.putExtra("type", 2);
				intent.putExtra("value", getIntent().getStringExtra("value"));
				intent.putExtra("centerTxt", getIntent().getStringExtra("centerTxt"));
				intent.putExtra("rightTxt", getIntent().getStringExtra("rightTxt"));
				// This path uses startActivity, so no result returns here and this screen closes
				// immediately without calling the callback.
				startActivity(intent);
				finish();
			}
		} catch (final Exception e) {
			// Any failure while preparing or launching the chosen screen is reported as an error
			// with an empty message, and the screen closes.
			e.printStackTrace();
			AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext).getAccessCallBack();
			if (accessCallBack != null) {
				accessCallBack.error("");
			}
			finish();
		}
	}

	/**
	 * 进程被杀 取值
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("state", 1);
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(TAG, "onActivityResult");
		final AccessInstance.AccessCallBack accessCallBack = AccessInstance
				.getInstance(mContext).getAccessCallBack();
		if (requestCode == MEDIA_PHOTO_CALLBACK) {
			// -1 正常返回 点击确定
			// 0 点击手机自带取消
			try {
				// With no output URI in the capture request, the camera returns its picture as a
				// bitmap in the "data" extra; that bitmap is saved to the stored path at quality
				// 100.
				if ((resultCode == RESULT_OK) && (data != null)) {
					String imgPath = mPreferences.getString(SAVE_IMAGE_PATH, "");
					Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
					ImageUtil.saveBitmap(bitmap, 100, imgPath);
					ImageUtil.saveMobileMatrixImage(imgPath);

					if (accessCallBack != null) {
						accessCallBack.success(imgPath);
					}
				} else {
					if (accessCallBack != null) {
						accessCallBack.error("");
					}
				}
			} catch (Exception e) {
				LogUtil.exception(e);
				if (accessCallBack != null) {
					accessCallBack.error("");
				}
			}

		} else if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
			try {
				if (resultCode == RESULT_OK) {
					String filePath = "";
					Uri uri = data.getData();
					// The returned content URI is resolved to a file path through the media DATA
					// column; if the cursor has no row, the path stays an empty string.
					Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
					try {
						if (cursor.moveToNext()) {
							filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
						}
					} finally {
						cursor.close();
					}
					if (accessCallBack != null) {
						accessCallBack.success(filePath);
					}
				} else {
					if (accessCallBack != null) {
						accessCallBack.error("");
					}
				}
			} catch (Exception e) {
				LogUtil.exception(e);
				if (accessCallBack != null) {
					accessCallBack.error("");
				}
			}
		} else if (requestCode == REQUEST_CODE_TAKE_SCAN) {
			try {
				if (resultCode == RESULT_OK) {
					// The scanner hands back its decoded text in the "result" extra, which is
					// passed on unchanged.
					String result = data.getExtras().getString("result");
					if (accessCallBack != null) {
						accessCallBack.success(result);
					}
				} else {
					if (accessCallBack != null) {
						accessCallBack.error("");
					}
				}
			} catch (Exception e) {
				LogUtil.exception(e);
				if (accessCallBack != null) {
					accessCallBack.error("");
				}
			}

		}
		// Runs for every request code, including unrecognised ones, so this screen never stays
		// open after a result arrives.
		finish();
	}
}
