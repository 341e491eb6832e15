/*
 * Turns incoming protocol messages into stored IMMessage rows for the current user and files each
 * one under its chat. transform builds the IMMessage and, depending on the content type, first
 * inserts a side row (file, location, call, function, reply, chat record or red packet) whose
 * returned key or id it links on the message. process and processList wrap transform and pass the
 * results to DbManager.addOrUpdateMsgToChat under the user's id. The user's id is read once from
 * IMEngine in the constructor, and both entry points do nothing when it is empty. Side rows are
 * written inside transform, so a message dropped later still leaves them stored.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solsavan.entity.AtInfo;
import com.solsavan.entity.CallInfo;
import com.solsavan.entity.ChatRecordInfo;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.FunInfo;
import com.solsavan.entity.LocalInfo;
import com.solsavan.entity.RedPacketInfo;
import com.solsavan.entity.ReplyInfo;
import com.lanlatec.im.R;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMCallInfo;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMFunInfo;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMRedPacketInfo;
import com.lanlatec.im.db.datatable.IMReplyInfo;
import com.lanlatec.im.db.greendao.IMMessageDao;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.protocol.MsgEntity;

import cor.com.module.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgProcessor extends Processor<MsgEntity, IMMessage> {
    /**
     * Current user's id, cached at construction; every "sent by me" and "addressed to me" decision
     * compares against it, so a processor keeps the id it was built with.
     */
    String mUid;
    String myName;

    public MsgProcessor(Context cxt, DbManager dbManager) {
        super(cxt, dbManager);
        mUid = IMEngine.getInstance(cxt).getMyId();
        myName = IMEngine.getInstance(cxt).getMyName();
    }


    @Override
    public IMMessage process(MsgEntity msgEntity) {

        // A null entity or an unknown user yields null and touches no table.
        if (msgEntity == null) {
            return null;
        }
        if (TextUtils.isEmpty(mUid)) {
            return null;
        }
        IMMessage imMessage = transform(msgEntity);
        if (imMessage != null) {
            String rid = msgEntity.getMsgContent().getRids();
            // Picks the other party's name as the chat name: if I (u1) send to u2, rid is u2, so
            // the receiver name is used; if u2 sends to me, rid is u1, so the sender name is used.
            String temp = !mUid.equals(rid) ? msgEntity.getMsgContent().getReceiverName() : msgEntity.getMsgContent().getSenderName();
            String owerId = mUid;

            // Only messages that transform accepted reach the chat table; a self-to-self message
            // dropped by transform returns null here as well.
            mDbManager.addOrUpdateMsgToChat(owerId, imMessage, temp);

        }

        return imMessage;
    }


    /**
     * 可以处理null
     */
    @Override
    public List<IMMessage> processList(List<MsgEntity> msgEntityList) {
        List<IMMessage> sn = new ArrayList<>();
        IMMessage imMessage = null;

        // A null or empty list, or an unknown user, skips all work and returns an empty list
        // rather than null.
        if (msgEntityList != null && !msgEntityList.isEmpty() && !TextUtils.isEmpty(mUid)) {
            for (MsgEntity msgEntity : msgEntityList) {
                if (msgEntity == null) {
                    continue;
                }
                // Entries without a virtual message id are skipped before transform, so they
                // create no side rows.
                if (TextUtils.isEmpty(msgEntity.getParam().getVirtualMsgId())) {
                    continue;
                }

                imMessage = transform(msgEntity);


                if (imMessage != null) {
                    sn.add(imMessage);
                }

            }
            // The whole batch is stored in one call under the user's id, even when every entry was
            // skipped and the list is empty.
            mDbManager.addOrUpdateMsgToChat(mUid, sn);
        }

        return sn;
    }


    /**
     * Maps the chat type text to the stored code: "chat" to 0, "fixGroup" to 1, "group" to 2;
     * anything else, null included, falls back to 0 like a one-to-one chat.
     */
    public static int getMsgType(String type) {
        int t = 0;
        if ("chat".equals(type)) {
            t = 0;
        } else if ("fixGroup".equals(type)) {
            t = 1;
        } else if ("group".equals(type)) {
            t = 2;
        }
        return t;
    }


    public IMMessage transform(MsgEntity msgEntity) {

        // Drops copies of my own messages addressed to myself, unless they came from the PC
        // client.
        if (mUid.equals(msgEntity.getParam().getSenderId()) && TextUtils.equals(mUid,
                msgEntity.getMsgContent().getRids()) && !TextUtils.equals(
                msgEntity.getMsgContent().getFromDevice(), "PC")) {
            return null;
        }

        String type = msgEntity.getMsgContent().getType();
        FileInfo fileInfo = msgEntity.getMsgContent().getFileInfoWithoutDb();
        CallInfo info = msgEntity.getMsgContent().getCallInfo();
        LocalInfo localIfo = msgEntity.getMsgContent().getLocationInfoWithoutDb();
        RedPacketInfo redPacketInfo = msgEntity.getMsgContent().getRedPacketInfoWithoutDb();
        // Stays -1 when the type has no side row or its payload is missing.
        long id = -1;
        IMMessage imMessage = new IMMessage();
        // The mention list is kept as JSON; the message counts as mentioning me when any entry has
        // id "0" or my own id, and the scan stops at the first match.
        if (msgEntity.getMsgContent().getAtInfo() != null) {
            imMessage.setAtInfo(new Gson().toJson(msgEntity.getMsgContent().getAtInfo()));
            List<AtInfo> list = msgEntity.getMsgContent().getAtInfo();
            for (AtInfo atInfo : list) {
                if ("0".equals(atInfo.getId()) || mUid.equals(atInfo.getId())) {
                    imMessage.setIsAiteMe(true);
                    break;
                }
            }
        }

        // Files, images, video and audio all share one file row; when the file payload is missing,
        // no content is set from this branch.
        if ("IM_file".equals(type) || "IM_img".equals(type) ||
                "IM_video".equals(type) || "IM_audio".equals(type)) {
            if (fileInfo != null) {
                IMFileInfo imFileInfo1 = new IMFileInfo();
                // The row gets its own key (the message points at it); the server's file id is text.
                imFileInfo1.setName(fileInfo.getName());
                imFileInfo1.setSha(fileInfo.getSha());
                imFileInfo1.setPath(fileInfo.getPath());
                imFileInfo1.setSize(Long.valueOf(fileInfo.getSize()));
                imFileInfo1.setType(fileInfo.getType());
                imFileInfo1.setWidth(fileInfo.getWidth());
                imFileInfo1.setHeight(fileInfo.getHeight());

                imFileInfo1.setSendId(msgEntity.getParam().getSenderId());
                imFileInfo1.setSenderName(msgEntity.getMsgContent().getSenderName());
                imFileInfo1.setSe_ReTime(Long.valueOf(msgEntity.getParam().getSendTime()));
                String time = msgEntity.getMsgContent().getTime();
                if (!TextUtils.isEmpty(time)) {
                    imFileInfo1.setTime(time);
                }
                // Files from others start with status -3 and position 0.
                if (!mUid.equals(msgEntity.getParam().getSenderId())) {
                    imFileInfo1.setStatus(-3);
                    imFileInfo1.setPos(0L);
                }
                // My own file that already has a sha gets status 1; my own file without a sha
                // keeps the row's default status.
                if (msgEntity.getParam().getSenderId().equals(mUid) && !TextUtils.isEmpty
                        (fileInfo.getSha())) {
                    imFileInfo1.setStatus(1);
                }
                // The generated key links the message to the file row through FId.
                id = mDbManager.insertIMFileInfo(imFileInfo1);
                imMessage.setFId(id);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent
                        ()));
            }
        } else if ("IM_location".equals(type)) {
            if (localIfo != null) {
                IMLocationInfo imLocationInfo = new IMLocationInfo(localIfo.getName(), localIfo
                        .getAddress(), localIfo.getLatitude(), localIfo.getLongitude());
                id = mDbManager.insertIMLocationInfo(imLocationInfo);
                imMessage.setLId(id);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent
                        ()));
            }
        } else if ("IM_Video_Meeting".equals(type) || "IM_Voice_Meeting".equals(
                type) || "IM_Cancel".equals(type) || "IM_Reject".equals(type)) {
            // Cancel and reject signals use the same call row as video and voice meeting calls.
            if (info != null) {
                IMCallInfo imCallInfo = new IMCallInfo();
                imCallInfo.setHomeid(info.getHomeid());
                imCallInfo.setOptionType(info.getOptionType());
                imCallInfo.setOptionId(info.getOptionId());
                imCallInfo.setCallType(info.getCallType());

                imCallInfo.setGid(info.getGid());

                id = mDbManager.insertIMCallInfo(imCallInfo);
                imMessage.setCallId(id);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent
                        ()));
            }
        } else if ("IM_function".equals(type)) {
            FunInfo localFunInfo = msgEntity.getMsgContent().getFunInfo();
            if (localFunInfo != null) {
                // The payload goes through JSON to copy its fields into the table class; only
                // fields whose names match in both classes carry over.
                Gson gson = new Gson();
                String fun = gson.toJson(localFunInfo);
                IMFunInfo imFunInfo = gson.fromJson(fun, IMFunInfo.class);
                id = mDbManager.insertIMFunInfo(imFunInfo);
                // The in-memory object gets the generated key too, so the message can hold it
                // without reloading.
                imFunInfo.setFId(id);
                imMessage.setFunId(id);
                imMessage.setIMFunInfo(imFunInfo);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent
                        ()));
            }
        } else if ("IM_Reply".equals(type)) {
            ReplyInfo replyInfo = msgEntity.getMsgContent().getReplyInfo();
            if (replyInfo != null) {

                Gson gson = new Gson();
                String rely = gson.toJson(replyInfo);
                IMReplyInfo imReplyInfo = gson.fromJson(rely, IMReplyInfo.class);
                id = mDbManager.insertIMReplyInfo(imReplyInfo);
                imReplyInfo.setRId(id);
                imReplyInfo.setMsgContent(imReplyInfo.getMsgContent());
                imReplyInfo.setContent(imReplyInfo.getContent());
                imMessage.setReplyId(id);
                imMessage.setIMReplyInfo(imReplyInfo);
                // Reply content is taken from the reply payload as is, unlike the other branches,
                // which decode the message content with unicode2String.
                imMessage.setContent(imReplyInfo.getContent());
            }
        } else if ("IM_ChatRecord".equals(type)) {
            ChatRecordInfo chatRecordInfo = msgEntity.getMsgContent().getChatRecordInfo();
            if (chatRecordInfo != null) {

                Gson gson = new Gson();
                String rely = gson.toJson(chatRecordInfo);
                IMChatRecordInfo imChatRecordInfo = gson.fromJson(rely, IMChatRecordInfo.class);
                id = mDbManager.insertIMChatRecordInfo(imChatRecordInfo);
                imChatRecordInfo.setRId(id);
                imMessage.setRecordId(id);
                imMessage.setIMChatRecordInfo(imChatRecordInfo);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent
                        ()));

            }
        } else if ("IM_redPacket".equals(type)) {
            if (redPacketInfo != null) {
                // Receiver ids are kept as one JSON text column.
                IMRedPacketInfo imRedPacketInfo = new IMRedPacketInfo(redPacketInfo.getRpId(), redPacketInfo
                        .getAmount(), redPacketInfo.getMessage(), redPacketInfo.getStatus(),
                        redPacketInfo.getCount(), redPacketInfo.getType(), new Gson().toJson
                        (redPacketInfo.getReceiverIds()));
                mDbManager.insertOrReplaceIMChatRecordInfo(imRedPacketInfo);
                // The message links to the red packet by its own rpId, not by a generated row key.
                imMessage.setRpId(redPacketInfo.getRpId());
                imMessage.setRedPacketInfo(imRedPacketInfo);
                imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent()
                        .getContent
                                ()));
            }
        } else if ("MESSAGE_REDPACKET_UPDATE".equals(type)) {

            // A status update finds the earlier message by virtual id and changes only its stored
            // red packet status; the new IMMessage built here has no content of its own.
            List<IMMessage> list = mDbManager.queryRawIMMessage("WHERE " + IMMessageDao
                    .Properties.VId.columnName + " = ?", msgEntity.getParam().getVirtualMsgId
                    ());
            if (list != null && !list.isEmpty() && list.get(0) != null) {
                IMMessage message = list.get(0);
                IMRedPacketInfo imRedPacketInfo = message.getRedPacketInfo();
                // Nothing is updated when the earlier message has no red packet row or the update
                // carries no red packet payload.
                if (imRedPacketInfo != null && redPacketInfo != null) {
                    imRedPacketInfo.setStatus(redPacketInfo.getStatus());
                    imRedPacketInfo.update();
                }

            }
        } else if ("IM_txt".equals(type)) {
            imMessage.setContent(StringUtil.unicode2String(msgEntity.getMsgContent().getContent()));
        }
        // The fields below are set for every type, including types that matched no branch above.
        imMessage.setMsgID(msgEntity.getParam().getMsgID());
        imMessage.setMk(msgEntity.getMsgContent().getChatType());

        imMessage.setVId(msgEntity.getParam().getVirtualMsgId());
        imMessage.setSenderName(msgEntity.getMsgContent().getSenderName());
        imMessage.setGroupName(msgEntity.getMsgContent().getGroupName());
        imMessage.setContentType(msgEntity.getMsgContent().getType());

        imMessage.setIsRead(false);
        // The unread count comes from the server content; read count always starts at 0.
        imMessage.setUnReadCount(msgEntity.getMsgContent().getUnreadCount());
        imMessage.setReadCount(0);
        imMessage.setReceiverName(msgEntity.getMsgContent().getReceiverName());

        // Cancel and reject are stored as already read with no unread count, so they raise no
        // notification.
        if ("IM_Cancel".equals(type) || "IM_Reject".equals(type)) {//不弹消息

            imMessage.setUnReadCount(0);
            imMessage.setIsRead(true);
        }

        imMessage.setSenderId(msgEntity.getParam().getSenderId());
        imMessage.setSendOrReceive(!mUid.equals(msgEntity.getParam().getSenderId()) ? 1 : 0);//0  我发出的    1 对方发送的
        imMessage.setStatus(1);
        imMessage.setTagertId(msgEntity.getMsgContent().getRids());
        // The send time is parsed into a long, so non-numeric text there makes this method throw.
        imMessage.setTime(Long.valueOf(msgEntity.getParam().getSendTime()));
        imMessage.setType(getMsgType(msgEntity.getMsgContent().getChatType()));
        imMessage.setIsDisturb(msgEntity.getParam().isDisturb);
        imMessage.setReceiverName(msgEntity.getMsgContent().getReceiverName());
        // A withdrawn message keeps its row but its text becomes a localized recall notice: a
        // fixed text for my own message, or the sender's name in quotes for others.
        if (msgEntity.getParam().isWithdrawFlag()) {
            if (mUid.equals(imMessage.getSenderId())) {
                imMessage.setContent(mCt.getString(R.string
                        .im_you_recall_message));
            } else {
                imMessage.setContent(String.format(mCt.getString(R.string
                        .im_recall_message), "\"" + imMessage.getSenderName() + "\""));
            }
            // Only chat type "chat" counts as a single chat; "fixGroup", "group" and any other
            // value get the group withdrawal type.
            if ("chat".equals(msgEntity.getMsgContent().getChatType())) {
                imMessage.setContentType("MESSAGE_WITHDRAWAL_SINGLE_CHAT");
            } else {
                imMessage.setContentType("MESSAGE_WITHDRAWAL_GROUP_CHAT");
            }

        }

        return imMessage;
    }


}
