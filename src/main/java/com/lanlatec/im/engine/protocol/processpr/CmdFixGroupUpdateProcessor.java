/*
 * Processes the fixed-group update command. It reuses CmdGroupUpdateProcessor and only overrides
 * how the message text is read.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdFixGroupUpdateProcessor extends CmdGroupUpdateProcessor {

    public CmdFixGroupUpdateProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }
}
