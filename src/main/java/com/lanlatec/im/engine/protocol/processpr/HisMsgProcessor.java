package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.MsgEntity;

/**
 * A message of a chat's history from the server: kept as an incoming message is (MsgProcessor),
 * but as read, so it adds nothing to the chat's unread count.
 */
public class HisMsgProcessor extends MsgProcessor {

    public HisMsgProcessor(Context cxt, DbManager dbManager) {
        super(cxt, dbManager);
    }

    @Override
    public IMMessage process(MsgEntity msgEntity) {
        if (msgEntity == null || mUid == null || mUid.isEmpty()) {
            return null;
        }
        IMMessage imMessage = transform(msgEntity);
        if (imMessage != null) {
            imMessage.setIsRead(true);
            String name = imMessage.getSendOrReceive() == 1 ? imMessage.getSenderName() : imMessage.getReceiverName();
            mDbManager.addOrUpdateMsgToChat(mUid, imMessage, name);
        }
        return imMessage;
    }
}
