/*
 * Lets page JavaScript take a photo, pick album images or open an image viewer. Each captured or
 * picked image goes through getResultJson, which compresses it into a cached JPEG named from the
 * source path's hash and the current target size. It returns that file's path, size and a base64
 * string. Results are assembled on a worker thread or task and handed to callBackHtml, which posts
 * the JavaScript call onto the handler. The target width and height are fields shared by all
 * calls, so each call's size setting stays in effect for later calls.
 */
package com.selvono.access.js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import cn.calnelor.mobile.R;

import com.galdanex.access.AccessInstance;
import com.selvono.access.util.BitmapUtil;
import com.selvono.activity.WebViewActivity;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.selvono.msgsync.util.UserCollection;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ProgressDialog;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调用相机及相册拍照等相关功能.
 */
public class CaptureFunc {

  private Context mContext;
  private WebViewActivity.IfWebview mWebView;
  /**
   * Target size for compression, 150 by 150 until a call supplies parsable wDivisor/hDivisor.
   * Values stay set for later calls, and getResultJson reads them when it runs.
   */
  private int mWidth = 150;
  private int mHeight = 150;
  /**
   * Quality passed to BitmapUtil.bitmapToString when the base64 payload is produced.
   */
  private int mQuality = 80;

  private Handler mHandler = null;

  /**
   * 构造函数.
   * @param context Context
   * @param handler Handler
   * @param webView IfWebview
   */
  public CaptureFunc(Context context, Handler handler, WebViewActivity.IfWebview webView) {
    mHandler = handler;
    this.mContext = context;
    this.mWebView = webView;
  }

  /**
   * 调用相机拍照功能.
   * @param params  String(json)
   * <li>sCallback : 回调函数JS全路径名(成功时的回调)</li>
   * <li>fCallback : 回调函数JS全路径名(失败时的回调)</li>
   * <li>【直接返回】toStruct : {imgPath：统一规划的文件路径；imgData:文件Base64 ;size: 文件大小}</li>
   * <li>backType : 回调类型：1;2;3;</li>
   * <li>wDivisor : 压缩图片的宽度</li>
   * <li>hDivisor : 压缩图片的高度</li>
   */
  @JavascriptInterface
  public void goPhoto(String params) {
    LogUtil.d("HTML5", "capturefunc.goPhoto(" + params + ")");
    //原生功能调用——调用系统摄像头-照相
    UserCollection.nativeEnable(mContext, "goPhoto","调用系统摄像头 照相");
    try {
      JSONObject paramsJson = new JSONObject(params);
      // goPhoto falls back to fixed callback names when the page omits them; fromImgLibrary has no
      // such defaults.
      final String sCallback = paramsJson.optString("sCallback", "KND.NativeCb.photoFinish");
      final String fCallback = paramsJson.optString("fCallback", "KND.NativeCb.failed");
      final String backType = paramsJson.optString("backType");

      String wDivisor = paramsJson.optString("wDivisor");
      String hDivisor = paramsJson.optString("hDivisor");
      
      // A missing or non-numeric divisor throws here and keeps the previous size. If only the
      // height fails, the width is already updated, e.g. "300"/"" gives 300 by the old height.
      try {
        mWidth = Integer.parseInt(wDivisor);
        mHeight = Integer.parseInt(hDivisor);
      } catch (NumberFormatException e1) {
        LogUtil.exception(e1);
      }
      
      AccessInstance.getInstance(mContext).goPicture(new AccessInstance.AccessCallBack() {
       
        @Override
        public void success(String localPath) {
          final String path = localPath;
          // Compression and base64 encoding run on a new thread; the result reaches the page only
          // through callBackHtml's handler post.
          new Thread() {
            @Override
            public void run() {
              // 返回结果集
              JSONObject resultJson = new JSONObject();
              // getResultJson logs and swallows its own errors. If it could not add "size" or
              // "base64", the getLong/getString calls below throw and the page gets the failure
              // callback instead.
              JSONObject jsonRetutn = getResultJson(path);
              try {
                // imgPath is always the compressed copy's path, not the camera file's path.
                resultJson.put("imgPath", jsonRetutn.getString("path"));
                resultJson.put("backType", backType);
                // backType "1" deletes the camera original after compression and returns only
                // imgPath. "2" broadcasts a media scan of the original and adds the compressed
                // size. "3" does the same and also adds the base64 data. Any other value returns
                // imgPath and backType only.
                if("1".equals(backType)){
                  new File(path).delete();// 删除原文件
                }else if("2".equals(backType)){
                  mContext.sendBroadcast(new Intent(
                      Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                      Uri.parse("file://" + path)));// 刷新相册
                  resultJson.put("size",jsonRetutn.getLong("size"));
                }else if("3".equals(backType)){
                  mContext.sendBroadcast(new Intent(
                      Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                      Uri.parse("file://" + path)));// 刷新相册
                  resultJson.put("imgData", jsonRetutn.getString("base64"));
                  resultJson.put("size",jsonRetutn.getLong("size"));
                }
                
               
                callBackHtml(sCallback,resultJson.toString());
              } catch (Exception e) {
                LogUtil.exception(e);
                JSONObject errorJson = new JSONObject();
                try {
                  errorJson.put("status", false);
                } catch (JSONException e1) {
                  LogUtil.exception(e1);
                }
                // The JSONObject overload wraps the JSON in single quotes, so failure callbacks
                // receive the string '{"status":false}' rather than an object.
                callBackHtml(fCallback, errorJson);
              }
            }
          }.start();
        }
        
        @Override
        public void error(String message) {
          JSONObject errorJson = new JSONObject();
          try {
            errorJson.put("status", false);
          } catch (JSONException e) {
            LogUtil.exception(e);
          }
          callBackHtml(fCallback, errorJson);
        }
      });
      
    } catch (JSONException e) {
      LogUtil.exception(e);
      ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
    }
  }

