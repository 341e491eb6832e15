/*
 * Maps history-message type strings to a HisMsgProcessor that turns a MsgEntity into an IMMessage.
 * The processor is built from the inherited mCt and mDbManager. All ten type keys point to one
 * shared instance, so any state it keeps is shared across these types.
 */
package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.engine.protocol.processpr.HisMsgProcessor;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.Map;

/**
 *  历史消息解析工厂
 */

public class HisMsgProcessorFactory extends ProcessorFactory<String, MsgEntity, IMMessage> {
    public HisMsgProcessorFactory(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    /**
     *  实例化需要的处理器，添加到map中
     *
     * @param processorMap
     */
    @Override
    protected void initProcessorMap(Map<String, Processor<MsgEntity, IMMessage>> processorMap) {
        // One instance is created and reused for every key, so a lookup for any type below returns
        // the same object.
        HisMsgProcessor hisMsgProcessor = new HisMsgProcessor(mCt, mDbManager);
        processorMap.put("IM_txt", hisMsgProcessor);
        processorMap.put("IM_function", hisMsgProcessor);
        processorMap.put("IM_Reply", hisMsgProcessor);
        processorMap.put("IM_ChatRecord", hisMsgProcessor);
        processorMap.put("IM_img", hisMsgProcessor);
        processorMap.put("IM_file", hisMsgProcessor);
        processorMap.put("IM_location", hisMsgProcessor);
        processorMap.put("IM_audio", hisMsgProcessor);
        processorMap.put("IM_video", hisMsgProcessor);
        // Only these ten keys are registered. The live-message factory also maps meeting, reject,
        // cancel and red-packet status types, which are absent here.
        processorMap.put("IM_redPacket", hisMsgProcessor);
    }

    /**
     * 是否能创建处理器
     *
     * @param type
     * @return
     */
    @Override
    public boolean canCreate(String type) {
        // Delegates unchanged to the base class, so this override adds no behavior of its own.
        return super.canCreate(type);
    }
}
