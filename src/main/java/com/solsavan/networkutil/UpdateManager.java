/*
 * Downloads a URL into the base storage directory in the background, shows an ongoing notification
 * with its progress, and opens the file once it arrives. startNotiUpdateTask picks a notification
 * id. startDownload then rejects a URL that is already running, posts the notification and hands a
 * DownloadParam task to the transfer control. That task gives the target path, the response body
 * and a listener. The listener updates the notification and posts progress events, and on success
 * or failure it clears the URL from the shared map and cancels the notification.
 */
package com.solsavan.networkutil;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.solsavan.R;
import com.solsavan.controller.FileTransController;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.event.AppForceDownloadEvent;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.CoracleSdk;
import cor.com.module.util.FilePathUtils;
import cor.com.module.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动下载（全局文件下载）
 * 1、APP更新下载
 * 2、无下载完成提示
 * 3、打开文件操作
 *
 * 功能：异步下载网络文件到本地，并在通知栏显示进度。
 *
 * 例子：
 * 保存在本地的文件名=服务方例如http://www.wandoujia.com/apps/com.tencent.mm/download/xml汽车-百度文库.pdf
 * 本地文件名：xml汽车-百度文库.pdf
 */
public class UpdateManager {
    /**
     * Created lazily in getInstance; the constructor reads the notification service and prompt
     * strings from the SDK context.
     */
    private static UpdateManager updateManager;
    private NotificationManager mNotificationManager;
    /**
     * Each local path is this plus the last URL segment from getFileName, so two URLs that end in
     * the same name write to the same file.
     */
    private String dowanloadDir = FilePathUtils.getSDIntance().getBasePath() + File.separator;
    /**
     * Incremented on every startNotiUpdateTask call, even when the URL is rejected as a duplicate,
     * so ids run 0, 1, 2 and so on.
     */
    private int mId = 0;
    /**
     * Keyed by URL; an entry exists from startDownload until the task's success or failure
     * callback removes it.
     */
    private HashMap<String, Boolean> downloadingMap = new HashMap<>();
    private boolean isForcedUpgrade;
    /**
     * Read when a task's progress event is first created, so that event carries the value current
     * at that moment.
     */
    private boolean isFromSetting;
    private String mTitle, mMessage;

    private UpdateManager() {
        Context context = CoracleSdk.getSelvonoSdk().getContext();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mTitle = context.getString(R.string.business_download_start_prompt);
        mMessage = context.getString(R.string.business_download_starting_prompt);
    }

    public static UpdateManager getInstance() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /**
     * 默认后台服务
     *
     * @param context
     * @param url
     * @param title
     * @return
     */
    public boolean startNotiUpdateTask(Context context, String url, String title) {
        // Post-increment: this call uses the current id and the next call gets one higher.
        return startDownload(context, url, title, mId++);
    }


    /**
     * 初始化下载
     * 当下载成功后，顺便打开该文件
     */
    private boolean startDownload(Context context, String url, String title, int mId) {
        // A URL that is still in the map shows a toast and returns false, with no notification and
        // no task.
        if (downloadingMap.containsKey(url) && downloadingMap.get(url)) {
            Toast.makeText(context, context.getString(R.string.business_this_task_is_already_exist), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The task keeps this builder so later progress changes the same notification, posted
        // again under the same id.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(mMessage)
                .setOngoing(true)
                .setTicker(title)
                .setProgress(100, 0, false);
        mNotificationManager.notify(mId, mBuilder.build());
        //这里是后台服务
        NetFileTransferControl.getFileTransferControl().onSingExecute(new DownloadParam(context, url, mId, mBuilder));
        // The URL is marked only after the task is handed off.
        downloadingMap.put(url, true);
        return true;
    }

    /**
     * Per-download task; currentProgress holds the last percentage written to the notification.
     */
    class DownloadParam extends SingDownNetWorkTask {
        int mId;
        int currentProgress = 0;
        String url;
        NotificationCompat.Builder mBuilder;
        Context context;

        public DownloadParam(Context context, String url, int mId, NotificationCompat.Builder mBuilder) {
            this.mId = mId;
            this.url = url;
            this.context = context;
            this.mBuilder = mBuilder;
        }

        @Override
        public FileSubPackage setFileSubPackage() {
            FileSubPackage fsp = new FileSubPackage();
            fsp.setLocalPath(dowanloadDir + getFileName(url));
            fsp.setCompulsive(true);
            return fsp;
        }

        @Override
        public SingNetFileTransferListener setSingNetFileTransferListener() {
            return new SingNetFileTransferListener() {
                AppForceDownloadEvent event;

                @Override
                public void onFileTransferLoading(FileSubPackage fileSubPackage) {
                    long allBitys = fileSubPackage.getEnd();
                    long currBitys = fileSubPackage.getPos();
                    //计算进度条的显示
                    int progress = (int) (currBitys * 100 / allBitys);
                    //控制通知栏显示频率
                    if (progress - currentProgress > 10) {
                        //保存当前进度
                        currentProgress = progress;
                        mBuilder.setProgress(100, progress, false);
                        mBuilder.setContentText(mMessage + currentProgress + "%," + context.getString(R.string.business_str_received) + FilePathUtils.formatFileLen(currBitys));
                        mNotificationManager.notify(mId, mBuilder.build());
                    }
                    // One event per listener, created on the first callback and posted again with
                    // every progress value, without throttling.
                    if (event == null) {
                        event = new AppForceDownloadEvent(isFromSetting);
                    }
                    event.setProcess(progress);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                    // Removing the URL lets it be downloaded again, and lets isDownloading turn
                    // false when this was the last task.
                    downloadingMap.remove(url);
                    mNotificationManager.cancel(mId);
                    File fileOutput = new File(dowanloadDir + getFileName(url));
                    if (fileOutput.exists()) {
                        LogUtil.e(fileOutput.length() + "");
                        //下载成功后打开文件
                        FilePathUtils.openFile(context, fileOutput);
                    }
                }

                @Override
                public void onFileTransferFailed(FileSubPackage fileSubPackage) {
                    downloadingMap.remove(url);
                    mNotificationManager.cancel(mId);
                    Toast.makeText(context, context.getString(R.string.business_download_failed), Toast.LENGTH_SHORT).show();
                }
            };
        }

        @Override
        public ResponseBody getNetResponseBody() {
            // Returns null when no file package is set, and also after printing an IOException.
            if (mFileSubPackage == null) {
                return null;
            }
            try {
                return new FileTransController().downloads(url);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

    }

    public boolean isDownloading() {
        return downloadingMap.size() > 0;
    }

    public boolean isForcedUpgrade() {
        // True only while a download is in progress and the flag is set.
        return (downloadingMap.size() > 0) && isForcedUpgrade;
    }

    public void setForcedUpgrade(boolean forcedUpgrade) {
        isForcedUpgrade = forcedUpgrade;
    }

    public String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            int i = url.lastIndexOf("/");
            if (i > -1 && i < url.length() - 1) {
                url = url.substring(i + 1, url.length());
            }
        }
        return url;
    }

    //获取本地文件的 Uri，Android N 及以上使用 FileProvider
    private Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The provider authority is the app's package name plus ".fileProvider".
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 对指定路径执行 chmod 修改权限
     */
    public void chmod(String permission, String path) {
        // The argument array goes to exec without a shell; the returned process is neither waited
        // on nor checked, so only an IOException from exec shows a failure.
        String[] command = {"chmod", permission, path};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
