/*
 * Full-screen crop screen. It loads the image whose path arrives in the "imgPath" extra. On
 * confirm it crops the image, leaves the bitmap in the static sClipBitmap and returns RESULT_OK
 * with "clip" set to "1"; cancel finishes without setting a result.
 */
package cor.com.modulePersonal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;

import com.selvono.xsimple.clip.ClipImageLayout;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.modulePersonal.R;

public class ClipActivity extends BaseActivity {
	
	private ClipImageLayout clipLayout;
	
	/**
	 * Holds the crop for whoever reads it after this screen returns; only the flag travels in the
	 * result intent.
	 */
	public static Bitmap sClipBitmap;

	@Override
	protected void initContentView() {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_image_crop);
		clipLayout = (ClipImageLayout) findViewById(R.id.layout_image_clip);
	}

	@Override
	protected void init() {
		String imgPath = getIntent().getStringExtra("imgPath");
		clipLayout.setImage(imgPath);
	}
	
	public void cancel(View view) {
        finish();
    }

    public void confirm(View view) {
        sClipBitmap = clipLayout.clip();
        Intent intent = new Intent();
        intent.putExtra("clip", "1");
        setResult(RESULT_OK, intent);
        finish();
    }
}
