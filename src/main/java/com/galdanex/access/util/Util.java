package com.galdanex.access.util;

import android.content.Context;
import android.text.TextUtils;

import cor.com.module.util.FilePathUtils;

import java.io.File;

/**
 * Checks and file helpers for the galdanex access module.
 */
public class Util {

    /** True for null, "" and the text "null". */
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    /** Opens the file with the app the system chooses for its type. */
    public static void openFile(Context context, File file) {
        FilePathUtils.openFile(context, file);
    }

    public static void deletefile(String path) {
        FilePathUtils.deleteFile(path);
    }

    public static boolean upZipFile(File zip, String outPath) {
        return FilePathUtils.unZipResourcePackage(zip, outPath);
    }
}
