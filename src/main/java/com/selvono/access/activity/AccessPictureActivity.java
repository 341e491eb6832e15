/*
 * A transparent bridge activity: onCreate reads the "type" extra and starts camera capture, video
 * capture, a code scanner, a code display or a screenshot screen. Each result is reported through
 * the AccessCallBack held by AccessInstance. For photos, the target path is written to
 * SharedPreferences before the camera starts and read back in onActivityResult. A missing camera
 * permission is requested first, and startCamera's launch is repeated from
 * onRequestPermissionsResult. Every request-code branch ends in finish().
 */
package com.selvono.access.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.selvono.access.AccessInstance;
import com.selvono.access.zxing.activity.CaptureActivity;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.ui.activity.ScreenShotActivity;
import cor.com.module.util.ImageUtil;
import cor.com.module.util.LogUtil;
import cor.com.module.util.PermissionUtil;

import java.io.File;

import org.json.JSONObject;

public class AccessPictureActivity extends BaseActivity {
    /**
     * These request codes must stay distinct because onActivityResult tells the flows apart only
     * by them.
     */
    public final static int PERMISSION_PHOTO_REQUEST_CODE = 1000;
    private static final int MEDIA_PHOTO_CALLBACK = 1001;
    private static final int REQUEST_CODE_TAKE_VIDEO = 1002;
    private static final int REQUEST_CODE_TAKE_SCAN = 1003;
    private static final int REQUEST_CODE_SCREEN_SHOW = 1004;
    /**
     * This is the SharedPreferences key under which the photo output path is kept between
     * launching the camera and reading its result.
     */
    private static final String SAVE_IMAGE_PATH = "temp_image";

    private Context mContext;
    private SharedPreferences mPreferences;

    /**
     * Both BaseActivity hooks are empty, so no layout is shown; the activity only launches other
     * screens.
     */
    @Override
    protected void initContentView() {

    }

    @Override
    protected void init() {

    }

