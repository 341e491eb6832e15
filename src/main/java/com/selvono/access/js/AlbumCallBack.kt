/*
 * Receives image paths chosen from the album and, on a background thread, scales each one to the
 * requested width and height, then turns it into either a saved PNG file path or a base64 string
 * at the given quality. Results collect in a shared list and go to the page's callback as a
 * PhotoResultEntity in JSON, marked as failed when nothing usable was produced. Single-image
 * requests take a separate branch that reads only the first path. Errors from the picker are
 * passed through with the list as it stands.
 */
package com.selvono.access.js

import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.selvono.access.AccessInstance
import com.selvono.access.entity.PhotoResultEntity
import com.selvono.access.entity.SelectPhotoResult
import cor.com.module.util.FilePathUtils
import cor.com.module.util.ImageUtil
import org.jetbrains.anko.async

class AlbumCallBack(
        private val cn: CorNative,
        private val maxNumber: Int,
        private val imgWidth: Int,
        private val imgHeight: Int,
        private val callBackHtml: String,
        private val destinationType: String,
        private val imgQuality: Int) : AccessInstance.NativeImgCallBack {

    /**
     * Filled by every branch below and serialized as the payload; the same list is used for each
     * call on this instance, and it stays empty when nothing succeeds.
     */
    val resultList = arrayListOf<SelectPhotoResult>()
    override fun resultImgCall(paths: List<String>, isAll: Boolean) {
        // Any maxNumber other than 1 goes through the multi-image branches, which match the
        // destination type path or base64.
        if (maxNumber!=1){
            if(destinationType=="path"){
                async {
                    for (index in 0 until paths.size) {
                        val image = ImageUtil.getImage(paths[index], imgWidth, imgHeight)
                        if (image != null) {
                            // Each file is named by the current time in milliseconds and its index
                            // under the temp directory.
                            val resultPath = "${FilePathUtils.getSDIntance().mkdirsSubFile("/temp")}/${System.currentTimeMillis()}_$index.png"
                            ImageUtil.saveBitmap(image, imgQuality, resultPath)
                            resultList.add(SelectPhotoResult(resultPath))
                        }
                    }
                    // Success depends only on whether at least one image was decoded and saved;
                    // for example, three paths with the middle one unreadable give true and two
                    // entries, in files ending _0.png and _2.png.
                    if (resultList.isEmpty()) {
                        cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(false, "", resultList)))
                    } else {
                        Log.e("Tag",resultList.toString())
                        cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(true, "", resultList)))
                    }
                }

            }else if(destinationType=="base64"){
                async {
                    val list = arrayListOf<Bitmap>()
                    for (item in paths){
                        val image = ImageUtil.getImage(item, imgWidth, imgHeight)
                        if (image != null)list.add(image)
                    }
                    // Bitmaps that encode to an empty string are dropped instead of failing the
                    // whole request.
                    list.map {
                        ImageUtil.bitmapToString(it,imgQuality)
                    }.filter {
                        !TextUtils.isEmpty(it)
                    }.forEach {
                        resultList.add(SelectPhotoResult("",it,""))
                    }
                    if (resultList.isEmpty()) {
                        cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(false, "", resultList)))
                    } else {
                        cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(true, "", resultList)))
                    }
                }
            }
        }else{
            async {
                // Only the first path is read, so this branch expects at least one path.
                val image = ImageUtil.getImage(paths[0], imgWidth, imgHeight)
                if (image==null){
                    cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(false, "", resultList)))
                }else{
                    when(destinationType){
                        "path" -> {
                            val resultPath = "${FilePathUtils.getSDIntance().mkdirsSubFile("/temp")}/${System.currentTimeMillis()}.png"
                            ImageUtil.saveBitmap(image, imgQuality, resultPath)
                            resultList.add(SelectPhotoResult(resultPath))
                            cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(true, "", resultList)))
                        }
                        "base64" -> {
                            val baseStr = ImageUtil.bitmapToString(image, imgQuality)
                            if (TextUtils.isEmpty(baseStr)) {
                                cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(false, "", resultList)))
                            } else {
                                resultList.add(SelectPhotoResult("",baseStr))
                                cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(true, "", resultList)))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The picker's error text becomes the message, with success false.
     */
    override fun error(error: String) {
        cn.callBackHtml(callBackHtml, cn.mGson.toJson(PhotoResultEntity(false, error, resultList)))
    }
}
