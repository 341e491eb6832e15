/*
 * Applies a read receipt to stored messages. Each virtual id is looked up for the signed-in user,
 * updated and saved, and the changed messages are returned in an IMCommand that carries the
 * receipt's type. The chat of the first changed message supplies the command's action id and the
 * target id for a refresh event (1007) on EventBus, so one receipt is treated as covering one
 * session.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.lanlatec.im.event.IMChatEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息已读: the user's messages of the command's virtual ids (msgIds) were read by its sender. In a
 * single chat a message is then read; in a group one reader fewer is left unread, and the message
 * is read when none is left.
 */
public class CmdSingleReadProcessor extends Processor<MsgEntity, IMCommand> {

    public CmdSingleReadProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    @Override
    public IMCommand process(MsgEntity msgEntity) throws Exception {
        List<IMMessage> messages = new ArrayList<>();
        List<String> vids = msgEntity.getMsgContent().getMsgIds();
        // Without an id list the method returns null, and processList adds that null to its result
        // as it is.
        if (vids == null) {
            return null;
        }
        for (String vid : vids) {
            IMMessage msg = mDbManager.loadIMMessageByVid(mUid, vid);
            // Unknown ids and messages not sent by the user (sendOrReceive other than 0) are
            // skipped, so they are neither changed nor returned.
            if (msg == null || msg.getSendOrReceive() != 0) {
                continue;
            }
            if (msg.getType() == 0) {
                msg.setIsRead(true);
            } else {
                // Group receipt: with 3 readers left, a receipt gives readCount +1 and 2 left, and
                // the message counts as read only at 0. Math.max keeps a repeated receipt from
                // pushing the count below 0, though readCount still grows.
                msg.setReadCount(msg.getReadCount() + 1);
                msg.setUnReadCount(Math.max(0, msg.getUnReadCount() - 1));
                msg.setIsRead(msg.getUnReadCount() == 0);
            }
            msg.update();
            messages.add(msg);
        }
        IMCommand command = new IMCommand();
        command.setType(msgEntity.getMsgContent().getType());
        command.setImMessage(messages);
        // When nothing changed, no chat is looked up and no event is posted; the command still
        // comes back, with an empty list and no action id.
        if (!messages.isEmpty()) {
            IMChat chat = mDbManager.getChat(messages.get(0).getCId());
            if (chat != null) {
                command.setmActionId(chat.getTargeId());
                EventBus.getDefault().post(new IMChatEvent(1007, chat.getTargeId()));
            }
        }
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
