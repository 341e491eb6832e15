/*
 * Reports the outcome of an audio recording to a page callback. A JSON result naming an existing
 * file gives a success reply with the path and duration. An empty result, a missing file or an
 * error gives a failure reply.
 */
package com.selvono.access.js

import android.text.TextUtils
import com.selvono.access.AccessInstance
import com.selvono.access.entity.PhotoResultBean
import com.selvono.access.entity.SelectPhotoResult
import java.io.File

class CorNativeStartRecordCallback(private val owner: CorNative, private val callback: String) : AccessInstance.AccessCallBack {

    override fun success(result: String) {
        if (TextUtils.isEmpty(result)) {
            owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
        } else {
            val jsonObject = owner.getJSONObject(result)
            val path = jsonObject.optString("path", "")
            val dur = jsonObject.optLong("duration")
            // Duration is divided by 1000 and rounded to two decimals, e.g. 12345 becomes
            // round(1234.5)=1235 and then 12.35; a missing duration reads as 0 and gives 0.0.
            val tCount = Math.round(dur / 10.00)
            val duration = tCount / 100.00
            val file = File(path)
            if (file.exists()) {
                owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(true, "", SelectPhotoResult(path, "", duration.toString()))))
            } else {
                owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
            }
        }
    }

    override fun error(error: String) {
        owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, "", SelectPhotoResult())))
    }
}
