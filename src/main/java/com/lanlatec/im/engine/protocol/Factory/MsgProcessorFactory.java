/*
 * Maps incoming live-message type strings to a MsgProcessor that turns a MsgEntity into an
 * IMMessage. The processor is built from the inherited mCt and mDbManager. Sixteen keys share one
 * instance: the nine content types also found in history, plus the meeting, reject and cancel call
 * types and three red-packet types.
 */
package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.engine.protocol.processpr.MsgProcessor;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.Map;

/**
 *  消息解析工厂
 */

public class MsgProcessorFactory extends ProcessorFactory<String, MsgEntity, IMMessage> {
    public MsgProcessorFactory(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    /**
     *  实例化需要的处理器，添加到map中
     *
     * @param processorMap
     */
    @Override
    protected void initProcessorMap(Map<String, Processor<MsgEntity, IMMessage>> processorMap) {
        // A single instance serves every key, so a lookup for any type returns the same object and
        // any state it keeps is shared.
        MsgProcessor msgProcessor = new MsgProcessor(mCt, mDbManager);
        processorMap.put("IM_txt", msgProcessor);
        processorMap.put("IM_function", msgProcessor);
        processorMap.put("IM_Reply", msgProcessor);
        processorMap.put("IM_ChatRecord", msgProcessor);
        processorMap.put("IM_img", msgProcessor);
        processorMap.put("IM_file", msgProcessor);
        processorMap.put("IM_location", msgProcessor);
        processorMap.put("IM_audio", msgProcessor);
        processorMap.put("IM_video", msgProcessor);
        processorMap.put("IM_Voice_Meeting", msgProcessor);
        processorMap.put("IM_Video_Meeting", msgProcessor);
        // IM_Reject and IM_Cancel appear only in this factory; history and send lookups for them
        // find no processor registered.
        processorMap.put("IM_Reject", msgProcessor);
        processorMap.put("IM_Cancel", msgProcessor);
        processorMap.put("IM_redPacket", msgProcessor);
        // These two keys drop the IM_ prefix, so callers must pass them in exactly this form to
        // match.
        processorMap.put("REDPACKET_RECEIVED", msgProcessor);
        processorMap.put("MESSAGE_REDPACKET_UPDATE", msgProcessor);
    }

    /**
     * 是否能创建处理器
     *
     * @param type
     * @return
     */
    @Override
    public boolean canCreate(String type) {
        // Delegates unchanged to the base class; the override adds nothing.
        return super.canCreate(type);
    }
}
