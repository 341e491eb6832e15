/*
 * Handles the command for the current user leaving a group. processChatAndGroup removes the group
 * and its chat through the parent's removeChatAndGroup and then unsubscribes from the group topic,
 * returning false if the removal fails. For live messages, addUpdateOrDelete deletes the stored
 * chat, posts a chat event and a chat-list event on EventBus, and returns false without calling
 * the parent. History messages fall through to the parent. processMessage saves the message as a
 * single message.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 自己退群就得把群删掉
 */
public class CmdGroupExitSelfProcessor extends CmdGroupProcessor {

  public CmdGroupExitSelfProcessor(Context mContext, DbManager dbManager) {
    super(mContext, dbManager);
  }

  protected String getMsgContent(MsgEntity msgEntity) {
    return msgEntity.getMsgContent().getContent();
  }

  protected boolean processChatAndGroup(MsgEntity msgEntity) throws Exception {
    // containsSelf returns true in this class, so this early return is skipped and the removal
    // always runs.
    if (!containsSelf(msgEntity)) return true;
    if (!removeChatAndGroup(msgEntity)) return false;
    // Unsubscribing happens only after a successful removal.
    unsubscribeToTopic(msgEntity);
    return true;
  }

  protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
    if (containsSelf(msgEntity) && !msgEntity.isHistoryMsg()) {//移除自己则删除
      //删除会话
      IMChat imChat = mDbManager.getChat(mUid, msgEntity.getMsgContent().getG_id(),
          fixGroupOrGroup(msgEntity.getMsgContent().getType()));
      if (imChat != null) imChat.delete();

      IMChatEvent dropEvent =
          new IMChatEvent(1002, msgEntity.getMsgContent().getGroupId());
      EventBus.getDefault().post(dropEvent);
      EventBus.getDefault().post(new IMChatListEvent());
      return false;
    }

    return super.addUpdateOrDelete(msgEntity);
  }

  protected boolean containsSelf(MsgEntity msgEntity) {
    return true;
  }


  @Override protected IMCommand processMessage(MsgEntity msgEntity) {
    return saveSingleMessage(msgEntity);
  }
}
