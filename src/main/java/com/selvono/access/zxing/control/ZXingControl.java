/*
 * Starts CaptureActivity from any Context and holds constants named for scan results and for
 * joining a group chat.
 */
package com.selvono.access.zxing.control;

import android.content.Context;
import android.content.Intent;

import com.selvono.access.zxing.activity.CaptureActivity;

public class ZXingControl {

    /**
     * 扫描结果
     */
    public static final String SCAN_PROTOCOL = "SCAN_PROTOCOL";
    /**
     * 加入群聊
     */
    public final static int SCAN_IM_ADD_GROUP = 1;


    /**
     * 启动扫描页面
     */
    public static void startCaptureActivity(Context context){
        // This is an explicit intent started with startActivity, so the caller gets no result
        // back.
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }


}
