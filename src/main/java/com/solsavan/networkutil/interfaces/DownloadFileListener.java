/*
 * Callback giving a finished download's local path, or a failed URL.
 */
package com.solsavan.networkutil.interfaces;

public interface DownloadFileListener {
    /**
     * 下载成功
     */
    void success(String filePath);

    /**
     * 下载失败
     */
    void fail(String URL);
}
