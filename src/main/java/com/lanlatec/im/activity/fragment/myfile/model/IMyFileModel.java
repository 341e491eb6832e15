/*
 * Defines how the "my files" lists page through files: a page size and one call that loads the
 * next page.
 */
package com.lanlatec.im.activity.fragment.myfile.model;

import com.lanlatec.im.engine.IMEngine;

import java.util.List;

/**
 * @包名 com.lanlatec.im.activity.fragment.myfile.model
 */
public interface IMyFileModel {

	int getPagerSize();

	void loadIMFile(IMEngine.IMCallback<List<MyFileItem>, String> callback);
}
