/*
 * Handles the ordinary group command for a group the current user created. It saves the group with
 * saveGroup and subscribes to the topic only after a successful save. The message is stored with
 * saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * 群组相关的处理器
 *
 */
public class CmdGroupAddSelfProcessor extends CmdGroupProcessor {


    public CmdGroupAddSelfProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) {

        // The subscription depends on the save, so a failed saveGroup ends processing with false.
        if (saveGroup(msgEntity) == false) {
            return false;
        }

        subscribeToTopic(msgEntity);
        return true;
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) {

        return saveSingleMessage(msgEntity);
    }
}
