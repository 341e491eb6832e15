/*
 * Handles a group entity through CmdGroupProcessor, using the content's body, not its tip, as the
 * message text. processMessage stores it with saveSingleMessage, and processChatAndGroup saves the
 * group before it subscribes.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * 扫码加群
 */

public class CmdScanJoinGroupProcessor extends CmdGroupProcessor {

    public CmdScanJoinGroupProcessor(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity message) {
        return message.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) {
        // A failed saveGroup returns false at once, so no topic is subscribed for a group that was
        // not stored.
        if (!saveGroup(msgEntity)) {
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
