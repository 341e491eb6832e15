/*
 * Runs the app's launch screen. It applies the language, then either shows the guide screen once
 * per app version or signs in with the saved credentials while showing an optional splash image
 * with a skip countdown. The sign-in result is stored in next, and nextActivity only opens the
 * login or home screen once the countdown handler is gone. As a result, whichever comes last of
 * the login callback, the countdown end and the skip tap triggers the move. Tapping a linked
 * splash image opens a web page and sets isGoWeb, which holds navigation until onResume brings the
 * user back.
 */
package com.selvono.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.feng.skin.manager.loader.SkinManager;

import com.bumptech.glide.Glide;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.login.LoginLogic;
import com.selvono.xsimple.login.R;
import com.selvono.xsimple.login.activity.LoginActivity;
import com.google.gson.Gson;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.WorkspaceController;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.entity.StartImgResult;
import com.solsavan.networkutil.UpdateManager;
import com.solsavan.networkutil.util.AESOperator;
import com.tencent.bugly.crashreport.CrashReport;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.LanguageUtil;
import cor.com.module.util.PhoneUtil;
import cor.com.module.util.SharedPrefsHelper;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {

    private RelativeLayout mMainLayout;
    private TextView tvCountdown;
    private ImageView ivStart;
    private CountDownTimer guidanceCountDownTimer;
    /**
     * Used as both the total time and the tick interval of the guide timer, so in effect only
     * onFinish matters, once, 800 ms after start.
     */
    private static final int COUNT_DOWN_TIME = 800;//启动页等待引导页时长
    private static final int COUNT_DOWN_INTERVAL = 1000;//倒计时间隔，毫秒
    private static final int WHAT_COUNT_DOWN = 1001;
    private MyHandler myHandler;

    //===启动引导页==
    private static final int startGuidanceActivityCode = 1000;    //启动引导页－request code


    /**
     * next stays none until sign-in finishes, and nextActivity does nothing while it is none.
     */
    private enum NextActivity{none,main,login}
    private NextActivity next = NextActivity.none;

    private SkinManager skinManager = SkinManager.getInstance();

    /**
     * 点击了启动页停留三秒倒计时正在跳转到web页面，
     * 使用标记解决回到app又自动跳转到登录或者首页问题
     */
    private boolean isGoWeb = false;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_welcome);
        setTranslucentStatus(this);//初始启动页背景为透明
    }

    @Override
    protected void init() {
         /*强制更新正在下载时，直接退出*/
                if (UpdateManager.getInstance().isForcedUpgrade()) {
                    Toast.makeText(getApplicationContext(), getString(R.string.business_isforcedupgrade_downloading),Toast.LENGTH_SHORT).show();
                    finish();
                    return ;
                }
        // 标记activity被kill，跳转到登陆界面重启
        SharedPrefsHelper.put("BaseActivityCheckKill",true);
        isKilled = false;
        initView();
        initLanguage();
        if(isShowGuidanceActivity()){//第一次显示引导页
            startGuidanceActivity();//跳转启动页和引导页
        }else {
            // login runs before getStartImg, so with no saved credentials the login screen opens
            // and this activity finishes before any splash countdown starts.
            login();//登录
            getStartImg();//获取开机图片
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        mMainLayout = (RelativeLayout) findViewById(R.id.layout_welcome);
        tvCountdown = (TextView) findViewById(R.id.tv_countdown);
        ivStart = (ImageView) findViewById(R.id.iv_start);
        tvCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the handler and nulling it is what lets nextActivity proceed; if
                // sign-in has not finished, its callback navigates later instead.
                if(myHandler != null){
                    myHandler.removeCallbacksAndMessages(null);
                    myHandler = null;
                }
                tvCountdown.setVisibility(View.GONE);
                if (next != NextActivity.none){
                    nextActivity();//跳转
                }
            }
        });
    }

    private void initLanguage() {
        String languageSp = SharedPrefsHelper.get("language_select", "");
        Log.i("ZacharyL", "====initLanguage=======" + languageSp);
        // With no stored choice the app applies its default language; otherwise the saved language
        // is applied again.
        if (TextUtils.isEmpty(languageSp)) {
            LanguageUtil.INSTANCE.setApplicationLanguage(this);
        } else {
            LanguageUtil.INSTANCE.saveSelectLanguage(this,languageSp);
        }
    }


    /**
     * 判断是否首次启动加载引导页
     * （安装后，app更新版本后，均判定为首次启动）
     * false：不需要启动引导页；true：需要启动引导页
     * @return
     */
    private boolean isShowGuidanceActivity() {
        String saveAppVersionName = SharedPrefsHelper.get("SaveAppVersionName", "");
        Log.e("hh", "saveAppVersionName " + saveAppVersionName);
        String nowAppVersionName = PhoneUtil.getAppVersionName(this);
        // Any mismatch, including the empty default on first install, counts as a first launch,
        // and the new version name is stored at once, so the guide shows once per version.
        if (!nowAppVersionName.equals(saveAppVersionName)) {        //如果两个版本号不一致，说明为第一次启动或者App版本更新后再次启动
            Log.e("hh", "saveAppVersionName true");
            SharedPrefsHelper.put("SaveAppVersionName", nowAppVersionName);
            return true;
        }else {
            Log.e("hh", "saveAppVersionName false");
            return false;
        }

    }

    /**
     * 启动引导页
     */
    private void startGuidanceActivity() {
        guidanceCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME, COUNT_DOWN_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {//800ms后调用
                // The guide screen is opened through the router with the request code in the URI;
                // a callback code of 1 starts the sign-in.
                CorRouter.getCorRouter().getmClient().invoke(WelcomeActivity.this,
                        new CorUri("CorComponentGuide://activity/startGuideActivity?requestCode="+startGuidanceActivityCode),
                        new RouterCallback() {
                            @Override
                            public void callback(Result result) {
                                Log.e("hh", "RouterCallback    " + result.getCode());
                                if (result.getCode() == 1){
                                    login();//登录
                                }
                            }
                        });
            }
        };
        guidanceCountDownTimer.start();
    }


    /**
     * 获取开机图片信息
     */
    private void getStartImg() {
        String startImgInfo = SharedPrefsHelper.get("start_img_info", "");
        // A cached response is shown at once and the network reply only refreshes the cache, so a
        // changed image first appears on the next launch; with no cache the reply is shown as soon
        // as it arrives.
        final boolean hasCache = !TextUtils.isEmpty(startImgInfo);
        if (hasCache) {
            parseData(startImgInfo);
        }
        JSONObject params = new JSONObject();
        JSONObject jsonobject = new JSONObject();
        try {

            // type is 3 for screens wider than 1500 pixels and 2 otherwise, so a screen 1080 wide
            // gives 2 and one 1600 wide gives 3. The params object is sent as a string under
            // jsonparm.
            params.put("type", (PhoneUtil.getWidthPixels(this) > 1500) ? 3 : 2);
            jsonobject.put("jsonparm", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PubURL mUrl;
        mUrl = PubURL.postPubURLByForm(ConfigUtil.getMpmHost() + "/api/v1/app/splashScreen/getStartImg", null, jsonobject.toString());
        new WorkspaceController().requestForCorComponentWithoutLogin(mUrl, new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String result) {
                SharedPrefsHelper.put("start_img_info",result);
                Log.e("getStartImg", result);
                if (!hasCache) {
                    parseData(result);
                }
            }

            @Override
            public void onFail(ErrorResult error) {
                // On failure any cached image stays in use and the cache is left unchanged.
                Log.e("getPop", error.toString());
            }
        });
    }

    /**
     * 解析开机图片信息并显示
     * @param json
     */
    private void parseData(String json) {
        Gson gson = new Gson();
        try {
            // A malformed reply or a null detail throws here or in the checks below and is caught,
            // so no countdown starts.
            final StartImgResult detail = gson.fromJson(json, StartImgResult.class);
            if (detail.isStatus()) {
                if (!TextUtils.isEmpty(detail.getDetail().getImgUrl())){
                    // The countdown starts only when there is an image to show; without one the
                    // skip text is hidden and navigation waits only on sign-in.
                    startCountDownTimer();
                    tvCountdown.setVisibility(View.VISIBLE);
                    // 是跳转链接，并且设置了内容，点击跳转至该url
                    if(detail.getDetail().getIsTarget()==1  && !TextUtils.isEmpty(detail.getDetail().getTargetUrl())){
                        ivStart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stopping the countdown first keeps the handler from navigating
                                // while the web page is open, and isGoWeb then makes the sign-in
                                // callback wait too.
                                if(myHandler != null){
                                    myHandler.removeCallbacksAndMessages(null);
                                    myHandler = null;
                                }
                                startWeb(detail.getDetail().getTargetUrl());
                                isGoWeb = true;
                            }
                        });
                    }
                    // Glide is not started for a finishing activity, for example one where
                    // nextActivity has already called finish before the reply arrived.
                    if (!isFinishing()) {
                        Glide.with(getApplicationContext()).load(ConfigUtil.getMpmHost()+ detail.getDetail().getImgUrl()).into(ivStart);
                    }
                }else {
                    tvCountdown.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转网页
     * @param url
     */
    private void startWeb(String url) {
        // An implicit intent whose action is the package name plus .WebActivity; it carries the
        // URL and a SHOW_BACK_WHITE flag and starts in a new task.
        String action = getPackageName() + ".WebActivity";// 跳转所打开主界面
        Intent startIntent = new Intent(action);
        // 链接地址
        startIntent.putExtra("HTML_URL", url);
        startIntent.putExtra("SHOW_BACK_WHITE", true);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the web page clears the flag and tries to move on; if sign-in is still
        // running, next is none, and its callback navigates later because isGoWeb is now false.
        if(isGoWeb){//点击了启动页停留三秒倒计时正在跳转到web页面
            isGoWeb = false;
            nextActivity();
        }
    }

    /**
     * 开始启动页倒计时
     */
    private void startCountDownTimer() {
        // The first tick is sent at once, and MyHandler re-posts itself every second after that.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        myHandler.sendEmptyMessage(WHAT_COUNT_DOWN);//发送倒计时消息
    }

    /**
     * 登录
     */
    private void login() {
        String user_name = SharedPrefsHelper.get("userName", "");
        // The stored password is decrypted before use, and both values must be non-empty for a
        // sign-in attempt.
        String user_pwd = AESOperator.decrypt(SharedPrefsHelper.get("userPwd", ""));
        if (user_name != null && user_pwd != null && (!user_name.isEmpty()) && (!user_pwd.isEmpty())) {
            LoginLogic loginLogic = new LoginLogic(getApplicationContext());
            loginLogic.init(user_name, user_pwd, new XCallback<Member, ErrorResult>() {

                @Override
                public void onSuccess(Member result) {
                    next = NextActivity.main;

                    // Tags crash reports with the signed-in user name.
                    CrashReport.setUserId(user_name);

                    if(!isGoWeb){//不是去了网页，直接跳转下一个activity
                        nextActivity();
                    }

                }

                @Override
                public void onFail(ErrorResult error) {
                    Toast.makeText(WelcomeActivity.this,error.getMessage(),Toast.LENGTH_SHORT).show();
                    next = NextActivity.login;
                    if(!isGoWeb){//不是去了网页，直接跳转下一个activity
                        nextActivity();
                    }
                }
            });
        } else {
            // With no saved credentials there is nothing to wait for, so the login screen is
            // chosen at once.
            next = NextActivity.login;
            nextActivity();
        }

    }

    /**
     * 跳转到下一个页面activity
     */
    private void nextActivity(){

        // A non-null handler means the splash countdown is still running, so the choice in next
        // waits for the countdown end, a skip tap or the return from the web page.
        if(myHandler == null){
            if(NextActivity.none == next){
                return;
            }
            if(NextActivity.login == next){
                LoginActivity.startMe(WelcomeActivity.this, false, false);
            }else if(NextActivity.main == next){
                //跳转首页
                CorRouter.getCorRouter().getmClient().invoke(WelcomeActivity.this,
                        new CorUri("CorComponentHome://activity/startMainActivity"), new RouterCallback() {
                            @Override
                            public void callback(Result result) {
                                if (result.getCode() != 0){
                                    Toast.makeText(WelcomeActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
            // finish runs for both targets right after starting them, without waiting for the
            // router callback.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(guidanceCountDownTimer != null){
            guidanceCountDownTimer.cancel();
        }
        if(myHandler != null){
            //活动关闭时候handler移除所有消息，防止内存泄漏
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Any result from the guide screen, whatever its resultCode, leads to the login
            // screen.
            case startGuidanceActivityCode:                  //返回启动页结果
                LoginActivity.startMe(WelcomeActivity.this, false, false);
                break;
            default:
                break;
        }
    }

    /**
     * 倒计时消息
     */
    private static class MyHandler extends Handler {
        /**
         * A weak reference so pending messages do not keep the activity alive; once the activity
         * has been collected, the message is ignored and the chain stops.
         */
        private final WeakReference<WelcomeActivity> activityWeakReference;
        private int count;

        public MyHandler(WelcomeActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
            // The text counts 3, 2, 1, 0 one second apart, so navigation comes about three seconds
            // after the first message.
            count = 3;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WelcomeActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.tvCountdown.setText(activity.getString(R.string.jump_over)+count+"s");
                if (count != 0) {
                    count--;
                    sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
                } else {
                    // Nulling the activity's handler is what lets nextActivity go through; if the
                    // user went to the web page, onResume navigates instead.
                    if(activity.myHandler != null){
                        activity.myHandler.removeCallbacksAndMessages(null);
                        activity.myHandler = null;
                    }
                    if(!activity.isGoWeb){//不是去了网页
                        activity.nextActivity();//跳转下一个activity
                    }
                }
            }
        }
    }
}
