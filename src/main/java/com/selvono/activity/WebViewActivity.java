package com.selvono.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.RequestConfig;
import com.galdanex.access.AccessInstance;
import com.selvono.access.js.AccessoryFunc;
import com.selvono.access.js.CalendarFunc;
import com.selvono.access.js.CaptureFunc;
import com.selvono.access.js.Cloundvolfunc;
import com.selvono.access.js.KndFunc;
import com.selvono.access.js.QcodeFunc;
import com.selvono.access.js.RecordingFunc;
import com.selvono.access.js.SQLiteFunc;
import com.selvono.access.js.VideoFunc;
import com.selvono.data.DataCache;
import com.selvono.data.db.UserDao;
import com.selvono.data.db.WebCacheDao;
import com.selvono.entity.UASel;
import com.selvono.im.activity.FileChooserActivity;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImFunc;
import com.selvono.im.util.MD5Util;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;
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
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class WebViewActivity extends BaseActivity {

    private ActionBar bar;
    private WebView mWebView;
    private KndFunc mKndFunc;
    private Context mContext;
    private String htmlPath;
    // Created on the main thread and shared with every bridge object, so bridge work posted to it
    // runs on the UI thread.
    private Handler mHandler = new Handler();
    // Holds the "params" extra, or "{}" when the extra is absent. It is public and set only in
    // onCreate.
    public String jsonParam;
    // Maps an image URL to the mime type and charset recorded when that image was downloaded into
    // the disk cache.
    public WebCacheDao cacheDao;
    // Name of a JavaScript function the page registers through IfWebview.setGoBackJs. When it is
    // non-empty, the back key calls this function instead of walking history.
    private String goBack;
    // Every image-serving thread is added here and none is removed; onDestroy interrupts them all.
    private List<Thread> pool = new ArrayList<>();
    // Upload callback kept between openFileChooser and onActivityResult.
    ValueCallback<Uri> callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mContext = this;
        cacheDao = WebCacheDao.getBao();

        // initView must run first because the later steps use bar and mWebView.
        // initJSExeLocaMethod assigns mKndFunc, which the download path in initWebView calls.
        initView();
        initWebView();
        initJSExeLocaMethod();
        initWebviewClient();

        // The extra must be present, because startsWith is called on it directly here and again in
        // the delayed load.
        htmlPath = getIntent().getStringExtra("htmlPath");
        if (htmlPath.startsWith("file://")) {
            bar.setVisibility(View.GONE);
        } else {
            bar.setVisibility(View.VISIBLE);
        }
        jsonParam = getIntent().getStringExtra("params");

        if (jsonParam == null) {
            jsonParam = "{}";
        }

        //载入页面之前，先设置cookie
        CookieSyncManager.createInstance(WebViewActivity.this);
        // All existing cookies are cleared, then each RequestTask cookie is set under its domain
        // as "name=value;domain=d". For example, name sid, value abc and domain example.org give
        // "sid=abc;domain=example.org". A cookie that throws is logged and skipped, and the rest
        // still get set.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        if (RequestTask.mCookies != null) {
            if (RequestTask.mCookies.size() > 0) {
                for (int n = 0; n < RequestTask.mCookies.size(); n++) {
                    try {
                        String cookieString = RequestTask.mCookies.get(n).getName() + "=" + RequestTask.mCookies.get(n).getValue() + ";domain=" + RequestTask.mCookies.get(n).getDomain();
                        cookieManager.setCookie(RequestTask.mCookies.get(n).getDomain(), cookieString);
                    } catch (Exception e) {
                        LogUtil.exception(e);
                    }
                }
            }
        }
        // Flushes the cookies before the delayed load, so the first request of the page carries
        // them.
        CookieSyncManager.getInstance().sync();

        // 延迟50毫秒后加载页面，距上次登录超过4小时则先重新登录
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (htmlPath.startsWith("file://")) {
                    mWebView.loadUrl(htmlPath);
                } else {
                    // The stored time is unboxed as a long. The limit is 60*60*4*1000 = 14,400,000
                    // ms. For example, a login five hours ago gives 18,000,000, which is over the
                    // limit and triggers a fresh login. A login three hours ago loads the page
                    // directly.
                    if (System.currentTimeMillis() - (long) DataCache.getInstance().get("last_login_time") > 60 * 60 * 4 * 1000L) {
                        RequestConfig.GetCookie pubUrl = new RequestConfig.GetCookie();
                        UserDao userDao = new UserDao(AppContext.getInstance());
                        // Logs in with the name and password of the most recent user that UserDao
                        // returns.
                        UASel user = userDao.getLast();
                        pubUrl.param.put("user", user.loginName);
                        pubUrl.param.put("password", user.loginPwd);
                        // The page loads whether the login succeeds or fails. Only success stamps
                        // a new last_login_time, so a failure retries the login the next time this
                        // screen opens.
                        new RequestTask(ct, new RequestTask.RequestListener() {
                            @Override
                            public void responseResult(JSONObject jsonObject) {
                                DataCache.getInstance().put("last_login_time", System.currentTimeMillis());
                                mWebView.loadUrl(htmlPath);
                            }

                            @Override
                            public void responseException(String msg) {
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtil.showToast(mContext, msg);
                                }
                                mWebView.loadUrl(htmlPath);
                            }
                        }, true, "", "login").execute(pubUrl);
                    } else {
                        mWebView.loadUrl(htmlPath);
                    }
                }
            }
        }, 50);
        mWebView.requestFocus();
    }

    @Override
    protected void onResume() {
        // Asks the page to refresh each time the screen comes back. On the first resume this runs
        // before the delayed load of htmlPath has happened.
        String url = "javascript:refreshFunPage();";
        mWebView.loadUrl(url);
        LogUtil.d("HTML5", url);
        super.onResume();
    }

    private void initView() {
        bar = (ActionBar) findViewById(R.id.actionbar);
        // The action bar's left button steps back through page history, and finishes the activity
        // when there is no history left.
        bar.setLeftListenner(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        bar.setCloseGoneOrVisibility(View.VISIBLE);
        mWebView = (WebView) findViewById(R.id.webview);
        // In debug builds, shows a floating button that can be dragged and that opens LogActivity
        // when tapped.
        if (LogUtil.debug) {
            Button btnDebug = (Button) findViewById(R.id.webview_btn_debug);
            btnDebug.setVisibility(View.VISIBLE);
            btnDebug.setOnTouchListener(new View.OnTouchListener() {
                int lastX;
                int lastY;
                long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Records the press time and the raw screen position; each move
                            // measures its offset from this position.
                            downTime = System.currentTimeMillis();
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_UP:
                            // A release within 100 ms of the press counts as a tap. A slower
                            // release, as after a drag, does nothing.
                            if (System.currentTimeMillis() - downTime < 100) {
                                startActivity(new Intent(ct, LogActivity.class));
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Shifts the button by the finger's offset, then clamps it inside the
                            // WebView. For example, left 10 and dx -30 give l = -20, which is
                            // clamped to l = 0 with r = 0 + width.
                            int dx = (int) event.getRawX() - lastX;
                            int dy = (int) event.getRawY() - lastY;
                            int l = v.getLeft() + dx;
                            int b = v.getBottom() + dy;
                            int r = v.getRight() + dx;
                            int t = v.getTop() + dy;
                            if (l < 0) {
                                l = 0;
                                r = l + v.getWidth();
                            }
                            if (t < 0) {
                                t = 0;
                                b = t + v.getHeight();
                            }
                            if (r > mWebView.getWidth()) {
                                r = mWebView.getWidth();
                                l = r - v.getWidth();
                            }
                            if (b > mWebView.getHeight()) {
                                b = mWebView.getHeight();
                                t = b - v.getHeight();
                            }
                            v.layout(l, t, r, b);
                            // Stores the new raw position so the next move adds only its own
                            // offset.
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            v.postInvalidate();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the button's own touch
                    // handling still runs.
                    return false;
                }
            });
        }
    }


    private void initWebviewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
                super.onPageStarted(webview, url, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // For tel: and mailto: the text after the first colon is passed on, so "tel:123"
                // dials "123". Returning true keeps the WebView from loading these URLs itself.
                boolean result = true;
                if (url.startsWith("tel:")) {
                    Util.goCallPhone(ct, url.substring(url.indexOf(":") + 1));
                } else if (url.startsWith("mailto:")) {
                    Util.openEmail(ct, url.substring(url.indexOf(":") + 1));
                } else if (url.startsWith("http") && htmlPath.startsWith("file://")) {
                    // an outside page opens in the browser, away from this page's bridges
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    // Other URLs get the default handling, which leaves remote pages navigating
                    // inside the WebView.
                    result = super.shouldOverrideUrlLoading(webView, url);
                }
                return result;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String sUrl = request.getUrl().toString();
                if (!htmlPath.startsWith("file://")) {
                    return super.shouldInterceptRequest(view, request);
                } else {
                    if (sUrl.startsWith("file://") || sUrl.startsWith("data:")) {
                        return super.shouldInterceptRequest(view, request);
                    } else {
                        if (!"GET".equals(request.getMethod())) {
                            return super.shouldInterceptRequest(view, request);
                        }
                        String accept = request.getRequestHeaders().get("Accept");
                        if (accept != null && accept.contains("image")) {
                            // 对Signature参数中的=、/、+进行URL编码
                            int index = sUrl.indexOf("Signature=") + 10;
                            if (index > 10) {
                                String urlCode = sUrl.substring(index).replace("=", "%3D").replace("/", "%2F").replace("+", "%2B");
                                sUrl = sUrl.substring(0, index) + urlCode;
                            }
                            try {

                                // These defaults apply when no cache entry exists yet. The
                                // response's type is fixed here, before the thread runs, so a
                                // first download is served as an octet stream in UTF-8.
                                String mime = "application/octet-stream";
                                String charset = "UTF-8";
                                WebCacheDao.WebCacheItem item = cacheDao.get(sUrl);
                                if (item != null) {
                                    mime = item.mime;
                                    charset = item.charset;
                                }
                                // The pipe lets the response return at once while the worker
                                // thread writes. The WebView reads from in until out is closed.
                                final PipedOutputStream out = new PipedOutputStream();
                                PipedInputStream in = new PipedInputStream(out);
                                final String finalS = sUrl;
                                Thread t = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        HttpURLConnection conn = null;
                                        try {
                                            // The cache file is named by MD5Util.encode of the
                                            // escaped URL, inside the web cache directory.
                                            File file = new File(FilePathUtils.getIntance(mContext).getWebCacheFilePath(), MD5Util.encode(finalS));
                                            // The image is downloaded when either its metadata or
                                            // its file is missing. Otherwise the cached file is
                                            // served without any network access.
                                            if (item == null || !file.exists()) {
                                                URL url = new URL(finalS);
                                                conn = (HttpURLConnection) url.openConnection();
                                                conn.setReadTimeout(30 * 1000);
                                                conn.setConnectTimeout(30 * 1000);
                                                // Splits the Content-Type header. For example,
                                                // "image/png; charset=utf-8" gives mime "image/png"
                                                // and charset "utf-8". Without a charset part the
                                                // charset stays UTF-8.
                                                String ct = conn.getContentType();
                                                if (ct != null) {
                                                    String mime = ct;
                                                    int pos = ct.indexOf(";");
                                                    if (-1 != pos) {
                                                        mime = ct.substring(0, pos);
                                                    }
                                                    String charset = "UTF-8";
                                                    pos = ct.indexOf("charset=");
                                                    if (-1 != pos) {
                                                        charset = ct.substring(ct.indexOf("charset=") + 8);
                                                    }
                                                    WebCacheDao.WebCacheItem item = new WebCacheDao.WebCacheItem(finalS, mime, charset);
                                                    cacheDao.put(item);
                                                }
                                                int res = conn.getResponseCode();
                                                // Only a 200 response is written to disk. Opening
                                                // the file with append set to false replaces any
                                                // earlier copy.
                                                if (res == 200) {
                                                    InputStream is = null;
                                                    FileOutputStream os = null;
                                                    boolean done = false;
                                                    try {
                                                        is = conn.getInputStream();

                                                        os = new FileOutputStream(file, false);
                                                        byte[] bytes = new byte[1024];
                                                        int len = -1;
                                                        while ((len = is.read(bytes)) != -1) {
                                                            os.write(bytes, 0, len);
                                                        }
                                                        is.close();
                                                        os.close();
                                                        // done is set only after both streams close cleanly.
                                                        // Otherwise the finally block deletes the partial
                                                        // file, so a broken download is not served from the
                                                        // cache later.
                                                        done = true;
                                                    } finally {
                                                        closeQuietly(is);
                                                        closeQuietly(os);
                                                        if (!done) {
                                                            file.delete();
                                                        }
                                                    }
                                                }
                                            }
                                            // Copies the cached file into the pipe. If no file
                                            // exists, for example after a non-200 response, the
                                            // pipe closes empty.
                                            if (file.exists()) {
                                                InputStream input = new FileInputStream(file);
                                                try {
                                                    byte[] bytes = new byte[1024];
                                                    int len = -1;
                                                    while ((len = input.read(bytes)) != -1) {
                                                        out.write(bytes, 0, len);
                                                    }
                                                } finally {
                                                    closeQuietly(input);
                                                }
                                            }
                                            // Closing the writer signals end of data to the
                                            // WebView's reader. The finally block closes it again
                                            // to cover the exception path.
                                            out.close();
                                        } catch (Exception e) {
                                            LogUtil.exception(e);
                                        } finally {
                                            closeQuietly(out);
                                            if (conn != null) {
                                                conn.disconnect();
                                            }
                                        }
                                    }
                                });
                                // Tracked so that onDestroy can interrupt the thread.
                                pool.add(t);
                                t.start();

                                return new WebResourceResponse(mime, charset, in);
                            } catch (Exception e) {
                                LogUtil.exception(e);
                                return super.shouldInterceptRequest(view, request);
                            }
                        } else {
                            return super.shouldInterceptRequest(view, request);
                        }
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extras) {
                // The variant with extras uses the same interception as the two-argument form.
                return shouldInterceptRequest(view, request);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                // Sends each console message to the LogUtil level that matches it, prefixed with
                // line and source. ERROR and any other level go to the error log.
                if (message.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                    LogUtil.v("HTML5", "line:" + message.lineNumber() + ",sourId:" + message.sourceId() + "," + message.message());
                } else if (message.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    LogUtil.d("HTML5", "line:" + message.lineNumber() + ",sourId:" + message.sourceId() + "," + message.message());
                } else if (message.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    LogUtil.i("HTML5", "line:" + message.lineNumber() + ",sourId:" + message.sourceId() + "," + message.message());
                } else if (message.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    LogUtil.w("HTML5", "line:" + message.lineNumber() + ",sourId:" + message.sourceId() + "," + message.message());
                } else {
                    LogUtil.e("HTML5", "line:" + message.lineNumber() + ",sourId:" + message.sourceId() + "," + message.message());
                }
                return super.onConsoleMessage(message);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The action bar title follows the page's title.
                bar.setTitle(title);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Opens the app's own file chooser limited to one file, with request code 0. The
                // WebView's callback is kept for onActivityResult to answer.
                Intent it = new Intent(ct, FileChooserActivity.class);
                it.putExtra("max", 1);
                startActivityForResult(it, 0);
                callback = uploadMsg;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Closes the screen when the page calls window.close().
                finish();
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads the file through DownloadFileManager, opens it through AccessInstance
                // when done, and shows a toast on failure. Progress and begin events are ignored.
                DownloadFileManager.downloadFile(mContext, url, new DownloadFileManager.DownloadListenner() {
                    @Override
                    public void downloadProgress(String url, int progress) {
                    }

                    @Override
                    public void downloadFinish(String url, File file) {
                        AccessInstance.getInstance(mContext).openFile(file);
                    }

                    @Override
                    public void downloadError(String url) {
                        ToastUtil.showToast(mContext, "下载失败");
                    }

                    @Override
                    public void downloadBegin(String url, int i) {
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. On RESULT_OK, the first path in the "files" list goes
        // back to the page as a file Uri. Any other result sends null, which ends the page's
        // pending file chooser.
        if (resultCode == RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra("files");
            String path = list.get(0);
            Uri p = Uri.fromFile(new File(path));
            callback.onReceiveValue(p);
        } else if (callback != null) {
            callback.onReceiveValue(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Ignores null and logs close errors instead of throwing, so cleanup in a finally block cannot
    // hide the first exception.
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
                LogUtil.exception(e);
            }
        }
    }

    /**
     * 对webview进行设置
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // Remote debugging of the page is turned on only on API 19 or later, and only in debug
        // builds.
        if (Build.VERSION.SDK_INT >= 19) {
            if (LogUtil.debug) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // Lays the page out at its viewport width and scales it to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        boolean showControls = true;
        webSettings.setBuiltInZoomControls(showControls);
        webSettings.setSupportZoom(showControls);

        // 允许加载网络图片资源
        webSettings.setBlockNetworkImage(false);

        // 能够与 Javascript 交互
        webSettings.setJavaScriptEnabled(true);

        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Web databases and geolocation data go into the app-private "database" directory.
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dbPath);
        webSettings.setGeolocationDatabasePath(dbPath);

        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        //设置不启用缓存
        webSettings.setAppCacheEnabled(false);
        String appCaceDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCaceDir);
        // The WebView's own caching is switched off, so repeat image loads for local pages come
        // from the disk cache in shouldInterceptRequest.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheMaxSize(0);

        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtil.d("HTML5", "download:" + url);
                JSONObject json = new JSONObject();
                JSONObject file = new JSONObject();
                try {
                    file.put("url", url);
                    json.put("file", file);
                    json.put("endBack", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mKndFunc.goDownload(json.toString());
            }
        });
    }

    /**
     * 为js控制类赋上下文的集合并添加到webview中
     */
    @SuppressLint("JavascriptInterface")
    private void initJSExeLocaMethod() {
        // Bridges use this to load URLs, such as javascript: callbacks into the page, and to
        // register the page's back handler.
        IfWebview webLoad = new IfWebview() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }

            @Override
            public void setGoBackJs(String str) {
                goBack = str;
            }
        };
        // Every bridge shares this activity's context, the main-thread handler and webLoad.
        CaptureFunc captureFunc = new CaptureFunc(mContext, mHandler, webLoad);
        CalendarFunc calendarFunc = new CalendarFunc(mContext, mHandler, webLoad);
        RecordingFunc recordingFunc = new RecordingFunc(mContext, mHandler, webLoad);
        VideoFunc videoFunc = new VideoFunc(mContext, mHandler, webLoad);
        mKndFunc = new KndFunc(mContext, mHandler, webLoad);
        QcodeFunc qcodeFunc = new QcodeFunc(mContext, mHandler, webLoad);
        Cloundvolfunc cloundvolfunc = new Cloundvolfunc(mContext, mHandler, webLoad);
        SQLiteFunc sqLiteFunc = new SQLiteFunc(mContext, mHandler, webLoad);
        AccessoryFunc accessoryFunc = new AccessoryFunc(mContext, mHandler, webLoad);
        ImFunc imFunc = new ImFunc(mContext, mHandler, webLoad);

        // Each object becomes a global in the page's JavaScript under the given name. imFunc is
        // registered twice, as both "imfunc" and "imFunc".
        mWebView.addJavascriptInterface(mKndFunc, "kndfunc");
        mWebView.addJavascriptInterface(calendarFunc, "calendarfunc");
        mWebView.addJavascriptInterface(recordingFunc, "recordingfunc");
        mWebView.addJavascriptInterface(videoFunc, "videofunc");
        mWebView.addJavascriptInterface(captureFunc, "capturefunc");
        mWebView.addJavascriptInterface(qcodeFunc, "qcodefunc");
        mWebView.addJavascriptInterface(cloundvolfunc, "cloundvolfunc");
        mWebView.addJavascriptInterface(sqLiteFunc, "sqLitefunc");
        mWebView.addJavascriptInterface(accessoryFunc, "accessoryfunc");
        mWebView.addJavascriptInterface(imFunc, "imfunc");
        mWebView.addJavascriptInterface(imFunc, "imFunc");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the kndfunc bridge, then interrupts each image thread that is not already
        // interrupted.
        mKndFunc.close();
        for (Thread t : pool) {
            if (t != null && !t.isInterrupted()) {
                t.interrupt();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // With goBack set to "onBack", the back key runs "javascript:onBack();". Without a handler
        // it steps back through history when it can.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(goBack)) {
                String url = "javascript:" + goBack + "();";
                mWebView.loadUrl(url);
                LogUtil.d("HTML5", url);
                res = true;
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
                res = true;
            }
        }
        // An unhandled key, including back with no handler and no history, goes to the default
        // handling, which finishes the activity.
        res = res == true ? res : super.onKeyDown(keyCode, event);
        return res;
    }

    // Callback interface that initJSExeLocaMethod implements and hands to every bridge object.
    public interface IfWebview {
        void loadUrl(String url);

        void setGoBackJs(String str);
    }
}
