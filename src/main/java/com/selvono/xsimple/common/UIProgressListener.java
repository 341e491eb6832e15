/*
 * Progress callback for a download, limited by a threshold it supplies.
 */
package com.selvono.xsimple.common;

public interface UIProgressListener {

    /**
     * 控制进度更新的阈值
     *
     * @return 取值范围为（0-1]
     */
    float getGranualityPercentage();

    /**
     * 进度回调
     */
    public void onProgress(long bytesRead, long expectedLength);
}
