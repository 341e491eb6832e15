package com.solsavan.networkutil.interfaces;

import com.solsavan.entity.FileSubPackage;

/**
 * File描述：文件传输监听器
 */
public interface SingNetFileTransferListener {
    /**
     * 传递下载进度信息
     * @param fileSubPackage
     */
    void onFileTransferLoading(FileSubPackage fileSubPackage);

    /**
     * 文件全部下载完成
     */
    void onFileTransferSuccess(FileSubPackage fileSubPackage);

    /**
     * 文件下载失败
     * @param fileSubPackage
     */
    void onFileTransferFailed(FileSubPackage fileSubPackage);
}
