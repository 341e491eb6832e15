/*
 * Handles the fixed-group command that removes the current user. processChatAndGroup removes the
 * chat and group through removeChatAndGroup and unsubscribes from the topic only after that
 * succeeds. For a message that is not from history, addUpdateOrDelete deletes the stored chat
 * itself and posts the refresh events. History messages fall through to the inherited
 * addUpdateOrDelete.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 定向群解出自己处理
 *
 */
public class CmdFixGroupRemoveSelfProcessor extends CmdGroupRemoveProcessor {

    public CmdFixGroupRemoveSelfProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    protected String getMsgContent(MsgEntity msgEntity) {
        return msgEntity.getMsgContent().getContent();
    }

    @Override
    protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {

        if (!containsSelfByLn()) {
            return true;
        }

        //更新Group状态入库
        if (removeChatAndGroup(msgEntity) == false) {
            return false;
        }

        //取消监听此条消息
        unsubscribeToTopic(msgEntity);
        return true;
    }

    @Override
    protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
        if (containsSelfByLn() && !msgEntity.isHistoryMsg()) {
            //删除该群的会话
            IMChat imChat = mDbManager.getChat(mUid, msgEntity.getMsgContent().getG_id(), fixGroupOrGroup(msgEntity.getMsgContent().getType()));
            // The chat may already be absent, and in that case nothing is deleted but the events
            // are still posted.
            if (imChat != null) {
                imChat.delete();
            }
            //刷新界面
            IMChatEvent imChatEvent = new IMChatEvent(1002, msgEntity.getMsgContent().getGroupId());
            EventBus.getDefault().post(imChatEvent);
            IMChatListEvent imChatListEvent = new IMChatListEvent();
            EventBus.getDefault().post(imChatListEvent);
            // Returns false once this branch has deleted the chat and posted both events.
            return false;
        } else {
            return super.addUpdateOrDelete(msgEntity);
        }
    }

    private boolean containsSelfByLn() {
        return true;
    }
}
