/*
 * Handles the fixed-group activation command. processChatAndGroup saves the group with
 * saveFixGroup and subscribes to its topic only when that save succeeds. processMessage stores the
 * message through saveSingleMessage. The message text is read from the content field of the
 * message content.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdFixGroupActiveProcessor extends CmdGroupProcessor {

    public CmdFixGroupActiveProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        // A failed save returns false before subscribeToTopic, so no subscription is made for a
        // group that was not stored.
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
