/*
 * Lets page JavaScript record a video and play one back. goPhotograph reads maxTime and quality,
 * starts capture through AccessInstance.goVideo, and then chains two UploadOBSHelper uploads. The
 * video goes first, as type 2, and a thumbnail made from it goes second, as type 1, while a
 * progress dialog stays up. When both uploads finish, their returned paths go to sCallback as
 * videoPath and imgPath. A failure at either upload sends {"status":"error"} to fCallback.
 * openVideo hands a path to AccessInstance.openFile.
 */
package com.galdanex.access.js;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.selvono.js.BaseModule;
import com.selvono.js.WebEngineCallBack;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.galdanex.access.util.BitmapUtil;
import com.galdanex.access.util.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.galdanex.agent.UserCollection;
import com.galdanex.network.presenter.UploadOBSHelper;

import cor.com.module.widget.ProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoFunc extends BaseModule {
    public VideoFunc(Context context, Handler mHandler, WebEngineCallBack cb) {
        mEngineCallBack = cb;
        this.mHandler = mHandler;
        this.mContext = context;
    }

    @JavascriptInterface
    public void goPhotograph(String json) {
        LogUtil.d("HTML5", "videofunc.goPhotograph(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "goPhotograph", "录像--调用系统摄像头");
        try {
            JSONObject obj = new JSONObject(json);
            // 最大录制时间，默认30
            int maxTime = 30;
            // 录制质量，默认1
            int quality = 1;
            // A missing or non-integer value keeps the default. "maxTime":15 or "15" both give 15,
            // because optString renders the number as "15", while 15.5 makes parseInt throw and
            // leaves 30.
            try {
                maxTime = Integer.parseInt(obj.optString("maxTime"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                quality = Integer.parseInt(obj.optString("quality"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 录制成功回调方法
            final String sCallback = obj.optString("sCallback", "KND.NativeCb.videoFinish");
            // 录制失败回调方法
            final String fCallback = obj.optString("fCallback", "KND.NativeCb.failed");
            // 调用摄像头
            AccessInstance.getInstance(mContext).goVideo(maxTime, quality, new AccessInstance.AccessCallBack() {
                @Override
                public void success(String path) {
                    Log.d("VideoFunc", "path: " + path);
                    // This single object is shared by both nested upload callbacks, so the final
                    // payload combines the video path and the thumbnail path.
                    final JSONObject jsonObject = new JSONObject();
                    final ProgressDialog dialog = ProgressDialog.createDialog(mContext,false);
                    dialog.show();
                    // The thumbnail upload starts only inside the video upload's onSuccess, so
                    // netPath is already known when the second upload's result is written.
                    new UploadOBSHelper(new UploadCallback() {
                        @Override
                        public void onSuccess(String netPath) {
                            // The thumbnail is taken from the local recording at path, not from
                            // the uploaded copy.
                            String imgPath = BitmapUtil.getVideoThumbnail(path);
                            new UploadOBSHelper(new UploadCallback() {
                                @Override
                                public void onSuccess(String netImgPath) {
                                    // The dialog is cancelled in every success and failure branch
                                    // of both uploads, so it closes however the chain ends.
                                    dialog.cancel();
                                    try {
                                        jsonObject.put("videoPath", netPath);
                                        jsonObject.put("imgPath", netImgPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    callBackHtml(sCallback, jsonObject.toString());
                                }

                                @Override
                                public void onFail() {
                                    // Once the thumbnail upload fails, the payload holds only the
                                    // status, even though the video itself was uploaded.
                                    dialog.cancel();
                                    try {
                                        jsonObject.put("status", "error");
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    callBackHtml(fCallback, jsonObject.toString());
                                }
                            }).upload(1, imgPath);
                        }

                        @Override
                        public void onFail() {
                            dialog.cancel();// 上传视频失败时也需要关闭loading
                            try {
                                jsonObject.put("status", "error");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callBackHtml(fCallback, jsonObject.toString());
                        }
                    }).upload(2, path);
                }

                @Override
                public void error(String code) {
                    // A capture failure sends an empty string, unlike the upload failures, which
                    // send a JSON object.
                    callBackHtml(fCallback, "");
                }
            });

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void openVideo(String json) {
        LogUtil.d("HTML5", "videofunc.openVideo(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "openVideo", "播放视频--调用系统的");
        try {
            JSONObject obj = new JSONObject(json);
            // A missing videoPath key yields an empty string, and that is what openFile receives.
            String path = obj.optString("videoPath");
            AccessInstance.getInstance(mContext).openFile(path);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    /**
     * Both uploads in goPhotograph report through this interface. onSuccess receives the remote
     * path that the next step or the script callback uses.
     */
    public interface UploadCallback {
        void onSuccess(String path);
        void onFail();
    }

}
