/*
 * Exposes an openFile method to page JavaScript that opens a file from one of three sources,
 * chosen by the JSON arguments. An http or https filePath is downloaded first and then opened. Any
 * other non-empty filePath is opened in place. Otherwise the fileID is looked up in IMFileDao for
 * a saved download path. When a type is given it picks the typed open call for the two local
 * cases.
 */
package com.selvono.access.js;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.galdanex.access.AccessInstance;
import com.selvono.activity.WebViewActivity;
import com.selvono.data.db.IMFileDao;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件相关接口.
 */
public class AccessoryFunc {
  private Context mContext = null;

  private Handler mHandler = null;

  private WebViewActivity.IfWebview mWebView = null;

  /**
   * Built in the constructor; openFile uses it only to map a fileID to the path where that file
   * was saved.
   */
  private IMFileDao mIMFileDao;

  /**
   * 构造函数.
   * @param context Context
   * @param handler Handler
   * @param webView IfWebview
   */
  public AccessoryFunc(Context context, Handler handler,WebViewActivity.IfWebview webView) {
    mWebView = webView;
    mHandler = handler;
    this.mContext = context;
    mIMFileDao = new IMFileDao(mContext);
  }

  /**
   * 打开文件.
   * 1：优先识别网络文件
   * 2：根据本地文件路径或者文件ID判断文件是否存在
   * @param params  String(json)
   * <li>type : 文件类型 可选 默认为空</li>
   * <li>fileName : 文件名 可选pdf,jpg,png,bmp,doc,docx,ppt,pptx,exb 默认为空</li>
   * <li>fileID : 文件ID 必选</li>
   * <li>filePath:选填，文件存在路径（全路径名,filePath lile:  /mnt/sdcard/example.xml<br>
   *             文件存在路径（http:// 或 https:// 开头的网络路径）</li>
   */
  @JavascriptInterface
  public void openFile(String params) {
    LogUtil.d("HTML5", "accessoryfunc.openFile(" + params + ")");
    //原生功能调用——查看文件
    UserCollection.nativeEnable(mContext, "openFile","查看文件");
    try {
      JSONObject paramsJson = new JSONObject(params);
      // Missing keys come back from optString as empty strings, not null.
      String type = paramsJson.optString("type");
      String fileName = paramsJson.optString("fileName");
      String fileID = paramsJson.optString("fileID");
      String filePath = paramsJson.optString("filePath");

      if (filePath != null && (filePath.startsWith("http://") || filePath.startsWith("https://"))) {
        //从网络下载文件,下载完成后打开
        DownloadFileManager.downloadFile(mContext, filePath, new DownloadFileManager.DownloadListenner() {

          @Override
          public void downloadProgress(String url, int current) {
          }

          @Override
          public void downloadFinish(String filePath, File saveFile) {
            AccessInstance.getInstance(mContext).openFile(saveFile.getAbsoluteFile());
          }

          @Override
          public void downloadError(String url) {
            // A failed download only shows a toast; nothing is reported back to the page.
            ToastUtil.showToast(mContext, "文件下载失败！！请重试");
          }

          @Override
          public void downloadBegin(String url, int allSize) {
          }
        }, true);
      } else if(!Util.isNull(filePath)){//本地路径文件
        if (Util.isNull(type)) {
          AccessInstance.getInstance(mContext).openFile(filePath);
        } else {
          AccessInstance.getInstance(mContext).openFileByType(type, filePath);
        }
      } else {//已下载的文件
        // Fallback when filePath is empty: look up the stored path for fileID. If there is no
        // record or the file is gone, the call ends silently with no toast.
        String savePath = mIMFileDao.getDownloadInfo(fileID);
        if (!Util.isNull(savePath) && new File(savePath).exists()) {
          if (Util.isNull(type)) {
            AccessInstance.getInstance(mContext).openFile(savePath);
          } else {
            AccessInstance.getInstance(mContext).openFileByType(type, savePath);
          }
        } 
      }
    } catch (JSONException e) {
      LogUtil.exception(e);
      ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
    }
  }
}
