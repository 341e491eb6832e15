/*
 * Exposes camera and picture functions to JavaScript in a WebView through @JavascriptInterface
 * methods, each taking one JSON string of parameters. goPhoto and the Camera and Album branches of
 * fromImgLibrary hand capture or selection to AccessInstance. Then, off the UI thread, they
 * compress each image into an "/image" folder under a name built from the source path's hash and
 * the target size, and report paths, sizes and optionally base64 data to the page's success
 * callback name, or {"status":false} to its failure name. getResultJson collects path, size and
 * base64 for one compressed file, openPhoto hands a path to the image viewer, and getImgBase64
 * returns a file's base64 unless isAppData places it in private app data. Parameter JSON that
 * fails to parse shows a toast instead of calling back.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.BitmapUtil;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.agent.UserCollection;

import cor.com.module.util.Base64Utils;
import cor.com.module.util.FilePathUtils;
import cor.com.module.util.PhoneUtil;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相机相关接口
 */
public class CaptureFunc extends BaseModule {

	/**
	 * Stores the context, handler and engine callback in fields inherited from BaseModule; the
	 * context is used below for screen size, broadcasts, dialogs and toasts.
	 */
	public CaptureFunc(Context mContext, Handler mHandler, WebEngineCallBack mEngineCallBack) {
		this.mEngineCallBack = mEngineCallBack;
		this.mHandler = mHandler;
		this.mContext = mContext;
	}

