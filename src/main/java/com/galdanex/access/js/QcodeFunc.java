/*
 * Exposes one JavaScript bridge method that starts a QR scan through AccessInstance and returns
 * the outcome to functions named by the page. openQcode parses a JSON args string and picks a
 * single or continuous scan from its type. It passes an AccessCallBack whose success and error
 * methods each build a small JSON object and hand its text to callBackHtml, along with the success
 * or failure function name. The constructor stores the Context, Handler and WebEngineCallBack in
 * fields inherited from BaseModule.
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

import org.json.JSONException;
import org.json.JSONObject;

public class QcodeFunc extends BaseModule{

    public QcodeFunc(Context context, Handler handler, WebEngineCallBack engineCallBack) {
        mEngineCallBack = engineCallBack;
        mHandler = handler;
        mContext = context;
    }


    /**
     * 调用二维码功能
     * @param args 参数 json串（必选）
     */
    @JavascriptInterface
    public void openQcode(String args) {
        LogUtil.d("HTML5", "qcodefunc.openQcode(" + args + ")");
        // Runs before args is parsed, so it happens even when args is malformed.
        UserCollection.nativeEnable(mContext, "openQcode", "打开二维码");

        try {
            JSONObject arg = new JSONObject(args);
            // type defaults to 1; exactly 1 gives a single scan, and any other value (0, 2, ...)
            // gives a continuous scan.
            int type = arg.optInt("type", 1);
            // An absent result becomes ""; it is passed as the first argument of goScan and the
            // last of goScanContinue.
            String result = arg.optString("result");
            final String sCallback = arg.optString("sCallback");
            final String fCallback = arg.optString("fCallback");

            if (type == 1) { // 单次扫描
                AccessInstance.getInstance(mContext).goScan(result, new AccessInstance.AccessCallBack() {
                    @Override
                    public void success(String result) {
                        // Success payload is {"result": scanned text}, sent to the page as a
                        // string.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("result", result);
                        } catch (JSONException e) {
                            LogUtil.exception(e);
                        }
                        callBackHtml(sCallback, object.toString());
                    }

                    @Override
                    public void error(String msg) {
                        // The error message is not forwarded; the page receives only
                        // {"status":"error"}.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("status", "error");
                        } catch (JSONException e) {
                            LogUtil.exception(e);
                        }
                        callBackHtml(fCallback, jsonObject.toString());
                    }
                });
            } else {
                AccessInstance.getInstance(mContext).goScanContinue(new AccessInstance.AccessCallBack() {
                    @Override
                    public void success(String result) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("result", result);
                        } catch (JSONException e) {
                            LogUtil.exception(e);
                        }
                        callBackHtml(sCallback, object.toString());
                    }

                    @Override
                    public void error(String msg) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("status", "error");
                        } catch (JSONException e) {
                            LogUtil.exception(e);
                        }
                        callBackHtml(fCallback, jsonObject.toString());
                    }
                }, result);
            }
        } catch (JSONException e) {
            // Malformed args are logged and shown as a parameter-error toast; neither page
            // callback is called.
            LogUtil.exception(e);
            ToastUtil.showToast(mContext, R.string.js_parameter_error_txt);
        }
    }
}
