/*
 * Wraps the app's business HTTP calls in Retrofit services obtained from Api. A caller supplies a
 * request description, either a JSON string from an H5 page or a PubURL from a native component.
 * The url, method, headers, isForm flag and data are taken from it, turned into header and
 * parameter maps or a request body, and sent as a form GET, a form POST or a body POST. Whenever
 * EncryptCenter reports a non-empty type, outgoing bodies are encrypted and incoming results
 * decrypted, so that one shared type governs both directions. Asynchronous results reach either a
 * workspaceHandler as strings or an XCallback, while downloads and uploads run synchronously and
 * return their result directly.
 */
package com.solsavan.controller;

import android.text.TextUtils;
import android.util.Log;

import com.solsavan.R;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineParameter;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.Api;
import com.solsavan.httpApi.encrypt.EncryptCenter;

import cor.com.module.CoracleSdk;
import cor.com.module.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 业务网络请求的入口，主要用于对网络请求的封装
 */
public class WorkspaceController {

    /**
     * 此处的接口用来跟h5交互
     * 当请求完成的时候会将结果转换成json以字符串的形式进行调用
     */
    public interface workspaceHandler {

        /**
         * 请求出现异常时候的回调
         * @param error 错误信息的字符串
         */
        void failToHtml(String error);

        /**
         * 当请求成功的时候，抛回请求的json字符串交由h5进行处理
         */
        void successToHtml(String json);
    }

