/*
 * Handles the ordinary group agree command. processChatAndGroup only saves the group and makes no
 * topic subscription, and the message is stored through saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdGroupAgreeProcessor extends CmdGroupProcessor {

    public CmdGroupAgreeProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        // The saveGroup result is returned directly, with no subscribeToTopic call afterward.
        return saveGroup(msgEntity);
    }


    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) {
        return saveSingleMessage(msgEntity);
    }
}
