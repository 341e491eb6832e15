/*
 * Processes the fixed-group mute command on top of CmdGroupExitProcessor. It overrides the self
 * check and the chat update step, and reads the message text from the content field.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * 定向群禁言
 *
 */
public class CmdFixGroupForbiddenProcessor extends CmdGroupExitProcessor {

    public CmdFixGroupForbiddenProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {

        return msgEntity.getMsgContent().getContent();
    }
    @Override
    protected boolean containsSelf(MsgEntity msgEntity) {
        return true;
    }

    @Override
    protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
        return false;
    }

}
