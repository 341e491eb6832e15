/*
 * LitePal-persisted record of a local light-app message that keeps when it was last updated, its
 * function key and its read state; extending LitePalSupport lets each instance be saved and
 * queried as a table row.
 */
package com.lanlatec.im.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地轻应用消息
 */
public class LightAppMessageLocal extends LitePalSupport {

    /**
     * 更新消息时间
     */
    private long time;

    private String funcKey;
    /**
     * 是否读取
     */
    private int readState;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFuncKey() {
        return funcKey;
    }

    public void setFuncKey(String funcKey) {
        this.funcKey = funcKey;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
