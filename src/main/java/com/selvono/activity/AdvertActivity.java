/*
 * Shows a splash advertisement with a countdown view and then moves on to the home screen through
 * the router. The ad data comes from LogicEngine. When it is present the image is loaded and the
 * countdown starts, and reaching countTime opens the main screen. Tapping the countdown skips
 * straight ahead, while tapping the image opens the ad link in a web page when the ad allows it.
 * Returning from that page through onRestart also goes to the main screen, and startMainActivity
 * finishes this activity.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.widget.CountDownProgressView;
import com.selvono.xsimple.login.R;
import com.selvono.xsimple.login.R2;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MxmAdvertiseVo;

import cor.com.module.ui.activity.BActivity;

public class AdvertActivity extends BActivity {

    /**
     * When true, a fixed sample ad and a fixed sample image replace the real ad data.
     */
    public static boolean isTest = false;//测试用
    @BindView(R2.id.countdownProgressView)
    CountDownProgressView countDownProgressView;
    @BindView(R2.id.ad_image)
    ImageView adImage;
    /**
     * Progress value at which the listener opens the main screen; the click handlers set it to 0
     * so the listener stops matching the end value.
     */
    private int countTime = 100;

    @OnClick({R2.id.ad_image, R2.id.countdownProgressView})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ad_image) {
            MxmAdvertiseVo mxmAdvertiseVo = LogicEngine.getInstance().getAdvertData();
            // getOpenUrl gates the link; when it is false or no ad is loaded, tapping the image
            // does nothing.
            if (mxmAdvertiseVo != null && mxmAdvertiseVo.getOpenUrl()){
                countTime = 0;//不在继续动画效果
                startWebActivity(mxmAdvertiseVo.getUrl());
            }
        } else if (viewId == R.id.countdownProgressView) {
            startMainActivity();
            countTime = 0;//不在继续动画效果
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);
        setTranslucentStatus(this);
        // With no ad data nothing is loaded and the countdown is not started, so no automatic move
        // to the main screen happens.
        MxmAdvertiseVo mxmAdvertiseVo = LogicEngine.mxmAdvertiseVo;
        if (isTest){
            mxmAdvertiseVo = new MxmAdvertiseVo("", true, "ENABLE"
                    , "https://www.jianshu.com/p/75938bddf407");
        }
        if (mxmAdvertiseVo != null) {
            // The image URL is the MxmUrl prefix plus the ad's image path, and a load error shows
            // the default image.
            Glide.with(this)
                    .load(isTest ? "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F41e821e6038a329e87bc4a20c1a2b9d252d96639283794-XfH2tL_fw658&refer=http%3A%2F%2Fhbimg.b0.upaiyun.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1638337282&t=7bfebe0a99d9e6d18d442bddaabe3c6e"
                            : LogicEngine.getMxmUrl() + mxmAdvertiseVo.getImageAddress())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.ic_default_img).into(adImage);
            countDownProgressView.setProgressType(CountDownProgressView.ProgressType.COUNT);
            countDownProgressView.start();
            countDownProgressView.setProgressListener(new CountDownProgressView.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // The main screen opens only when a reported progress value equals countTime
                    // exactly.
                    if (countTime == progress){
                        startMainActivity();
                    }
                }
            });
        }
    }

    private void startMainActivity(){
        CorRouter.getCorRouter().getmClient().invoke(AdvertActivity.this,
                new CorUri("CorComponentHome://activity/startMainActivity"), new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        if (result.getCode() != 0){
                            Toast.makeText(AdvertActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // finish runs right after the router call without waiting for its callback, so this screen
        // closes even when the router reports an error.
        finish();
    }

    private void startWebActivity(String url){
        String teat = "CorComponentHome://activity/startWebActivity?HTML_URL="+url;

        // The ad URL travels as the HTML_URL parameter; on a non-zero result code the error is
        // shown and the flow falls back to the main screen.
        CorRouter.getCorRouter().getmClient().invoke(this,
                new CorUri("CorComponentHome", CorUri.Patten.ENUM.activity, "startWebActivity",
                        new CorUri.Param("HTML_URL", url)),
                new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        if (result.getCode() != 0){
                            Toast.makeText(AdvertActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                            startMainActivity();
                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        startMainActivity();//处理webActivity返回进入adverActivity
    }
}
