/*
 * Maps the single key IM_SEND_RESULT_KEY to a MsgResultProcessor that turns an IMSendResultEntity,
 * a send result, into an IMMessage, using the inherited mCt and mDbManager.
 */
package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMSendResultEntity;
import com.lanlatec.im.engine.protocol.processpr.MsgResultProcessor;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.Map;

/**
 *  消息发送结果解析工厂
 */

public class MsgSendResultProcessorFactory extends ProcessorFactory<String, IMSendResultEntity, IMMessage> {
    public MsgSendResultProcessorFactory(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    /**
     *  实例化需要的处理器，添加到map中
     *
     * @param processorMap
     */
    @Override
    protected void initProcessorMap(Map<String, Processor<IMSendResultEntity, IMMessage>> processorMap) {
        // Unlike the other factories, the key is a fixed result marker rather than a message type,
        // so callers must look up this exact constant.
        processorMap.put("IM_SEND_RESULT_KEY", new MsgResultProcessor(mCt, mDbManager));
    }

    /**
     * 是否能创建处理器
     *
     * @param type
     * @return
     */
    @Override
    public boolean canCreate(String type) {
        // Delegates unchanged to the base class.
        return super.canCreate(type);
    }
}
