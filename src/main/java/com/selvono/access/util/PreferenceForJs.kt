/*
 * Keeps string values for script code in a private SharedPreferences file named after the app
 * package plus "js". A lazily created process-wide instance shares one editor, and every write is
 * committed synchronously.
 */
package com.selvono.access.util

import android.content.Context
import android.content.SharedPreferences

class PreferenceForJs private constructor(context: Context) {
    var mContext: Context
    var PREFERENCE_NAME: String = ""
    val sharePreference: SharedPreferences
    val editor: SharedPreferences.Editor
    init {
        mContext = context
        PREFERENCE_NAME = mContext.getPackageName() + "js"
        sharePreference = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        editor = sharePreference.edit()
    }



    fun setPrefData(key : String, value : String): Boolean {
        // commit() writes at once and reports whether the write succeeded.
        return editor.putString(key, value).commit()
    }

    fun getPrefData(key : String): String? {
        // A missing key yields an empty string rather than null.
        return sharePreference.getString(key, "")
    }

    fun removePrefData(key : String) {
        if (sharePreference.contains(key)) {
            editor.remove(key).commit()
        }
    }

    fun removeAllPrefData() {
        editor.clear().commit()
    }

    companion object {
        @Volatile
        private var instance: PreferenceForJs? = null
        /**
         * Double-checked locking on the volatile field; only the first caller's context is kept,
         * and later contexts are ignored.
         */
        fun getInstance(context : Context): PreferenceForJs {
            if (instance == null) {
                synchronized(PreferenceForJs::class.java) {
                    if (instance == null) {
                        instance = PreferenceForJs(context)
                    }
                }
            }
            return instance!!
        }
    }
}
