/*
 * Exposes a JavaScript-callable openFile method that lets web content open an attachment on the
 * device. The JSON options decide the route. An http or https filePath is downloaded first and the
 * downloaded file is then opened. Any other non-empty filePath is opened directly, and with no
 * filePath a local file record is looked up by fileID. Opening goes through AccessInstance, by
 * type when a type is given, and bad JSON or a failed download is reported with a toast.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.access.util.Util;
import com.galdanex.agent.UserCollection;
import com.galdanex.network.DownloadFileManager;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.FileRecord;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附件接口
 */
public class AccessoryFunc extends BaseModule {

	/**
	 * Stores the context, handler and engine callback in the fields inherited from BaseModule; the
	 * context is used later for usage logging, toasts, the database lookup and AccessInstance.
	 */
	public AccessoryFunc(Context pContext, Handler pHandler, WebEngineCallBack pCallBack) {
		mEngineCallBack = pCallBack;
		mHandler = pHandler;
		mContext = pContext;
	}
	
	/**
	 * 查看文件
	 * */
	@JavascriptInterface
	public void openFile(String options){
		LogUtil.d("HTML5", "accessoryfunc.openFile("+options+")");
		UserCollection.nativeEnable(mContext,"openFile","查看文件");
		try {
			JSONObject obj = new JSONObject(options);
			// optString returns an empty string for a missing key, so absent options arrive as
			// empty strings rather than null.
			String type = obj.optString("type");
			String fileName = obj.optString("fileName");
			String fileID = obj.optString("fileID");
			String filePath = obj.optString("filePath");
			
			if(filePath != null && (filePath.startsWith("http://") || filePath.startsWith("https://"))) {
				DownloadFileManager.downloadFile(fileName, filePath, new DownloadFileManager.DownloadListenner() {
					@Override
					public void downloadError(String strUrl) {
						ToastUtil.showToast(mContext, "文件下载失败！！请重试");
					}
					
					@Override
					public void downloadFinish(String strUrl, File file) {
                        // The File overload is used here with no type, so the type option is not
                        // applied to downloaded files.
                        AccessInstance.getInstance(mContext).openFile(file.getAbsoluteFile());
					}
					
					@Override
					public void downloadBegin(String strUrl, long progress) {
					}
					
					@Override
					public void downloadProgress(String strUrl, long progress) {
					}
				});
			} else if(!Util.isNull(filePath)){
                if (Util.isNull(type)) {
                    AccessInstance.getInstance(mContext).openFile(filePath);
                } else {
                    AccessInstance.getInstance(mContext).openFileByType(type, filePath);
                }
			} else { //无文件路径时查询本地的相关记录
				String localPath = "";
				// Looks the record up by fileID through loadFileRecordBySha1 with a second
				// argument of 0; a missing record leaves localPath empty.
				FileRecord fileRecord = XDbManager.getInstance(mContext).loadFileRecordBySha1(fileID, 0);
				if(fileRecord != null){
					localPath = fileRecord.getLocalPath();
				}
				// With no record, no stored path, or a file that no longer exists, the method ends
				// without opening anything or showing a message.
				if(!Util.isNull(localPath) && new File(localPath).exists()) {
                    if (Util.isNull(type)) {
                        AccessInstance.getInstance(mContext).openFile(localPath);
                    } else {
                        AccessInstance.getInstance(mContext).openFileByType(type, localPath);
                    }
				}
			}
			
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
		}
	}
	
}
