/*
 * Hosts a Tencent X5 WebView that shows either a bundled local HTML page or a remote URL taken
 * from the hosting activity's intent, and bridges page JavaScript to native features.
 * onActivityCreated drives a fixed order: views, WebView settings and the JavaScript bridges are
 * set up before the client callbacks are installed and the page is loaded. Cookies held by
 * RequestTask are copied into the WebView cookie store first. A remote page may wait for a fresh
 * login request when the last login is more than four hours old. For local pages, network image
 * requests are cached to disk and streamed back through a pipe fed by a worker thread.
 */
package com.selvono.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.RequestConfig;
import com.selvono.access.js.AccessoryFunc;
import com.selvono.access.js.CalendarFunc;
import com.selvono.access.js.CaptureFunc;
import com.selvono.access.js.Cloundvolfunc;
import com.selvono.access.js.KndFunc;
import com.selvono.access.js.QcodeFunc;
import com.selvono.access.js.RecordingFunc;
import com.selvono.access.js.SQLiteFunc;
import com.selvono.access.js.VideoFunc;
import com.selvono.activity.LogActivity;
import com.selvono.activity.WebViewActivity;
import com.selvono.data.DataCache;
import com.selvono.data.db.UserDao;
import com.selvono.data.db.WebCacheDao;
import com.selvono.entity.UASel;
import com.selvono.im.activity.FileChooserActivity;
import com.selvono.im.util.MD5Util;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.FilePathUtils;
import com.selvono.utils.LogUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose lifecycle callbacks (onActivityCreated, onResume, onActivityResult, onDestroy)
 * run the page setup, refresh, file-chooser reply and bridge shutdown.
 */
public class WebViewFragment extends Fragment {
    private WebView mWebView;
    private View contentView;
    private String htmlPath;
    /**
     * Raw JSON text from the intent's "params" extra, set to "{}" when the extra is absent;
     * nothing else in this class reads it.
     */
    public String jsonParam;
    private Context mContext;
    private ActionBar bar;
    /**
     * Store of URL-to-mime/charset records used by the image interceptor; it is read on the
     * WebView thread and written from worker threads.
     */
    public WebCacheDao cacheDao;

