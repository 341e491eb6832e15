/*
 * Queues single-file downloads on the shared NetFileTransferControl and relays their progress to a
 * DownloadListenner. Each downloadFile overload returns at once for a null, empty or "null"
 * localPath. The five-argument form then builds a SingDownNetWorkTask. Its setFileSubPackage
 * records the address and destination, getNetResponseBody fetches the body through the
 * LogicEngine's WorkspaceController, and its listener adapter turns transfer callbacks into begin,
 * progress, finish and error calls keyed by destination path. Separately, getFileName extracts a
 * decoded file name from a URL.
 */
package com.galdanex.network;

import android.text.TextUtils;
import android.util.Log;

import com.solsavan.controller.WorkspaceController;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

/**
 * 文件下载管理类
 */
public class DownloadFileManager {
    /**
     * Delegates with an empty sha and cache set to true.
     */
    public static void downloadFile(String url, String localPath, DownloadListenner downloadListenner) {
        if (localPath == null || "".equals(localPath) || "null".equals(localPath)) {
            return;
        }
        downloadFile(url, "", localPath, true, downloadListenner);
    }

    public static void downloadFile(String url, String sha, String localPath, DownloadListenner downloadListenner) {
        if (localPath == null || "".equals(localPath) || "null".equals(localPath)) {
            return;
        }
        downloadFile(url, sha, localPath, true, downloadListenner);
    }

    public static void downloadFile(String url, String sha, String localPath, boolean cache, DownloadListenner downloadListenner) {
        if (localPath == null || "".equals(localPath) || "null".equals(localPath)) {
            return;
        }
        // The url argument is appended as given as the file name under the downFile directory, so
        // url "a.pdf" gives "<downFile dir>/a.pdf".
        String downFileName = String.format("%s%s%s", FilePathUtils.getSDIntance().mkdirsSubFile("/downFile"), "/", url);
        // A task already queued under the same localPath plus destination key is not queued again,
        // and the listener gets no callbacks for this call.
        if (NetFileTransferControl.getFileTransferControl().isContainsTask(localPath + downFileName)) {
            return;
        }
        NetFileTransferControl.getFileTransferControl().onSingExecute(new SingDownNetWorkTask() {
            // Per-task flag so that downloadBegin fires once, on the first loading callback, with
            // the total length taken from getEnd.
            boolean begin = true;

            @Override
            public FileSubPackage setFileSubPackage() {
                FileSubPackage fileSubPackage = new FileSubPackage();
                // localPath becomes the remote address to fetch, and downFileName is where the
                // file is written.
                if (!TextUtils.isEmpty(localPath)) {
                    fileSubPackage.setNetPath(localPath);
                } else {
                    fileSubPackage.setSha(sha);
                    fileSubPackage.setNetPath(LogicEngine.getMchlDownLoadPath(sha));
                }
                fileSubPackage.setLocalPath(downFileName);
                // Passing cache=false marks the transfer as compulsive.
                fileSubPackage.setCompulsive(!cache);
                return fileSubPackage;
            }

            @Override
            public SingNetFileTransferListener setSingNetFileTransferListener() {
                return new SingNetFileTransferListener() {
                    @Override
                    public void onFileTransferLoading(FileSubPackage item) {
                        if (begin) {
                            downloadListenner.downloadBegin(item.getLocalPath(), item.getEnd());
                            begin = false;
                        }
                        // Every loading callback, the first one included, also reports the current
                        // position.
                        downloadListenner.downloadProgress(item.getLocalPath(), item.getPos());
                    }

                    @Override
                    public void onFileTransferSuccess(FileSubPackage item) {
                        downloadListenner.downloadFinish(item.getLocalPath(), new File(item.getLocalPath()));
                    }

                    @Override
                    public void onFileTransferFailed(FileSubPackage item) {
                        downloadListenner.downloadError(item.getLocalPath());
                    }
                };
            }

            @Override
            public ResponseBody getNetResponseBody() {
                ResponseBody responseBody = null;
                LogicEngine engine = LogicEngine.getInstance();
                if (engine == null) {
                    return null;
                }
                WorkspaceController workspaceController = engine.getWorkspaceController();
                if (workspaceController == null) {
                    return null;
                }
                try {
                    responseBody = workspaceController.downloadsNoCookie(mFileSubPackage.getNetPath());
                } catch (IOException e) {
                    Log.e("DownloadFileManager", "download request failed: " + mFileSubPackage.getNetPath(), e);
                }
                return responseBody;
            }
        });
    }

    /**
     * 根据Url路径提取文件名称
     */
    public static String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("/");
            if (index > -1 && index < url.length() - 1) {
				url = URLDecoder.decode(url.substring(index+1, url.length()));
            }
        }
        return url;
    }

    /**
     * The taskId in each callback is the destination path from FileSubPackage.getLocalPath.
     */
    public interface DownloadListenner {

        void downloadBegin(String taskId, long end);

        void downloadProgress(String taskId, long pos);

        void downloadFinish(String taskId, File file);

        void downloadError(String taskId);
    }
}
