package com.selvono.access.zxing.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.Result;
import com.solsavan.R;
import com.solsavan.networkutil.util.QRCodeUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.views.TitleBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The scan screen. The camera preview is a plain frame here; the code is read with zxing from a
 * picture the user picks. A scan started for a result returns the text in the "result" extra.
 * <p>
 * Extras: "type" 1 (scan once), 2 (continuous: "value" shown, "centerTxt" as title, "rightTxt"
 * closes), 6 ("title", "hint"); "scan_protocol" and "requestCode" from the router.
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_PICTURE = 3001;

    private TextView mTvHint;
    private int type;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 1);
        TitleBar titleBar = (TitleBar) findViewById(R.id.capture_title_bar);
        mTvHint = (TextView) findViewById(R.id.capture_hint);
        findViewById(R.id.capture_album).setOnClickListener(this);
        String title = getIntent().getStringExtra(type == 2 ? "centerTxt" : "title");
        titleBar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.capture_title) : title);
        String hint = getIntent().getStringExtra(type == 2 ? "value" : "hint");
        if (!TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        }
        String rightTxt = getIntent().getStringExtra("rightTxt");
        if (type == 2 && !TextUtils.isEmpty(rightTxt)) {
            titleBar.setRightActionText(rightTxt);
            titleBar.setOnRightTextClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capture_album) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Result result = QRCodeUtil.parseQRcode(picturePath(data.getData()));
        if (result == null) {
            showToast(R.string.capture_no_code);
            return;
        }
        handleResult(result.getText());
    }

    /**
     * Gives the text back to the screen that asked for it; the continuous scan shows it and goes on.
     */
    private void handleResult(String text) {
        if (type == 2) {
            mTvHint.setText(text);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** A file path for the picked picture: its own for a file uri, else a copy in the cache. */
    private String picturePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "capture_picture");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return file.getPath();
    }
}