    /**
     * Kept as a field, unlike the other bridges, because the download listener and onDestroy call
     * it directly.
     */
    private KndFunc mKndFunc;
    /**
     * Handler created on the thread that builds the fragment, the main thread, and shared by every
     * JS bridge object.
     */
    private Handler mHandler = new Handler();
    /**
     * JavaScript function name handed over by a bridge through setGoBackJs; this class only stores
     * it.
     */
    private String goBack;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold the action bar, the WebView and the debug button that initView
        // looks up by id.
        contentView = inflater.inflate(R.layout.fragment_webview,container,false);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        cacheDao = WebCacheDao.getBao();
        // initView has to run first because initWebView, the bridges and the clients all use
        // mWebView, and the bridges need mHandler and mContext set.
        initView();
        initWebView();
        initJSExeLocaMethod();
        initWebviewClient();
        htmlPath = getActivity().getIntent().getStringExtra("htmlPath");
        // Without an intent extra the bundled product-center page in the default unzip folder is
        // opened.
        if (htmlPath == null) {
            htmlPath = "file://"+ FilePathUtils.getDefaultUnzipFile()+"/product-center/index.html";
        }
        // Local pages are full-screen; remote pages keep the action bar so onReceivedTitle can
        // show their title.
        if (htmlPath.startsWith("file://")) {
            bar.setVisibility(View.GONE);
        }else{
            bar.setVisibility(View.VISIBLE);
        }
        jsonParam = getActivity().getIntent().getStringExtra("params");
        if (jsonParam == null) {
            jsonParam = "{}";
        }
        /**
         * 将请求中得到的cookie拼装成cookieString后设置给webview
         */
        CookieSyncManager.createInstance(AppContext.getInstance());
        // Existing WebView cookies are wiped so that only the cookies from the app's own HTTP
        // session remain.
        CookieManager.getInstance().removeAllCookie();
        CookieManager.getInstance().setAcceptCookie(true);
        if (RequestTask.mCookies != null && RequestTask.mCookies.size() > 0) {
            for (int i=0; i < RequestTask.mCookies.size(); i++) {
                String cookieString = "";
                try {
                    // For a cookie named SID with value abc on domain example.org the string is
                    // "SID=abc;domain=example.org", and it is set against that domain; a bad entry
                    // is logged and skipped.
                    cookieString = RequestTask.mCookies.get(i).getName() + "=" + RequestTask.mCookies.get(i).getValue() + ";" + "domain=" + RequestTask.mCookies.get(i).getDomain();
                    CookieManager.getInstance().setCookie(RequestTask.mCookies.get(i).getDomain(), cookieString);
                } catch (Exception e) {
                    LogUtil.exception(e);
                }
            }
        }
        // Pushes the cookie changes to the WebView store before any page load starts.
        CookieSyncManager.getInstance().sync();
        if (htmlPath.startsWith("file://")) {
            mWebView.loadUrl(htmlPath);
        }else{
            // 1000 * 60 * 60 * 4 is 14,400,000 ms, so a remote page is loaded straight away only
            // if the last login happened less than four hours ago.
            Long s = (Long)DataCache.getInstance().get("last_login_time");
            if(System.currentTimeMillis() - s > 1000 * 60 * 60 * 4){
                RequestConfig.GetCookie getCookie = new RequestConfig.GetCookie();
                // Credentials come from the most recent user row in the local UserDao table.
                UASel cur = new UserDao(AppContext.getInstance()).getLast();
                getCookie.param.put("user", cur.loginName);
                getCookie.param.put("password", cur.loginPwd);
                // The login call is made to refresh the server session; the page loads in both the
                // success and the failure callback, so a failed login still shows the page.
                new RequestTask(mContext, new RequestTask.RequestListener() {
                    @Override
                    public void responseResult(JSONObject absOut) {
                        // The timestamp is reset only on success, so after a failure the next open
                        // tries the login again.
                        DataCache.getInstance().put("last_login_time",System.currentTimeMillis());
                        mWebView.loadUrl(htmlPath);
                    }
                    @Override
                    public void responseException(String str) {
                        mWebView.loadUrl(htmlPath);
                    }
                },true,"","login").execute(new PubURL[]{getCookie});

            }else{
                mWebView.loadUrl(htmlPath);
            }
        }
        // Gives the WebView keyboard focus so page inputs can receive key events.
        mWebView.requestFocus();


    }

    @Override
    public void onResume() {
        // Calls the page's global refreshFunPage on every resume, including the first one right
        // after onActivityCreated.
        String urlStr = "javascript:refreshFunPage();";
        mWebView.loadUrl(urlStr);
        LogUtil.d("HTML5",urlStr);
        super.onResume();
    }

    /**
     * Finds the action bar and the WebView; in debug builds it also shows a button that can be
     * dragged and that opens LogActivity on a quick tap.
     */
    private void initView(){
        bar = (ActionBar) contentView.findViewById(R.id.actionbar);
        bar.setLeftGongOrVisibility(View.GONE);

        mWebView=(WebView) contentView.findViewById(R.id.webview);
        if(LogUtil.debug){

            Button btnDebug = (Button) contentView.findViewById(R.id.webview_btn_debug);
            btnDebug.setVisibility(View.VISIBLE);
            btnDebug.setOnTouchListener(new View.OnTouchListener() {

                // Raw screen coordinates from the previous event, used to turn each ACTION_MOVE
                // into a pixel delta.
                int lastX, lastY; // 记录移动的最后的位置
                long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        // 按下
                        case MotionEvent.ACTION_DOWN:
                            downTime = System.currentTimeMillis();
                            lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                            lastY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // For a finger that moves from x=100 to x=130, dx is 30 and the button
                            // frame moves 30 px to the right.
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;

                            int left = v.getLeft() + dx;
                            int bottom = v.getBottom() + dy;
                            int right = v.getRight() + dx;
                            int top = v.getTop() + dy;
                            // 设置不能出界
                            if (left < 0) {
                                // When the button is pushed past the left edge it is pinned at 0
                                // and keeps its width; the next three checks do the same for the
                                // top, right and bottom edges of the WebView.
                                left = 0;
                                right = left + v.getWidth();
                            }

                            if (top < 0) {

                                top = 0;
                                bottom = top + v.getHeight();
                            }

                            if (right > mWebView.getWidth()) {
                                right = mWebView.getWidth();
                                left = right - v.getWidth();
                            }

                            if (bottom > mWebView.getHeight()) {
                                bottom = mWebView.getHeight();
                                top = bottom - v.getHeight();
                            }

                            // 按钮移动
                            v.layout(left, top, right, bottom);
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            v.postInvalidate();
                            break;

                        case MotionEvent.ACTION_UP:
                            // A press shorter than 100 ms counts as a tap; longer presses count as
                            // drags and do not open the log screen.
                            if(System.currentTimeMillis() - downTime < 100){
                                startActivity(new Intent(mContext,LogActivity.class));
                            }
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the button's normal touch
                    // handling still runs.
                    return false;
                }
            });
        }
    }
    /**
     * Installs the navigation and resource client and the chrome client; it must run after
     * initWebView so mWebView and htmlPath-dependent logic are in place before loading.
     */
    private void initWebviewClient(){
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                super.onPageStarted(arg0, arg1, arg2);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    // The text after the first colon is passed to the dialer, so "tel:12345" dials
                    // "12345"; the mailto branch does the same for the mail app.
                    Util.goCallPhone(mContext,url.substring(url.indexOf(":")+1));
                    return true;
                }else if (url.startsWith("mailto:")) {
                    Util.openEmail(mContext,url.substring(url.indexOf(":")+1));
                    return true;
                }else if (url.startsWith("http") && htmlPath.startsWith("file://")) {
                    // an outside page opens in the browser, away from this page's bridges
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // All other URLs, and any http link from a remote page, go to the default handling
                // and load inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                // This URL-only overload passes through unchanged; caching happens only in the
                // WebResourceRequest overload.
                return super.shouldInterceptRequest(webView, s);
            }

            // 本地页面请求的网络图片缓存到文件，并通过管道流返回给webview
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();

                // Caching applies only when the fragment shows a local page; remote pages load
                // every resource through the WebView's own network stack.
                if(!htmlPath.startsWith("file://")) return super.shouldInterceptRequest(webView, webResourceRequest);
                // Local files and inline data URIs need no network fetch and are passed through.
                if(url.startsWith("file://")||url.startsWith("data:")) return super.shouldInterceptRequest(webView, webResourceRequest);

                // Only GET requests are cached, since a stored body cannot stand in for a request
                // with side effects or a body.
                if(!"GET".equals(webResourceRequest.getMethod())){
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
                String accept = webResourceRequest.getRequestHeaders().get("Accept");
                // The Accept header separates image loads from other fetches; a missing header or
                // one without "image" is passed through.
                if(accept==null||!accept.contains("image")){
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
                // indexOf returns -1 when the key is missing, giving 9, and a key at index 0 gives
                // 10, so ii>10 means the key was found after the start. The value after
                // "Signature=" then has '=', '/' and '+' percent-encoded, turning "ab/c+d=" into
                // "ab%2Fc%2Bd%3D", and the result is both the cache key and the fetch URL.
                int ii = url.indexOf("Signature=")+10;
                if(ii>10)
                {
                    String fakUrl = url.substring(ii);
                    String fakUrl2 = fakUrl.replace("=","%3D");
                    String fakUrl3 = fakUrl2.replace("/","%2F");
                    String fakUrl4 = fakUrl3.replace("+","%2B");
                    url = url.substring(0,ii)+fakUrl4;

                }
                try {
                    String mime = "application/octet-stream";
                    String charset = "UTF-8";
                    // The mime type and charset come from an earlier download's record; on a first
                    // visit the response is labeled application/octet-stream and UTF-8.
                    final WebCacheDao.WebCacheItem item = cacheDao.get(url);
                    if(item!=null){
                        mime = item.mime;
                        charset = item.charset;
                    }
                    // The WebView gets the read end at once while the worker thread fills the
                    // write end, so the WebView thread is not blocked by the download.
                    final PipedOutputStream out = new PipedOutputStream();
                    final InputStream in = new PipedInputStream(out);
                    final String finalUrl = url;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HttpURLConnection conn = null;
                            InputStream is = null;
                            FileOutputStream os = null;
                            InputStream fis = null;
                            try{
                                // The cache file is named by the MD5 of the rewritten URL, so each
                                // distinct URL maps to one file in the web cache folder.
                                File file = new File(com.selvono.im.util.FilePathUtils.getIntance(mContext).getWebCacheFilePath(),MD5Util.encode(finalUrl));
                                // The network is used when there is no metadata record or no
                                // cached file; with both present the file is served directly.
                                if(item==null||!file.exists()) {
                                    URL url = new URL(finalUrl);
                                    conn = (HttpURLConnection) url.openConnection();
                                    conn.setReadTimeout(30000);
                                    conn.setConnectTimeout(30000);
                                    // For "image/png; charset=UTF-8" the mime becomes "image/png"
                                    // and the charset "UTF-8"; without a charset part UTF-8 is
                                    // kept. The record is stored before the response code is
                                    // checked.
                                    String contentType=conn.getContentType();
                                    if(contentType!=null){
                                        String mime = contentType;
                                        String charset = "UTF-8";
                                        int pos = contentType.indexOf(";");
                                        if(-1!=pos){
                                            mime = contentType.substring(0,pos);
                                        }
                                        pos = contentType.indexOf("charset=");
                                        if(-1!=pos){
                                            charset = contentType.substring(contentType.indexOf("charset=")+8);
                                        }
                                        cacheDao.put(new WebCacheDao.WebCacheItem(finalUrl,mime,charset));
                                    }
                                    int res=conn.getResponseCode();
                                    // Only a 200 response is written to disk; any other status
                                    // leaves no file, so an empty stream is served.
                                    if(res==200){
                                        // Writing to a ".tmp" file and renaming it afterwards
                                        // means the final name only ever appears on a complete
                                        // download, which the exists() checks depend on.
                                        File tmp = new File(file.getPath()+".tmp");
                                        is = conn.getInputStream();
                                        os = new FileOutputStream(tmp,false);
                                        byte[] bytes = new byte[1024];
                                        int lenght = -1;
                                        while ((lenght=is.read(bytes))!=-1){
                                            os.write(bytes,0,lenght);
                                        }
                                        is.close();
                                        os.close();
                                        tmp.renameTo(file);
                                    }
                                }
                                // Whether the file was just downloaded or already cached, its
                                // bytes are copied into the pipe in 1024-byte chunks.
                                if(file.exists()){
                                    fis = new FileInputStream(file);
                                    byte[] bytes = new byte[1024];
                                    int lenght = -1;
                                    while ((lenght=fis.read(bytes))!=-1){
                                        out.write(bytes,0,lenght);
                                    }
                                }
                                // Closing the write end tells the WebView the body is complete;
                                // the finally block closes it again in case an exception skipped
                                // this line.
                                out.close();
                            }catch (Exception e){
                                LogUtil.exception(e);
                            }finally{
                                closeQuietly(is);
                                closeQuietly(os);
                                closeQuietly(fis);
                                closeQuietly(out);
                                if(conn!=null){
                                    conn.disconnect();
                                }
                            }
                        }
                    }).start();
                    // The response is returned while the worker thread may still be writing; its
                    // read end blocks until data or end-of-stream arrives.
                    return new WebResourceResponse(mime, charset, in);
                }catch (Exception e){
                    LogUtil.exception(e);
                    // If the pipe cannot be created or the cache lookup throws, the request falls
                    // back to normal loading.
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
                // The three-argument variant sends every request through the same caching path.
                return shouldInterceptRequest(webView, webResourceRequest);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Page console output is routed to the matching LogUtil level under the "HTML5"
                // tag: LOG to verbose, DEBUG to debug, TIP to info, WARNING to warn and anything
                // else to error.
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                    LogUtil.v("HTML5","line:" + consoleMessage.lineNumber() + ",sourId:" + consoleMessage.sourceId() + "," + consoleMessage.message());
                }else  if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    LogUtil.d("HTML5","line:" + consoleMessage.lineNumber() + ",sourId:" + consoleMessage.sourceId() + "," + consoleMessage.message());
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    LogUtil.i("HTML5","line:" + consoleMessage.lineNumber() + ",sourId:" + consoleMessage.sourceId() + "," + consoleMessage.message());
                }else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    LogUtil.w("HTML5","line:" + consoleMessage.lineNumber() + ",sourId:" + consoleMessage.sourceId() + "," + consoleMessage.message());
                } else{
                    LogUtil.e("HTML5","line:" + consoleMessage.lineNumber() + ",sourId:" + consoleMessage.sourceId() + "," + consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's document title is shown in the action bar, which is only visible for
                // remote pages.
                bar.setTitle(title);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                Intent it = new Intent(mContext,FileChooserActivity.class);
                it.putExtra("max",1);
                startActivityForResult(it,0);
                callback = valueCallback;
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                return super.onCreateWindow(webView, b, b1, message);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }
        });
    }
    /**
     * Pending file-input callback from openFileChooser, answered in onActivityResult.
     */
    ValueCallback<Uri> callback;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the first entry of the "files" list is returned as a file Uri; on cancel the
        // page gets null so its file input is released.
        if(resultCode==getActivity().RESULT_OK){
            List<String> files = data.getStringArrayListExtra("files");
            String filePath = files.get(0);
            callback.onReceiveValue(Uri.fromFile(new File(filePath)));
        }else if(callback!=null){
            callback.onReceiveValue(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes a stream if present and only logs an IOException, so cleanup in finally blocks never
     * throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            LogUtil.exception(e);
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    @SuppressWarnings("deprecation")
    private void initWebView(){

        // Sets viewport, zoom, storage and cache behavior; the database and geolocation paths use
        // the app-private "database" directory.
        WebSettings webSettings=mWebView.getSettings();
        // Remote debugging of page content is turned on only for KitKat and later and only when
        // LogUtil.debug is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && LogUtil.debug) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String dir=getActivity().getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // The app cache is off, its size is 0 and LOAD_NO_CACHE is set, so the only resource
        // caching is the image cache in shouldInterceptRequest.
        webSettings.setAppCacheEnabled(false);
        // 设置webview缓存路径
        String dirCache=getActivity().getApplicationContext().getDir("cache",Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(dirCache);
        // 设置webview缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置app缓存大小.
        webSettings.setAppCacheMaxSize(0);

        // Downloads the page starts are handed to KndFunc.goDownload as JSON, for example
        // {"file":{"url":"<download url>"},"endBack":"2"}; user agent, disposition, type and
        // length are not passed on.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.d("HTML5","download:"+url);
                JSONObject json = new JSONObject();
                JSONObject fileJson  = new JSONObject();
                try {
                    fileJson.put("url",url);
                    json.put("file",fileJson);
                    json.put("endBack","2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mKndFunc.goDownload(json.toString());
            }
        });
    }
    @SuppressLint("JavascriptInterface")
    private void initJSExeLocaMethod(){
        // Callback shared by all bridges so they can run JavaScript through loadUrl and register a
        // back-handler function name.
        WebViewActivity.IfWebview webLoad = new  WebViewActivity.IfWebview(){
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void setGoBackJs(String func) {
                goBack = func;
            }
        };

        // Every bridge receives the same context, main-thread handler and callback, so replies
        // reach the page through one path.
        CaptureFunc cFunc = new CaptureFunc(mContext,mHandler, webLoad);
        CalendarFunc calFunc = new CalendarFunc(mContext, mHandler, webLoad);
        RecordingFunc recFunc = new RecordingFunc(mContext, mHandler, webLoad);
        VideoFunc videoFunc = new VideoFunc(mContext, mHandler, webLoad);
        mKndFunc = new KndFunc(mContext, mHandler, webLoad);
        QcodeFunc qcodeFunc = new QcodeFunc(mContext, mHandler, webLoad);
        Cloundvolfunc cloFunc = new Cloundvolfunc(mContext, mHandler, webLoad);
        SQLiteFunc sqlFunc = new SQLiteFunc(mContext, mHandler, webLoad);
        AccessoryFunc accFunc = new AccessoryFunc(mContext, mHandler, webLoad);
        // The second argument is the global object name scripts use, for example
        // kndfunc.goDownload(...) from page JavaScript.
        mWebView.addJavascriptInterface(mKndFunc, "kndfunc");
        mWebView.addJavascriptInterface(calFunc, "calendarfunc");
        mWebView.addJavascriptInterface(recFunc, "recordingfunc");
        mWebView.addJavascriptInterface(videoFunc, "videofunc");
        mWebView.addJavascriptInterface(cFunc, "capturefunc");
        mWebView.addJavascriptInterface(qcodeFunc, "qcodefunc");
        mWebView.addJavascriptInterface(cloFunc, "cloundvolfunc");
        mWebView.addJavascriptInterface(sqlFunc, "sqLitefunc");
        mWebView.addJavascriptInterface(accFunc, "accessoryfunc");
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        // KndFunc is closed after the fragment is destroyed; the other bridges are not closed
        // here.
        mKndFunc.close();
    }
}
