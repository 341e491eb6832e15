/*
 * A confirm or cancel preview: onCreate reads the path extra and decodes the image, and onClick
 * turns the pressed button into the activity result before finishing.
 */
package cor.com.module.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cor.com.module.R;

/**
 * Shows the screenshot saved at "screen_shot_path". Confirming returns the same path with
 * RESULT_OK; cancelling or going back returns RESULT_CANCELED.
 */
public class ScreenShotActivity extends Activity implements View.OnClickListener {

    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);
        // The path may be null when the extra is absent, and on confirm it is sent back unchanged.
        mPath = getIntent().getStringExtra("screen_shot_path");
        ((ImageView) findViewById(R.id.iv_screen_shot)).setImageBitmap(BitmapFactory.decodeFile(mPath));
        findViewById(R.id.btn_screen_shot_cancel).setOnClickListener(this);
        findViewById(R.id.btn_screen_shot_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than confirm, the cancel button included, ends with RESULT_CANCELED and
        // no data.
        if (v.getId() == R.id.btn_screen_shot_confirm) {
            Intent data = new Intent();
            data.putExtra("screen_shot_path", mPath);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
