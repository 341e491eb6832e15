/*
 * Reads and writes single values in a private SharedPreferences file taken from the SDK's context.
 * The two-argument overloads use a fixed file, the others a named one. get and put branch on the
 * same types, so a value is read with the getter that matches the putter it was stored with.
 */
package cor.com.module.util;

import android.content.Context;
import android.content.SharedPreferences;

import cor.com.module.CoracleSdk;

/**
 * Typed SharedPreferences access: the default value's type chooses how a key is read.
 */
public class SharedPrefsHelper {
    /**
     * The file used by the overloads that take no file name.
     */
    private static final String DEFAULT_FILE = "selvono_prefs";

    public static <T> T get(String key, T defaultValue) {
        return get(DEFAULT_FILE, key, defaultValue);
    }

    public static <T> void put(String key, T value) {
        put(DEFAULT_FILE, key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String file, String key, T defaultValue) {
        SharedPreferences sp = prefs(file);
        Object value;
        if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A null default reads with a null fallback, so a missing key returns null.
            value = sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        }
        return (T) value;
    }

    public static <T> void put(String file, String key, T value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types such as Double are stored as their String.valueOf text; a null value
            // stored with putString removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply updates the in-memory map at once, so a following get sees the value, and writes
        // to disk in the background.
        editor.apply();
    }

    private static SharedPreferences prefs(String file) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return CoracleSdk.getSelvonoSdk().getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
