package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.IMEngine;

import java.util.List;

/**
 * 处理器: turns what came from the server (or what is about to be sent) into what the app keeps.
 *
 * @param <T> what it takes
 * @param <R> what it makes
 */
public abstract class Processor<T, R> {
    protected Context mCt;
    protected DbManager mDbManager;
    /**
     * The signed-in user's id, read when the processor is made.
     */
    protected String mUid;

    public Processor(Context cxt, DbManager dbManager) {
        mCt = cxt;
        mDbManager = dbManager;
        mUid = IMEngine.getInstance(cxt).getMyId();
    }

    public abstract R process(T t) throws Exception;

    public abstract List<R> processList(List<T> list) throws Exception;

    /** The stored type of a chat type: "chat" 0, "fixGroup" 1, "group" 2 (as MsgProcessor maps it). */
    protected static int getMsgType(String type) {
        return MsgProcessor.getMsgType(type);
    }
}
