package com.selvono.im.activity;

import com.selvono.im.util.FilePathUtils;

/** Picks pictures (at most the "maxCount" extra) and returns local copies as the "path" list. */
public class ImageChooserActivity extends FileChooserActivity {

	@Override
	protected String mimeType() {
		return "image/*";
	}

	@Override
	protected int maxCount() {
		return getIntent().getIntExtra("maxCount", Integer.MAX_VALUE);
	}

	@Override
	protected String resultKey() {
		return "path";
	}

	@Override
	protected String saveDir() {
		return FilePathUtils.getAlbumDir().getAbsolutePath();
	}
}
