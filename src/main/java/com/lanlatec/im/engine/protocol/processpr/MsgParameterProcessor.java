/*
 * Turns outgoing message requests into local IMMessage records, storing any attachment (call,
 * file, location, function, reply, chat record, red packet) in the database first so that the
 * message carries its id. process checks an entity with opinion, then buildIMMessage fills the
 * shared fields and hands off to buildAccessoryMsg. buildAccessoryMsg inserts the attachment row
 * and finally saves the message and its chat through mDbManager. processList runs process over a
 * batch and drops the rejected entries. The mDbManager and mUid fields come from the Processor
 * base class.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solsavan.entity.CallInfo;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.LocalInfo;
import com.solsavan.entity.RequestMessageEntity;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMCallInfo;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMFunInfo;
import com.lanlatec.im.db.datatable.IMLocationInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMRedPacketInfo;
import com.lanlatec.im.db.datatable.IMReplyInfo;
import com.lanlatec.im.engine.protocol.IMMsgRequestEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 消息请求参数处理器
 */
public class MsgParameterProcessor extends Processor<IMMsgRequestEntity, IMMessage> {

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param dbManager 数据库Dao管理类
     */
    public MsgParameterProcessor(final Context context, final DbManager dbManager) {
        super(context, dbManager);
    }

    @Override
    public IMMessage process(final IMMsgRequestEntity message) throws Exception {
        // A rejected entity yields null instead of an exception, so callers of process must handle
        // a null result.
        if (!opinion(message)) {
            return null;
        }
        return buildIMMessage(message);
    }

    @Override
    public List<IMMessage> processList(final List<IMMsgRequestEntity> list) throws Exception {
        // Null or empty input returns null, not an empty list.
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<IMMessage> messages = new ArrayList<>();
        for (IMMsgRequestEntity entity : list) {
            IMMessage message = process(entity);
            // Rejected entries are dropped, so a non-empty input in which every entry fails gives
            // back an empty list rather than null.
            if (message == null) {
                continue;
            }
            messages.add(message);
        }
        return messages;
    }

    /**
     * 判断IMMsgRequestEntity 是否可以处理
     */
    private boolean opinion(final IMMsgRequestEntity message) {
        if (message == null) {
            return false;
        }
        RequestMessageEntity requestMessageEntity = message.getMsgContent();
        if(requestMessageEntity==null) return false;

        // Message content must be present before the type is read, because buildIMMessage
        // dereferences it without checking.
        String type = message.getParam().getType();//消息类型
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        //判断消息
        if ("IM_Video_Meeting".equals(type) || "IM_Voice_Meeting".equals(type)) {//音视频会议
            // These per-type checks let buildAccessoryMsg read callInfo, fileInfo or locationInfo
            // without null checks. The function, reply, chat record and red packet types pass
            // without any check on their sub-objects.
            if (requestMessageEntity.getCallInfo() == null) {
                return false;
            }
        } else if ("IM_file".equals(type) || "IM_img".equals(type)//文件
                || "IM_video".equals(type) || "IM_audio".equals(type)) {
            if (requestMessageEntity.getFileInfo() == null) {
                return false;
            }
        }else if ("IM_location".equals(type)) {//定位
            if (requestMessageEntity.getLocationInfo() == null) {
                return false;
            }
        }
        // Any other non-empty type, plain text included, is accepted once content exists.
        return true;
    }

    private IMMessage buildIMMessage(final IMMsgRequestEntity requestIMMessage) {
        RequestMessageEntity requestMessageEntity = requestIMMessage.getMsgContent();

        IMMessage message = new IMMessage();
        //设置相关的共有数据
        message.setSenderId(requestIMMessage.getParam().getSender());//发送者ID
        message.setSenderName(requestMessageEntity.getSenderName());//发送昵称
        message.setTagertId(requestMessageEntity.getRids());//目标ID
        // Group name is copied only for the two group chat types, fixGroup and group.
        if ("fixGroup".equals(requestIMMessage.getParam().getChatType()) || "group".equals(requestIMMessage.getParam().getChatType())) {//群组
            message.setGroupName(requestMessageEntity.getGroupName());//群组名字
        }
        message.setContentType(requestIMMessage.getParam().getType());//消息类型
        message.setContent(requestMessageEntity.getContent());//消息文本

        // chatType is tested before msgType, so a "chat" request with msgType "1" still gets type
        // 0. If nothing matches, type keeps the IMMessage default.
        if ("chat".equals(requestIMMessage.getParam().getChatType())) {// 聊天信息
            message.setType(0);
        } else if ("fixGroup".equals(requestIMMessage.getParam().getChatType())) {//公司群
            message.setType(1);
        } else if ("group".equals(requestIMMessage.getParam().getChatType())) {//自定义群
            message.setType(2);
        } else if ("1".equals(requestIMMessage.getParam().getMsgType())) {//推送消息
            message.setType(3);
        }
        // Every built message starts as status 0, unread and with sendOrReceive 0, because this
        // processor only handles messages the user sends.
        message.setStatus(0);//消息默认为发送状态
        message.setIsRead(false);//是否已读
        message.setUnReadCount(requestMessageEntity.getUnreadCount());//未读数
        message.setSendOrReceive(0);//自己发送的消息
        // Time is the local clock at build time, not the time carried in the request.
        message.setTime(System.currentTimeMillis());//消息产生时间

        //特殊消息转换保存本地
        buildAccessoryMsg(message, requestIMMessage);
        // The message has already been written to the database inside buildAccessoryMsg when it is
        // returned here.
        return message;
    }

