package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置/取消管理员: the group stays as it is; the command is kept as a line of the session and the
 * chat screen reads the members again.
 */
public class CmdGroupAdminProcessor extends CmdGroupProcessor {

    public CmdGroupAdminProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
        return true;
    }

    @Override
    protected IMCommand processMessage(MsgEntity msgEntity) throws Exception {
        IMCommand command = saveSingleMessage(msgEntity);
        EventBus.getDefault().post(new IMChatEvent(1001, getGroupId(msgEntity)));
        return command;
    }
}
