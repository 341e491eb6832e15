/*
 * Builds an action sheet through CorNative when run, makes it non-cancelable and shows it; a tap
 * on any item sends the page's callback a JSON object whose buttonIndex is that item's position.
 */
package com.selvono.access.js

import com.bigkoo.alertview.OnItemClickListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * 建立ActionSheet
 */
internal class ActionSheetTask(
        private val cn: CorNative,
        private val title: String,
        private val warning: String,
        private val cancleTitle: String,
        private val buttons: JSONArray,
        private val callBackHtml: String) : Runnable {

    override fun run() {
        val actionsheet = cn.getActionSheet(title, warning, cancleTitle, buttons,
                OnItemClickListener { _, position -> cn.callBackHtml(callBackHtml, JSONObject().put("buttonIndex", position).toString()) })
        actionsheet.setCancelable(false)
        actionsheet.show()

    }
}
