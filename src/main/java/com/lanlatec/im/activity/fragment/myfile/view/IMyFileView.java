/*
 * Receives each loaded page with a last-page flag, or a failure signal.
 */
package com.lanlatec.im.activity.fragment.myfile.view;

import com.lanlatec.im.activity.fragment.myfile.model.MyFileItem;

import java.util.List;

public interface IMyFileView {
    void loadMore(List<MyFileItem> items, boolean isLastPage);

    void loadMoreFail();
}
