/*
 * Concrete engine built on the X5 WebView: it configures the view, routes navigation and page
 * lifecycle events, and serves file uploads requested by the page. setWebViewClient hands apk,
 * tel: and mailto: links to the system, brackets each page load with the loading animation, and
 * after a load records the URL and title and calls the page's corReady function.
 * setWebChromeClient forwards console output to onConsoleMessage and builds the option dialog that
 * file-chooser requests open. The chosen action starts an activity for result, and the stored
 * upload callback gets null when the flow is abandoned. setWebView must be called first, because
 * the other methods use mWebView.
 */
package com.selvono.xsimple.control.web;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvono.access.util.Util;
import com.selvono.js.BaseModule;
import com.selvono.xsimple.R;
import com.selvono.xsimple.dailog.OptionBean;
import com.selvono.xsimple.dailog.OptionDialog;
import com.selvono.xsimple.dailog.OptionDialogListener;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class WebX5Engine extends WebEngine<WebView> {
    /**
     * Set by setWebView and set to null by onDestroyWebView, so no other method may run after
     * that.
     */
    private WebView      mWebView;
    /**
     * Created in setWebChromeClient. Both file-chooser callbacks show it, so they depend on that
     * method having run.
     */
    private OptionDialog mOptionDialog;


    public WebX5Engine(Context context) {
        super(context);
    }

    @Override
    public void setWebView(View T) {
        this.mWebView = (WebView) T;
    }

    @Override
    public void setWebSetting() {
        WebSettings webSetting = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(2);// 支持http与https的交互
        }
        webSetting.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);//自适应屏幕预览
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);// 支持缩放
        webSetting.setBlockNetworkImage(false);//不阻止加载网络图片
        webSetting.setJavaScriptEnabled(true);//开启js语句译
        webSetting.setAllowFileAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // Database and geolocation storage share one private app directory named database.
        String dbPath = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabasePath(dbPath);
        webSetting.setGeolocationDatabasePath(dbPath);
        // 开启地理定位
        webSetting.setGeolocationEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // 去掉滚动条
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs may not read other origins, while setAllowFileAccess
            // above still lets pages load local files.
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }

        webSetting.setAppCacheEnabled(true);// H5页面本地存储，或者 HTML 5: Web Storage
        webSetting.setAppCachePath(mContext.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);// 默认缓存模式
        //设置缓存大小
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // One eighth of the memory class in bytes. A memory class of 256 gives 256 * 1024 * 1024 /
        // 8 = 33554432. The product is int arithmetic, so a memory class of 2048 or more overflows
        // before the division.
        webSetting.setAppCacheMaxSize(activityManager.getMemoryClass() * 1024 * 1024 / 8);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Can be null; then the scrollbar fade setting is skipped.
        IX5WebViewExtension ix5              = mWebView.getX5WebViewExtension();
        if (ix5 != null) {
            ix5.setScrollBarFadingEnabled(false);
        }
    }

    @Override
    public void setWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                Log.i("WebX5Engine", "======shouldOverrideUrlLoading=====" + url);
                // Checked in order: apk URLs go to an ACTION_VIEW intent, then phone and mail
                // links go to the Util helpers. Returning true stops the WebView from loading them
                // itself, and every other URL gets default handling.
                if (url.endsWith(".apk")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                    return true;
                }

                if (url.startsWith("tel:")) {
                    // Takes everything after the first colon, so "tel:5551234" yields "5551234".
                    // mailto: below is split the same way.
                    String phoneNumber = url.substring(url.indexOf(":") + 1);
                    Util.goCallPhone(mContext, phoneNumber);
                    return true;
                }

                if (url.startsWith("mailto:")) {
                    String email = url.substring(url.indexOf(":") + 1);
                    Util.openEmail(mContext, email);
                    return true;
                }


                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                String path = webResourceRequest.getUrl().getPath();
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest, Bundle bundle) {
                return super.shouldInterceptRequest(webView, webResourceRequest, bundle);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (mCorNativeCallBack != null)
                    mCorNativeCallBack.startAnimation();
                // Runs on every page start so each newly loaded page gets the onerror hook.
                onConsoleErrorJs();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // The URL is stored before the listener is told, and corReady is called last,
                // after the title, animation and listener updates. setAbsHtmlUrl uses mCorNative,
                // so setOriginalPower must have run before any page finishes.
                setAbsHtmlUrl(s);
                String title = webView.getTitle();
                if (title != null)
                    setWebTitle(title.trim());
                if (mCorNativeCallBack != null)
                    mCorNativeCallBack.stopAnimation();
                if (pageUrlChangeListener != null) {
                    pageUrlChangeListener.onPageUrlChange(mWebView.canGoBack(), s);
                }
                // Calls a global corReady function in the loaded page. If the page does not define
                // one, the script error stays inside the page.
                mWebView.loadUrl("javascript:corReady()");
            }
        });

    }

    @Override
    public void setWebChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Each time the cache limit is reached, the new quota is twice the required size:
                // requiredStorage of 5 MB gives a quota of 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(webView, s, s1, jsResult);
            }

            // Asks the user for each request, and the dialog cannot be cancelled without a choice.
            // The third invoke argument, false, tells the WebView not to retain the decision, so
            // the prompt appears again next time.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                // super would grant (and remember) the permission, so it is not called
                new AlertDialog.Builder(mContext)
                        .setTitle(origin)
                        .setMessage("是否允许获取位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                // Same doubling as the app cache: estimatedSize of 3 MB gives a quota of 6 MB.
                quotaUpdater.updateQuota(estimatedSize * 2);
            }

            /**
             * web console 输出
             * @param consoleMessage
             * @return true 表示当前用户界面处理了控制台消息，false 否则。
             */
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Levels not listed keep the LOG default. Returning true marks the message as
                // handled by this client.
                ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                Level level = Level.LOG;
                if (messageLevel == ConsoleMessage.MessageLevel.TIP) {
                    level = Level.TIP;
                } else if (messageLevel == ConsoleMessage.MessageLevel.LOG) {
                    level = Level.LOG;
                } else if (messageLevel == ConsoleMessage.MessageLevel.WARNING) {
                    level = Level.WARNING;
                } else if (messageLevel == ConsoleMessage.MessageLevel.ERROR) {
                    level = Level.ERROR;
                } else if (messageLevel == ConsoleMessage.MessageLevel.DEBUG) {
                    level = Level.DEBUG;
                }
                WebX5Engine.this.onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId(), level);
                return true;
            }

            // Both chooser entry points only store the callback and show the dialog. The dialog's
            // listeners, or the activity result, answer the callback.
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                setUploadMessage(uploadMsg);
                mOptionDialog.show();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                setUploadMessage(filePathCallback);
                mOptionDialog.show();
                // Returning true means filePathCallback must be called later. That is why the
                // cancel listener and the failure branches below pass null.
                return true;
            }
        });
        // 拍摄照片
        ArrayList<OptionBean> paizhaoday = new ArrayList<>();
        // The dialog offers a single option, and the listener below matches it by its name.
        paizhaoday.add(new OptionBean("相机", R.drawable.ic_option_zhao));
        mOptionDialog = new OptionDialog(mContext, R.style.optionStyle, "请选择上传方式", paizhaoday);
        mOptionDialog.setListener(new OptionDialogListener() {
            @Override
            public void onClickItem(OptionBean bean, OptionDialog dialog) {
                // Cleared first so a Uri from an earlier capture is not reported for a new choice.
                setImageUri(null);
                if (bean.getName().equals("相机")) {
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断是否有相机
                    if (captureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                        // Android 6.0后需要动态申请权限
                        if (ContextCompat.checkSelfPermission(mContext,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            //创建保存拍照要的文件地址
                            File imageFile = new File(mContext.getExternalFilesDir(null).getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
                            // The file is named by the current time in milliseconds, so each
                            // capture gets a new name. Its parent directories are created before
                            // the camera writes to it.
                            imageFile.getParentFile().mkdirs();
                            Uri imageUri   = FilePathUtils.getUri(mContext, imageFile);
                            // The camera app writes to this Uri. It is stored through setImageUri
                            // so it can be read back with getImageUri, and the intent carries the
                            // read grant.
                            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            setImageUri(imageUri);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            ((Activity) mContext).startActivityForResult(captureIntent, 233);
                        } else {
                            // Permission is requested but the capture is not retried here. The
                            // upload callback is answered with null at once, so the page's file
                            // input is released.
                            ActivityCompat.requestPermissions((Activity) mContext,
                                    new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }, 1132);
                            getUploadMessage().onReceiveValue(null);
                            setUploadMessage(null);
                        }
                    } else {
                        Toast.makeText(mContext, "打开失败", Toast.LENGTH_SHORT).show();
                        if (getUploadMessage() != null) {
                            getUploadMessage().onReceiveValue(null);
                            setUploadMessage(null);
                        }
                    }
                } else if (bean.getName().equals("图片")) {
                    // Every branch starts its activity with request code 233, so one result
                    // handler serves all three. This branch asks the picker for JPEG images from
                    // external media.
                    Intent i = new Intent(Intent.ACTION_PICK, null);
                    i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                    ((Activity) mContext).startActivityForResult(i, 233);
                } else {         //所有文件
                    // Any openable file of any MIME type.
                    Intent pickOutLocalFileInt = new Intent(Intent.ACTION_GET_CONTENT);
                    pickOutLocalFileInt.addCategory(Intent.CATEGORY_OPENABLE);
                    pickOutLocalFileInt.setType("*/*");
                    ((Activity) mContext).startActivityForResult(pickOutLocalFileInt, 233);
                }
                // dismiss does not fire the cancel listener below, so after a choice the upload
                // callback stays pending for the started activity's result.
                dialog.dismiss();
            }
        });
        mOptionDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Back press or a touch outside cancels the dialog. The page then gets null so a
                // later chooser request is not left waiting on the old callback.
                if (getUploadMessage() != null) {
                    getUploadMessage().onReceiveValue(null);
                    setUploadMessage(null);
                }
            }
        });
    }

    @Override
    public void onDestroyWebView() {
        mWebView.destroy();
        mWebView = null;
    }

    @Override
    protected void addJavascriptInterface() {
        // Each module is exposed to the page as a window object named by its map key; for example,
        // the native entry becomes window.native.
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
        if (canGoBack())
            mWebView.goBack();
    }

    @Override
    public void postUrl(String s, String postString) {
        // The body bytes come from getBytes, which uses the platform default charset.
        mWebView.postUrl(s, postString.getBytes());
    }

    @Override
    public void loadUrl(String url, Map<String, String> headMap) {
        mWebView.loadUrl(url,headMap);
    }

    @Override
    public void loadUrl(String url) {
        // Used by onConsoleErrorJs to run javascript: URLs in the current page.
        mWebView.loadUrl(url);
    }


}
