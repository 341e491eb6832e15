package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 退群: when the command acts on the user, the user's session of the group and the group go
 * away and an open chat of it closes; otherwise the command is kept as a line of the session and
 * the chat screen reads the members again.
 */
public class CmdGroupExitProcessor extends CmdGroupProcessor {

    public CmdGroupExitProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        if (!containsSelf(msgEntity) || msgEntity.isHistoryMsg()) {
            return true;
        }
        if (!removeChatAndGroup(msgEntity)) {
            return false;
        }
        unsubscribeToTopic(msgEntity);
        return true;
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        IMCommand command = saveSingleMessage(msgEntity);
        if (!msgEntity.isHistoryMsg()) {
            if (containsSelf(msgEntity)) {
                EventBus.getDefault().post(new IMChatEvent(1002, getGroupId(msgEntity)));
                EventBus.getDefault().post(new IMChatListEvent());
            } else {
                EventBus.getDefault().post(new IMChatEvent(1001, getGroupId(msgEntity)));
            }
        }
        return command;
    }
}
