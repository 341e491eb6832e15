/*
 * Launches the system document picker once, then copies each picked document into a local folder
 * and returns the absolute paths of the copies to the caller. The four protected hooks (mime type,
 * limit, result key and target folder) are read when the picker starts and again when its result
 * arrives, so a subclass changes any of them by overriding it. A document whose copy fails is left
 * out of the list; it does not fail the whole result.
 */
package com.selvono.im.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.selvono.im.util.FilePathUtils;
import com.selvono.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks files with the system document picker and returns local copies of them: the paths as the
 * "files" list, or the list the "resultKey" extra names (at most the "max" extra). Cancelling
 * returns RESULT_CANCELED.
 */
public class FileChooserActivity extends Activity {

	protected String mimeType() {
		return "*/*";
	}

	protected int maxCount() {
		return getIntent().getIntExtra("max", Integer.MAX_VALUE);
	}

	protected String resultKey() {
		String key = getIntent().getStringExtra("resultKey");
		return key != null ? key : "files";
	}

	protected String saveDir() {
		return FilePathUtils.getIntance(this).getRecvFilePath();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation launches the picker. After a recreation such as a rotation, the
		// pending result still arrives in onActivityResult, and launching again would open a
		// second picker.
		if (savedInstanceState == null) {
			Intent it = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			it.addCategory(Intent.CATEGORY_OPENABLE);
			it.setType(mimeType());
			// Multiple selection is offered only when more than one file may come back. The
			// default limit of Integer.MAX_VALUE allows it.
			it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount() > 1);
			startActivityForResult(it, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the picker, or getting a result with no intent, is reported as
		// RESULT_CANCELED with no list.
		if (resultCode != RESULT_OK || data == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		ArrayList<Uri> uris = new ArrayList<Uri>();
		// A multi-select result arrives in ClipData, while a single pick may come only through
		// getData. Both are checked, ClipData first.
		ClipData clip = data.getClipData();
		if (clip != null) {
			for (int i = 0; i < clip.getItemCount(); i++) {
				uris.add(clip.getItemAt(i).getUri());
			}
		} else if (data.getData() != null) {
			uris.add(data.getData());
		}
		ArrayList<String> paths = new ArrayList<String>();
		for (Uri uri : uris) {
			// Picks beyond maxCount are dropped, and failed copies do not count toward the limit.
			// For example, with max 2 and picks A (fails), B and C, the result is B and C.
			if (paths.size() >= maxCount()) {
				break;
			}
			String path = copy(uri);
			if (path != null) {
				paths.add(path);
			}
		}
		setResult(RESULT_OK, new Intent().putStringArrayListExtra(resultKey(), paths));
		finish();
	}

	/** Copies the picked document into saveDir under its display name. */
	private String copy(Uri uri) {
		// The last URI segment is the fallback name for when the provider reports no display name.
		String name = uri.getLastPathSegment();
		Cursor c = getContentResolver().query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null);
		if (c != null) {
			if (c.moveToFirst() && c.getString(0) != null) {
				name = c.getString(0);
			}
			c.close();
		}
		// getName keeps only the last path component of the name, so the copy lands directly in
		// saveDir. A null name becomes the text "null", and an earlier copy with the same name is
		// overwritten.
		File out = new File(saveDir(), new File(String.valueOf(name)).getName());
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream os = new FileOutputStream(out)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				os.write(buf, 0, n);
			}
			return out.getAbsolutePath();
		} catch (Exception e) {
			LogUtil.exception(e);
			return null;
		}
	}
}
