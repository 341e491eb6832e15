/*
 * Turns a fixed-group application into a system notice saved through addOrUpdateSystemMsgToChat,
 * not into a line of the group's session. processChatAndGroup always returns true, so the
 * CmdGroupProcessor template goes straight on to processMessage. That method fills the notice from
 * the applicant's id and name, the group's id and name, and the content.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.solsavan.entity.MessageContent;
import com.solsavan.event.NewSysMsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请加入定向群: the group's owner keeps the application as a system notice (IMSysMessageListActivity
 * answers it), not as a line of the group's session.
 */
public class CmdFixGroupApplyProcessor extends CmdGroupProcessor {

    public CmdFixGroupApplyProcessor(Context ctx, DbManager dbManager) {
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
        MessageContent content = msgEntity.getMsgContent();
        IMSysMessage message = new IMSysMessage();
        message.setUserId(content.getApplyId());
        message.setUserName(content.getApplyName());
        message.setGroupId(getGroupId(msgEntity));
        // sendTime arrives as a string; Long.parseLong throws NumberFormatException when it is
        // null or not a number, and that exception leaves process.
        message.setReceivedTimer(Long.parseLong(msgEntity.getParam().getSendTime()));
        message.setType(content.getType());
        message.setTitle(getGroupName(msgEntity));
        message.setContent(getMsgContent(msgEntity));
        IMCommand command = new IMCommand();
        command.setType(content.getType());
        command.setmActionId(getGroupId(msgEntity));
        // The returned command always carries the type and the group id, but it gets the notice,
        // and NewSysMsgEvent is posted, only when the save returns true; otherwise getImSysMessage
        // stays null.
        if (mDbManager.addOrUpdateSystemMsgToChat(message)) {
            command.setImSysMessage(message);
            EventBus.getDefault().post(new NewSysMsgEvent());
        }
        return command;
    }
}
