/*
 * Previews one image from the "path" extra and, on submit, returns RESULT_OK with a "path" string
 * list and a "states" flag. When the checkbox is ticked, the original path is returned at once
 * with states true. Otherwise each path is compressed with Luban's thirdCompress on a background
 * AsyncTask while a progress dialog shows. The compressed absolute paths are then returned with
 * states false. The activity finishes after setting the result in both branches.
 */
package com.selvono.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import cn.calnelor.mobile.R;

import com.selvono.activity.BaseActivity;
import com.selvono.im.util.ImageUtil;
import com.lanlatec.im.utils.Luban;
import com.selvono.utils.AsyncTask;
import com.selvono.widget.ProgressDialog;
import cor.com.module.widget.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片查看
 */
public class ImageViewerActivity extends BaseActivity {
		
	private String path;
	private PhotoView pv;
	private CheckBox mapCheckBox;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kim_activity_image_viewer);
		path = getIntent().getStringExtra("path"); 
		pv = (PhotoView) findViewById(R.id.iv);
		mapCheckBox = (CheckBox) findViewById(R.id.mapCheckBox);
		ImageUtil.setImage(pv, path, R.drawable.img_default_pic, ImageUtil.IMAGE_TYPE.BIG); 
		findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Kept as a one-element list so that both branches return the same extra type.
				final ArrayList<String> paths = new ArrayList<String>();
				paths.add(path);
				if(mapCheckBox.isChecked()){
					Intent intent = new Intent();
					intent.putExtra("states", true);
					intent.putStringArrayListExtra("path", paths);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}else{
					new AsyncTask<ArrayList<String>,Void,ArrayList<String>>(){
						ProgressDialog dlg;
						@Override
						protected void onPreExecute() {
							// The task itself is passed to createDialog along with the context.
							dlg = ProgressDialog.createDialog(ct, this, false);
							dlg.show();
						} 
						@Override
						protected ArrayList<String> doInBackground(ArrayList<String>... params) {
							ArrayList<String> newlist = new ArrayList<String>();
							for (String path : params[0]) {
								File f = Luban.get(ct).thirdCompress(new File(path));
								newlist.add(f.getAbsolutePath());
							}
							return newlist;
						}
						@Override
						protected void onPostExecute(ArrayList<String> result) {
							dlg.dismiss();
							Intent intent = new Intent();
							intent.putExtra("states", false);
							intent.putStringArrayListExtra("path", result);
							setResult(Activity.RESULT_OK, intent);
							finish();								
							super.onPostExecute(result);
						}
					}.execute(paths);
				}
			}
		});
	}
	
		
}
