/*
 * Stores the user's language choice in shared preferences under LANGUAGE_SELECT and applies it to
 * resource configurations. An empty preference means no choice was made, and the cached
 * systemCurrentLocal is used instead. onConfigurationChanged refreshes that cache from the device
 * before applying the locale to both the given context and the application context.
 */
package cor.com.module.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.util.Log

import java.util.Locale

/**
 * 默认简体中文
 */
object LanguageUtil {
    const val LANGUAGE_SELECT="language_select"

    const val TAG ="LanguageUtil"

    /**
     * Stays CHINA until saveSystemCurrentLanguage overwrites it.
     */
    var systemCurrentLocal: Locale = Locale.CHINA  //这就是系统当前的语言


    /**
     * Ignores context and returns the cached value, not a live device query.
     */
    fun getSystemLocale(context: Context): Locale {
        return systemCurrentLocal
    }

    private fun getSetLanguageLocale(context: Context): Locale {
        val languageSave = SharedPrefsHelper.get(LANGUAGE_SELECT,"");
        return if (languageSave == "") {
            getSystemLocale(context)
        } else {
            // Only an exact match with the English code gives English; any other stored code maps
            // to CHINA.
            when {
                languageSave == Locale.ENGLISH.language -> { Locale.ENGLISH
                }
                languageSave == Locale.CHINA.language -> { Locale.CHINA
                }
                else -> {
                    Locale.CHINA
                    //默认简体
                }
            }
        }
    }

    fun getLanguage(context: Context): String {
        val language = SharedPrefsHelper.get(LANGUAGE_SELECT,"")
        // With no stored choice, a Chinese system locale gives "zh" and every other locale gives
        // "en", e.g. French gives "en". A stored value is returned unchanged.
        return if (language == "") {
            val systemLocale = getSystemLocale(context)
            if (systemLocale.language == Locale.CHINA.language) {
                Locale.CHINA.language
            } else {
                Locale.ENGLISH.language
            }
        } else language
    }

    fun saveSelectLanguage(context: Context, select: String) {
        Log.i("LangTrace","====saveSelectLanguage======="+select)
        SharedPrefsHelper.put(LANGUAGE_SELECT,select)
        setApplicationLanguage(context)
    }
    fun setLocal(context: Context): Context {
        return updateResources(context, getSetLanguageLocale(context))
    }

    /**
     * Changes the JVM default locale and updates the given context's resources in place, then
     * returns that same context.
     */
    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        val newConfig = Configuration(configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            newConfig.setLocale(locale)
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        } else {
            newConfig.locale = locale
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return context
    }
    /**
     * Mutates the application resources' live configuration. On API 24+ it also replaces the
     * default LocaleList before pushing the update.
     */
    fun setApplicationLanguage(context: Context) {
        val applicationContext = context.applicationContext
        val resources = applicationContext.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val locale = getSetLanguageLocale(context)
        Log.i("LangTrace","====locale======="+locale.language)
        config.locale = locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            context.applicationContext.createConfigurationContext(config)
            Locale.setDefault(locale)
        }
        resources.updateConfiguration(config, dm)
    }
    fun saveSystemCurrentLanguage(context: Context) {
        val currentLanguage: Locale
        currentLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Takes the first entry of the device's preferred locale list.
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        Log.d(TAG, currentLanguage.language)
        systemCurrentLocal =  currentLanguage
        Log.i("LangTrace","====systemCurrentLocal======="+systemCurrentLocal)
    }
    fun onConfigurationChanged(context: Context) {
        Log.i(TAG,"====getLanguage======="+getLanguage(context))
        // Must run before the two apply calls so an empty preference resolves against the new
        // system locale.
        saveSystemCurrentLanguage(context)
        setLocal(context)
        setApplicationLanguage(context)
    }
}
