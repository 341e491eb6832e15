/*
 * Turns a recalled message into a recall notice in place. The stored message of the virtual id
 * takes the command's type and a localized recall text, its chat's unread count and last-message
 * preview are adjusted, and both rows are saved. A refresh event for the chat's target and a
 * chat-list event then go out on EventBus, and the command holds the one changed message.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.R;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.IMChatListEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊撤回: the message of the command's virtual id becomes a recall line ("you recalled" or
 * "NAME recalled"); its former type stays in recallContentType. An unread recalled message no
 * longer counts in its session.
 */
public class CmdSingleWithdrawalProcessor extends Processor<MsgEntity, IMCommand> {

    public CmdSingleWithdrawalProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    public IMCommand process(MsgEntity msgEntity) throws Exception {
        // An unknown virtual id gives null and posts no events.
        IMMessage msg = mDbManager.loadIMMessageByVid(mUid, msgEntity.getMsgContent().getVirtualMsgId());
        if (msg == null) {
            return null;
        }
        String type = msgEntity.getMsgContent().getType();
        // The old type is kept only when the type really changes, so a repeated recall does not
        // overwrite recallContentType with the recall type itself.
        if (!type.equals(msg.getContentType())) {
            msg.setRecallContentType(msg.getContentType());
            msg.setContentType(type);
        }
        // The user's own message gets the fixed "you recalled" text; anyone else's gets the format
        // string filled with the sender's name in quotes.
        if (mUid.equals(msg.getSenderId())) {
            msg.setContent(mCt.getString(R.string.im_you_recall_message));
        } else {
            msg.setContent(String.format(mCt.getString(R.string.im_recall_message), "\"" + msg.getSenderName() + "\""));
        }
        IMChat chat = mDbManager.getChat(msg.getCId());
        if (chat != null) {
            // This is checked before the message is marked read below, so an unread received
            // message (sendOrReceive 1) lowers the count exactly once. The > 0 check keeps the
            // count from going below zero.
            if (!msg.getIsRead() && msg.getSendOrReceive() == 1 && chat.getUnReadCount() > 0) {
                chat.setUnReadCount(chat.getUnReadCount() - 1);
            }
            // The preview takes the recall text only when this message is at least as new as the
            // chat's last message.
            if (msg.getTime() >= chat.getLastMsgTime()) {
                chat.setLastMsgContent(msg.getContent());
            }
            chat.update();
        }
        // Marking the message read means a repeat of this command skips the unread decrement
        // above.
        msg.setIsRead(true);
        msg.update();

        List<IMMessage> messages = new ArrayList<>();
        messages.add(msg);
        IMCommand command = new IMCommand();
        command.setType(type);
        command.setImMessage(messages);
        if (chat != null) {
            command.setmActionId(chat.getTargeId());
            EventBus.getDefault().post(new IMChatEvent(1007, chat.getTargeId()));
        }
        EventBus.getDefault().post(new IMChatListEvent());
        return command;
    }

    @Override
    public List<IMCommand> processList(List<MsgEntity> list) throws Exception {
        List<IMCommand> commands = new ArrayList<>();
        for (MsgEntity msgEntity : list) {
            commands.add(process(msgEntity));
        }
        return commands;
    }
}
