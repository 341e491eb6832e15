/*
 * Handles the fixed-group add command. The group is saved with saveFixGroup, and subscribeToTopic
 * runs only after a successful save. processMessage stores the message itself with
 * saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdFixGroupAddProcessor extends CmdGroupProcessor {

    public CmdFixGroupAddProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        // The early false return keeps the subscription from being made when the group record
        // could not be saved.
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
}
