package com.lanlatec.im.activity.fragment.myfile.presenter;

/**
 * 我的文件：
 * 1.我下载的
 * 2.我上传的
 * 3.我收藏的
 */
public interface IMyFilePresenter {

    /**
     * 加载文件
     */
    void loadMyFile();
}
