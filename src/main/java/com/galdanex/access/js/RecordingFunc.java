/*
 * Exposes audio recording to page JavaScript through two methods that each take a JSON string.
 * goRecord asks AccessInstance to record and reports the resulting file to a named script
 * callback. openRecord passes a stored path to AccessInstance.openFile. The constructor fills the
 * inherited context, handler and engine-callback fields that callBackHtml and the toasts rely on.
 * Malformed JSON in either method is logged and shown as a toast, and no script callback is
 * invoked.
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
import com.galdanex.agent.UserCollection;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordingFunc extends BaseModule {

    public RecordingFunc(Context context, Handler mHandler, WebEngineCallBack cb) {
        mEngineCallBack = cb;
        this.mHandler = mHandler;
        this.mContext = context;
    }

    @JavascriptInterface
    public void goRecord(String json) {
        LogUtil.d("HTML5", "recordingfunc.goRecord(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "goRecord", "调用录音");
        try {
            JSONObject obj = new JSONObject(json);
            // 录音成功回调方法
            final String sCallback = obj.optString("sCallback", "KND.NativeCb.videoFinish");
            // 录音失败回调方法
            final String fCallback = obj.optString("fCallback", "KND.NativeCb.failed");
            AccessInstance.getInstance(mContext).goRecord(new AccessInstance.AccessCallBack() {

                @Override
                public void success(String path) {
                    // The payload is built from the local file: recordSize comes from File.length,
                    // which is 0 if nothing exists at that path. If a put throws, the fields added
                    // so far are still sent.
                    File f = new File(path);
                    JSONObject backJsonObj = new JSONObject();
                    try {
                        backJsonObj.put("recordPath", path);
                        backJsonObj.put("recordSize", f.length());
                        backJsonObj.put("recordName", f.getName());
                    } catch (JSONException e) {

                    }
                    callBackHtml(sCallback, backJsonObj.toString());
                }

                @Override
                public void error(String code) {
                    // The error code from AccessInstance is not forwarded; the failure callback
                    // always receives an empty object "{}".
                    JSONObject backJsonObj = new JSONObject();
                    callBackHtml(fCallback, backJsonObj.toString());
                }
            });

        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }

    @JavascriptInterface
    public void openRecord(String json) {
        LogUtil.d("HTML5", "recordingfunc.openRecord(" + json + ")");
        UserCollection.nativeEnable(mContext,
                "openRecord", "播放录音");
        try {
            JSONObject obj = new JSONObject(json);
            // Without a default, a missing recordPath key yields an empty string, and that is what
            // openFile receives.
            String path = obj.optString("recordPath");
            AccessInstance.getInstance(mContext).openFile(path);
        } catch (JSONException e) {
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }
}
