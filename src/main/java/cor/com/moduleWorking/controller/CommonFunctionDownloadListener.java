package cor.com.moduleWorking.controller;

import cor.com.moduleWorking.entitiy.CommonFuntion;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;

/**
 * Told when each common application package of a download batch is done, then once when the
 * whole batch is done.
 */
public interface CommonFunctionDownloadListener {

    void oneCommonDownload(DownloadCommonItem<CommonFuntion> downloadItem, boolean isSuccess);

    void allCommonDownload(boolean isSuccess);
}
