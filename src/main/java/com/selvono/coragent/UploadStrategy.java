package com.selvono.coragent;

/**
 * 上传策略
 */
public enum UploadStrategy {
    /**
     * BUFFER routes events through SqliteBehavior, and CONSTANTLY through NetworkBehavior.
     */
    BUFFER,//缓存
    CONSTANTLY //时时
}
