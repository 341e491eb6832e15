/*
 * Turns a red-packet entity into a chat message and stores it. process puts the entity's type and
 * its getGid group id on the shared mInstruction, then calls processMessage, which by default runs
 * saveSingleMessage. There, transform builds the IMMessage, the tip becomes its text, and the
 * message is written to the current user's chat and attached to mInstruction. processList gives
 * each entry a fresh IMCommand first, so the commands it returns are separate objects. When
 * addUpdateOrDelete returns false, the entity goes to processSystemMessage instead and the caller
 * gets null.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.entity.MessageContent;
import com.solsavan.event.NewSysMsgEvent;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CmdRedPacketProcessor extends Processor<MsgEntity, IMCommand> {
    /**
     * One shared instance per processor. setCmd and saveSingleMessage change it and return it, so
     * successful calls return the same object, holding only the latest values, until processList
     * replaces it with a new instance for each entry.
     */
    IMCommand mInstruction = new IMCommand();
    public CmdRedPacketProcessor(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    /**
     * saveSingleMessage and processSystemMessage both take the stored text from here, so it is the
     * content's tip, not its body.
     */
    protected String getMsgContent(MsgEntity message) {
        return message.getMsgContent().getTip();
    }

    /**
     * When g_id is null, the target is the current user's id and the type is 0. Otherwise the
     * target is g_id and the type comes from getMsgType on the chat type. Only null is tested
     * here, so an empty g_id is kept as the target, while getGid would fall back to groupId for
     * it. The send time must be numeric, because Long.valueOf throws NumberFormatException
     * otherwise.
     */
    public IMMessage transform(MsgEntity entity) {
        MessageContent content = entity.getMsgContent();
        IMMessage msg = new IMMessage();
        setContentType(msg, entity);
        msg.setTagertId(content.getG_id() == null ?IMEngine.getInstance(mCt).getMyId(): content.getG_id());
        msg.setSenderId(entity.getParam().getSenderId());//发送人id
        msg.setSenderName(content.getSenderName());
        msg.setStatus(1);
        msg.setTime(Long.valueOf(entity.getParam().getSendTime()));
        msg.setType(content.getG_id() == null?0:getMsgType(entity.getMsgContent().getChatType()));
        msg.setGroupName(content.getG_name());
        msg.setSendOrReceive(1);
        msg.setRpId(content.getRpId());
        msg.setVId(entity.getParam().getVirtualMsgId());
        msg.setReceiverName(content.getSenderName());
        msg.setIsDisturb(entity.getParam().isDisturb);
        return msg;
    }

    protected void setContentType(IMMessage msg, MsgEntity entity) {
        msg.setContentType(entity.getMsgContent().getType());
    }

    protected IMCommand processMessage(MsgEntity message) throws Exception {
        return saveSingleMessage(message);
    }

    @Override
    public IMCommand process(MsgEntity msgEntity) throws Exception {
        IMCommand imCommand = setCmd(msgEntity);
        imCommand.setmActionId(getGid(msgEntity));
        return processMessage(msgEntity);
    }

    @Override
    public List<IMCommand> processList(List<MsgEntity> list) throws Exception {
        List<IMCommand> listIMCommand = new ArrayList<>();
        for (MsgEntity msgEntity : list) {
            // Without this reset, every list element would be the same mInstruction, overwritten
            // by each later entry's type, action id and message.
            mInstruction = new IMCommand();
            IMCommand imCommand = process(msgEntity);
            listIMCommand.add(imCommand);
        }
        return listIMCommand;
    }

    public IMCommand setCmd(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        mInstruction.setType(content.getType());
        return mInstruction;
    }

    /**
     * History messages are stored already read, with an unread count of 0. The message is passed
     * as a one-element list to addOrUpdateMsgToChat under mUid.
     */
    public IMCommand saveSingleMessage(MsgEntity entity) {
        List<IMMessage> message = new ArrayList<>();
        IMMessage msg = transform(entity);
        msg.setContent(getMsgContent(entity));//设置聊天内容
        if (entity.isHistoryMsg()) {
            msg.setIsRead(true);
            msg.setUnReadCount(0);
        }
        saveExpandMessage(msg, entity);

        message.add(msg);
        // This is always true in this class, so the chat write runs. A false result would send the
        // entity to processSystemMessage and return null rather than mInstruction.
        if (addUpdateOrDelete(entity)) {
            mDbManager.addOrUpdateMsgToChat(mUid, message);
            mInstruction.setImMessage(message);
            return mInstruction;
        } else {
            processSystemMessage(entity);
            return null;
        }
    }

    /**
     * Returns g_id when it is non-empty, otherwise groupId, which may itself be null. A null
     * entity or null content gives null instead of throwing.
     */
    protected String getGid(MsgEntity message) {
        if (message == null) return null;
        MessageContent content = message.getMsgContent();
        if (content == null) return null;
        return !TextUtils.isEmpty(content.getG_id()) ?
                content.getG_id() : content.getGroupId();
    }

    /**
     * Stores the entity as a system message built from its applicant and group fields; a
     * non-numeric send time makes Long.parseLong throw. History entries are stored read and
     * cleared and post no NewSysMsgEvent, so only live messages notify listeners. The message is
     * attached to mInstruction only when the database call succeeds, yet true is returned either
     * way.
     */
    protected boolean processSystemMessage(MsgEntity message) {
        IMSysMessage msgImsys = new IMSysMessage();

        msgImsys.setCurrUserId(IMEngine.getInstance(mCt).getMyId());
        msgImsys.setUserId(message.getMsgContent().getApplyId());
        msgImsys.setUserName(message.getMsgContent().getApplyName());
        msgImsys.setGroupId(message.getMsgContent().getGroupId());
        msgImsys.setReceivedTimer(Long.parseLong(message.getParam().getSendTime()));
        msgImsys.setType(message.getMsgContent().getType());
        msgImsys.setTitle(message.getMsgContent().getGroupName());
        if (message.isHistoryMsg()) {
            msgImsys.setIsRead(true);
            msgImsys.setIsClear(true);
        }
        msgImsys.setContent(getMsgContent(message));
        boolean res = mDbManager.addOrUpdateSystemMsgToChat(msgImsys);
        if (res) {
            mInstruction.setImSysMessage(msgImsys);
            if (!message.isHistoryMsg()) {
                EventBus.getDefault().post(new NewSysMsgEvent());
            }
        }
        return true;
    }

    protected boolean addUpdateOrDelete(MsgEntity message) {
        return true;
    }

    protected boolean saveExpandMessage(IMMessage message, MsgEntity entity) {
        return true;
    }

}
