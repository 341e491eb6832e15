package com.lanlatec.im.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The IM's file helpers: whether a file is a picture, and opening a file in another app (as the
 * base library's cor.com.module.util.FilePathUtils does).
 */
public class FilePathUtils {
    private static final String[] PICTURE_ENDINGS = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /** Whether the file is a picture, by its name's ending. */
    public static boolean isPicture(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String ending : PICTURE_ENDINGS) {
            if (name.endsWith(ending)) {
                return true;
            }
        }
        return false;
    }

    public static boolean fileIsExists(String path) {
        return cor.com.module.util.FilePathUtils.fileIsExists(path);
    }

    public static void openFile(Context context, File file) {
        cor.com.module.util.FilePathUtils.openFile(context, file);
    }
}
