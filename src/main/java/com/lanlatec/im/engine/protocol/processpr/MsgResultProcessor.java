/*
 * Applies send results from the server to my locally stored outgoing messages. process loads the
 * message by local id, marks it sent (status 1) with the server's virtual id and send time, or
 * failed (-1) when the result has no data or an empty virtual id, then saves it. A successful
 * result also updates the linked call and file rows, and the chat's time.
 */
package com.lanlatec.im.engine.protocol.processpr;

import android.content.Context;
import android.text.TextUtils;

import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMCallInfo;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.protocol.IMSendResultEntity;

import java.util.ArrayList;
import java.util.List;

public class MsgResultProcessor extends Processor<IMSendResultEntity, IMMessage> {
    public MsgResultProcessor(Context cxt, DbManager dbManager) {
        super(cxt, dbManager);
    }

    /**
     * 修改IMMessage状态, 虚拟ID等
     */
    @Override
    public IMMessage process(IMSendResultEntity imSendResultEntity) throws Exception {

        long locId = imSendResultEntity.localId;
        // A result whose local id matches no stored message returns null and changes nothing.
        IMMessage imMessage = mDbManager.loadIMMessageByLocalId(locId);
        if (imMessage == null) {
            return null;
        }
        if (imSendResultEntity.getData() != null) {
            String vid = imSendResultEntity.getData().getVirtualMsgId();
            if (TextUtils.isEmpty(vid)) {

                imMessage.setStatus(-1);
            } else {
                imMessage.setStatus(1);
                imMessage.setVId(vid);
                imMessage.setTime(imSendResultEntity.getData().getSendTime());

                IMCallInfo info = imMessage.getIMCallInfo();
                if (info != null) {
                    // The call row takes the server's virtual id as its option id.
                    info.setOptionId(vid);
                    mDbManager.insertOrReplaceIMCallInfo(info);
                }

                IMFileInfo imFileInfo = imMessage.getIMFileInfo();
                if (imFileInfo != null) {
                    imFileInfo.setSe_ReTime(imSendResultEntity.getData().getSendTime
                            ());
                    imFileInfo.setStatus(1);
                    imFileInfo.update();
                }


            }
        } else {
            imMessage.setStatus(-1);
        }

        // Saved on both paths, so a failed status is stored too.
        imMessage.update();

        Long cId = imMessage.getCId();

        // The chat's time and last message time follow the message time, which is the server's
        // send time after a success.
        IMChat imChat = mDbManager.getChat(cId);
        if (imChat != null) {
            imChat.setTime(imMessage.getTime());
            imChat.setLastMsgTime(imMessage.getTime());
            imChat.update();
        }
        return imMessage;
    }

    /**
     * 列表为空时返回null
     */
    @Override
    public List<IMMessage> processList(List<IMSendResultEntity> userEntity) throws Exception {
        List<IMMessage> list = new ArrayList<>();
        if (userEntity != null && !userEntity.isEmpty()) {
            for (IMSendResultEntity msg : userEntity) {
                IMMessage imMessage = process(msg);
                // A result with no stored message adds null, so the list keeps one entry per
                // result.
                list.add(imMessage);
            }
        } else {
            // A null or empty input returns null, not an empty list.
            return null;
        }
        return list;
    }



}