    /**
     * 获取网络请求的回调
     */
    private Callback<String> getCallback(final workspaceHandler handler) {
        // Adapts Retrofit's callback to the H5 handler. Every failure is reported as the JSON text
        // built by getFailResult, and a successful body is passed on after optional decryption.
        return new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null response and a transport failure both use the business_request_failure
                // text, while a non-2xx status uses business_result_failure, so the page can tell
                // the two cases apart by message.
                if (response==null){
                    handler.failToHtml(getFailResult(
                            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.business_request_failure)).toString());
                    //当为空的时候
                    LogUtil.e("h5 异步网络请求 》》》 error response is null");
                    return;
                }
                if (!response.isSuccessful()){
                    //请求不成功
                    handler.failToHtml(getFailResult(
                            CoracleSdk.getSelvonoSdk().getContext().getString(R.string.business_result_failure)).toString());
                    LogUtil.e("h5 异步网络请求 》》》 error success is fales");
                    return;
                }
                // Unlike the XCallback variant, an empty or null body is not rejected here; it
                // goes through decryption and then to successToHtml as it is.
                String result=response.body();
                //进行解密
                if (!TextUtils.isEmpty(EncryptCenter.getType())){
                    // The type is read again when the response arrives, so it has to match the
                    // type that was current when the body was encrypted for sending.
                    result=EncryptCenter.decrypt(result,EncryptCenter.getType());
                }
                //成功回调
                handler.successToHtml(result);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                //失败的回调
                handler.failToHtml(getFailResult(
                        CoracleSdk.getSelvonoSdk().getContext().getString(R.string.business_request_failure)).toString());
            }
        };
    }

    /**
     * 获取网络请求的回调
     */
    private Callback<String> getCallback(final XCallback<String, ErrorResult> callback) {
        // Same flow for native callers, but failures become ErrorResult values:
        // CODE_REQUEST_FAILED for a null or non-2xx response, CODE_NO_DATA for an empty body, and
        // the throwable itself for transport errors.
        return new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response==null){//当为空的时候
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED));
                    return;
                }
                if (!response.isSuccessful()){//请求不成功
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_REQUEST_FAILED));
                    return;
                }
                String result=response.body();
                // The body is logged before decryption, so the log holds the text exactly as it
                // was received.
                Log.i("DevTrace", "=====retrofit2====response==" + result);
                // The empty check runs on the raw text, before decryption; a body that decrypts to
                // an empty string still reaches onSuccess.
                if (TextUtils.isEmpty(result)){//当不能为空的时候
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    return;
                }

                //进行解密
                if (!TextUtils.isEmpty(EncryptCenter.getType())) {
                    result = EncryptCenter.decrypt(result, EncryptCenter.getType());
                }

                //成功回调
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                //失败的回调
                callback.onFail(ErrorResult.error(t));
            }
        };
    }

    /**
     * 用来封装失败的返回结果
     */
    private JSONObject getFailResult(String failString){
        //将失败的返回结果添加到返回值中
        JSONObject failResult=new JSONObject();
        try {
            // Produces, for example, {"status":"error","msg":"<failure text>"}. If put throws, the
            // object is returned with only the keys added before the failure.
            failResult.put("status","error");
            failResult.put("msg",failString);
        } catch (JSONException e) {
            //当封装错误的时候忽略
        }
        return failResult;
    }

    /**
     * 拿到头部字段的封装
     */
    private Map<String,String> getHeaders(JSONObject headerInfosJSON){
        // Copies each top-level key into a string map using optString, so numbers or nested
        // objects arrive in their text form. A null object gives an empty map.
        Map<String,String> headers=new HashMap<>();
        if (headerInfosJSON!=null){
            try {
                Iterator headIs=headerInfosJSON.keys();
                while (headIs.hasNext()){
                    String headerK=headIs.next().toString();
                    headers.put(headerK,headerInfosJSON.optString(headerK));
                }
            }catch (Exception e){
                    e.printStackTrace();
            }
        }
        return headers;
    }

    /**
     * 从json中解析出参数数据
     */
    private Map<String,String> getParam(JSONObject paramInfosJSON){
        //请求的参数
        Map<String,String> params=new HashMap<>();
        // Same conversion as getHeaders, used here for query or form parameters; a null object
        // yields an empty map.
        if (paramInfosJSON!=null){
            try {
                Iterator bodyJson=paramInfosJSON.keys();
                while (bodyJson.hasNext()){
                    String paramK=bodyJson.next().toString();
                    params.put(paramK,paramInfosJSON.optString(paramK));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * 从json字符串中解析出参数数据
     */
    private Map<String,String> getParam(String paramInfosJSON){
        //请求的参数
        Map<String,String> params=new HashMap<>();
        if (paramInfosJSON==null){
            return params;
        }
        JSONObject bodyJSON=null;
        try {
            bodyJSON=new JSONObject(paramInfosJSON);
        } catch (JSONException e) {
            //解析失败时bodyJSON为null，下面的异常会被捕获
        }
        if (paramInfosJSON!=null){
            try {
                // If the text was not valid JSON, bodyJSON is still null, keys() throws, the
                // exception is caught and an empty map is returned. A null string has already
                // returned earlier.
                Iterator bodyJson=bodyJSON.keys();
                while (bodyJson.hasNext()){
                    String paramK=bodyJson.next().toString();
                    params.put(paramK,bodyJSON.optString(paramK));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * 从字符串中获取到body体
     */
    private RequestBody getBody(String strBodyEncry){
        // A null string is sent as an empty body, and when an encryption type is set that empty
        // string is encrypted too.
        if (strBodyEncry==null){
            strBodyEncry="";
        }
        //当加密方式存在的时候需要加密
        if (!TextUtils.isEmpty(EncryptCenter.getType())){
            strBodyEncry=EncryptCenter.encrtpy(strBodyEncry,EncryptCenter.getType());
        }
        // The content type stays JSON even when the body is the encrypted text rather than JSON.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strBodyEncry);
    }

    /**
     * 从json中获取到body体
     */
    private RequestBody getBody(JSONObject bodyEncrypt){
        // A null object is sent as an empty string, not as {}; otherwise the object's toString
        // form becomes the body before encryption.
        String strBodyEncry="";
        if (bodyEncrypt!=null){
            strBodyEncry=bodyEncrypt.toString();
        }
        //当加密方式存在的时候需要加密
        if (!TextUtils.isEmpty(EncryptCenter.getType())){
            strBodyEncry=EncryptCenter.encrtpy(strBodyEncry,EncryptCenter.getType());
        }
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strBodyEncry);
    }

    /**
     * 是否是前端原生能力的请求
     */
    private boolean isMxmRequest(String url){
        // Returns true when LogicEngine's mxm address occurs inside url at an index above 0. A url
        // that begins with that address therefore gives false, as does an empty url.
        if (TextUtils.isEmpty(url)){
            return false;
        }
        if (url.indexOf(LogicEngine.getMxmUrl())>0){
            //当mxm的地址配置存在则拦截下来
            return true;
        }
        return false;
    }

    /**
     * 是否是终端数据的请求
     */
    private boolean isMchlRequest(String url){
        // Same test against the mchl address, with the same rule that a match at index 0 gives
        // false.
        if (TextUtils.isEmpty(url)){
            return false;
        }
        if (url.indexOf(LogicEngine.getMchlUrl())>0){
            //当mchl的地址配置存在则拦截下来
            return true;
        }
        return false;
    }

    /**
     * 实现跟H5的交互
     * @param requestJSON 请求 所需要的数据
     */
    public boolean requestForH5(String requestJSON,String from, workspaceHandler handler){
        Log.e("requestForH5","调用的原生能力的来源 >>>  "+from);
        // Returns false without calling the handler when the request text is empty, is not valid
        // JSON, lacks url or method, or names a method other than GET or POST. A true result only
        // means the call was enqueued; the outcome arrives later through handler.
        if (TextUtils.isEmpty(requestJSON)){
            return false;
        }
        JSONObject urlObjs=null;
        try {
            urlObjs=new JSONObject(requestJSON);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        //请求的url
        String url=urlObjs.optString("url");
        //头字段
        JSONObject headerInfosJSON=urlObjs.optJSONObject("headers");
        //请求的类型
        String type=urlObjs.optString("method");
        //请求内容
        JSONObject bodyEncrypt=urlObjs.optJSONObject("data");
        //拿到头字段
        Map<String,String> headers=getHeaders(headerInfosJSON);
        //是否使用表单提交
        boolean isForm=urlObjs.optBoolean("isForm",false);
        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(type)){
            return false;
        }
        //根据url创建Service的实体
        Api.h5CustomApiService(url);

        //前端原生能力的网络请求，需要将cookie清除掉
        if ("KndFunc".equals(from)){
            // For KndFunc this call is made before sending, but the request below is still built
            // from h5CustomApiService(url).
            Api.h5CustomApiServiceNoCookie();
        }

        // The method is compared ignoring case, so "get" also matches. For GET, data is flattened
        // by getParam into parameters for doFormGet.
        if ("GET".equalsIgnoreCase(type)){//Get请求
            Api.h5CustomApiService(url).doFormGet(url,headers,getParam(bodyEncrypt)).enqueue(getCallback(handler));
        }else if ("POST".equalsIgnoreCase(type)){//POST请求
            if (isForm){//当使用了from表单的时候
                // Form fields are sent only when no encryption type is set. With a type set, the
                // data goes out as an encrypted JSON body even though isForm is true, because only
                // getBody encrypts.
                if (TextUtils.isEmpty(EncryptCenter.getType())){
                    Api.h5CustomApiService(url).doFormPost(url,headers,getParam(bodyEncrypt)).enqueue(getCallback(handler));
                }else{
                    Api.h5CustomApiService(url).doBodyPost(url,headers,getBody(bodyEncrypt)).enqueue(getCallback(handler));
                }
            }else {//非Form表单的提交
                Api.h5CustomApiService(url).doBodyPost(url,headers,getBody(bodyEncrypt)).enqueue(getCallback(handler));
            }
        }else {
            return false;
        }
        return true;
    }

    /**
     * 实现跟H5的交互
     * @param requestJSON 请求 所需要的数据
     */
    public boolean requestForH5(String requestJSON, workspaceHandler handler){
        // Fixes the source to corNative, so the KndFunc branch is never taken through this
        // overload.
        return this.requestForH5(requestJSON,"corNative" ,handler);
    }

    /**
     * Modifies and returns the map that was passed in; a null argument is replaced by a new map.
     * User-Agent and appKey come from the engine parameters and fall back to empty strings.
     * X-xSimple-EM carries the current encryption type, and the four user headers are added only
     * when a user exists.
     */
    public Map<String,String> addHeaders(Map<String,String> headers){
        if (headers==null){
            headers=new HashMap<>();
        }
        LogicEngine logicEngine=LogicEngine.getInstance();
        // Without an engine instance no headers are added at all, not even the encryption type.
        if (logicEngine==null){
            return headers;
        }
        EngineParameter parameter=logicEngine.getEngineParameter();
        if (parameter!=null){
            //添加User-Agent
            String userAgent=parameter.userAgent;
            headers.put("User-Agent", TextUtils.isEmpty(userAgent)?"":userAgent);
            String appKey=!TextUtils.isEmpty(parameter.appKey)?parameter.appKey:"";
            headers.put("X-xSimple-appKey",appKey);
        }

        //添加加密方式编号
        headers.put("X-xSimple-EM", EncryptCenter.getType());
        //获取用户数据
        Member user=logicEngine.getUser();
        if (user!=null){
            // Each user value falls back to an empty string, so all four keys are present whenever
            // a user exists.
            headers.put("X-xSimple-LoginName",!TextUtils.isEmpty(user.getId().toString())?user.getId().toString():"");
            headers.put("X-xSimple-AuthToken",!TextUtils.isEmpty(user.getUserToken())?user.getUserToken():"");
            headers.put("X-xSimple-SysCode",!TextUtils.isEmpty(user.getUserSystem())?user.getUserSystem():"");
            headers.put("X-xSimple-SysUserID",!TextUtils.isEmpty(user.getUserId())?user.getUserId():"");
        }
        return headers;
    }

    /**
     * 文件下载的方法
     */
    public ResponseBody downloads(String url) throws IOException {
        // Runs synchronously on the calling thread, so it must not be called from the Android main
        // thread. Returns null for an empty url, a non-2xx status or a missing body, and IO errors
        // propagate. The caller owns the returned body and must close it.
        if (TextUtils.isEmpty(url)){
            return null;
        }
        Call<ResponseBody> call= Api.customApiService().downloadFile(url);
        Response<ResponseBody> response=call.execute();
        //当出现错误的时候
        if (!response.isSuccessful()){
            return null;
        }
        ResponseBody body=response.body();
        if (body==null){
            return null;
        }
        return body;
    }

    /**
     * Same as downloads, but goes through customApiServiceNoCookie.
     */
    public ResponseBody downloadsNoCookie(String url) throws IOException {
        if (TextUtils.isEmpty(url)){
            return null;
        }
        Call<ResponseBody> call= Api.customApiServiceNoCookie().downloadFile(url);
        Response<ResponseBody> response=call.execute();
        //当出现错误的时候
        if (!response.isSuccessful()){
            return null;
        }
        ResponseBody body=response.body();
        if (body==null){
            return null;
        }
        return body;
    }

    /**
     * 文件的上传
     * @param url 文件上传的地址
     * @param headers 文件上传的头部
     * @param body 文件流的请求服务
     */
    public String uploadFile(String url,Map<String,String> headers, RequestBody body) throws IOException {
        // Runs synchronously, and an empty url is sent as an empty string rather than rejected.
        // The raw body is returned without decryption; for a non-2xx status Retrofit provides no
        // body, so the result is null in that case.
        if (TextUtils.isEmpty(url)){
            //当url为空的时候，传入空地址
            Call<String> uploads=Api.customApiService().uploadFile("",headers,body);
            Response<String> response=uploads.execute();
            return response.body();
        }
        Call<String> uploads=Api.customApiService().uploadFile(url,headers,body);
        Response<String> response=uploads.execute();
        return response.body();
    }

    /**
     * Same as uploadFile, but goes through customApiServiceNoCookie.
     */
    public String uploadFileNoCookie(String url,Map<String,String> headers, RequestBody body) throws IOException {
        if (TextUtils.isEmpty(url)){
            //当url为空的时候，传入空地址
            Call<String> uploads=Api.customApiServiceNoCookie().uploadFile("",headers,body);
            Response<String> response=uploads.execute();
            return response.body();
        }
        Call<String> uploads=Api.customApiServiceNoCookie().uploadFile(url,headers,body);
        Response<String> response=uploads.execute();
        return response.body();
    }

    /**
     * PubURL counterpart of requestForH5. Headers arrive as a ready map, and data is a JSON string
     * that getParam(String) parses for GET and form requests or getBody(String) sends as it is.
     * Nothing is returned; any result comes through callback.
     */
    public void requestForCorComponent(final PubURL corComponent, final XCallback<String, ErrorResult> callback){
        if (corComponent==null){
            return;
        }
        //请求的url
        String url=corComponent.getUrl();
        //头字段
        Map<String,String> headerInfosJSON=corComponent.getHeaders();
        //请求的类型
        String type=corComponent.getType();
        //是否使用表单提交
        boolean isForm=corComponent.isForm();
        //请求内容
        String bodyEncrypt=corComponent.getData();

        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(type)){
            return;
        }

        if ("GET".equalsIgnoreCase(type)){//Get请求
            Api.h5CustomApiService(url).doFormGet(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
        }else if ("POST".equalsIgnoreCase(type)){//POST请求
            if (isForm){//当使用了from表单的时候
                // As in requestForH5, a set encryption type turns a form request into an encrypted
                // JSON body.
                if (TextUtils.isEmpty(EncryptCenter.getType())){
                    Api.h5CustomApiService(url).doFormPost(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
                }else{
                    Api.h5CustomApiService(url).doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
                }
            }else {//非Form表单的提交
                Api.h5CustomApiService(url).doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
            }
        }
    }

    /**
     * 用来请求接口
     * 未登录即可访问的接口
     * @param corComponent
     * @param callback
     */
    public void requestForCorComponentWithoutLogin(final PubURL corComponent, final XCallback<String, ErrorResult> callback){
        // Same dispatch as requestForCorComponent, except that the service comes from
        // Api.CustomApiService(url) instead of h5CustomApiService(url).
        if (corComponent==null){
            return;
        }
        //请求的url
        String url=corComponent.getUrl();
        //头字段
        Map<String,String> headerInfosJSON=corComponent.getHeaders();
        //请求的类型
        String type=corComponent.getType();
        //是否使用表单提交
        boolean isForm=corComponent.isForm();
        //请求内容
        String bodyEncrypt=corComponent.getData();

        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(type)){
            return;
        }

        if ("GET".equalsIgnoreCase(type)){//Get请求
            Api.CustomApiService(url).doFormGet(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
        }else if ("POST".equalsIgnoreCase(type)){//POST请求
            if (isForm){//当使用了from表单的时候
                if (TextUtils.isEmpty(EncryptCenter.getType())){
                    Api.CustomApiService(url).doFormPost(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
                }else{
                    Api.CustomApiService(url).doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
                }
            }else {//非Form表单的提交
                Api.CustomApiService(url).doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
            }
        }
    }

    /**
     * Same dispatch again, using h5CustomApiServiceNoCookie(), which takes no url; the url is
     * passed only to the request method.
     */
    public void requestForCorComponentNoCookie(final PubURL corComponent, final XCallback<String, ErrorResult> callback){
        if (corComponent==null){
            return;
        }
        //请求的url
        String url=corComponent.getUrl();
        //头字段
        Map<String,String> headerInfosJSON=corComponent.getHeaders();
        //请求的类型
        String type=corComponent.getType();
        //是否使用表单提交
        boolean isForm=corComponent.isForm();
        //请求内容
        String bodyEncrypt=corComponent.getData();

        if (TextUtils.isEmpty(url)||TextUtils.isEmpty(type)){
            return;
        }

        if ("GET".equalsIgnoreCase(type)){//Get请求
            Api.h5CustomApiServiceNoCookie().doFormGet(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
        }else if ("POST".equalsIgnoreCase(type)){//POST请求
            if (isForm){//当使用了from表单的时候
                if (TextUtils.isEmpty(EncryptCenter.getType())){
                    Api.h5CustomApiServiceNoCookie().doFormPost(url,headerInfosJSON,getParam(bodyEncrypt)).enqueue(getCallback(callback));
                }else{
                    Api.h5CustomApiServiceNoCookie().doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
                }
            }else {//非Form表单的提交
                Api.h5CustomApiServiceNoCookie().doBodyPost(url,headerInfosJSON,getBody(bodyEncrypt)).enqueue(getCallback(callback));
            }
        }
    }
}
