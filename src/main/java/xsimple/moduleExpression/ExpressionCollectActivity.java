/*
 * Lists the files in a folder named by the "collectPath" intent extra and lets the user delete
 * them one at a time after confirming in a dialog. onCreate fills paths before initView builds the
 * adapter over that same list. Removing an entry from paths and calling notifyDataSetChanged is
 * therefore enough to drop its row.
 */
package xsimple.moduleExpression;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.solsavan.R;

import cor.com.module.views.PromptDialog;

import java.io.File;
import java.util.ArrayList;

import xsimple.moduleExpression.Adapter.ExpressionManageAdapter;

public class ExpressionCollectActivity extends Activity{
	private ListView listview;
	private ArrayList<String> paths=new ArrayList<String>();
	/**
	 * Folder scanned by getAllFilesPath, read from the launching intent.
	 */
	private String collectPath;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_manage);
		if(getIntent()!=null){
			collectPath=getIntent().getStringExtra("collectPath");
		}
		// This must run before initView so the adapter is created over the already loaded list.
		getAllFilesPath();
		initView();
	}
private void initView(){
	final ExpressionManageAdapter adpter=new ExpressionManageAdapter(this, paths);
	listview=(ListView) findViewById(R.id.listview_manage);
	listview.setAdapter(adpter);
	adpter.setsubClickListener(new ExpressionManageAdapter.SubClickListener() {
		public void OntopicClickListener(View v,final String absloutePath,int index) {
			PromptDialog.Builder builder=new PromptDialog.Builder(ExpressionCollectActivity.this);
			builder.setTitle(getString(R.string.str_prompt));
			builder.setMessage(getString(R.string.business_expression_delete));
			builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The path is matched by value rather than by the clicked index. The first
					// match is deleted from disk and removed from the list, then the loop stops.
					// The row disappears whatever file.delete() returns.
					for(int i=0;i<paths.size();i++){
						if(absloutePath.equals(paths.get(i))){
							File file=new File(absloutePath);
							file.delete();
							paths.remove(i);
							adpter.notifyDataSetChanged();
							break;
						}
					}
				}
			});
			builder.setNegativeButton(getString(android.R.string.cancel), null);
			builder.create().show();
		}
	});
}
	//获取数据
	private void getAllFilesPath(){
		//判断SD卡是否插入或可用
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Entries, including any subfolders, are added in the order listFiles gives. A missing
			// folder yields null and leaves paths empty.
			File dir=new File(collectPath);
			File[] files=dir.listFiles();
			if(files!=null) {
				for (File f : files) {
					String s = f.getPath();
					paths.add(s);
				}
			}
		}
	}
}
