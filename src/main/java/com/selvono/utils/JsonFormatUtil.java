package com.selvono.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Indents JSON text for reading; other text is returned as it is.
 */
public class JsonFormatUtil {

    public static String formatJson(String text) {
        if (text == null) {
            return "";
        }
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                return new JSONObject(t).toString(4);
            }
            if (t.startsWith("[")) {
                return new JSONArray(t).toString(4);
            }
        } catch (Exception e) {
            // not JSON after all
        }
        return text;
    }
}
