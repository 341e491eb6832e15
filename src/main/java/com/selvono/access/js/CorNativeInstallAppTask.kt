/*
 * Shows a confirmation dialog before an app package download. The title depends on whether the
 * device is on Wi-Fi, and the message shows the formatted download size. OK hands the URL to
 * UpdateManager to start a notified download, while Cancel only closes the dialog.
 */
package com.selvono.access.js

import android.content.DialogInterface
import android.view.Gravity
import com.solsavan.R
import com.solsavan.networkutil.UpdateManager
import cor.com.module.util.FilePathUtils
import cor.com.module.views.PromptDialog

class CorNativeInstallAppTask(private val owner: CorNative, private val size: String, private val path: String) : Runnable {

    override fun run() {

        val isWifi = owner.isWifi(owner.mContext)

        var title = owner.mContext.resources.getString(R.string.business_download_no_wifi)

        if (isWifi) {
            title = owner.mContext.resources.getString(R.string.business_download_is_wifi)
        }
        val mContent = owner.mContext.resources.getString(R.string.business_download_apk_size)
        // size must be a plain decimal number, because parseLong throws on anything else and the
        // dialog is then never built.
        val content = String.format(mContent, FilePathUtils.formatFileLen(java.lang.Long.parseLong(size)))

        val dialog = PromptDialog.Builder(owner.mContext)
                .setTitle(title)
                .setTitlePadding(intArrayOf(16, 30, 16, 0))
                .setMessage(content)
                .setMessageTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                .setMessagePadding(intArrayOf(16, 0, 16, 16))
                .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { _, _ -> })
                .setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { dialogInterface, _ ->
                    var mUrl = path
                    // The text after the last slash is used as the hash, e.g. a/b/c.apk gives
                    // c.apk; a path with no slash is used whole.
                    val hash = mUrl.substring(mUrl.lastIndexOf("/") + 1)
                    UpdateManager.getInstance().startNotiUpdateTask(owner.mContext, mUrl, hash)
                }).create()
        dialog.show()
    }
}
