package cor.com.moduleWorking.controller;

import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;

/**
 * Told when each application package of a download batch is done (downloaded and unpacked, or
 * failed), then once when the whole batch is done.
 */
public interface FunctionDownloadListener {

    void oneCommonDownload(DownloadItem<Function> downloadItem, boolean isSuccess);

    void allCommonDownload(boolean isSuccess);
}
