/*
 * Lets web page script open the device photo album and get the chosen picture back as Base64 PNG
 * text. init creates the picture manager, so it must run before showPhotoAlbum. showPhotoAlbum
 * reads a callback name from its JSON argument and opens the album. When a single bitmap comes
 * back, the helpers encode it into a JSON reply for that callback. Path-list selections and empty
 * selections send no reply.
 */
package xsimple.modulepictureedit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.selvono.js.BaseModule;
import com.solsavan.R;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.modulepictureedit.manager.OnSelectedPhotoListener;
import xsimple.modulepictureedit.manager.PictureManager;

public class COR_ModulePhotoAlbum extends BaseModule {

    PictureManager mEditPic;

    @Override
    public void init() {
        mEditPic = new PictureManager(mContext);
    }

    @JavascriptInterface
    public void showPhotoAlbum(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing callBack key yields an empty name, which is still passed on to
            // callBackHtml.
            final String albumCallback = object.optString("callBack", "");
            //弹出照片模块
            mEditPic.openPhotoAlbum(new OnSelectedPhotoListener() {
                @Override
                public void onSelectePhoto(List<String> paths, boolean isSourceImg) {

                }

                @Override
                public void onSelectedPhoto(Bitmap bitmap) {
                    //返回所选相片。压缩方式采用PNG,PNG是无损的。如果要节省空间，应该使用JPEG.
                    returnBitmapBytes(bitmap, albumCallback);
                }

                @Override
                public void onNullSelect() {

                }
            }, Integer.MAX_VALUE);

        } catch (JSONException e) {
            // On malformed JSON the album never opens; the user sees a toast and the page gets no
            // callback.
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.business_exception_occured_when_parsing_data), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 返回相片字节数据
     *
     * @param bitmap
     */
    private void returnBitmapBytes(Bitmap bitmap, String callBack) {
        returnBitmapBytesAndPath(bitmap, null, callBack);
    }

    /**
     * 返回相片字节数据和路径
     *
     * @param bitmap
     * @param path
     */
    private void returnBitmapBytesAndPath(Bitmap bitmap, String path, String callBack) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG ignores the quality value 0, so the image stays lossless and the byte array can
            // be large.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            byte[] buffer = stream.toByteArray();

            JSONObject object = new JSONObject();
            // Base64.DEFAULT inserts line breaks into the output, and these end up inside the JSON
            // string.
            object.put("image", new String(Base64.encode(buffer, Base64.DEFAULT), Charset.defaultCharset()));
            // pointPath is added only for a non-empty path; returnBitmapBytes passes null, so its
            // replies never carry it.
            if (!TextUtils.isEmpty(path)) {
                object.put("pointPath", path);
            }
            callBackHtml(callBack, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getString(R.string.business_image_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
