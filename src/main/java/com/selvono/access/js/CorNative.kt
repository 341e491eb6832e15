package com.selvono.access.js

import android.content.Context
import android.os.Handler

import com.google.gson.Gson
import com.selvono.js.BaseModule
import com.selvono.js.WebEngineCallBack

/**
 * The page's "corNative" module: knows the page's address and the parameters it was opened with.
 */
class CorNative(context: Context, handler: Handler, engineCallBack: WebEngineCallBack) : BaseModule() {

    val mGson = Gson()

    /** The address of the page. */
    var mAbsHtmlUrl: String? = null

    /** What the page was opened with (JSON). */
    var pageParams: String? = null

    init {
        mContext = context
        mHandler = handler
        mEngineCallBack = engineCallBack
    }
}
