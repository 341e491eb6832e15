/*
 * Sets up an Android WebView and connects its callbacks to the shared WebEngine base: browser
 * settings, page start and finish hooks, interception of special links, file downloads, console
 * forwarding and the file-upload chooser. setWebView must run first, because every other method
 * works on the stored mWebView. setWebChromeClient also builds the option dialog that
 * onShowFileChooser opens, so file uploads work only after that method has run. Each chooser path
 * either starts an activity with request code 233 or answers the stored upload callback with null.
 * onDestroyWebView releases the view, and the engine is not used after that.
 */
package com.selvono.xsimple.control.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvono.access.util.Util;
import com.selvono.js.BaseModule;
import com.selvono.xsimple.R;
import com.selvono.xsimple.dailog.OptionBean;
import com.selvono.xsimple.dailog.OptionDialog;
import com.selvono.xsimple.dailog.OptionDialogListener;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Binds the generic engine to NewWebView and keeps two pieces of state: the view it drives and the
 * upload-choice dialog.
 */
public class WebkitEngine extends WebEngine<NewWebView> {

    /**
     * Assigned in setWebView and set to null in onDestroyWebView. Every other method dereferences
     * it, so none may run outside that window.
     */
    private NewWebView mWebView;
    /**
     * Created at the end of setWebChromeClient. onShowFileChooser shows it, so it is null until
     * that method has run.
     */
    private OptionDialog mOptionDialog;

    public WebkitEngine(Context paramContext) {
        super(paramContext);
    }

    @Override
    public void setWebView(View view) {
        // Throws ClassCastException if the view is not a NewWebView.
        mWebView = (NewWebView) view;
    }

    @Override
    public void setWebSetting() {
        // This is a static WebView switch, so it applies to every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        WebSettings mWebSettings = mWebView.getSettings();
        // Stops HTTPS pages from loading HTTP subresources. The version check is needed because
        // setMixedContentMode exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setBlockNetworkImage(false); // 解决图片不显示
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        mWebSettings.setSupportZoom(true); // 支持缩放
        mWebSettings.setBlockNetworkImage(false);// 解决图片不显示
        mWebSettings.setJavaScriptEnabled(true); // 支持js
        mWebSettings.setAllowFileAccess(true);// 设置可以访问文件
        mWebSettings.setDomStorageEnabled(true); // 支持 DOM 存储

        mWebSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing. The same path serves both the web
        // database and the geolocation database.
        String dir = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(dir);
        mWebSettings.setGeolocationDatabasePath(dir);
        mWebSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The app cache is turned off with a zero size, and the cache mode is LOAD_NO_CACHE. Every
        // page and resource is therefore fetched from the network on each load.
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setAppCachePath(mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAppCacheMaxSize(0);

        mWebSettings.setPluginState(WebSettings.PluginState.ON);// 支持多媒体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    @Override
    public void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            // 页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Logs every page start under the "WeWebSocket" tag.
                Log.i("WeWebSocket", "web kit >>>　" + url);
                super.onPageStarted(view, url, favicon);
                // The native callback is optional, so the loading animation starts only when one
                // has been set.
                if (mCorNativeCallBack != null) {
                    mCorNativeCallBack.startAnimation();
                }
                // Runs the inherited console-error hook on each page start, before any page script
                // has run.
                onConsoleErrorJs();
            }

            // 页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                // Stores the URL the page actually finished on, which can differ from the
                // requested one after redirects.
                setAbsHtmlUrl(url);
                String title = view.getTitle();
                // getTitle can return null before a title is known, so the title is trimmed and
                // stored only when present.
                if (title != null)
                    setWebTitle(title.trim());
                if (mCorNativeCallBack != null) {
                    mCorNativeCallBack.stopAnimation();
                }

                if (pageUrlChangeListener != null) {
                    // Passes the current back-history state together with the finished URL on
                    // every completed load.
                    pageUrlChangeListener.onPageUrlChange(mWebView.canGoBack(), url);
                }
                // Calls the page's global corReady function after each load. A page that does not
                // define it raises a script error, which reaches onConsoleMessage.
                mWebView.loadUrl("javascript:corReady()");
            }

