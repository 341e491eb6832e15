/*
 * Turns MediaRecordUtil's two outcomes into a PhotoResultBean, serialises it with the owner's
 * Gson, and passes it to callBackHtml under the callback name given at construction.
 */
package com.selvono.access.js

import com.selvono.access.entity.PhotoResultBean
import com.selvono.access.entity.SelectPhotoResult
import com.selvono.access.util.MediaRecordUtil

/**
 * Answers the page's startRecord with the recorded file and its length in seconds.
 */
internal class StartRecordCallback(private val runnable: CorNativeStartRecordRunnable, private val callback: String) : MediaRecordUtil.RecordCallBack {

    override fun success(path: String, duration: Long) {
        val owner = runnable.corNative
        // The duration arrives in milliseconds and is sent as seconds rounded to two places: 12345
        // ms gives 1234.5, which rounds to 1235, then 12.35, sent as "12.35".
        owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(true, "", SelectPhotoResult(path, "", (Math.round(duration / 10.00) / 100.00).toString()))))
    }

    override fun error(msg: String) {
        val owner = runnable.corNative
        // A failure sends false, the recorder's message and an empty SelectPhotoResult.
        owner.callBackHtml(callback, owner.mGson.toJson(PhotoResultBean(false, msg, SelectPhotoResult())))
    }
}
