/*
 * Reads a text file from the app's assets into one String, joining its lines without separators,
 * for callers that parse the result as JSON.
 */
package com.calnelor.pickerview.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
public String getJson(Context context,String fileName) {
    StringBuilder stringBuilder = new StringBuilder();
    try {
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            // readLine drops line breaks, so a file holding "{" and "}" on two lines yields "{}".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        }
    } catch (IOException e) {
        // On a read failure the error is only printed, and whatever was read so far, possibly
        // nothing, is returned.
        e.printStackTrace();
    }
    return stringBuilder.toString();
  }
}