            // 拦截 apk、电话、邮件等特殊链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("WebkitEngine", "======shouldOverrideUrlLoading=====" + url);
                // The checks run in order, and returning true stops the WebView from loading the
                // URL itself. A URL ending in "app.apk" goes to the system through ACTION_VIEW.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    return true;
                }
                if (url.startsWith("tel:")) {
                    // Passes the text after the first colon as the number, so "tel:12345" becomes
                    // "12345".
                    Util.goCallPhone(mContext, url.substring(url.indexOf(":") + 1));
                    return true;
                }
                if (url.startsWith("mailto:")) {
                    // Passes everything after the first colon as the address part of the mailto
                    // link.
                    Util.openEmail(mContext, url.substring(url.indexOf(":") + 1));
                    return true;
                }
                // URLs starting with "baidu" are consumed without any action.
                if (url.startsWith("baidu")) {
                    return true;
                }
                // Any other URL falls through to the default, and the WebView loads it normally.
                return super.shouldOverrideUrlLoading(view, url);
            }

            // 错误页
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // SSL 证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels every request with a certificate error without asking the user, so those
                // pages never load.
                handler.cancel();
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Ignores download events that have no URL.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Takes the last path segment as the file name. The second bound skips URLs that
                // end in "/". For example, ".../files/report%20v2.pdf" decodes to "report v2.pdf".
                int lastIndexOf = url.lastIndexOf("/");
                String name = "";
                if (lastIndexOf > -1 && lastIndexOf < url.length() - 1) {
                    name = URLDecoder.decode(url.substring(lastIndexOf + 1, url.length()));
                }
                // A segment with no dot, such as "download", is replaced by the
                // Content-Disposition name. For example, 'attachment; filename="a.zip"' becomes
                // a.zip; the prefix is matched case-insensitively and quotes are removed.
                if (!name.contains(".") && !TextUtils.isEmpty(contentDisposition)) {
                    name = contentDisposition.replaceFirst("(?i)attachment;\\s*filename=", "").replaceAll("\"", "");
                }
                // getName keeps only the last path component, so "../x/a.zip" becomes "a.zip". The
                // bare names "." and ".." are then cleared.
                name = new File(name).getName();
                if (".".equals(name) || "..".equals(name)) {
                    name = "";
                }
                // The last fallback is URLUtil's guess from URL, disposition and MIME type, again
                // reduced to a bare name.
                if (TextUtils.isEmpty(name)) {
                    name = new File(URLUtil.guessFileName(url, contentDisposition, mimeType)).getName();
                }
                // The file goes into the "downFile" subdirectory that FilePathUtils creates, under
                // the derived name.
                final String path = FilePathUtils.getSDIntance().mkdirsSubFile("/downFile") + "/" + name;
                // The transfer control runs the task. The task supplies the local and remote
                // paths, the result listener and the response body used for the download.
                NetFileTransferControl.getFileTransferControl()
                        .onSingExecute(new SingDownNetWorkTask() {
                            @Override
                            public FileSubPackage setFileSubPackage() {
                                FileSubPackage fileSubPackage = new FileSubPackage();
                                fileSubPackage.setLocalPath(path);
                                fileSubPackage.setNetPath(url);
                                return fileSubPackage;
                            }

                            @Override
                            public SingNetFileTransferListener setSingNetFileTransferListener() {
                                return new SingNetFileTransferListener() {
                                    @Override
                                    public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                                        // After a successful download the saved file is opened
                                        // through FilePathUtils. Failures and progress updates get
                                        // no handling.
                                        FilePathUtils.openFile(mContext, new File(fileSubPackage.getLocalPath()));
                                    }

                                    @Override
                                    public void onFileTransferFailed(FileSubPackage fileSubPackage) {

                                    }

                                    @Override
                                    public void onFileTransferLoading(FileSubPackage fileSubPackage) {

                                    }
                                };
                            }

                            @Override
                            public ResponseBody getNetResponseBody() {
                                try {
                                    // Fetches the body through the system controller, using the
                                    // net path in the inherited mFileSubPackage. On IOException it
                                    // falls back to the base task's body.
                                    return LogicEngine.getInstance().getSystemController().downloads(mFileSubPackage.getNetPath());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                return super.getNetResponseBody();
                            }
                        });
            }
        });
    }

    @Override
    public void setWebChromeClient() {
        mWebView.setWebChromeClient((new WebChromeClient() {

            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the space asked for, so a request for 5 MB raises the quota to 10
                // MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Shows a dialog titled with the requesting origin that cannot be cancelled, so
                // only one of its two buttons answers the callback.
                new AlertDialog.Builder(mContext)
                        .setTitle(origin)
                        .setMessage("是否允许获取位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The third argument, false, means the choice is not remembered,
                                // and the origin is asked again on its next request.
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the estimated size; an estimate of 4 MB raises the database quota
                // to 8 MB.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Sets the title as soon as it arrives. onPageFinished sets it again from
                // getTitle.
                setWebTitle(title.trim());
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Maps the WebView level onto the engine's Level, and any level not listed stays
                // LOG. Returning true marks the message as handled by this client.
                Level level = Level.LOG;
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.TIP) {
                    level = Level.TIP;
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.LOG) {
                    level = Level.LOG;
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
                    level = Level.WARNING;
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    level = Level.ERROR;
                } else if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.DEBUG) {
                    level = Level.DEBUG;
                }
                WebkitEngine.this.onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId(), level);
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Stores the page's callback for later. Returning true commits this code to
                // answering it, either with the activity result or with null on cancel or failure.
                setUploadMessage(filePathCallback);
                mOptionDialog.show();
                return true;
            }

            // The older three-argument console callback is left empty; all messages go through the
            // ConsoleMessage overload.
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            }
        }));
        // onClickItem matches options by these exact labels, so a label changed here must also
        // change there. The third label, "文件夹", is handled by the final else branch.
        ArrayList<OptionBean> mOptionBeenList = new ArrayList<>();
        mOptionBeenList.add(new OptionBean("拍照", R.drawable.ic_option_zhao));
        mOptionBeenList.add(new OptionBean("图片", R.drawable.ic_option_tupian));
        mOptionBeenList.add(new OptionBean("文件夹", R.drawable.ic_option_wenjian));
        mOptionBeenList.add(new OptionBean("录像", R.drawable.ic_option_zhao));
        mOptionDialog = new OptionDialog(mContext, R.style.optionStyle, "请选择上传方式", mOptionBeenList);
        mOptionDialog.setListener(new OptionDialogListener() {
            @Override
            public void onClickItem(OptionBean bean, OptionDialog dialog) {
                // Clears any earlier output URI on every choice, so only a camera or video choice
                // made now leaves one stored.
                setImageUri(null);
                if (bean.getName().equals("拍照")) {
                    //调用相机
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // resolveActivity returns null when no app can take pictures, which leads to
                    // the failure branch.
                    if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        // Both permissions are required. If either is missing, they are requested
                        // and no camera starts, and the pending upload callback is left as it is.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // The photo goes to the app's external files directory, named by the
                            // current time in milliseconds with a .jpg ending.
                            File file = new File(mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + "/"
                                    + System.currentTimeMillis() + ".jpg");// 设置图片路径为应用关联目录
                            file.getParentFile().mkdirs();
                            // The camera writes the image to this URI instead of returning it, so
                            // the URI is kept through setImageUri for the result handler.
                            Uri fileUri = FilePathUtils.getUri(mContext, file);
                            // Lets the receiving app read the URI.
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            setImageUri(fileUri);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            ((Activity) mContext).startActivityForResult(takePictureIntent, 233);
                        } else {
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1132);
                        }
                    } else {
                        // Answers the upload callback with null and clears it, so the page's file
                        // input is released rather than left waiting.
                        Toast.makeText(mContext, "打开失败", Toast.LENGTH_SHORT).show();
                        if (getUploadMessage() != null) {
                            getUploadMessage().onReceiveValue(null);
                            setUploadMessage(null);
                        }
                    }
                } else if (bean.getName().equals("图片")) {
                    // Opens a picker over external images, limited to the image/jpeg type.
                    Intent imageIntent = new Intent(Intent.ACTION_PICK, null);
                    imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                    ((Activity) mContext).startActivityForResult(imageIntent, 233);
                } else if (bean.getName().equals("录像")) {
                    //调用录像
                    Intent recordIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    if (recordIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // Same flow as the photo branch, but it records a time-named .mp4
                            // file.
                            File file = new File(mContext.getExternalFilesDir(null).getAbsolutePath() + File.separator + "/" + System.currentTimeMillis() + ".mp4");// 设置视频路径为应用关联目录
                            file.getParentFile().mkdirs();
                            Uri fileUri = FilePathUtils.getUri(mContext, file);
                            recordIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            setImageUri(fileUri);
                            recordIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            ((Activity) mContext).startActivityForResult(recordIntent, 233);
                        } else {
                            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1132);
                        }
                    } else {
                        Toast.makeText(mContext, "打开失败", Toast.LENGTH_SHORT).show();
                        if (getUploadMessage() != null) {
                            getUploadMessage().onReceiveValue(null);
                            setUploadMessage(null);
                        }
                    }
                } else {
                    // Lets the user pick any openable file of any MIME type.
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");//任意类型、任意后缀
                    ((Activity) mContext).startActivityForResult(i, 233);
                }
                // dismiss does not fire the cancel listener, so an upload callback left pending
                // here is not cleared by it.
                dialog.dismiss();
            }
        });
        mOptionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back or an outside tap cancels the dialog. The upload callback is then answered
                // with null and cleared.
                if (getUploadMessage() != null) {
                    getUploadMessage().onReceiveValue(null);
                    setUploadMessage(null);
                }
            }
        });
    }

    @Override
    public void onDestroyWebView() {
        // Destroys the view and drops the reference; no engine method may run after this.
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    protected void addJavascriptInterface() {
        // Exposes each module to page JavaScript as a global named by its map key. Injected
        // objects become visible after the next page load.
        for (Map.Entry<String, BaseModule> entry : mModuleMap.entrySet()) {
            mWebView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void postUrl(String url, String params) {
        // The body is sent as the bytes of params in the platform default charset, for example
        // "a=1&b=2". A null params throws.
        mWebView.postUrl(url, params.getBytes());
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // Loads the URL and sends the given headers with that request.
        mWebView.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
