package com.selvono.xsimple.common;

import okhttp3.HttpUrl;

/**
 * Raw byte counts for each URL, with no granularity limit, unlike UIProgressListener.
 */
public interface ResponseProgressListener {

    /**
     * 进度监听的响应接口
     *
     * @param url
     *         所处理数据体对应的目的地址
     * @param bytesRead
     *         当前已读取的字节数
     * @param contentLength
     *         当前需要读取的字节数
     */
    void update(HttpUrl url, long bytesRead, long contentLength);
}
