package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理器工厂: maps a message or command type to the processor that handles it. Subclasses fill the
 * map once, when the factory is made.
 *
 * @param <K> the key (the message type)
 * @param <T> what the processors take
 * @param <R> what the processors make
 */
public abstract class ProcessorFactory<K, T, R> {
    protected Context mCt;
    protected DbManager mDbManager;
    private final Map<K, Processor<T, R>> mProcessorMap = new HashMap<>();

    public ProcessorFactory(Context ct, DbManager dbManager) {
        mCt = ct;
        mDbManager = dbManager;
        initProcessorMap(mProcessorMap);
    }

    protected abstract void initProcessorMap(Map<K, Processor<T, R>> processorMap);

    /**
     * 是否能创建处理器
     */
    public boolean canCreate(K type) {
        return type != null && mProcessorMap.containsKey(type);
    }

    /**
     * The processor of this type, or null when there is none.
     */
    public Processor<T, R> create(K type) {
        return type == null ? null : mProcessorMap.get(type);
    }
}
