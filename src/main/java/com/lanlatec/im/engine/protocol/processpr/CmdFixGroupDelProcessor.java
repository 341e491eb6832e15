/*
 * Processes the fixed-group delete command. It reuses CmdGroupDelProcessor unchanged except for
 * reading the message text from the content field.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdFixGroupDelProcessor extends CmdGroupDelProcessor{

    public CmdFixGroupDelProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }
}
