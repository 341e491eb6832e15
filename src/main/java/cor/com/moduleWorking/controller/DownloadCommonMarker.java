package cor.com.moduleWorking.controller;

import cor.com.moduleWorking.entitiy.CommonFuntion;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks off the common application items of one download batch as they finish; result stays
 * true only while every finished item succeeded. compare tells whether two items are the same
 * package.
 */
public abstract class DownloadCommonMarker {

    public boolean result = true;

    private final List<DownloadCommonItem<CommonFuntion>> mItems;
    private final List<DownloadCommonItem<CommonFuntion>> mMarked = new ArrayList<>();

    public DownloadCommonMarker(List<DownloadCommonItem<CommonFuntion>> items) {
        mItems = items;
    }

    public abstract boolean compare(DownloadCommonItem<CommonFuntion> srcItem, DownloadCommonItem<CommonFuntion> targetItem);

    public synchronized void mark(DownloadCommonItem<CommonFuntion> item) {
        for (DownloadCommonItem<CommonFuntion> src : mItems) {
            if (compare(src, item) && !mMarked.contains(src)) {
                mMarked.add(src);
                return;
            }
        }
    }

    public synchronized boolean isAllMark() {
        return mMarked.size() >= mItems.size();
    }
}