  /**
   * 调用系统图片查看器.
   * @param params  String(json)
   * <li>photoPath : 图片路径</li>
   */
  @JavascriptInterface
  public void openPhoto(String params) {
    LogUtil.d("HTML5", "capturefunc.openPhoto(" + params + ")");
    //原生功能调用——调用系统图片查看器
    UserCollection.nativeEnable(mContext, "openPhoto","调用系统图片查看器 查看图片");
    try {
      JSONObject paramsJson = new JSONObject(params);
      // A missing photoPath is passed on as an empty string.
      String imgPath = paramsJson.optString("photoPath");
      AccessInstance.getInstance(mContext).openImage(imgPath);

    } catch (JSONException e) {
      LogUtil.exception(e);
      ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
    }
  }

  /**
   * 调用本地相册拍照功能.
   * @param params  String(json)
   * <li>sCallback : 回调函数JS全路径名(成功时的回调)</li>
   * <li>fCallback : 回调函数JS全路径名(失败时的回调)</li>
   * <li>source : Camera   Album</li>
   * <li>backType : 回调类型：1;2;3;</li>
   * <li>photoNumber : 照片张数</li>
   * <li>wDivisor : 压缩图片的宽度</li>
   * <li>hDivisor : 压缩图片的高度</li>
   */
  @JavascriptInterface
  public void fromImgLibrary(String params) {
    LogUtil.d("HTML5", "capturefunc.fromImgLibrary(" + params + ")");
    //原生功能调用——打开本地相册
    UserCollection.nativeEnable(mContext, "fromImgLibrary","打开本地相册");
    try {
      JSONObject paramsJson = new JSONObject(params);
      final String sCallback = paramsJson.optString("sCallback");
      final String fCallback = paramsJson.optString("fCallback");
      final String backType = paramsJson.optString("backType");
      String wDivisor = paramsJson.optString("wDivisor");
      String hDivisor = paramsJson.optString("hDivisor");
      // optInt yields 0 when photoNumber is absent; the value is passed to the album chooser as
      // given.
      final int photoNumber = paramsJson.optInt("photoNumber");//照片张数
      String source = paramsJson.optString("source");

      // Unparsable divisors are ignored silently here and the previous size stays in use, with the
      // same partial-update rule as goPhoto.
      try {
        mWidth = Integer.parseInt(wDivisor);
        mHeight = Integer.parseInt(hDivisor);
      } catch (NumberFormatException e) {
      }
      // 调用相机
      if ("Camera".equals(source)) {
        AccessInstance.getInstance(mContext).goPicture(new AccessInstance.AccessCallBack() {
         
          @Override
          public void success(String localPath) {
            final String path = localPath;
            // doInBackground builds the result and posts it through callBackHtml; the progress
            // dialog opened in onPreExecute is closed in onPostExecute.
            new AsyncTask<Void, Void, Void>() {
              ProgressDialog dlg ;
              
              @Override
              protected void onPreExecute() {
                dlg = ProgressDialog.createDialog(mContext, this, true);
                dlg.show();
                super.onPreExecute();
              }
              @Override
              protected void onPostExecute(Void result) {
                dlg.dismiss();
                super.onPostExecute(result);
              }

              @Override
              protected Void doInBackground(Void... params) {
                try {
                  org.json.JSONArray array = new org.json.JSONArray();
                  // 返回结果集
                  JSONObject resultJson = new JSONObject();
                  JSONObject jsonRetutn = getResultJson(path);
                  // backType "1" deletes the camera original and returns the compressed path,
                  // length and base64. "2" rescans the original and fills originalPicPath/Length
                  // from getResultJson's path and size. "3" rescans and returns the compressed
                  // fields plus the original path and its byte length.
                  if("1".equals(backType)){
                    new File(path).delete();// 删除原文件
                    resultJson.put("compressedPicPath",jsonRetutn.getString("path"));
                    resultJson.put("compressedPicLength",jsonRetutn.getLong("size"));
                    resultJson.put("compressedPicData",jsonRetutn.getString("base64"));
                  }else if("2".equals(backType)){
                    mContext.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + path)));// 刷新相册
                    resultJson.put("originalPicPath",jsonRetutn.getString("path"));
                    resultJson.put("originalPicLength",jsonRetutn.getLong("size"));
                   
                  }else if("3".equals(backType)){
                    mContext.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + path)));// 刷新相册
                    resultJson.put("compressedPicPath",jsonRetutn.getString("path"));
                    resultJson.put("compressedPicLength",jsonRetutn.getLong("size"));
                    resultJson.put("compressedPicData",jsonRetutn.getString("base64"));
                    resultJson.put("originalPicPath",path);
                    resultJson.put("originalPicLength",new File(path).length());
                  }
                  // A one-element array gives the camera result the same {"backType":…,
                  // "result":[…]} shape as a multi-image album result.
                  array.put(resultJson);
                  JSONObject returnJson = new JSONObject();
                  returnJson.put("backType", backType);
                  returnJson.put("result", array);
                  callBackHtml(sCallback,returnJson.toString());
                } catch (Exception e) {
                  LogUtil.exception(e);
                  JSONObject errorJson = new JSONObject();
                  try {
                    errorJson.put("status", false);
                  } catch (JSONException e1) {
                    LogUtil.exception(e1);
                  }
                  callBackHtml(fCallback, errorJson);
                }
                return null;
              }
            }.execute();
            
          }
          
          @Override
          public void error(String message) {
            JSONObject errorJson = new JSONObject();
            try {
              errorJson.put("status", false);
            } catch (JSONException e) {
              LogUtil.exception(e);
            }
            callBackHtml(fCallback, errorJson);
          }
        });
       // 调用照片相册
      } else if ("Album".equals(source)) {
        // The album chooser comes from the com.selvono AccessInstance, not the galdanex one used
        // for the camera; its result is a list of local paths.
        com.selvono.access.AccessInstance.getInstance(mContext).startChooseImage(photoNumber,
            new com.selvono.access.AccessInstance.NativeImgCallBack() {
              @Override
              public void resultImgCall(final List<String> imgPathList,
                  boolean isDty) {
                new AsyncTask<Void, Void, Void>() {
                  @Override
                  protected Void doInBackground(Void... params) {
                    return null;
                  }
                }.execute();
                // Each picked path becomes one array element. An exception on any image abandons
                // the whole batch and sends a single failure callback with no partial results.
                new AsyncTask<Void, Void, Void>() {
                  ProgressDialog dlg ;
                  
                  @Override
                  protected void onPreExecute() {
                    dlg = ProgressDialog.createDialog(mContext, this, true);
                    dlg.show();
                    super.onPreExecute();
                  }
                  @Override
                  protected void onPostExecute(Void result) {
                    dlg.dismiss();
                    super.onPostExecute(result);
                  }

                  @Override
                  protected Void doInBackground(Void... params) {
                    try {
                      org.json.JSONArray array = new org.json.JSONArray();
                      // 返回结果集
                      for(String path: imgPathList){
                        JSONObject resultJson = new JSONObject();
                        JSONObject jsonRetutn = getResultJson(path);
                        // Album images are never deleted or rescanned; only the fields returned
                        // differ by backType, as in the camera branch.
                        if("1".equals(backType)){
                          resultJson.put("compressedPicPath",jsonRetutn.getString("path"));
                          resultJson.put("compressedPicLength",jsonRetutn.getLong("size"));
                          resultJson.put("compressedPicData",jsonRetutn.getString("base64"));
                          
                        }else if("2".equals(backType)){
                          resultJson.put("originalPicPath",jsonRetutn.getString("path"));
                          resultJson.put("originalPicLength",jsonRetutn.getLong("size"));
                        }else if("3".equals(backType)){
                          resultJson.put("compressedPicPath",jsonRetutn.getString("path"));
                          resultJson.put("compressedPicLength",jsonRetutn.getLong("size"));
                          resultJson.put("compressedPicData",jsonRetutn.getString("base64"));
                          resultJson.put("originalPicPath",path);
                          resultJson.put("originalPicLength",new File(path).length());
                        }
                        array.put(resultJson);
                      }
                      JSONObject returnJson = new JSONObject();
                      returnJson.put("backType", backType);
                      returnJson.put("result", array);
                      callBackHtml(sCallback,returnJson.toString());
                      
                    } catch (Exception e) {
                      LogUtil.exception(e);
                      JSONObject errorJson = new JSONObject();
                      try {
                        errorJson.put("status", false);
                      } catch (JSONException e1) {
                        LogUtil.exception(e1);
                      }
                      callBackHtml(fCallback, errorJson);
                    }
                    return null;
                  }
                }.execute();
              }

              @Override
              public void error(String messgae) {
                JSONObject errorJson = new JSONObject();
                try {
                  errorJson.put("status", false);
                } catch (JSONException e) {
                  LogUtil.exception(e);
                }
                callBackHtml(fCallback, errorJson);
              }
            });
      }
    } catch (JSONException e) {
      LogUtil.exception(e);
      ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
    }
  }

  /**
   * 获得返回结果.
   * @param path 原图路径
   * @return 压缩图的路径、base64及大小
   * */
  private JSONObject getResultJson(String path) {
    JSONObject json = new JSONObject();
    // Output name is the default image folder plus source-path hash, width and height, e.g.
    // "<dir>/123-150-150.jpg". A negative hash gives a leading "-". The same source at the same
    // size maps to the same file, and a different size gets a separate file.
    String outPath = FilePathUtils.getIntance(mContext)
        .getDefaultImageFilePath()+File.separator+path.hashCode()
        +"-" + mWidth + "-" + mHeight+".jpg";
    File outFile = new File(outPath);
    // An existing output file is reused as is, so repeated calls for the same image and size skip
    // compression.
    if(!outFile.exists()){
      ImageUtil.compress(path,outPath, mWidth, mHeight);
    }
    try {
      json.put("path", outPath);
      // The base64 payload is made from the compressed file with fixed 200 by 200 arguments and
      // mQuality, regardless of mWidth and mHeight.
      json.put("base64", BitmapUtil.bitmapToString(outPath, 200, 200, mQuality));
      json.put("size", new File(outPath).length());
    } catch (Exception e) {
      LogUtil.exception(e);
    }
    return json;
  }
  
  /**
   * 进行跳转HTML.
   * @param url String
   * @param jsonString String
   */
  private void callBackHtml(final String url, final String jsonString) {
    // Same handler post and "\/" to "/" rewrite as the CalendarFunc callback: the JSON text is
    // inserted unquoted, as an object literal.
    mHandler.post(new Runnable() {

      @Override
      public void run() {
        if (mWebView != null) {
          String callBackJs = "javascript:" + url + "(" + jsonString.replaceAll("\\\\/", "/") + ")";
          mWebView.loadUrl(callBackJs);
          LogUtil.d("HTML5", callBackJs);
        }
      }
    });
  }
  
  /**
   * Used only for failure results: the object's text goes inside single quotes with no slash
   * rewrite, so the page receives a string.
   */
  private void callBackHtml(final String url, final JSONObject jsonObject) {
    mHandler.post(new Runnable() {

      @Override
      public void run() {
        if (mWebView != null) {
          mWebView.loadUrl("javascript:" + url + "('" + jsonObject + "')");
        }
      }
    });
  }
}
