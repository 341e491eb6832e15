/*
 * When run, calls the router's getLocalLightApp method and reports the result to the page callback
 * named in params. A non-zero result code or empty data is sent as a failed H5ResultEntity with an
 * empty list; otherwise the JSON array is parsed into H5ApplicationResult items and sent back
 * wrapped in a successful H5ApplicationResultList.
 */
package com.selvono.access.js

import android.text.TextUtils
import com.lorrilin.router.CorRouter
import com.lorrilin.router.uri.CorUri
import com.selvono.access.entity.H5ApplicationResult
import com.selvono.access.entity.H5ApplicationResultList
import com.selvono.access.entity.H5ResultEntity
import com.google.gson.reflect.TypeToken

/**
 * 获取本地轻应用
 */
internal class LocalLightAppTask(
        private val cn: CorNative,
        private val params: String
) : Runnable {

    override fun run() {
        // A missing __callback field yields an empty callback name.
        val callBackHtml = cn.getJSONObject(params).optString("__callback", "")
        CorRouter.getCorRouter().getmClient()
                .invoke(cn.mContext, CorUri("CorComponentWork://method/getLocalLightApp"))
        { result ->
            if (result.code != 0) {
                cn.callBackHtml(callBackHtml, cn.mGson.toJson(H5ResultEntity(false, "", arrayListOf<H5ApplicationResult>())))
            } else {
                val data = result.data
                if (TextUtils.isEmpty(data)) {
                    cn.callBackHtml(callBackHtml, cn.mGson.toJson(H5ResultEntity(false, "", arrayListOf<H5ApplicationResult>())))
                } else {
                    val list: List<H5ApplicationResult> = cn.mGson.fromJson(data, object : TypeToken<List<H5ApplicationResult>>() {}.type)
                    val h5ApplicationResultList = H5ApplicationResultList(true, "", list)
                    val json = cn.mGson.toJson(h5ApplicationResultList)
                    cn.callBackHtml(callBackHtml, json)
                }
            }
        }
    }
}
