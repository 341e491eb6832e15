/*
 * Shows a text file in a scrolling message view, with the page title taken from the "title" extra
 * and the file from the "path" extra. The file is read on an AsyncTask background thread through
 * readTxtFile, which first detects its encoding with EncodeUtil, and the resulting text is set on
 * the view in onPostExecute on the main thread.
 */
package com.galdanex.access.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.util.EncodeUtil;
import com.galdanex.access.util.LogUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.views.TitleBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * 查看文本
 *
 */
public class AccessLookTXTActivity extends BaseActivity {
	private TitleBar bar;
	private TextView mMsgTxt;

	@Override
	protected void init() {
	}

	@Override
	protected void initContentView() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setDefault(this);
		setContentView(R.layout.jm_as_activity_look_txt);
		initView();
		initTxt();
	}

	private void initView() {
		mMsgTxt = (TextView)findViewById(R.id.as_looktxt_message);
		bar = (TitleBar)findViewById(R.id.ly_title_bar);
	}

	private void initTxt() {
		bar.setTitle(getIntent().getStringExtra("title"));
		final String filePath=getIntent().getStringExtra("path");
		//读取文件内容
		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... voids) {
				// readTxtFile catches every exception and returns either the content or a message,
				// so onPostExecute always receives a non-null string.
				return readTxtFile(filePath);
			}

			@Override
			protected void onPostExecute(String result) {
				mMsgTxt.setText(result);
			}
		}.execute();
	}
	/**
	 * Each line is appended with a line break, since readLine strips it. A missing file returns
	 * the not-found message, and any exception returns the read-error message.
	 */
	public String readTxtFile(String strFilePath) {
		String content = "";
		try {
			// If the detected name is null or not a supported charset, Charset.forName throws, and
			// the catch block turns that into the read-error message.
			String encode = EncodeUtil.getEncode(strFilePath,true);
			//判断文件是否存在
			File file = new File(strFilePath);
			StringBuffer buffer = new StringBuffer();
			// isFile alone already implies the file exists; a directory or an absent path both
			// give the not-found message.
			if (file.isFile() && file.exists()) {

				InputStreamReader fileReader =new InputStreamReader(new FileInputStream(file), Charset.forName(encode));
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				String line;

				while ((line = bufferedReader.readLine()) != null)
				{
					// Text that has content ends with a trailing newline, and an empty file yields
					// an empty string.
					buffer.append(line).append('\n');
				}
				fileReader.close();
				content = buffer.toString();
			}
			else {
				content = "找不到指定的文件";
			}
			return content;
		} catch (Exception e) {
			LogUtil.exception(e);
		}
		return "读取文件内容出错";
	}
}
