package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改群信息: the group takes its new name; the command is kept as a line of the session and an
 * open chat of it shows the name.
 */
public class CmdGroupUpdateProcessor extends CmdGroupProcessor {

    public CmdGroupUpdateProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        if (msgEntity.isHistoryMsg()) {
            return true;
        }
        return fixGroupOrGroup(msgEntity.getMsgContent().getType()) == 1 ? saveFixGroup(msgEntity) : saveGroup(msgEntity);
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        IMCommand command = saveSingleMessage(msgEntity);
        EventBus.getDefault().post(new IMChatEvent(1003, getGroupId(msgEntity)));
        return command;
    }
}
