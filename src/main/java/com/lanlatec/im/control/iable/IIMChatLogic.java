package com.lanlatec.im.control.iable;

import com.lanlatec.im.db.datatable.IMMessage;
import com.solsavan.entity.MemEntity;

import java.util.List;

/**
 * What a chat row's avatar and send state ask of the chat logic (IMChatIcon, IMChatState).
 */
public interface IIMChatLogic {
    /** The chat's type; in type 0 an avatar's long press @-mentions nobody. */
    int getChatType();

    String getMyUid();

    /** Puts an encoded @-mention (AtUtil.encode) into the input. */
    void atImUser(String atText);

    void jumpUserDetailsView(MemEntity user);

    boolean getCheckBoxVisiblity();

    void onSendFailMessage(IMMessage message);

    void onDeleteMessage(IMMessage message);

    void uploadLocalFiles(List<String> filePaths, String type);
}
