/*
 * Handles the fixed-group rename command. processChatAndGroup loads the stored group, sets its
 * name from the message content and writes it back with updateGroup. processMessage stores the
 * message through saveSingleMessage.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.solsavan.entity.MessageContent;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

public class CmdFixGroupUpdateName extends CmdGroupProcessor {


    public CmdFixGroupUpdateName(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        return updateGroupName(msgEntity);
    }

    private boolean updateGroupName(MsgEntity msgEntity) {
        // History messages report success without renaming, so replayed history does not overwrite
        // the current name.
        if (msgEntity.isHistoryMsg()) {
            return true;
        }
        MessageContent content = msgEntity.getMsgContent();
        String name = content.getG_name();

        // getGroup returns null when the group is not stored locally, and the rename then reports
        // failure.
        IMGroup imGroup = getGroup(msgEntity);
        if (imGroup == null){
            return false;
        }
        imGroup.setName(name);

        //更新db
        return updateGroup(imGroup);
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        return saveSingleMessage(msgEntity);
    }
}
