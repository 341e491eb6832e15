/*
 * Hands out the older app's folders, each created and named by the base library's mkdirsSubFile
 * under its app folder. Instance and static methods both go through dir. deleteAllCacel empties
 * that base folder.
 */
package com.selvono.utils;

import android.content.Context;

import java.io.File;

/**
 * The older app's folders, under the base library's app folder
 * (cor.com.module.util.FilePathUtils).
 */
public class FilePathUtils {

    /**
     * A lazily made singleton; getIntance ignores its context and builds the object on the first
     * call.
     */
    private static FilePathUtils instance;

    protected FilePathUtils() {
    }

    public static synchronized FilePathUtils getIntance(Context context) {
        if (instance == null) {
            instance = new FilePathUtils();
        }
        return instance;
    }

    /**
     * Every path here goes through this call, so each getter also creates the folder it names
     * before returning it.
     */
    protected static String dir(String sub) {
        return cor.com.module.util.FilePathUtils.getSDIntance().mkdirsSubFile(sub);
    }

    public String getDefaultImageFilePath() {
        return dir("/image");
    }

    public String getRecvFilePath() {
        return dir("/recv");
    }

    public String getWebCacheFilePath() {
        return dir("/webcache");
    }

    public static String getDefaultFilePath() {
        return dir("/file");
    }

    public static String getDefaultFilePath(Context context) {
        return getDefaultFilePath();
    }

    public static String getDefaultLogPath() {
        return dir("/log");
    }

    public static File getAlbumDir() {
        return new File(dir("/album"));
    }

    public static String getDefaultUnzipFile() {
        return cor.com.module.util.FilePathUtils.getDefaultUnzipFile();
    }

    /** Deletes every cached file of the app (images, received files, web cache, packages). */
    public static void deleteAllCacel() {
        // Only the contents are removed; the base folder itself remains.
        delete(new File(cor.com.module.util.FilePathUtils.getSDIntance().getBasePath()));
    }

    /**
     * Works depth first: each child is emptied before it is deleted, because a folder deletes only
     * when empty. listFiles gives null for a plain file or an unreadable folder, which ends the
     * recursion. Deletions that fail are ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }
}
