/*
 * Scales the photo at the given path to imgWidth by imgHeight on a background task. It then
 * returns the photo as a base64 string or as the path of a newly saved PNG. Both error and any
 * failed step send a false PhotoResultBean instead. Every reply goes through owner.callBackHtml,
 * using the callback name given at construction and serialized with owner.mGson.
 */
package com.selvono.access.js

import android.text.TextUtils
import com.selvono.access.AccessInstance
import com.selvono.access.entity.PhotoResultBean
import com.selvono.access.entity.SelectPhotoResult
import cor.com.module.util.FilePathUtils
import cor.com.module.util.ImageUtil
import org.jetbrains.anko.async

class CorNativeGoCameraCallback(private val owner: CorNative, private val imgWidth: Int, private val imgHeight: Int, private val callback: String, private val destinationType: String, private val imgQuality: Int) : AccessInstance.AccessCallBack {

    override fun success(path: String) {
        async {
            var bitmap = ImageUtil.getImage(path, imgWidth, imgHeight)
            // A decode that yields no bitmap ends here with the same empty failure reply that
            // error sends.
            if (bitmap == null) {
                owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
                return@async
            }
            // Any destinationType other than these two sends no reply at all.
            when(destinationType) {
                "base64" -> {
                    val base64 = ImageUtil.bitmapToString(bitmap, imgQuality)
                    if (TextUtils.isEmpty(base64)) {
                        owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
                        return@async
                    }
                    owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(true, "", SelectPhotoResult("", base64, ""))))
                }
                "path" -> {
                    // Each save gets a new name inside the temp subfolder, made from the current
                    // millisecond count plus .png.
                    val mConPath = FilePathUtils.getSDIntance().mkdirsSubFile("/temp") + "/" + System.currentTimeMillis() + ".png"
                    ImageUtil.saveBitmap(bitmap, imgQuality, mConPath)
                    owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(true, "", SelectPhotoResult(mConPath))))
                }
            }
        }
    }

    override fun error(error: String) {
        owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
    }

}
