/*
 * A proxy activity that shows no view of its own: when started with ACTION_TYPE 1001, it launches
 * FileChooserActivity for up to maxSize files. The returned paths are URL-encoded and passed to
 * the choice-file callback held by AccessInstance. Every outcome ends by calling finish(), and
 * only the success path hands over a list.
 */
package com.selvono.access.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selvono.access.AccessInstance;
import com.selvono.im.activity.FileChooserActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 选择文件的代理Activity
 */
public class AccessAgentActivity extends Activity {

    public static final String ACTION_TYPE = "ACTION_TYPE";//区分是那种代理类型功能
    public static final int ACTION_SELECT_FILE = 1001;//选择文件
    private int mRequestCode;//请求类型
    /**
     * The default of 9 is always replaced in onCreate, which falls back to 1 when the "maxSize"
     * extra is absent.
     */
    private int maxSize = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mRequestCode = intent.getIntExtra(ACTION_TYPE, 0);
        maxSize = intent.getIntExtra("maxSize", 1);
        // Any other action type closes at once without calling a callback.
        if (mRequestCode == ACTION_SELECT_FILE) {
            choicwFile();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTION_SELECT_FILE) {
            selectFileResultFile(resultCode, data);
        }
    }

    private void choicwFile() {
        // "resultKey" names the extra under which the chooser returns its list, and
        // selectFileResultFile reads that same key.
        startActivityForResult(new Intent(this, FileChooserActivity.class).putExtra("max", maxSize)
                .putExtra("resultKey", "web_send_file"), ACTION_SELECT_FILE);
    }

    /**
     * 选择文件结果
     *
     * @param resultCode
     * @param data
     */
    private void selectFileResultFile(int resultCode, Intent data) {
        AccessInstance.ChoiceFileCallBack choiceFileCallBack = AccessInstance.getInstance(AccessAgentActivity.this).getChoiceFileCallBack();
        // With no registered callback there is nobody to tell, so the activity just closes.
        if (choiceFileCallBack == null) {
            finish();
            return;
        }

        if (data == null) {
            choiceFileCallBack.error("");
            finish();
            return;
        }

        if (resultCode == RESULT_OK) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("web_send_file");
            if (arrayList == null || arrayList.isEmpty()) {
                choiceFileCallBack.error("");
                finish();
                return;
            }
            ArrayList<String> newList = new ArrayList<String>();
            // Blank entries are skipped. Each remaining path is UTF-8 URL-encoded, so "/sdcard/a
            // b.txt" becomes "%2Fsdcard%2Fa+b.txt".
            for (String filePath : arrayList) {
                if (TextUtils.isEmpty(filePath)) {
                    continue;
                }
                try {
                    newList.add(URLEncoder.encode(filePath, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // If encoding throws, the raw path is kept rather than dropping the file.
                    newList.add(filePath);
                }
            }

            // If every entry was blank, the result counts as an error.
            if (newList.isEmpty()) {
                choiceFileCallBack.error("");
                finish();
                return;
            }
            choiceFileCallBack.success(newList);
            finish();

        } else {
            choiceFileCallBack.error("");
            finish();
        }
    }
}
