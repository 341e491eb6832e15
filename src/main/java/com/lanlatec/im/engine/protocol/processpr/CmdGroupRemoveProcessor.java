package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 移除群成员: as an exit (CmdGroupExitProcessor) of the members removed; the line is kept unless
 * the user was one of them.
 */
public class CmdGroupRemoveProcessor extends CmdGroupExitProcessor {

    public CmdGroupRemoveProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
        return !containsSelf(msgEntity) || msgEntity.isHistoryMsg();
    }
}
