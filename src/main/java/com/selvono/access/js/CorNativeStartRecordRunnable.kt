/*
 * Reads recording options from a JSON parameter string, turns the time limit into milliseconds and
 * starts an AMR recording through MediaRecordUtil. A StartRecordCallback carries the caller's
 * "__callback" name.
 */
package com.selvono.access.js

import com.selvono.access.util.MediaRecordUtil

import cor.com.module.util.FilePathUtils

import org.json.JSONObject

internal class CorNativeStartRecordRunnable(val corNative: CorNative, val params: String) : Runnable {

    override fun run() {
        val `object`: JSONObject = corNative.getJSONObject(params)
        val limitTime: Int = `object`.optInt("timeLimit", Integer.MAX_VALUE)

        val callback: String = `object`.optString("__callback", "")

        // the limit is given in seconds; MAX_VALUE means no limit
        val timeLimit: Int
        if (limitTime != Integer.MAX_VALUE) {
            // For example, a timeLimit of 30 becomes 30000.
            timeLimit = limitTime * 1000
        } else {
            timeLimit = limitTime
        }

        val dirName = FilePathUtils.getSDIntance().mkdirsSubFile("/record")
        // The file name is the current epoch milliseconds, so the path is unique only per
        // millisecond.
        val filePath = dirName + "/" + System.currentTimeMillis() + ".amr"

        val util = MediaRecordUtil.getIntance(corNative.mContext)
        util.autoStart(filePath, timeLimit, StartRecordCallback(this, callback))
    }
}
