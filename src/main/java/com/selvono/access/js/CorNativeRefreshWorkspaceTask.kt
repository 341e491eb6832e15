/*
 * Asks the workspace component to refresh through the router. Once the router calls back, it
 * replies to the page with an empty JSON object whatever the result.
 */
package com.selvono.access.js

import com.lorrilin.router.CorRouter
import com.lorrilin.router.RouterCallback
import com.lorrilin.router.uri.CorUri
import org.json.JSONObject

class CorNativeRefreshWorkspaceTask(private val owner: CorNative, private val callback: String) : Runnable {

    override fun run() {
        CorRouter.getCorRouter().getmClient().invoke(owner.mContext, CorUri("CorComponentWork://method/onRefreshWorkspace"), RouterCallback {
            owner.callBackHtml(callback, JSONObject().toString())
        })
    }

}
