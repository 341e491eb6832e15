package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.IMCommand;
import com.lanlatec.im.engine.protocol.MsgEntity;
import com.solsavan.entity.MessageContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 群命令处理器: the template of the group commands. process first brings the group and the
 * session up to date (processChatAndGroup), then keeps the command as a system line of the group's
 * session (processMessage, mostly saveSingleMessage), unless addUpdateOrDelete says the session is gone.
 */
public abstract class CmdGroupProcessor extends Processor<MsgEntity, IMCommand> {

    public CmdGroupProcessor(Context ctx, DbManager dbManager) {
        super(ctx, dbManager);
    }

    /** The text the command's system line shows. */
    protected abstract String getMsgContent(MsgEntity msgEntity);

    /** Brings the group and the session up to date; false when that failed. */
    protected abstract boolean processChatAndGroup(MsgEntity msgEntity) throws Exception;

    protected abstract IMCommand processMessage(MsgEntity msgEntity) throws Exception;

    @Override
    public IMCommand process(MsgEntity msgEntity) throws Exception {
        if (!processChatAndGroup(msgEntity)) {
            return null;
        }
        return processMessage(msgEntity);
    }

    @Override
    public List<IMCommand> processList(List<MsgEntity> list) throws Exception {
        List<IMCommand> commands = new ArrayList<>();
        for (MsgEntity msgEntity : list) {
            commands.add(process(msgEntity));
        }
        return commands;
    }

    /** Whether the command acts on the signed-in user (one of its members or rids, or its applicant). */
    protected boolean containsSelf(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        if (mUid.equals(content.getApplyId()) || content.getMems() != null && content.getMems().contains(mUid)) {
            return true;
        }
        if (!TextUtils.isEmpty(content.getRids())) {
            for (String id : content.getRids().split(",")) {
                if (mUid.equals(id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the command's line is kept in the session (false when the session went away). */
    protected boolean addUpdateOrDelete(MsgEntity msgEntity) {
        return true;
    }

    /** The group's id: g_id, or groupId when there is none. */
    protected String getGroupId(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        return !TextUtils.isEmpty(content.getG_id()) ? content.getG_id() : content.getGroupId();
    }

    /** The group's name: g_name, or groupName when there is none. */
    protected String getGroupName(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        return !TextUtils.isEmpty(content.getG_name()) ? content.getG_name() : content.getGroupName();
    }

    /** 1 for the commands of a fixed group (FIXGROUP_*), 2 for a discussion group. */
    protected int fixGroupOrGroup(String type) {
        return type != null && type.startsWith("FIXGROUP") ? 1 : 2;
    }

    public boolean saveGroup(MsgEntity msgEntity) {
        return saveGroup(msgEntity, "group");
    }

    public boolean saveFixGroup(MsgEntity msgEntity) {
        return saveGroup(msgEntity, "fixGroup");
    }

    private boolean saveGroup(MsgEntity msgEntity, String type) {
        String time = msgEntity.getParam().getSendTime();
        IMGroup group = getGroup(msgEntity);
        if (group == null) {
            group = new IMGroup(getGroupId(msgEntity), getGroupName(msgEntity), time, time, type, 0);
        } else if (!TextUtils.isEmpty(getGroupName(msgEntity))) {
            group.setName(getGroupName(msgEntity));
        }
        group.setCurrUserId(mUid);
        return mDbManager.saveIMGroup(group);
    }

    public IMGroup getGroup(MsgEntity msgEntity) {
        return mDbManager.getGroup(getGroupId(msgEntity));
    }

    public boolean updateGroup(IMGroup group) {
        return mDbManager.saveIMGroup(group);
    }

    /** Drops the user's session of the group and the group. */
    public boolean removeChatAndGroup(MsgEntity msgEntity) {
        String groupId = getGroupId(msgEntity);
        IMChat chat = mDbManager.getChat(mUid, groupId, fixGroupOrGroup(msgEntity.getMsgContent().getType()));
        if (chat != null) {
            mDbManager.deleteIMChat(chat.getId());
        }
        mDbManager.deleteIMGroup(groupId);
        return true;
    }

    /** Listens to the group's push topic. */
    public void subscribeToTopic(MsgEntity msgEntity) {
        IMEngine.getInstance(mCt).subscribeToTopic(getGroupId(msgEntity));
    }

    public void unsubscribeToTopic(MsgEntity msgEntity) {
        IMEngine.getInstance(mCt).unsubscribeToTopic(getGroupId(msgEntity));
    }

    /** The command as a system line of the group's session. */
    public IMMessage transform(MsgEntity msgEntity) {
        MessageContent content = msgEntity.getMsgContent();
        IMMessage msg = new IMMessage();
        msg.setContentType("IM_system");
        msg.setTagertId(getGroupId(msgEntity));
        msg.setSenderId(msgEntity.getParam().getSenderId());
        msg.setSenderName(content.getSenderName());
        msg.setStatus(1);
        msg.setTime(Long.parseLong(msgEntity.getParam().getSendTime()));
        msg.setType(fixGroupOrGroup(content.getType()));
        msg.setGroupName(getGroupName(msgEntity));
        msg.setReceiverName(content.getReceiverName());
        msg.setSendOrReceive(1);
        msg.setIsRead(true);
        msg.setVId(msgEntity.getParam().getVirtualMsgId());
        msg.setMsgID(msgEntity.getParam().getMsgID());
        return msg;
    }

    public IMCommand saveSingleMessage(MsgEntity msgEntity) {
        IMCommand command = new IMCommand();
        command.setType(msgEntity.getMsgContent().getType());
        command.setmActionId(getGroupId(msgEntity));
        if (!addUpdateOrDelete(msgEntity)) {
            return command;
        }
        IMMessage msg = transform(msgEntity);
        msg.setContent(getMsgContent(msgEntity));
        List<IMMessage> messages = new ArrayList<>();
        messages.add(msg);
        mDbManager.addOrUpdateMsgToChat(mUid, messages);
        command.setImMessage(messages);
        return command;
    }
}
