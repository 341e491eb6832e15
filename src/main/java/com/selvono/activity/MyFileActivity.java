/*
 * Offers two entries, cloud files and files on the phone. Each opens MyFileListActivity with an
 * integer "type" extra: 0 for the cloud entry and 1 for the phone entry. The ActionBar title is
 * set in code during initView, and this activity is the listener for both entry views.
 */
package com.selvono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.calnelor.mobile.R;

import com.selvono.widget.ActionBar;

/**
 * 我的文件
 */
public class MyFileActivity extends BaseActivity implements View.OnClickListener {

    private ActionBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_file);

        initView();
    }

    private void initView() {
        bar = (ActionBar) findViewById(R.id.actionbar);
        bar.setTitle("我的文件");
        findViewById(R.id.llayout_cloud).setOnClickListener(this);
        findViewById(R.id.llayout_native).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.llayout_cloud == id) {// 我的云文件
            Intent it = new Intent(ct, MyFileListActivity.class);
            it.putExtra("type", 0);
            startActivity(it);
        } else if (R.id.llayout_native == id) {// 我的手机
            Intent it = new Intent(ct, MyFileListActivity.class);
            it.putExtra("type", 1);
            startActivity(it);
        }
    }
}
