/*
 * Handles a group's dissolution. For a new message, processChatAndGroup deletes the user's session
 * and the group and unsubscribes from the group's topic, and processMessage then posts IMChatEvent
 * 1004 and IMChatListEvent. For a history message nothing is deleted or posted.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 解散群: the group and the user's session of it go away; an open chat of it closes.
 */
public class CmdGroupDelProcessor extends CmdGroupProcessor {

    public CmdGroupDelProcessor(Context ctx, DbManager dbManager) {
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
        if (!removeChatAndGroup(msgEntity)) {
            return false;
        }
        unsubscribeToTopic(msgEntity);
        return true;
    }

    @Override
    protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
        // This reverses the base default: the line is saved only for history messages, so for a
        // new one saveSingleMessage returns the command with no messages.
        return msgEntity.isHistoryMsg();
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        IMCommand command = saveSingleMessage(msgEntity);
        if (!msgEntity.isHistoryMsg()) {
            EventBus.getDefault().post(new IMChatEvent(1004, getGroupId(msgEntity)));
            EventBus.getDefault().post(new IMChatListEvent());
        }
        return command;
    }
}
