/*
 * Applies a status change to a red packet that is already stored locally. process puts the
 * entity's type and group id on the shared mInstruction. saveSingleMessage then builds an
 * IMMessage through transform only to carry the new status, finds the stored message by the
 * content's virtual id, and writes that status onto the red packet row its rpId points to. No
 * message is added to the chat, and process always returns null, so processList returns one null
 * per entry.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.entity.MessageContent;
import com.solsavan.event.NewSysMsgEvent;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMRedPacketInfo;
import com.lanlatec.im.db.datatable.IMSysMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CmdUpdateRedPacketProcessor extends Processor<MsgEntity, IMCommand> {
    IMCommand mInstruction = new IMCommand();
    public CmdUpdateRedPacketProcessor(Context ct, DbManager dbManager) {
        super(ct, dbManager);
    }

    protected String getMsgContent(MsgEntity message) {
        return message.getMsgContent().getTip();
    }

    /**
     * Unlike CmdRedPacketProcessor.transform, the target is always the current user's id, the type
     * always comes from getMsgType, and the receiver name comes from the content's receiver field.
     * The attached IMRedPacketInfo holds only the incoming status, which saveSingleMessage copies
     * onto the stored record.
     */
    public IMMessage transform(MsgEntity entity) {
        MessageContent content = entity.getMsgContent();
        IMMessage msg = new IMMessage();
        setContentType(msg, entity);
        msg.setTagertId(IMEngine.getInstance(mCt).getMyId());
        msg.setSenderId(entity.getParam().getSenderId());//发送人id
        msg.setSenderName(content.getSenderName());
        msg.setStatus(1);
        // A non-numeric send time makes Long.valueOf throw NumberFormatException, which propagates
        // out of process and processList.
        msg.setTime(Long.valueOf(entity.getParam().getSendTime()));
        msg.setType(getMsgType(entity.getMsgContent().getChatType()));
        msg.setGroupName(content.getG_name());
        msg.setSendOrReceive(1);
        msg.setVId(entity.getParam().getVirtualMsgId());
        msg.setReceiverName(content.getReceiverName());
        msg.setIsDisturb(entity.getParam().isDisturb);

        IMRedPacketInfo imRedPacketInfo = new IMRedPacketInfo();
        imRedPacketInfo.setStatus(entity.getMsgContent().getStatus());
        msg.setRedPacketInfo(imRedPacketInfo);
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
        // setCmd and the action id still update mInstruction, but that command is not returned,
        // because saveSingleMessage returns null.
        IMCommand imCommand = setCmd(msgEntity);
        imCommand.setmActionId(getGid(msgEntity));
        return processMessage(msgEntity);
    }

    @Override
    public List<IMCommand> processList(List<MsgEntity> list) throws Exception {
        List<IMCommand> listIMCommand = new ArrayList<>();
        // mInstruction is not renewed here, so every entry writes its type and action id onto the
        // same object.
        for (MsgEntity msgEntity : list) {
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
     * msg gets its content text but is never written; only its red packet status is used below.
     */
    public IMCommand saveSingleMessage(MsgEntity entity) {
        List<IMMessage> message = new ArrayList<>();
        IMMessage msg = transform(entity);
        msg.setContent(getMsgContent(entity));//设置聊天内容

        // The lookup uses the virtual id from the content, not from the param used in transform. A
        // message not stored here (another device's, or cleared) is left alone.
        IMMessage imMessage = mDbManager.loadIMMessageByVid(entity.getMsgContent().getVirtualMsgId());
        // A stored message with no rpId has no red packet row to update, so it is skipped like a
        // missing message.
        if (imMessage != null && imMessage.getRpId() != null) {
            IMRedPacketInfo imRedPacketInfo = mDbManager.getIMRedPacketInfoDao(imMessage.getRpId());
            if (imRedPacketInfo != null && msg.getIMRedPacketInfo() !=null) {
                imRedPacketInfo.setStatus(msg.getIMRedPacketInfo().getStatus());
            }
            // update() writes the row back whenever it exists, even when no status was copied onto
            // it.
            if (imRedPacketInfo != null) {
                imRedPacketInfo.update();
            }
        }
        return null;
    }

    /**
     * Returns g_id when it is non-empty, otherwise groupId; a null entity or null content gives
     * null.
     */
    protected String getGid(MsgEntity message) {
        if (message == null) return null;
        MessageContent content = message.getMsgContent();
        if (content == null) return null;
        return !TextUtils.isEmpty(content.getG_id()) ?
                content.getG_id() : content.getGroupId();
    }

    /**
     * Builds and stores a system message from the applicant and group fields. History entries are
     * marked read and cleared and post no NewSysMsgEvent. On success the message is attached to
     * mInstruction; true is returned whether or not the database call succeeds.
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
            return true;
        }
        return true;
    }

    protected boolean addUpdateOrDelete(MsgEntity message) {
        return false;
    }

    protected boolean saveExpandMessage(IMMessage message, MsgEntity entity) {
        return true;
    }
}
