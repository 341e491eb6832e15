/*
 * Wraps one private SharedPreferences file behind a lazily created singleton, built on the first
 * getInstance call from AppContext's context; every write goes through apply.
 */
package com.selvono.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvono.AppContext;

/**
 * The app's settings in one preferences file.
 */
public class PreferenceUtils {

    private static PreferenceUtils instance;

    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getSharedPreferences("preference_utils", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized PreferenceUtils getInstance() {
        if (instance == null) {
            instance = new PreferenceUtils(AppContext.getInstance());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value, but a process killed first may lose it.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolen(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean isContains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