    /**
     * 处理特殊消息的几种情况
     */
    private void buildAccessoryMsg(final IMMessage message, final IMMsgRequestEntity requestIMMessage) {
        RequestMessageEntity requestMessageEntity = requestIMMessage.getMsgContent();
        String type = requestIMMessage.getParam().getType();

        //@用户消息存在
        if(requestMessageEntity.getAtInfo()!=null){
            //@用户数据Model转字符串
            message.setAtInfo(new Gson().toJson(requestMessageEntity.getAtInfo()));
        }

        // The branch order matches opinion, so each branch here only runs for a type whose
        // required sub-object was already checked.
        if ("IM_Video_Meeting".equals(type) || "IM_Voice_Meeting".equals(type)) {//音视频会议
            CallInfo CallInfo = requestMessageEntity.getCallInfo();
            IMCallInfo imCallInfo = new IMCallInfo();
            imCallInfo.setCallMsg(requestMessageEntity.getContent());
            imCallInfo.setOptionType(type);
            imCallInfo.setGid(CallInfo.getGid());
            imCallInfo.setHomeid(CallInfo.getHomeid());
            imCallInfo.setCallTime(System.currentTimeMillis());
            // The id returned by the insert links the message to its call row.
            message.setCallId(mDbManager.insertIMCallInfo(imCallInfo));
        } else if ("IM_file".equals(type) || "IM_img".equals(type)//文件
                || "IM_video".equals(type) || "IM_audio".equals(type)) {

            FileInfo fileInfo = requestMessageEntity.getFileInfo();
            IMFileInfo imFileInfo = new IMFileInfo();
            imFileInfo.setName(fileInfo.getName());
            imFileInfo.setPath(fileInfo.getPath());
            // A new file row starts with position 0 and status -3, and its type string is the
            // message type.
            imFileInfo.setPos(0L);
            imFileInfo.setSize(Long.valueOf(fileInfo.getSize()));
            imFileInfo.setTime(requestMessageEntity.getTime());
            imFileInfo.setStatus(-3);
            imFileInfo.setType(type);
            imFileInfo.setSha(fileInfo.getSha());
            imFileInfo.setWidth(fileInfo.getWidth());
            imFileInfo.setHeight(fileInfo.getHeight());
            imFileInfo.setSe_ReTime(System.currentTimeMillis());
            imFileInfo.setSendId(requestIMMessage.getParam().getSender());
            imFileInfo.setSenderName(requestIMMessage.getMsgContent().getSenderName());
            // The inserted file row's id becomes the message's fId, and the sender fields repeat
            // those of the message.
            message.setFId(mDbManager.insertIMFileInfo(imFileInfo));
        }else if ("IM_location".equals(type)) {//定位

            LocalInfo locationInfo = requestMessageEntity.getLocationInfo();
            IMLocationInfo imLocationInfo = new IMLocationInfo();
            imLocationInfo.setName(locationInfo.getName());
            imLocationInfo.setAddress(locationInfo.getAddress());
            imLocationInfo.setLongitude(locationInfo.getLongitude());
            imLocationInfo.setLatitude(locationInfo.getLatitude());
            message.setLId(mDbManager.insertIMLocationInfo(imLocationInfo));
        }else if ("IM_function".equals(type)) {//功能消息

            Gson gson = new Gson();
            // Serialising to JSON and parsing back copies the request model into the database
            // entity by matching field names. Fields that exist on only one side are lost. The id
            // is set after insertion so the attached object carries it too.
            IMFunInfo imFunInfo = gson.fromJson(gson.toJson(requestMessageEntity.getFunInfo()), IMFunInfo.class);
            long funId = mDbManager.insertIMFunInfo(imFunInfo);
            imFunInfo.setFId(funId);
            message.setFunId(funId);
            message.setIMFunInfo(imFunInfo);
        }else if ("IM_Reply".equals(type)) {//回复消息

            Gson gson = new Gson();
            // Reply info uses the same JSON copy, and the inserted row id is stored both on the
            // object and as the message's replyId.
            IMReplyInfo imReplyInfo = gson.fromJson(gson.toJson(requestMessageEntity.getReplyInfo()), IMReplyInfo.class);
            long replyId = mDbManager.insertIMReplyInfo(imReplyInfo);
            imReplyInfo.setRId(replyId);
            message.setReplyId(replyId);
            message.setIMReplyInfo(imReplyInfo);
        }else if ("IM_ChatRecord".equals(type)) {//聊天记录

            Gson gson = new Gson();
            // Chat record info uses the same JSON copy, and its inserted row id becomes the
            // message's recordId.
            IMChatRecordInfo imChatRecordInfo = gson.fromJson(gson.toJson(requestMessageEntity.getChatRecordInfo()),
                    IMChatRecordInfo.class);
            long recordId = mDbManager.insertIMChatRecordInfo(imChatRecordInfo);
            imChatRecordInfo.setRId(recordId);
            message.setRecordId(recordId);
            message.setIMChatRecordInfo(imChatRecordInfo);
        }else if ("IM_redPacket".equals(type)) {//红包

            Gson gson = new Gson();
            IMRedPacketInfo imRedPacketInfo = gson.fromJson(gson.toJson(requestMessageEntity.getRedPacketInfo()),
                    IMRedPacketInfo.class);
            // Unlike the other branches, the red packet's id is not taken from the database call
            // but read from the copied red packet data itself.
            mDbManager.insertOrReplaceIMChatRecordInfo(imRedPacketInfo);
            message.setRpId(imRedPacketInfo.getRpId());
            message.setRedPacketInfo(imRedPacketInfo);
        }

        // This runs for every type, after any attachment id is set, so the saved message and chat
        // already reference the attachment rows. It is the only save for messages without an
        // attachment.
        mDbManager.addOrUpdateMsgToChat(mUid, message, requestIMMessage.getMsgContent().getTarget_name());//保存chat和msg
    }

}
