package com.selvono.corweengine.ide.entity;

import android.content.Context;

import java.io.File;

/**
 * A web app found on disk: a folder under the web app root that holds config.xml.
 */
public class WebAppEntity {
	private Context mContext;
	private File mAppDir;

	public WebAppEntity(Context context, File appDir) {
		mContext = context;
		mAppDir = appDir;
	}
}
