/*
 * Starts the native screens and dialogs for scanning, recording, photos, the album, screenshots,
 * and choosing users, chats and files. Each caller's callback is parked in a field of one shared
 * instance until that screen fetches it through a getter. Each kind of chooser has one callback
 * field, so a new request replaces a pending one of the same kind. Call getInstance before any
 * method; it rebinds mContext on every call, and most starters use that context.
 */
package com.selvono.access;

import android.content.Context;
import android.content.Intent;

import com.selvono.access.activity.AccessAgentActivity;
import com.selvono.access.activity.AccessPictureActivity;
import com.selvono.access.activity.AccessRecordDialog;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * 原生能力的调用入口：启动代理页面，并保存本次调用的回调，由代理页面在结果返回时取回（同一时间只保存一个回调）。
 */
public class AccessInstance {

    private static AccessInstance instance;
    private AccessCallBack mAccessCallBack;
    private NativeImgCallBack mImgCallBack;
    private SeleUsersCallBack mSeleUsersCallBack;
    private ChoiceFileCallBack mChoiceFileCallBack;
    private Context mContext;

    private AccessInstance(Context context) {
        mContext = context;
    }

    public static AccessInstance getInstance(Context context) {
        if (instance == null) {
            instance = new AccessInstance(context);
        }
        // This runs on every call, including the first, so mContext is always the latest caller's
        // context; the NEW_TASK check in startChooseChatUser depends on it.
        instance.mContext = context;
        return instance;
    }

    /**
     * Read by the picture screen and the record dialog to deliver their result. Nothing here
     * clears it; it stays set until a later request replaces it.
     */
    public AccessCallBack getAccessCallBack() {
        return mAccessCallBack;
    }

    private ChooseChatUserCallBack mChooseChatUserCallBack;

