/*
 * Lets the user tick pictures in a grid of recent photos, or of one album, and hands their paths
 * back. onCreate reads the listener and the limit from the intent and sets up empty grid and album
 * adapters. It then asks PhotoSelectorDomain for the recent photos and the album list; both
 * answers arrive later on the main thread and refill the adapters. Ticks go through
 * onCheckedChanged into the selected list, which the confirm button turns into paths. Picking
 * another album clears that list and reloads the grid.
 */
package xsimple.modulepictureedit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvono.access.AccessInstance;
import com.solsavan.R;

import java.util.ArrayList;
import java.util.List;

import xsimple.modulepictureedit.adapter.AlbumAdapter;
import xsimple.modulepictureedit.adapter.PhotoItem;
import xsimple.modulepictureedit.adapter.PhotoSelectorAdapter;
import xsimple.modulepictureedit.controler.PhotoSelectorDomain;
import xsimple.modulepictureedit.manager.OnSelectedPhotoListener;
import xsimple.modulepictureedit.manager.PictureManager;
import xsimple.modulepictureedit.model.AlbumModel;
import xsimple.modulepictureedit.model.PhotoModel;

/**
 * 相册选图：最近照片（或所选相册）的网格，最多选 SELECT_MAX 张。
 * The choice goes back to the caller that opened the album: the PictureManager passed in
 * EXTRA_PICTURE_SELECT (onSelectePhoto with the paths, then onSelectedPhoto with each picture;
 * onNullSelect when the user leaves without choosing), or else the image callback that
 * AccessInstance.startChooseImage keeps.
 */
