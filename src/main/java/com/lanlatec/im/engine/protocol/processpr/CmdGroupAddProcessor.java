/*
 * Handles the ordinary group add command. The group is saved with saveGroup, and the topic is
 * subscribed only when the save succeeds. The message is stored through saveSingleMessage, and
 * neither override declares a checked exception.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdGroupAddProcessor extends CmdGroupProcessor {

    public CmdGroupAddProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) {

        // The false return skips subscribeToTopic, so a group that was not saved gets no
        // subscription.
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