    /**
     * Without the CAMERA permission, the launch waits for onRequestPermissionsResult, which runs
     * the same steps.
     */
    private void startCamera() {
        if (ContextCompat.checkSelfPermission(AccessPictureActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(AccessPictureActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_PHOTO_REQUEST_CODE);
        } else {
            String imagePath = getIntent().getStringExtra("path");
            // This must be assigned before getPhotoUri, which writes the path through it.
            mPreferences = getSharedPreferences(getPackageName(), Activity.MODE_PRIVATE);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("autofocus", true);
            // EXTRA_OUTPUT makes the camera write the full image to this Uri, so the result
            // Intent's contents are not needed for photos.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri(imagePath));
            startActivityForResult(intent, MEDIA_PHOTO_CALLBACK);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array, as when the request is
        // interrupted, is treated as a denial: it reports an error and closes once the dialog is
        // dismissed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSION_PHOTO_REQUEST_CODE) {
                String imagePath = getIntent().getStringExtra("path");
                mPreferences = getSharedPreferences(getPackageName(), Activity.MODE_PRIVATE);
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra("autofocus", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri(imagePath));
                startActivityForResult(intent, MEDIA_PHOTO_CALLBACK);
            }
        } else {
            AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext)
                    .getAccessCallBack();
            if (accessCallBack != null) {
                accessCallBack.error("");
            }
            PermissionUtil.showMissingPermissionDialog(AccessPictureActivity.this)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
        }
    }

    private Uri getPhotoUri(String imagePath) {
        // commit() writes synchronously, so the path is stored before the camera app is started.
        mPreferences.edit().putString(SAVE_IMAGE_PATH, imagePath).commit();
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(mContext, getPackageName() + ".fileProvider", new File(imagePath));
        } else {
            return Uri.fromFile(new File(imagePath));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = AccessPictureActivity.this;
        // The types map as follows: 1 photo, 2 video, 3 scan, 4 show a code with no result, 5
        // screenshot, 6 scan with title and hint. An unrecognised type launches nothing and leaves
        // the activity open.
        String type = getIntent().getStringExtra("type");//1拍照 2录像 3扫码
        if ("1".equals(type)) {
            startCamera();
        } else if ("2".equals(type)) {
            // "size" only acts as a flag: any nonzero value caps recording at 60 seconds. A
            // quality of 0 selects the low-quality setting.
            long size = getIntent().getLongExtra("size", 0);
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            if (size != 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            }
            startActivityForResult(intent, REQUEST_CODE_TAKE_VIDEO);
        } else if ("3".equals(type)) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, REQUEST_CODE_TAKE_SCAN);
        } else if ("4".equals(type)) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("value", getIntent().getStringExtra("value"));
            intent.putExtra("centerTxt", getIntent().getStringExtra("centerTxt"));
            intent.putExtra("rightTxt", getIntent().getStringExtra("rightTxt"));
            // Type 4 is fire-and-forget: no result is expected, no callback is called, and the
            // bridge closes right away.
            startActivity(intent);
            finish();
        } else if ("5".equals(type)) {
            String path = getIntent().getStringExtra("path");
            Intent intent = new Intent(this, ScreenShotActivity.class);
            intent.putExtra("screen_shot_path", path);
            startActivityForResult(intent, REQUEST_CODE_SCREEN_SHOW);
        } else if ("6".equals(type)) {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            intent.putExtra("type", 6);
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("hint", getIntent().getStringExtra("hint"));
            startActivityForResult(intent, REQUEST_CODE_TAKE_SCAN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is fetched once and may be null, so every report below is guarded.
        AccessInstance.AccessCallBack accessCallBack = AccessInstance.getInstance(mContext)
                .getAccessCallBack();
        if (requestCode == MEDIA_PHOTO_CALLBACK) {//拍照回调
            try {
                if (resultCode == RESULT_OK) {
                    // This reads the path stored by getPhotoUri; mPreferences is set only by the
                    // camera launch path.
                    String picPath = mPreferences.getString(SAVE_IMAGE_PATH, "");
                    ImageUtil.saveMobileMatrixImage(picPath);
                    if (accessCallBack != null) {
                        accessCallBack.success(picPath);
                    }
                } else {
                    if (accessCallBack != null) {
                        accessCallBack.error("");
                    }
                }
            } catch (Exception e) {
                // A thrown exception, including one from a null result Intent, is reported to the
                // caller as an error.
                LogUtil.e("", e);
                if (accessCallBack != null) {
                    accessCallBack.error("");
                }
            }

        } else if (requestCode == REQUEST_CODE_TAKE_VIDEO) {
            try {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The returned content URI is resolved through MediaStore. If no row matches,
                    // path stays "" and duration stays 0.
                    Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
                    String path = "";
                    long duration = 0;
                    if (cursor.moveToNext()) {
                        path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                        duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    }
                    cursor.close();
                    if (accessCallBack != null) {
                        JSONObject object = new JSONObject();
                        object.put("path", path);
                        // Duration is the MediaStore value in milliseconds, sent as a string, e.g.
                        // {"path":"…/v.mp4","duration":"5000"}.
                        object.put("duration", duration + "");
                        accessCallBack.success(object.toString());
                    }
                } else {
                    if (accessCallBack != null) {
                        accessCallBack.error("");
                    }
                }
            } catch (Exception e) {
                LogUtil.e("", e);
                if (accessCallBack != null) {
                    accessCallBack.error("");
                }
            }

        } else if (requestCode == REQUEST_CODE_TAKE_SCAN) {
            try {
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // Both scanner flows, types 3 and 6, return their text under the "result"
                    // extra.
                    String value = bundle.getString("result");
                    if (accessCallBack != null) {
                        accessCallBack.success(value);
                    }
                } else {
                    if (accessCallBack != null) {
                        accessCallBack.error("");
                    }
                }
            } catch (Exception e) {
                LogUtil.e("", e);
                if (accessCallBack != null) {
                    accessCallBack.error("");
                }
            }
        } else if (requestCode == REQUEST_CODE_SCREEN_SHOW) {//处理截屏结果
            // The screenshot branch checks for a null callback and a null result Intent itself
            // instead of relying on a catch.
            if (accessCallBack == null) {
                finish();
                return;
            }
            if (data == null) {
                accessCallBack.error("");
                finish();
                return;
            }
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String path = bundle.getString("screen_shot_path", "");
                accessCallBack.success(path);
            } else {
                accessCallBack.error("");
            }
        }
        // Reached after every request code except the early returns above, so the bridge never
        // stays open after a result.
        finish();
    }
}
