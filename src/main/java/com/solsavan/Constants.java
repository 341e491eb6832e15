/*
 * Process-wide mutable flags kept as static fields; those with no initializer also start false.
 */
package com.solsavan;

public class Constants {
    public static boolean isBackground=false;//页面后台显示
    public static boolean isShowForget;//是否显示忘记密码
    //pc端扫描相关信息
    /**表示是不是扫的pc端登录*/
    public static boolean isAuthCode=false;
    public static boolean isSucceed=false;
    public static boolean isWeakLight=false;
    public static boolean isOpenVoice;
    public static boolean isOpenVibrate;

    public static boolean isCheckNet=false;
}
