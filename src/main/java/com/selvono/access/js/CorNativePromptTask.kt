/*
 * Shows an alert with an input field. On any button press it sends the page callback a JSON object
 * with the pressed buttonIndex and the field's current text, e.g. {"buttonIndex":1,"text":"abc"}.
 */
package com.selvono.access.js

import android.view.View
import com.bigkoo.alertview.OnItemClickListener
import org.json.JSONArray
import org.json.JSONObject

class CorNativePromptTask(private val owner: CorNative, private val textType: String, private val text: String, private val title: String, private val msg: String, private val buttons: JSONArray, private val callback: String) : Runnable {

    override fun run() {
        val inputType = owner.getInputType(textType)
        val editText = owner.getEditText(inputType, text)
        val addExtView = owner.getAlertDialog(title, msg, buttons, OnItemClickListener { o, position ->
            val jsonObject = JSONObject()
            jsonObject.put("buttonIndex", position)
            jsonObject.put("text", editText.text.toString())
            owner.callBackHtml(callback, jsonObject.toString())
        }).addExtView(editText)
        // While the field has focus the dialog gets a bottom margin of 120, which goes back to 0
        // when focus leaves.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            addExtView.setMarginBottom(if (b) 120 else 0)
        }
        addExtView.show()
    }

}