    /** Lets the user pick a chat (a person or a group) to send to; the older IM's chooser answers cb. */
    public void startChooseChatUser(ChooseChatUserCallBack cb) {
        // Stored before the chooser starts, so getChooseChatUserCallBack already returns it once
        // the chooser opens.
        mChooseChatUserCallBack = cb;
        // By name: the chooser is a screen of the older IM (com.selvono.im).
        Intent intent = new Intent().setClassName(mContext, "com.selvono.im.activity.ChooseChatUserActivity");
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public ChooseChatUserCallBack getChooseChatUserCallBack() {
        return mChooseChatUserCallBack;
    }

    /** The chosen chat: its id and type (0 a person, 2 a group), or cancel. */
    public interface ChooseChatUserCallBack {
        void result(String id, int type);

        void cancel();
    }

    /**
     * 扫码（AccessPictureActivity 类型 3），扫到的内容交回 a
     */
    public void goScan(String msg, AccessCallBack a) {
        // goScan, goScanForRegister, goRecord, goScreenShot and goPicture all share this one
        // field.
        mAccessCallBack = a;
        Intent intent = new Intent().setClassName(mContext, "com.selvono.access.activity.AccessPictureActivity");
        intent.putExtra("type", "3");
        intent.putExtra("value", msg);
        mContext.startActivity(intent);
    }

    /**
     * 注册扫码（AccessPictureActivity 类型 6），title、hint 显示在扫码页
     */
    public void goScanForRegister(String title, String hint, AccessCallBack a) {
        mAccessCallBack = a;
        // By name: the proxy screen and its scanner join the build with the access module.
        Intent intent = new Intent().setClassName(mContext, "com.selvono.access.activity.AccessPictureActivity");
        intent.putExtra("type", "6");
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        mContext.startActivity(intent);
    }

    /**
     * 录音对话框：保存时回调 {"path","duration"}，取消时 error("false")
     */
    public void goRecord(AccessCallBack a) {
        mAccessCallBack = a;
        // No activity is started here. The dialog window needs an Activity's window token, so
        // mContext must be an Activity for show to succeed.
        new AccessRecordDialog(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar).show();
    }

    /**
     * 截屏确认（AccessPictureActivity 类型 5）：展示 path 处的截图，确认时回调该路径
     */
    public void goScreenShot(String path, AccessCallBack a) {
        mAccessCallBack = a;
        Intent intent = new Intent(mContext, AccessPictureActivity.class);
        intent.putExtra("type", "5");
        intent.putExtra("path", path);
        mContext.startActivity(intent);
    }

    /**
     * 打开文件：录音（amr/wav/mp3）在录音对话框中播放，其他交给系统中能打开该类型的应用
     */
    public void openFile(Context context, File file) {
        // A null or missing file is ignored; there is no callback here to report it.
        if (file == null || !file.exists()) {
            return;
        }
        // Lowercased so that ".MP3" also matches. Other audio extensions, such as .m4a, go to the
        // system app instead.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".amr") || name.endsWith(".wav") || name.endsWith(".mp3")) {
            // Uses the context argument rather than mContext, so the dialog appears over the
            // caller's own screen.
            new AccessRecordDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar, file.getAbsolutePath()).show();
        } else {
            FilePathUtils.openFile(context, file);
        }
    }

    public NativeImgCallBack getImgCallBack() {
        return mImgCallBack;
    }

    /**
     * 拍照（AccessPictureActivity 类型 1）：照片写到 image 目录下以拍摄时间命名的文件，成功时回调其路径
     */
    public void goPicture(AccessCallBack a) {
        mAccessCallBack = a;
        // The name is the local time to the second in yyyyMMdd_HHmmss form plus .jpg. The picture
        // screen receives only the full path built below.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        Intent intent = new Intent().setClassName(mContext, "com.selvono.access.activity.AccessPictureActivity");
        intent.putExtra("type", "1");
        intent.putExtra("path", new File(FilePathUtils.getSDIntance().mkdirsSubFile("/image"), name).getAbsolutePath());
        mContext.startActivity(intent);
    }

    /**
     * 相册选图，最多 num 张；相册页面（图片模块的 PhotoSelectorActivity）取回回调交回所选路径
     */
    public void startChooseImage(int num, NativeImgCallBack imgCallBack) {
        // mImgCallBack is separate from mAccessCallBack, so choosing images does not replace a
        // pending scan, record or photo callback.
        mImgCallBack = imgCallBack;
        // By name: the album screen joins the build with the picture module.
        Intent intent = new Intent().setClassName(mContext, "xsimple.modulepictureedit.activity.PhotoSelectorActivity");
        // SELECT_MAX caps the album selection; num is passed as given, so 0 or a negative value
        // reaches the album unchanged.
        intent.putExtra("SELECT_MAX", num);
        mContext.startActivity(intent);
    }

    public interface NativeImgCallBack {
        void resultImgCall(List<String> paths, boolean isOriginal);

        void error(String msg);
    }

    public interface AccessCallBack {
        void success(String result);

        void error(String msg);
    }

    /**
     * 选择人员：旧版通讯录（AddressBookActivity 选择模式）选出 minCount 到 maxCount 人，users 为不可再选的人员 id；
     * 通讯录完成时取回回调交回所选 id，取消时 error("cancel")
     */
    public void goSelUsers(Context context, List<String> users, int minCount, int maxCount, SeleUsersCallBack callBack) {
        mSeleUsersCallBack = callBack;
        // Starts from the passed context rather than mContext, so the address book opens from this
        // caller even if getInstance was last given another context.
        Intent intent = new Intent().setClassName(context, "com.selvono.im.activity.AddressBookActivity");
        intent.putExtra("access", true);
        intent.putExtra("selectModel", 1);
        intent.putExtra("minValue", minCount);
        intent.putExtra("maxValue", maxCount);
        // A null list sends no excludeList extra. Otherwise the list is copied into an ArrayList,
        // the type putStringArrayListExtra takes.
        if (users != null) {
            intent.putStringArrayListExtra("excludeList", new java.util.ArrayList<String>(users));
        }
        context.startActivity(intent);
    }

    public SeleUsersCallBack getSeleUsersCallBack() {
        return mSeleUsersCallBack;
    }

    public interface SeleUsersCallBack {
        void success(java.util.ArrayList<String> users);

        void error(String msg);
    }

    /**
     * 选择文件（AccessAgentActivity），最多 maxSize 个；选择页面取回回调交回所选路径
     */
    public void goChoiceFile(int maxSize, ChoiceFileCallBack callBack) {
        mChoiceFileCallBack = callBack;
        Intent intent = new Intent(mContext, AccessAgentActivity.class);
        // ACTION_TYPE tells the agent screen which action to run; here it is file selection.
        intent.putExtra(AccessAgentActivity.ACTION_TYPE, AccessAgentActivity.ACTION_SELECT_FILE);
        intent.putExtra("maxSize", maxSize);
        mContext.startActivity(intent);
    }

    /** The file chooser's callback (AccessAgentActivity), none until a page asks to choose files. */
    public ChoiceFileCallBack getChoiceFileCallBack() {
        return mChoiceFileCallBack;
    }

    public interface ChoiceFileCallBack {
        void success(ArrayList<String> paths);

        void error(String msg);
    }
}
