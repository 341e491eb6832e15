package cor.com.moduleWorking.controller;

import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks off the items of one download batch as they finish; result stays true only while every
 * finished item succeeded. compare tells whether two items are the same package.
 */
public abstract class DownloadMarker {

    public boolean result = true;

    private final List<DownloadItem<Function>> mItems;
    private final List<DownloadItem<Function>> mMarked = new ArrayList<>();

    public DownloadMarker(List<DownloadItem<Function>> items) {
        mItems = items;
    }

    public abstract boolean compare(DownloadItem<Function> srcItem, DownloadItem<Function> targetItem);

    public synchronized void mark(DownloadItem<Function> item) {
        for (DownloadItem<Function> src : mItems) {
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
