/*
 * Shares web app content into chat through three chained router calls: pick up to 100 chat
 * targets, look up the app by key, then send a share message built from both results and the
 * request fields. Each step runs only inside the previous step's callback. A non-zero code or
 * missing app data at any step ends the chain, sending the page callback a status of faild along
 * with the router's msg.
 */
package com.selvono.access.js

import android.text.TextUtils
import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import com.selvono.access.entity.H5ApplicationResult
import com.solsavan.engine.LogicEngine
import org.json.JSONException
import org.json.JSONObject

class CorNativeShareTask(private val owner: CorNative, private val params: String) : Runnable {

    override fun run() {

        // params is a JSON string carrying key, content, url, type and __callback; optString reads
        // any missing field as an empty string.
        val data = owner.getJSONObject(params)
        val key = data.optString("key")
        val content = data.optString("content")
        val url = data.optString("url")
        val type = data.optString("type")
        val callback = data.optString("__callback")

        //选择操作人
        CorRouter.getCorRouter().getmClient().invoke(owner.mContext, CorUri("CorComponentIM://method/selectIMObject?maxCount=100"), RouterCallback { corRouterResult ->
            if (corRouterResult.code != 0) {
                try {
                    owner.callBackHtml(callback, JSONObject().put("status", "faild").put("msg", corRouterResult.msg.toString()))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Returning here keeps the app lookup from running after a failed target
                // selection.
                return@RouterCallback
            }
            //得到用户列表
            val targets = corRouterResult.data
            //得到H5应用全部信息
            val value = "CorComponentWork://method/getFunction?key=" + key
            val corUri = CorUri(value)
            CorRouter.getCorRouter().getmClient().invoke(owner.mContext, corUri, RouterCallback { corRouterResult ->
                if (corRouterResult.code != 0) {
                    try {
                        owner.callBackHtml(callback, JSONObject().put("status", "faild").put("msg", corRouterResult.msg.toString()))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    return@RouterCallback
                }
                //得到data
                val infoStr = corRouterResult.data
                // A lookup that succeeds but returns empty data is still treated as a failure.
                if (TextUtils.isEmpty(infoStr)) {
                    owner.callBackHtml(callback, JSONObject().put("status", "faild").put("msg", corRouterResult.msg.toString()))
                    return@RouterCallback
                }
                // The data is parsed as H5ApplicationResult, and a null parse result also fails.
                val application = owner.mGson.fromJson<H5ApplicationResult>(infoStr, H5ApplicationResult::class.java)
                if (application == null) {
                    owner.callBackHtml(callback, JSONObject().put("status", "faild").put("msg", corRouterResult.msg.toString()))
                    return@RouterCallback
                }
                // The message carries the raw target list from the first call, the app name, and
                // an icon URL made by prefixing the app's icon path with LogicEngine.getMxmUrl().
                val uri = CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "sendShareMsg", CorUri.Param("targets", targets),
                        CorUri.Param("key", key),
                        CorUri.Param("icon", LogicEngine.getMxmUrl() + application.getIcon()),
                        CorUri.Param("name", application.getAppName()),
                        CorUri.Param("content", content),
                        CorUri.Param("type", type),
                        CorUri.Param("url", url))
                CorRouter.getCorRouter().getmClient().invoke(owner.mContext, uri, RouterCallback { corRouterResult ->
                    try {
                        // Only this last call can report success, and its msg is forwarded either
                        // way.
                        if (corRouterResult.code != 0) {
                            owner.callBackHtml(callback, JSONObject().put("status", "faild").put("msg", corRouterResult.msg.toString()))
                        } else {
                            owner.callBackHtml(callback, JSONObject().put("status", "success").put("msg", corRouterResult.msg.toString()))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
            })
        })
    }

}
