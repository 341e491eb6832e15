package com.solsavan.file;

import android.content.Context;

import java.io.File;

import cor.com.module.CoracleSdk;

/**
 * The cor_xx:// areas: each maps its protocol onto a folder of the app's own storage, so that
 * "cor_box://a/b.txt" is the file a/b.txt in the box folder.
 */
public class PathProtocolManager {

    /**
     * The path of fileUrl once its protocol is replaced by the folder dir.
     */
    static String toPath(String fileUrl, String protocol, File dir) {
        String relative = fileUrl.startsWith(protocol) ? fileUrl.substring(protocol.length()) : fileUrl;
        return new File(dir, relative).getAbsolutePath();
    }

    static Context context() {
        return CoracleSdk.getSelvonoSdk().getContext();
    }

    /** cor_box://: the user's files. */
    public static class CorBoxManager extends CorFileMgr {
        @Override
        public String getPath(String fileUrl) {
            return toPath(fileUrl, CorFileManageFactory.CORBOX, new File(context().getFilesDir(), "corBox"));
        }
    }

    /** cor_web://: the web apps' files. */
    public static class CorWebManager extends CorFileMgr {
        @Override
        public String getPath(String fileUrl) {
            return toPath(fileUrl, CorFileManageFactory.CORWEB, new File(context().getFilesDir(), "corWeb"));
        }
    }

    /** cor_html://: the unpacked HTML packages. */
    public static class CorHtmlManager extends CorFileMgr {
        @Override
        public String getPath(String fileUrl) {
            return toPath(fileUrl, CorFileManageFactory.CORHTML, new File(context().getFilesDir(), "corHtml"));
        }
    }

    /** cor_cache://: temporary files, in the cache folder. */
    public static class CorCacheManager extends CorFileMgr {
        @Override
        public String getPath(String fileUrl) {
            return toPath(fileUrl, CorFileManageFactory.CORCACHE, new File(context().getCacheDir(), "corCache"));
        }
    }
}
