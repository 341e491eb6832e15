/*
 * Maps outgoing message type strings to a MsgParameterProcessor that converts an
 * IMMsgRequestEntity, the send request, into an IMMessage. The processor is built from the
 * inherited mCt and mDbManager. Twelve keys share one instance: the nine content types, the two
 * meeting types and the red-packet type.
 */
package com.lanlatec.im.engine.protocol.Factory;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMMsgRequestEntity;
import com.lanlatec.im.engine.protocol.processpr.MsgParameterProcessor;
import com.lanlatec.im.engine.protocol.processpr.Processor;

import java.util.Map;

/**
 *  消息发送参数处理器工厂，处理实体类需要转换的为 IMMessage
 */

public class MsgSendProcessorFactory extends ProcessorFactory<String, IMMsgRequestEntity, IMMessage> {
    public MsgSendProcessorFactory(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    /**
     *  实例化需要的处理器，添加到map中
     *
     * @param processorMap
     */
    @Override
    protected void initProcessorMap(Map<String, Processor<IMMsgRequestEntity, IMMessage>> processorMap) {
        // One instance is reused for every key below, so all send types go through the same
        // object.
        MsgParameterProcessor msgParameterProcessor = new MsgParameterProcessor(mCt, mDbManager);
        processorMap.put("IM_txt", msgParameterProcessor);
        processorMap.put("IM_function", msgParameterProcessor);
        processorMap.put("IM_Reply", msgParameterProcessor);
        processorMap.put("IM_ChatRecord", msgParameterProcessor);
        processorMap.put("IM_img", msgParameterProcessor);
        processorMap.put("IM_file", msgParameterProcessor);
        processorMap.put("IM_location", msgParameterProcessor);
        processorMap.put("IM_audio", msgParameterProcessor);
        processorMap.put("IM_video", msgParameterProcessor);
        // Meeting types can be sent and received, but the history factory has no entry for them.
        processorMap.put("IM_Voice_Meeting", msgParameterProcessor);
        processorMap.put("IM_Video_Meeting", msgParameterProcessor);
        // IM_Reject, IM_Cancel and the red-packet status types are not registered here, unlike in
        // the live-message factory, so there is no send processor for them.
        processorMap.put("IM_redPacket", msgParameterProcessor);
    }

    /**
     * 是否能创建处理器
     *
     * @param type
     * @return
     */
    @Override
    public boolean canCreate(String type) {
        // Delegates unchanged to the base class; the override adds no behavior.
        return super.canCreate(type);
    }
}
