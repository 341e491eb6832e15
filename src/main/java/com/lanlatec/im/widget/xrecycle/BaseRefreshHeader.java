package com.lanlatec.im.widget.xrecycle;

/**
 * An interface for refresh headers.
 */
public interface BaseRefreshHeader {

    /**
     * Keep these values ascending, because RefreshView treats any state below STATE_REFRESHING as
     * a drag still in progress.
     */
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    /**
     * Headers can dispatch the logic for what should happen when they move.
     *
     * @param delta Delta y
     */
    void onMove(float delta);

    /**
     * Releasing the events. Perform actions here.
     *
     * @return True if a refresh should be started
     */
    boolean releaseAction();

    /**
     * Changes the style depending on the result.
     *
     * @param success The result
     */
    void refreshComplete(boolean success);

}
