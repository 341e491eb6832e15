/*
 * Handles the fixed-group command for a group the current user created. It saves the group with
 * saveFixGroup and subscribes to the group topic only if that save returned true. The command's
 * message is stored through saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * 自己创建定向群经行处理
 *
 */
public class CmdFixGroupAddSelfProcessor extends CmdGroupProcessor {


    public CmdFixGroupAddSelfProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {

        // The subscription depends on a successful save, so a false result here stops processing
        // before any topic is subscribed.
        if (saveFixGroup(msgEntity) == false) {
            return false;
        }

        subscribeToTopic(msgEntity);

        return true;
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        return saveSingleMessage(msgEntity);
    }
}
