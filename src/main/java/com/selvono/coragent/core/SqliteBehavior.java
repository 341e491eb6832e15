/*
 * Saves behavior events as LogInfo rows through the inherited mDBManager, using the inherited
 * builders. Page timing pairs onPageStart and onPageEnd through the shared mPageTimer map, keyed
 * by tag.
 */
package com.selvono.coragent.core;

import com.selvono.coragent.Agent;

public class SqliteBehavior extends StorageBehavior {

    public SqliteBehavior(Agent agent) {
        super(agent);
    }

    @Override
    public void onEvent(String label, String data) {
        mDBManager.insertLogInfo(buildBehaviorLog(label, data));
    }

    @Override
    public void onEvent(String label, String funcName, String data) {
        mDBManager.insertLogInfo(buildBehaviorLog(label, funcName, data));
    }

    @Override
    public void onPageStart(String pageTag) {
        // A second start with the same tag overwrites the earlier time.
        mPageTimer.put(pageTag, System.currentTimeMillis());
    }

    @Override
    public void onPageEnd(String pageTag) {
        Long pageStartTime = mPageTimer.get(pageTag);
        // An end without a matching start is ignored.
        if (pageStartTime == null) {
            return;
        }
        // The entry is not removed, so a start at 1000 ms and an end at 4500 ms log 3500 ms, and a
        // repeated end keeps measuring from 1000.
        long duration = System.currentTimeMillis() - pageStartTime;
        LogInfo logInfo = buildDurationTimerLog(pageTag, duration);
        mDBManager.insertLogInfo(logInfo);
    }

    @Override
    public void reportEvent(String label, EventType type, String content, String jsonContent, String expand) {
        mDBManager.insertLogInfo(buildErrorLog(label, type, content, jsonContent, expand));
    }
}
