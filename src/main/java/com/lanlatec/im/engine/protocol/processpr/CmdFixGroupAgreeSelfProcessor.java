/*
 * Handles the fixed-group command sent when the current user agrees to join. It overrides both
 * transform and saveFixGroup. Because processChatAndGroup calls saveFixGroup, the override here
 * builds the stored group. When that save succeeds, the processor subscribes to the topic. The
 * message is stored with saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.solsavan.entity.MessageContent;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * 自己同意定向群routingkey处理
 *
 */
public class CmdFixGroupAgreeSelfProcessor extends CmdGroupProcessor {

    public CmdFixGroupAgreeSelfProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }


    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        if (saveFixGroup(msgEntity) == false){
            return false;
        }

        subscribeToTopic(msgEntity);

        return true;
    }


    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        return saveSingleMessage(msgEntity);
    }

    @Override
    public IMMessage transform(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();

        IMMessage imMessage = new IMMessage();
        imMessage.setContentType("IM_system");
        imMessage.setTagertId(content.getGroupId());
        imMessage.setSenderId(msgEntity.getParam().getSenderId());
        imMessage.setStatus(1);
        // parseLong throws NumberFormatException if the send time is not a decimal number, so the
        // conversion fails before the message is returned.
        imMessage.setTime(Long.parseLong(msgEntity.getParam().getSendTime()));
        imMessage.setType(1);
        imMessage.setGroupName(content.getGroupName());
        imMessage.setReceiverName(content.getReceiverName());
        imMessage.setVId(msgEntity.getParam().getVirtualMsgId());
        imMessage.setMsgID(msgEntity.getParam().getMsgID());
        return imMessage;
    }

    //保存处理
    @Override
    public boolean  saveFixGroup(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        // The send time fills both time fields of the new IMGroup, which is tagged "fixGroup" and
        // passed the value 1. The boolean result of saveIMGroup decides whether
        // processChatAndGroup goes on to subscribe.
        IMGroup imGroup = new IMGroup(content.getGroupId(),
                content.getGroupName(),
                String.valueOf(msgEntity.getParam().getSendTime()),
                String.valueOf(msgEntity.getParam().getSendTime()),
                "fixGroup",
                1
        );
        return mDbManager.saveIMGroup(imGroup);
    }

}
