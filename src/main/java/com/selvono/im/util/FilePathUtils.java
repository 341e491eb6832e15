package com.selvono.im.util;

import android.content.Context;

import java.io.File;

/** The old IM's folders, as sub-folders of the base library's app folder. */
public class FilePathUtils {
	private static FilePathUtils instance;
	private final Context ct;

	private FilePathUtils(Context context) {
		ct = context.getApplicationContext();
	}

	public static synchronized FilePathUtils getIntance(Context context) {
		if (instance == null) {
			instance = new FilePathUtils(context);
		}
		return instance;
	}

	private static String sub(String name) {
		return cor.com.module.util.FilePathUtils.getSDIntance().mkdirsSubFile(name);
	}

	/** The app's own folder, holding all the folders below. */
	public String getRootFilePath() {
		return cor.com.module.util.FilePathUtils.getSDIntance().getBasePath();
	}

	public String getDefaultImageFilePath() {
		return sub("/image");
	}

	public String getDefaultRecordPath() {
		return sub("/record");
	}

	public String getRecvFilePath() {
		return sub("/recv");
	}

	public String getWebCacheFilePath() {
		return sub("/webcache");
	}

	public void openFile(File file) {
		cor.com.module.util.FilePathUtils.openFile(ct, file);
	}

	/** Where photos taken for the app are kept. */
	public static File getAlbumDir() {
		return new File(sub("/album"));
	}

	public static boolean isPicture(File file) {
		return com.lanlatec.im.utils.FilePathUtils.isPicture(file);
	}
}
