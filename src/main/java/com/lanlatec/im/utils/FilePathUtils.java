package com.lanlatec.im.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.selvono.xsimple.FileUtils;

import java.io.File;
import java.util.Locale;

/**
 * The IM's file helpers: whether a file is a picture, and opening a file in another app (as the
 * base library's cor.com.module.util.FilePathUtils does).
 */
public class FilePathUtils {
    private static FilePathUtils sInstance;
    private final File mBase;

    private FilePathUtils(Context context) {
        File base = context.getExternalFilesDir(null);
        mBase = base != null ? base : context.getFilesDir();
    }

    /** The IM's folders under the app's files folder. */
    public static synchronized FilePathUtils getIntance(Context context) {
        if (sInstance == null || !sInstance.mBase.exists()) {
            sInstance = new FilePathUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    private String mkdirs(String sub) {
        File dir = new File(mBase, sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Where the group QR codes are drawn. */
    public String getDefaultQrCordPath() {
        return mkdirs("im/qrcode");
    }

    /** Where received files are kept. */
    public String getRecvFilePath() {
        return mkdirs("im/recv");
    }

    /** Where files of the favourites are kept. */
    public String getCollectionRecvFilePath() {
        return mkdirs("im/collection");
    }

    /** Where recorded videos are kept. */
    public String getDefaultVideoFilePath() {
        return mkdirs("im/video");
    }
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

    public static String formatFileLen(long len) {
        return cor.com.module.util.FilePathUtils.formatFileLen(len);
    }

    /** A size with its unit, e.g. 1536 gives "1.5KB". */
    public static String getSizeByUnit(long size) {
        return formatFileLen(size);
    }

    public static int getFileIcon(String fileName) {
        return FileUtils.getFileIcon(fileName);
    }

    /** Whether the file's type, by its name's extension, is one a viewer on the device knows. */
    public static boolean icCanOpenByLocal(String fileName) {
        String extension = fileName == null || !fileName.contains(".") ? "" : fileName.substring(fileName.lastIndexOf('.') + 1);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT)) != null;
    }

    public static void openFiles(Context context, File file) {
        openFile(context, file);
    }

    /** The app's folder (the base library's), where the expressions and the IM's folders lie. */
    public static String getBasePath() {
        return cor.com.module.util.FilePathUtils.getSDIntance().getBasePath();
    }

    /** A folder under the app's folder, made when missing. */
    public static String mkdirsSubFile(String sub) {
        return cor.com.module.util.FilePathUtils.getSDIntance().mkdirsSubFile(sub);
    }
}
