/*
 * Builds a browser page from intent extras. It shows or hides the title bar and back buttons,
 * creates a web view for the chosen engine inside the content frame, then builds a WebControl
 * around it and loads the address. Back presses go to the control first, file-chooser results go
 * to the engine's pending upload callback, and the web view is destroyed before the activity.
 */
package com.selvono.xsimple.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvono.xsimple.R;
import com.selvono.xsimple.control.web.NewWebView;
import com.selvono.xsimple.control.web.WebControl;
import com.selvono.xsimple.control.web.WebEngine;
import com.tencent.smtt.sdk.WebView;

import cor.com.module.ui.activity.BActivity;

import java.util.Map;

/**
 * 浏览器页面。入参：
 * HTML_URL 地址；SHOW_NAVIGATION "1" 显示标题栏；title 初始标题；SHOW_BACK_WHITE 无标题栏时的白色返回键；
 * WEB_TYPE 内核（KIT_ENGINE / X5_ENGINE）；pageParams 页面入参；HTML_HEADER 请求头（JSON）；
 * way 为 "post" 时以 postData 提交；toUrl 为 true 时地址来自扫码。
 */
public class WebActivity extends BActivity {

    /**
     * Only activity results carrying this request code are passed to the engine's upload callback.
     */
    private static final int REQUEST_FILE_CHOOSER = 233;

    private WebControl mWebControl;
    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final Intent intent = getIntent();
        String url = intent.getStringExtra(WebControl.HTML_URL);
        String title = intent.getStringExtra("title");
        final String engine = intent.getStringExtra(WebControl.WEB_TYPE);
        final String pageParams = intent.getStringExtra("pageParams");
        boolean showNavigation = "1".equals(intent.getStringExtra("SHOW_NAVIGATION"));
        // 扫码得到的地址总带标题栏
        showNavigation = showNavigation || intent.getBooleanExtra(WebControl.TO_TRL, false);

        mTvTitle = findViewById(R.id.tv_web_title);
        mTvTitle.setText(title);
        findViewById(R.id.ly_web_title).setVisibility(showNavigation ? View.VISIBLE : View.GONE);
        View ivBackWhite = findViewById(R.id.iv_web_back_white);
        // The white back key appears only when the title bar is hidden and SHOW_BACK_WHITE is
        // true.
        ivBackWhite.setVisibility(!showNavigation && intent.getBooleanExtra("SHOW_BACK_WHITE", false) ? View.VISIBLE : View.GONE);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_web_back).setOnClickListener(back);
        ivBackWhite.setOnClickListener(back);

        final FrameLayout container = findViewById(R.id.fl_web_content);
        // Only X5_ENGINE gets the X5 WebView; any other value, including null, gets NewWebView.
        // Index 0 places it beneath the frame's other children.
        final View webView = WebControl.X5_ENGINE.equals(engine) ? new WebView(this) : new NewWebView(this, null);
        container.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The build hooks return the same engine string and view as above, so the control and the
        // view agree. The start and stop animation hooks do nothing, so no loading indicator is
        // shown, and page titles overwrite the title text.
        mWebControl = new WebControl.Build() {
            @Override
            public String chooseEngine() {
                return engine;
            }

            @Override
            public View setWebView() {
                return webView;
            }

            @Override
            public android.content.Context setContext() {
                return WebActivity.this;
            }

            @Override
            public WebControl.CorNativeCallBack setCorNativeCallBack() {
                return new WebControl.CorNativeCallBack() {
                    @Override
                    public void startAnimation() {
                    }

                    @Override
                    public void stopAnimation() {
                    }

                    @Override
                    public void setWebTitle(String webTitle) {
                        mTvTitle.setText(webTitle);
                    }
                };
            }

            @Override
            public String setWebPagerParams() {
                return pageParams;
            }

            @Override
            public WebEngine.PageUrlChangeListener setPageUrlChangeListener() {
                // No listener for page address changes.
                return null;
            }
        }.build();

        String header = intent.getStringExtra(WebControl.HTML_HEADER);
        // A "post" way takes precedence over headers. Headers are parsed from JSON into a string
        // map with Gson, which throws JsonSyntaxException on malformed text.
        if ("post".equalsIgnoreCase(intent.getStringExtra("way"))) {
            mWebControl.postUrl(url, intent.getStringExtra("postData"));
        } else if (!TextUtils.isEmpty(header)) {
            Map<String, String> headers = new Gson().fromJson(header, new TypeToken<Map<String, String>>() {
            }.getType());
            mWebControl.loadUrl(url, headers);
        } else {
            mWebControl.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the control reports the back key as handled, the activity stays open; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebControl.onKeyBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebEngine engine = mWebControl.getWebEngine();
        // Without a pending upload callback there is nothing to deliver.
        if (requestCode != REQUEST_FILE_CHOOSER || engine.getUploadMessage() == null) {
            return;
        }
        Uri uri = null;
        if (resultCode == RESULT_OK) {
            // Prefers the URI returned by the chooser and falls back to the engine's image URI. A
            // cancelled result leaves the URI null.
            uri = data != null && data.getData() != null ? data.getData() : engine.getImageUri();
        }
        // The callback always gets a value, null when nothing was chosen, and is then cleared so
        // the next choice starts fresh.
        engine.getUploadMessage().onReceiveValue(uri == null ? null : new Uri[]{uri});
        engine.setUploadMessage(null);
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy.
        mWebControl.onDestroyWebView();
        super.onDestroy();
    }
}
