/*
 * Builds the screen in code as an ActionBar over a ListView. The type extra picks the folder, and
 * the folder's entries are listed by name. A tap passes the File at the same position to openFile.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvono.utils.FilePathUtils;
import com.selvono.widget.ActionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files of "my files": type 0 the files downloaded from the cloud, type 1 the files received
 * on this phone. A tap opens one.
 */
public class MyFileListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        ActionBar bar = new ActionBar(this);
        android.widget.LinearLayout layout = new android.widget.LinearLayout(this);
        layout.setOrientation(android.widget.LinearLayout.VERTICAL);
        layout.addView(bar);
        layout.addView(list);
        setContentView(layout);

        // A missing extra counts as 0, the cloud-file folder.
        int type = getIntent().getIntExtra("type", 0);
        bar.setTitle(type == 0 ? "我的云文件" : "我的手机");
        File dir = new File(type == 0 ? FilePathUtils.getDefaultFilePath()
                : FilePathUtils.getIntance(this).getRecvFilePath());
        // listFiles returns null when the folder does not exist or cannot be read, and that case
        // shows an empty list.
        File[] files = dir.listFiles();
        // items and names are filled in the same order, so a row's position indexes its File.
        // Entries, folders included, come in whatever order listFiles gives.
        final List<File> items = new ArrayList<File>(files == null ? new ArrayList<File>() : Arrays.asList(files));
        List<String> names = new ArrayList<String>();
        for (File f : items) {
            names.add(f.getName());
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The module's FilePathUtils opens the file here, not the com.selvono.utils one
                // imported above.
                cor.com.module.util.FilePathUtils.openFile(MyFileListActivity.this, items.get(position));
            }
        });
    }
}
