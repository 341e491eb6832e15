package xsimple.modulepictureedit.manager;

import android.graphics.Bitmap;

/**
 * 图像编辑监听接口
 */
public interface OnPictureEditListener {
    /**
     * 重新生成的图片
     * @param bitmap
     */
    void onBackBitmap(Bitmap bitmap);
}
