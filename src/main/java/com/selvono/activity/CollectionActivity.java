/*
 * Shows the user's collected files fetched from the server and lets them open, share or delete
 * them. refreshList fills the datas list that the FileListAdapter also holds, so every change is
 * made to that list in place and then followed by notifyDataSetChanged. The action bar's right
 * button flips the adapter's selectMode. In that mode a tap only toggles the item's isCheck, and
 * the bottom menu's share and delete act on the checked items. Outside select mode a tap either
 * opens all pictures in a pager or opens the file, offering a download first when no local copy is
 * found.
 */
package com.selvono.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.access.AccessInstance;
import com.selvono.adapter.FileListAdapter;
import com.selvono.data.db.IMFileDao;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.activity.ImageViewPagerActivity;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.util.FilePathUtils;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.network.manager.RequestTask;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity implements
		View.OnClickListener {
	private ActionBar bar;
	private ListView lv;
	private FileListAdapter adapter;
	/**
	 * This is the same list instance handed to the adapter in initView. It is cleared and refilled
	 * rather than replaced, so the adapter always sees the current data.
	 */
	private List<FileListAdapter.FileItem> datas;
	private LinearLayout llayoutBottomMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		initView();
		// Must run after initView, since the response handler writes into datas and adapter, which
		// are created there.
		refreshList();
	}
	
	private void initView() {
		bar = (ActionBar) findViewById(R.id.actionbar);
		bar.setTitle("我的收藏");
		bar.setRightTxt("选择");
		bar.setRightListenner(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Select mode lives on the adapter so its rows can render the check state; the
				// bottom menu and the button text follow it.
				adapter.selectMode = !adapter.selectMode;
				adapter.notifyDataSetChanged();
				if(adapter.selectMode){
					llayoutBottomMenu.setVisibility(View.VISIBLE);
					bar.setRightTxt("取消");
				}else{
					llayoutBottomMenu.setVisibility(View.GONE);
					bar.setRightTxt("选择");
				}
				
			}
		});
		
		lv = (ListView) findViewById(R.id.lv_file);
		datas = new ArrayList<FileListAdapter.FileItem>();
		adapter = new FileListAdapter(ct,datas);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				final FileListAdapter.FileItem item = datas.get(position);
				if(adapter.selectMode){//如果是多选模式
					item.isCheck = !item.isCheck;
					adapter.notifyDataSetChanged();
					return;
				}
				
				// Only the name decides whether the item is a picture; the file object is not read
				// from disk.
				if (FilePathUtils.isPicture(new File(item.name))) {
					/** 如果是图片 查看所有的图片 普通模式的逻辑 */
					ArrayList<String> imagesPath = new ArrayList<String>();
					int cur = 0;
					int count = 0;
					// Builds the pager list from picture items only, so cur is the tapped item's
					// index among pictures. For example, with [doc, imgA, doc, imgB] a tap on imgB
					// gives paths [A, B] and cur 1.
					for(FileListAdapter.FileItem fileItem : datas){
						if(FilePathUtils.isPicture(new File(fileItem.name))){
							imagesPath.add(fileItem.path);
							if(fileItem == item){
								cur = count;
							}
							count++;
						}
					}
					Intent intent = new Intent(ct, ImageViewPagerActivity.class);
					intent.putStringArrayListExtra("path", imagesPath);
					intent.putExtra("cur", cur);
					ct.startActivity(intent);
				} else {// 查看其他类型文件
					
					// Entries whose url carries a sha= marker are resolved through IMFileManager;
					// all others go through the download record lookup below.
					int pos = item.path.indexOf("sha=");
					if (pos != -1) {//截取sha
						// Takes the 32 characters that follow "sha=", so the path must hold at
						// least that many characters after the marker.
						final String sha = item.path.substring(pos + 4, pos + 4 + 32);
						final IMFileManager.FileBean bean = IMFileManager.getInstance(ct)
								.getFileBeanBySHA(sha);
						// A position equal to the total size is treated as a finished download, so
						// the local file is opened without asking.
						if (bean.pos == bean.size) {
							// 本地已经有文件下载好了 直接打开
							FilePathUtils.getIntance(ct).openFile(
									new File(bean.path));
						} else {
							// 没有下载
							AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
							builder.setTitle("温馨提示");
							builder.setMessage("该文件还没有下载，是否现在下载并打开？");
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											IMFileManager.getInstance(ct)
													.download(bean.id,
															new IMFileManager.FileTransCallback() {

																@Override
																public void onSucess(
																		String info) {
																	FilePathUtils
																			.getIntance(
																					ct)
																			.openFile(
																					new File(
																							bean.path));
																}

																@Override
																public void onProgress(
																		int pos) {
																}

																@Override
																public void onFaild(
																		String err) {
																	ToastUtil
																			.showToast(
																					ct,
																					"下载失败");
																}
															});

										}
									});
							builder.setNegativeButton("取消", null);
							builder.show();
						}
					} else {
						
						final IMFileDao mIMFileDao = new IMFileDao(ct);
						// Looks up a previously recorded local path for this url. A record whose
						// file has since been removed falls through to the download dialog.
						String filePath = mIMFileDao.getDownloadInfo(item.path);
						if(!Util.isNull(filePath) && new File(filePath).exists()){//本地存在
							FilePathUtils.getIntance(ct).openFile(new File(filePath));
						}else{//走文件下载接口下载
							// 没有下载
							AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
							builder.setTitle("温馨提示");
							builder.setMessage("该文件还没有下载，是否现在下载并打开？");
							builder.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											// Saves into the receive folder under the base name of
											// item.name; for example, a name of "docs/a.pdf" is
											// stored as "a.pdf" there.
											DownloadFileManager.downloadFile(ct
													, new File(
														FilePathUtils.getIntance(ct).getRecvFilePath(),
														new File(item.name).getName()).getAbsolutePath(), item.path, new DownloadFileManager.DownloadListenner(){

																@Override
																public void downloadProgress(
																		String url,
																		int downloadProgress) {
																}

																@Override
																public void downloadBegin(
																		String url,
																		int size) {
																}

																@Override
																public void downloadError(
																		String url) {
																	ToastUtil.showToast(ct, "下载失败");
																}

																@Override
																public void downloadFinish(
																		String url,
																		File file) {
																	// Records the url, local path and byte length in the
																	// same DAO queried above, then opens the downloaded
																	// file.
																	mIMFileDao.addDownloadInfo("{}", url, file.getAbsolutePath(), String.valueOf(file.length()));
																	FilePathUtils.getIntance(ct).openFile(file);
																}
												
											});
										}
									});
							builder.setNegativeButton("取消", null);
							builder.show();
						}
					}
				}
			}
		});
		
		
		llayoutBottomMenu = (LinearLayout) findViewById(R.id.llayout_bottom_menu);
		findViewById(R.id.llayout_share).setOnClickListener(this);
		findViewById(R.id.llayout_del).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llayout_share://分享
			// Opens the chooser once, for the first checked item, and stops. With nothing checked
			// the button does nothing. share then collects every checked item itself.
			for(FileListAdapter.FileItem item : datas){
				if(item.isCheck){
					AccessInstance.getInstance(ct).startChooseChatUser(new AccessInstance.ChooseChatUserCallBack() {
						
						@Override
						public void result(String id, int type) {
							share(id,type);
						}
						
						@Override
						public void cancel() {
						}
					});
					break;
				}
			}
			
			
			break;
		case R.id.llayout_del://删除
			// Follows the same pattern as share: one confirmation dialog if any item is checked,
			// and delFile rereads all the checks when it is confirmed.
			for(FileListAdapter.FileItem item : datas){
				if(item.isCheck){
					AlertDialogEx.Builder builder = new AlertDialogEx.Builder(ct);
					builder.setTitle("温馨提示");
					builder.setMessage("文件删除后无法恢复，是否确定删除？");
					builder.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface arg0, int arg1) {
									delFile();
								}
							});
					builder.setNegativeButton("取消", null);
					builder.show();
					break;
				}
			}
			break;
		}
	}
	
	/**
	 * 获取收藏列表
	 */
	private void refreshList() {
		// Sends "p" as 0 and "s" as 10000 in a single request.
		RequestConfig.CollectSearch req = new RequestConfig.CollectSearch();
		req.param.put("p", "0");
		req.param.put("s", "10000");
		new RequestTask(ct,new RequestTask.RequestListener() {

			@Override
			public void responseResult(JSONObject jsonObject) {
				// Cleared first so that a refresh after a deletion replaces the rows rather than
				// appending to them.
				datas.clear();
				JSONArray list = jsonObject.optJSONArray("list");
				for (int i = 0; list != null && i < list.length(); i++) {
					JSONObject json = list.optJSONObject(i);
					String id = json.optString("id");
					String name = json.optString("fileName");
					long size = json.optLong("fileSize");
					String time = json.optString("collectDate");
					// Falls back to the current time when collectDate is missing or not in
					// yyyy-MM-dd HH:mm:ss form.
					Date dt = new Date();
					try {
						dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					String url = json.optString("fileUrl");
					// The url fills both the third and fourth constructor arguments, and later
					// code reads it back as item.path.
					datas.add(new FileListAdapter.FileItem(id, name, url, url, dt.getTime(),size));
				}
				adapter.notifyDataSetChanged();
				// Swaps the list for the empty-state layout when the response has no entries.
				if(datas.isEmpty()){
					findViewById(R.id.llayout_no_file).setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
				}else{
					findViewById(R.id.llayout_no_file).setVisibility(View.GONE);
					lv.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void responseException(String errorMessage) {
				
			}
		},true,null,"").execute(req);
	}

	private void delFile(){
		// Appends a comma after each checked id; for example, ids 3 and 7 give "3,7,".
		String ids = "";
		for(FileListAdapter.FileItem item : datas){
			if(item.isCheck){
				ids += item.id + ",";
			}
		}
		RequestConfig.CollectDel req = new RequestConfig.CollectDel();
		req.param.put("fileIds", ids);
		new RequestTask(ct,new RequestTask.RequestListener() {

			// A successful delete reloads the whole list from the server rather than removing rows
			// locally.
			@Override
			public void responseResult(JSONObject jsonObject) {
				//刷新列表
				refreshList();
			}

			@Override
			public void responseException(String errorMessage) {
				ToastUtil.showToast(ct, errorMessage);
			}
		},true,null,"").execute(req);
		
	}
	
	
	/**
	 * Opens ChatActivity for the chosen user, passing a JSON array that describes every checked
	 * file under "shareFile".
	 */
	private void share(String userId, int userType){
		Intent intent = new Intent(ct, ChatActivity.class);
		intent.putExtra("id", userId);
		intent.putExtra("type", userType);
		JSONArray arr = new JSONArray();
		for(FileListAdapter.FileItem item : datas){
			if(item.isCheck){
				// Uses the suffix after the last dot, so "report.pdf" gives "pdf"; a name without
				// a dot yields the whole name.
				String type = item.name.substring(item.name.lastIndexOf(".") + 1);
				JSONObject json = new JSONObject();
				try {
					json.put("name", item.name);
					json.put("type", type);//文件名后缀
					json.put("size", item.size);//文件大小
					// The "sha" key carries item.path, the full file url, rather than an extracted
					// hash.
					json.put("sha", item.path);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				arr.put(json);
			}
		}
		
		intent.putExtra("shareFile", arr.toString());
		// CLEAR_TOP reuses a ChatActivity already in the back stack and drops any activities above
		// it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