public class PhotoSelectorActivity extends Activity implements View.OnClickListener,
        PhotoItem.onPhotoItemCheckedListener, PhotoItem.onItemClickListener, AdapterView.OnItemClickListener {

    private GridView gvPhotos;
    private ListView lvAblum;
    private TextView tvAlbum;
    private PhotoSelectorAdapter photoAdapter;
    private AlbumAdapter albumAdapter;
    private PhotoSelectorDomain photoSelectorDomain;
    private OnSelectedPhotoListener mSelectedPhotoListener;
    private int mMaxSelectSize;
    private ArrayList<PhotoModel> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoselector);
        // This is null when the caller passed no listener; confirming and leaving then fall back
        // to AccessInstance's image callback. Without the extra, the limit is 1.
        mSelectedPhotoListener = (OnSelectedPhotoListener) getIntent().getParcelableExtra(PictureManager.EXTRA_PICTURE_SELECT);
        mMaxSelectSize = getIntent().getIntExtra(PictureManager.SELECT_MAX, 1);

        findViewById(R.id.bv_back_lh).setOnClickListener(this);
        findViewById(R.id.btn_right_lh).setOnClickListener(this);
        tvAlbum = (TextView) findViewById(R.id.tv_album_ar);
        tvAlbum.setOnClickListener(this);
        gvPhotos = (GridView) findViewById(R.id.gv_photos_ar);
        lvAblum = (ListView) findViewById(R.id.lv_ablum_ar);

        photoAdapter = new PhotoSelectorAdapter(this, new ArrayList<PhotoModel>(),
                getResources().getDisplayMetrics().widthPixels, this, this, null);
        gvPhotos.setAdapter(photoAdapter);
        albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
        lvAblum.setAdapter(albumAdapter);
        lvAblum.setOnItemClickListener(this);

        photoSelectorDomain = new PhotoSelectorDomain(getApplicationContext());
        // The two loads run on separate threads, so the grid and the album list can fill in either
        // order. reccentListener and albumListener are field initialisers, which run before
        // onCreate, so they are already set here.
        photoSelectorDomain.getReccent(reccentListener);
        photoSelectorDomain.updateAlbum(albumListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bv_back_lh) {
            onNullSelect();
            finish();
        } else if (id == R.id.btn_right_lh) {
            // Confirming with nothing ticked only shows a toast and keeps the screen open.
            if (selected.isEmpty()) {
                Toast.makeText(this, getString(R.string.business_did_not_selected_any_file), Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> paths = new ArrayList<>();
            for (PhotoModel photo : selected) paths.add(photo.getOriginalPath());
            if (mSelectedPhotoListener != null) {
                // The listener first gets all paths at once, then one decoded bitmap per path, in
                // the order the pictures were ticked.
                mSelectedPhotoListener.onSelectePhoto(paths, false);
                for (String path : paths) mSelectedPhotoListener.onSelectedPhoto(BitmapFactory.decodeFile(path));
            } else {
                AccessInstance.NativeImgCallBack callBack = AccessInstance.getInstance(this).getImgCallBack();
                if (callBack != null) callBack.resultImgCall(paths, false);
            }
            finish();
        } else if (id == R.id.tv_album_ar) {
            lvAblum.setVisibility(lvAblum.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Calls the listener's onNullSelect, or without a listener, the stored image callback's error
     * with the not-selected message. When neither exists, nothing happens.
     */
    private void onNullSelect() {
        if (mSelectedPhotoListener != null) {
            mSelectedPhotoListener.onNullSelect();
        } else {
            AccessInstance.NativeImgCallBack callBack = AccessInstance.getInstance(this).getImgCallBack();
            if (callBack != null) callBack.error(getString(R.string.business_did_not_selected_any_file));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open album list and stops there. Only a back with the list
            // hidden reports the empty choice, and super then gives the key its usual back
            // handling.
            if (lvAblum.getVisibility() == View.VISIBLE) {
                lvAblum.setVisibility(View.GONE);
                return true;
            }
            onNullSelect();
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 选中或取消一张，超过最多张数时不选 */
    @Override
    public void onCheckedChanged(PhotoModel photoModel, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // With a limit of 1 and one picture ticked, a second tick finds size 1 >= 1, shows the
            // toast and unticks the box. That untick comes back here with isChecked false, where
            // remove finds nothing to take out.
            if (selected.size() >= mMaxSelectSize) {
                Toast.makeText(this, getString(R.string.business_select_choose) + mMaxSelectSize + getString(R.string.business_a_file), Toast.LENGTH_SHORT).show();
                buttonView.setChecked(false);
                return;
            }
            // The contains check keeps a picture from being counted twice if its box reports
            // checked again.
            if (!selected.contains(photoModel)) selected.add(photoModel);
        } else {
            selected.remove(photoModel);
        }
    }

    /** 点击照片：预览当前列表 */
    @Override
    public void onItemClick(int position) {
        // The preview gets a copy of every picture in the grid, not just the ticked ones, plus the
        // tapped position, under the keys "photos" and "position".
        ArrayList<PhotoModel> photos = new ArrayList<>();
        for (int i = 0; i < photoAdapter.getCount(); i++) photos.add(photoAdapter.getItem(i));
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", photos);
        bundle.putInt("position", position);
        startActivity(new Intent(this, PhotoPreviewActivity.class).putExtras(bundle));
    }

    /** 点击相册：显示该相册的照片 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumModel current = albumAdapter.getItem(position);
        // Only the tapped album row keeps its check flag, so exactly one row carries the mark.
        for (int i = 0; i < albumAdapter.getCount(); i++) albumAdapter.getItem(i).setCheck(i == position);
        albumAdapter.notifyDataSetChanged();
        lvAblum.setVisibility(View.GONE);
        tvAlbum.setText(current.getName());
        // Ticks belong to the pictures shown, so they are dropped before the grid loads another
        // album.
        selected.clear();
        // Row 0 is reloaded with getReccent; any other row is looked up by its album name.
        if (position == 0) {
            photoSelectorDomain.getReccent(reccentListener);
        } else {
            photoSelectorDomain.getAlbum(current.getName(), reccentListener);
        }
    }

    private OnLocalReccentListener reccentListener = new OnLocalReccentListener() {
        @Override
        public void onPhotoLoaded(List<PhotoModel> photos) {
            // The copy turns the loaded List into the ArrayList that the adapter's update takes;
            // update then replaces the grid's contents.
            photoAdapter.update(new ArrayList<>(photos));
        }
    };

    private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {
        @Override
        public void onAlbumLoaded(List<AlbumModel> albums) {
            ArrayList<AlbumModel> pictureAlbums = new ArrayList<>();
            // The videos album has its own selector (PictureManager.openVideoAlbum).
            for (AlbumModel album : albums) if (album.getType() != AlbumModel.VIDEO_TYPE) pictureAlbums.add(album);
            albumAdapter.update(pictureAlbums);
        }
    };

    /** 获取本地图库照片回调 */
    public interface OnLocalReccentListener {
        void onPhotoLoaded(List<PhotoModel> photos);
    }

    /** 获取本地相册信息回调 */
    public interface OnLocalAlbumListener {
        void onAlbumLoaded(List<AlbumModel> albums);
    }
}