	/**
	 * 调用摄像头
	 */
	@JavascriptInterface
	public void goPhoto(String jsonStr) {
		LogUtil.d("HTML5", "capturefunc.goPhoto("+jsonStr+")");
		UserCollection.nativeEnable(mContext, "goPhoto", "调用系统摄像头 照相");
		try {
			JSONObject json = new JSONObject(jsonStr);
			// Callback names fall back to the KND.NativeCb functions when the page omits them;
			// fromImgLibrary has no such defaults.
			final String sCallback = json.optString("sCallback", "KND.NativeCb.photoFinish");
			final String fCallback = json.optString("fCallback", "KND.NativeCb.failed");
			final String backType = json.optString("backType");
			// optString gives an empty string for a missing key, so a missing divisor makes
			// Integer.parseInt throw and the screen-size fallback below applies.
			final String wDivisorStr = json.optString("wDivisor");
			final String hDivisorStr = json.optString("hDivisor");
			
			int width = 0;
			int height = 0;
			try {
				width = Integer.parseInt(wDivisorStr);
				height = Integer.parseInt(hDivisorStr);
			} catch (NumberFormatException e) {
				LogUtil.exception(e);
			}
			// Either size being zero replaces both with the screen's pixel size, e.g. wDivisor
			// "720" with no hDivisor parses width 720, leaves height 0, and then both become the
			// full screen dimensions; negative values are kept as parsed.
			if(width==0||height==0){
				width = PhoneUtil.getWidthPixels(mContext);
				height = PhoneUtil.getHeightPixels(mContext);
			}
			
			// Copied into final locals so the anonymous callback and thread can capture them.
			final int wDivisor = width;
			final int hDivisor = height;
			AccessInstance.getInstance(mContext).goPicture(new AccessInstance.AccessCallBack() {
				
				@Override
				public void success(final String path) {
					// Compression and base64 encoding run on a new thread instead of the caller's,
					// so callBackHtml is invoked from that thread.
					new Thread() {
                        public void run() {
                        	JSONObject resultJson = new JSONObject();
                			// The name joins the source path's hashCode with the target size, so a
                			// path whose hashCode is -42 at 720 by 1280 becomes
                			// "-42-720-1280.jpg"; the same photo at the same size maps to the same
                			// file, which is why an existing copy is deleted first.
                			String imgFilePath = FilePathUtils.getSDIntance().mkdirsSubFile("/image")
			                    		   + File.separator
			                    		   + path.hashCode() + "-" + wDivisor + "-"
			                    		   + hDivisor + ".jpg";
                        	File file = new File(imgFilePath);
                			if(file.exists()){
                				file.delete();
                			}
                			File sourceFile = new File(path);
                			// A missing source file sends status false to the failure callback and
                			// skips compression.
                			if(!sourceFile.exists()){
                				try {
									resultJson.put("status", false);
								} catch (JSONException e) {
									LogUtil.exception(e);
								}
                				callBackHtml(fCallback, resultJson);
                				return ;
                			}
                			BitmapUtil.compress(path, imgFilePath, wDivisor, hDivisor);
                			// dataType is fixed to base64 here, so fileJson always carries the
                			// encoded image, though it is only sent for backType 3.
                			JSONObject fileJson = getResultJson("base64", imgFilePath);//图片文件
        					try {
	                			resultJson.put("imgPath", fileJson.getString("path"));
	                			resultJson.put("backType",backType);
	                			// backType 1 deletes the original capture; 2 and 3 ask the media
	                			// scanner to index the original, with 2 adding the compressed size
	                			// and 3 also the base64 data; any other value returns only imgPath
	                			// and backType.
	                			if("1".equals(backType)){
	                				new File(path).delete();
	                			}else if("2".equals(backType)){
	                				mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + path)));
	                				resultJson.put("size", fileJson.getLong("size"));
	                			}else if("3".equals(backType)){
	                				mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + path)));
	                				resultJson.put("imgData", fileJson.getString("base64"));
	                				resultJson.put("size", fileJson.getLong("size"));
	                			}
	                			callBackHtml(sCallback, resultJson.toString());
        					} catch (Exception e) {
        						LogUtil.exception(e);
        						callBackHtml(fCallback, "{\"status\":false}");
        					}
                        };
                    }.start();
					
				}
				
				@Override
				public void error(String msg) {
					JSONObject resultJson = new JSONObject();
					try {
						resultJson.put("status", false);
					} catch (JSONException e) {
						LogUtil.exception(e);
					}
					callBackHtml(fCallback, resultJson);
				}
			});
			
		} catch (JSONException e) {
			LogUtil.exception(e);
			// Parameter JSON that does not parse only shows a toast; no callback is invoked, so
			// the page gets no reply.
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt); // 参数错误~
		}
	}
	
	/**
	 * 打开图片
	 */
	@JavascriptInterface
	public void openPhoto(String jsonStr) {
		LogUtil.d("HTML5", "capturefunc.openPhoto("+jsonStr+")");
		UserCollection.nativeEnable(mContext, "openPhoto", "调用系统图片查看器 查看图片");
		try {
			JSONObject json = new JSONObject(jsonStr);
			final String photoPath = json.optString("photoPath");
			// An absent photoPath becomes an empty string and is passed on unchanged.
			AccessInstance.getInstance(mContext).openImage(photoPath);
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt); // 参数错误~
		}
	}
	
	/**
	 * 打开相册
	 */
	@JavascriptInterface
	public void fromImgLibrary(String jsonStr) {
		LogUtil.d("HTML5", "capturefunc.fromImgLibrary("+jsonStr+")");
		UserCollection.nativeEnable(mContext, "fromImgLibrary", "打开本地相册");
		try {
			JSONObject json = new JSONObject(jsonStr);
			final String sCallback = json.optString("sCallback");
			final String fCallback = json.optString("fCallback");
			final String backType = json.optString("backType");
			// Defaults of "0" make absent divisors parse to zero and take the screen-size fallback
			// below.
			final String wDivisorStr = json.optString("wDivisor","0");
			final String hDivisorStr = json.optString("hDivisor","0");
			// optInt yields 0 when photoNumber is missing; the value goes unchanged to
			// startChooseImage.
			final int photoNumber = json.optInt("photoNumber"); 
			final String source = json.optString("source");
			
			int width = 0;
			int height = 0;
			String dataTypeValue = "base64";
			// dataType is read before the sizes are parsed, so a bad divisor still keeps the
			// requested dataType; only exactly "base64" adds encoded data to the results.
			try {
				dataTypeValue = json.optString("dataType", "base64");
				width = Integer.parseInt(wDivisorStr);
				height = Integer.parseInt(hDivisorStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final String dataType = dataTypeValue;
			if(width==0||height==0){
				width = PhoneUtil.getWidthPixels(mContext);
				height = PhoneUtil.getHeightPixels(mContext);
			}
			
			// source selects the flow: "Camera" captures one image, "Album" chooses images, and
			// any other value does nothing, so no callback fires.
			if ("Camera".equals(source)) {
				final int wDivisor = width;
				final int hDivisor = height;
				AccessInstance.getInstance(mContext).goPicture(new AccessInstance.AccessCallBack() {
					
					@Override
					public void success(final String path) {
						// The progress dialog is shown in onPreExecute, compression and the
						// callback run in doInBackground, and onPostExecute dismisses the dialog
						// after the reply is sent.
						new AsyncTask<Void, Void, Void>() {
							ProgressDialog dlg;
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
		                        	JSONArray array = new JSONArray();
		                        	JSONObject resultJson = new JSONObject();
		                			String imgFilePath = FilePathUtils.getSDIntance().mkdirsSubFile("/image")
					                    		   + File.separator
					                    		   + path.hashCode() + "-" + wDivisor + "-"
					                    		   + hDivisor + ".jpg";
		                        	File file = new File(imgFilePath);
		                			if(file.exists()){
		                				file.delete();
		                			}
		                			
		                			if(TextUtils.isEmpty(imgFilePath)) return null;
		                			BitmapUtil.compress(path, imgFilePath, wDivisor, hDivisor);
		                			JSONObject fileJson = getResultJson(dataType, imgFilePath);//图片文件
                					
		                			// Keys differ from goPhoto: results use compressedPic* and
		                			// originalPic* names, and backType 3 reports both the
		                			// compressed copy and the untouched original with its own
		                			// length.
		                			if("1".equals(backType)){
		                				new File(path).delete();
		    	                		resultJson.put("compressedPicPath", fileJson.getString("path"));
		    	                		resultJson.put("compressedPicLength", fileJson.getLong("size"));//压缩图片的大小(长度)
		    	                	}else if("2".equals(backType)){
		                				mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + path)));
		        	                	resultJson.put("originalPicPath", fileJson.getString("path"));
		        	                	resultJson.put("originalPicLength", fileJson.getLong("size"));
		                			}else if("3".equals(backType)){
		                				mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + path)));
		                				resultJson.put("compressedPicPath", fileJson.getString("path"));
		        	                	resultJson.put("compressedPicLength", fileJson.getLong("size"));
		        	                	if(dataType.equals("base64")){
		        	                		resultJson.put("compressedPicData", fileJson.getString("base64"));
		        	                	}
		        	                	resultJson.put("originalPicPath", path);
		        	                	resultJson.put("originalPicLength", new File(path).length());
		                			}
		                			
		    	                	// Wrapping the single capture in a one-element array gives
		    	                	// Camera replies the same shape as Album replies.
		    	                	array.put(resultJson);
		                			JSONObject resultObj = new JSONObject();
		                			resultObj.put("backType", backType);
		                			resultObj.put("result", array);
		    	                	resultObj.put("status", true);
		    	                	callBackHtml(sCallback, resultObj.toString());
		                			
		        				} catch (Exception e) {
		        					LogUtil.exception(e);
		        					callBackHtml(fCallback, "{\"status\":false}");
		        				}
								return null;
							}
						}.execute();
					}
					
					@Override
					public void error(String msg) {
						JSONObject resultJson = new JSONObject();
						try {
							resultJson.put("status", false);
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(fCallback, resultJson);
					}
				});
			} else if ("Album".equals(source)) {
				final int wDivisor = width;
				final int hDivisor = height;
				// isMore and isEmpty are not read; only the delivered paths drive the work.
				AccessInstance.getInstance(mContext).startChooseImage(photoNumber, new AccessInstance.NativeImgCallBack() {
					
					@Override
					public void resultImgCall(final List<String> paths, boolean isMore, boolean isEmpty) {
						new AsyncTask<Void, Void, Void>() {
							ProgressDialog dlg;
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
									JSONArray array = new JSONArray();
									// Paths are compressed and reported in list order; an empty
									// list yields status true with an empty result array.
									for (String path : paths) {
										String imgFilePath = FilePathUtils.getSDIntance().mkdirsSubFile("/image")
					                    		   + File.separator
					                    		   + path.hashCode() + "-" + wDivisor + "-"
					                    		   + hDivisor + ".jpg";
										 File file = new File(imgFilePath);
										 if(file.exists()){
											 file.delete();
											}
										 
										 if(TextUtils.isEmpty(imgFilePath)) return null;
										 BitmapUtil.compress(path, imgFilePath, wDivisor, hDivisor);
											
										 // Lengths come from File.length on the compressed file,
										 // which gives 0 if nothing was written there.
										 File file1 = new File(imgFilePath);
										 JSONObject resultJson = new JSONObject();
										 JSONObject fileJson = getResultJson(dataType, imgFilePath);//图片文件
										 if("1".equals(backType)){
		    	                		resultJson.put("compressedPicPath", imgFilePath);
		    	                		resultJson.put("compressedPicLength", file1.length());//压缩图片的大小(长度)
		    	                		if(dataType.equals("base64")){
		    			                		resultJson.put("compressedPicData", fileJson.getString("base64"));
		    	                		}
		    	                		}else if("2".equals(backType)){
		        	                		resultJson.put("originalPicPath", imgFilePath);
		        	                		resultJson.put("originalPicLength", file1.length());
		                				}else if("3".equals(backType)){
		                					resultJson.put("compressedPicPath", imgFilePath);
		    	                			resultJson.put("compressedPicLength", file1.length());
		    	                			if(dataType.equals("base64")){
		    			                		resultJson.put("compressedPicData", fileJson.getString("base64"));
		    			                	}
		    	                			resultJson.put("originalPicPath", path);
		    	                			resultJson.put("originalPicLength", new File(path).length());
		                				}
										
		    	                		array.put(resultJson);
									}
									
									JSONObject resultObj = new JSONObject();
									resultObj.put("backType", backType);
		    	                	resultObj.put("result", array);
		    	                	resultObj.put("status", true);
		    	                	callBackHtml(sCallback, resultObj.toString());
		                			
		        				} catch (Exception e) {
		        					LogUtil.exception(e);
		        					callBackHtml(fCallback, "{\"status\":false}");
		        				}
								return null;
							}
						}.execute();
					}
					
					@Override
					public void error(String msg) {
						JSONObject resultJson = new JSONObject();
						try {
							resultJson.put("status", false);
						} catch (JSONException e) {
							LogUtil.exception(e);
						}
						callBackHtml(fCallback, resultJson);
					}
				});
			}
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt); // 参数错误~
		}
	}
	
	/**
	 * 组装结果json
	 */
	private JSONObject getResultJson(String dataType, String filePath) {
		// Errors are logged and the partly filled object is still returned, so callers must expect
		// missing keys.
		JSONObject json = new JSONObject();
		try {
			json.put("path", filePath);
			if(dataType.equals("base64")){
				json.put("base64", Base64Utils.base64ToFile(filePath));
			}
			// File.length returns 0 when the file does not exist, so size reads 0 rather than
			// failing.
			json.put("size", new File(filePath).length());
		} catch (Exception e) {
			LogUtil.exception(e);
		}
		return json;
	}
	
	@JavascriptInterface
	public void getImgBase64(String jsonStr) {
		LogUtil.d("HTML5", "capturefunc.getImgBase64("+jsonStr+")");
		UserCollection.nativeEnable(mContext, "getImgBase64", "返回本地图片的base64");
		try {
			JSONObject json = new JSONObject(jsonStr);
			final String sCallback = json.optString("sCallback");
			final String path = json.optString("path");
			
			JSONObject resultJson = new JSONObject();
        	// Paths inside the app's private data but outside its picture folder get an empty
        	// base64 string instead of the file contents.
        	String base64 = isAppData(path) ? "" : Base64Utils.base64ToFile(path);//图片文件; the app's own data stay private
        	resultJson.put("base64", base64);
        	callBackHtml(sCallback, resultJson.toString());
			
		} catch (JSONException e) {
			LogUtil.exception(e);
			ToastUtil.showToast(mContext, R.string.js_parameter_error_txt); // 参数错误~
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Whether path lies in the app's private data folder, outside the folder its pictures are kept in. */
	private boolean isAppData(String path) throws IOException {
		// Canonical paths resolve ".." and symbolic links before the prefix test, and the trailing
		// separator stops a sibling such as /d/pkg2 from matching /d/pkg.
		String data = new File(mContext.getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
		String pictures = new File(FilePathUtils.getSDIntance().getBasePath()).getCanonicalPath() + File.separator;
		String file = new File(path).getCanonicalPath();
		// With data /d/pkg/ and pictures /d/pkg/files/sd/, /d/pkg/files/sd/a.jpg gives false and
		// /d/pkg/shared_prefs/x.xml gives true; a pictures folder outside the data folder excludes
		// nothing.
		return file.startsWith(data) && !file.startsWith(pictures);
	}
}
