package xsimple.modulepictureedit.manager;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 选择照片回调
 */
public interface OnSelectedPhotoListener {

    /**
     * 选择单张图片
     *
     * @param bitmap
     */
    void onSelectedPhoto(Bitmap bitmap);

    /**
     * PictureManager forwards this call to the listener set by openPhotoAlbum or openVideoAlbum.
     */
    void onNullSelect();

    /**
     * 选择多张图片
     *
     * @param list       选择的图片path
     * @param isOriginal
     */
    void onSelectePhoto(List<String> list, boolean isOriginal);
}
