/*
 * Plays the audio file named by the path field of a JSON request and, when playback completes,
 * reports success to the page callback named by its __callback field.
 */
package com.selvono.access.js

import com.selvono.access.entity.H5ResultEntity
import com.selvono.access.entity.PlayComple
import com.selvono.access.util.MediaPlayUtils
import org.json.JSONObject

class CorNativePlayRecordTask(private val owner: CorNative, private val params: String) : Runnable {

    override fun run() {
        val jsonObject = owner.getJSONObject(params)
        val path = jsonObject.optString("path")
        val callback = jsonObject.optString("__callback")
        // No reply is sent until the completion listener fires.
        MediaPlayUtils.getMediaPlayUtils(owner.mContext).play(path, MediaPlayUtils.OnCompletionListener {
            owner.callBackHtml(callback, owner.mGson.toJson(H5ResultEntity(true, "", PlayComple(true))))
        })
    }
}
