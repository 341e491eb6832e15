/*
 * Shows a full-screen photo preview whose list comes either straight from the launching intent or
 * from a later album load. onCreate creates the PhotoSelectorDomain before calling init, because
 * init may use it. A "photos" extra is shown at once. An "album" extra starts a query, and
 * onPhotoLoaded later stores the list and refreshes the view.
 */
package xsimple.modulepictureedit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.solsavan.R;

import cor.com.module.util.StatusBarUtil;

import java.util.List;

import xsimple.modulepictureedit.controler.PhotoSelectorDomain;
import xsimple.modulepictureedit.model.PhotoModel;

/**
 * 相片预览界面
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity implements PhotoSelectorActivity.OnLocalReccentListener {

    private PhotoSelectorDomain photoSelectorDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, ActivityCompat.getColor(this, R.color.black));
        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
        init(getIntent().getExtras());
    }


    protected void init(Bundle bundle) {

        // Without extras nothing is loaded and the preview stays empty.
        if (bundle == null)
            return;

        if (bundle.containsKey("photos")) {
            photos = (List<PhotoModel>) bundle.getSerializable("photos");
            current = bundle.getInt("position", 0);

            updatePercent();
            bindData();
        } else if (bundle.containsKey("album")) {
            String album = bundle.getString("album");
            // With no default given, a missing position key still gives 0, because Bundle.getInt
            // returns 0.
            current = bundle.getInt("position");

            // The album name is matched against the localized recent-images label, so this test
            // follows the current language's string.
            if (!TextUtils.isEmpty(album) && album.equals(getString(R.string.business_recent_image))) {
                //最近相片
                photoSelectorDomain.getReccent(this);
            } else {
                //其他相册
                photoSelectorDomain.getAlbum(album, this);
            }
        }
    }

    @Override
    public void onPhotoLoaded(List<PhotoModel> photos) {
        this.photos = photos;
        updatePercent();
        bindData();
    }

}
