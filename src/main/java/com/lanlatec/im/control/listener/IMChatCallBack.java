package com.lanlatec.im.control.listener;

import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMMessage;

import java.util.List;

/**
 * What the chat logic tells the chat screen (IMChatActivity): messages added, sent, failed,
 * deleted or changed, file transfer progress by message id, and the screen's own requests.
 */
public interface IMChatCallBack {
    void onAddMessagerCallBack(List<IMMessage> mMessages);

    void onSendMessageSuccessCallBack(long itemId);

    void onSendMessageFaileCallBack(long itemId);

    void onAddMessagerCallBack(IMMessage mIMMessage);

    void onDeleteMessageCallBack(IMMessage mIMMessage);

    void onDeleteMessagesCallback(List<IMMessage> deleteMsgs);

    void onUpdateMessageCallBack(long itemId);

    void onRefreshMessageCallBack(long itemId);

    void onFileTransferLoading(long itemId);

    void onFileTransferSuccess(long itemId);

    void onFileTransferFailed(long itemId);

    void onFileTransferOnPause(long itemId);

    void onFileTransferOnStart(long itemId);

    void playNextMedia(int position);

    void showVoiceHFOrHook();

    void hideVoiceHFOrHook();

    void changeSelectedMode(IMMessage selectMsg, boolean mode);

    void showGroupRemarkDialog(IMGroupRemark remark);

    void setAtView(String atUserId);

    void onReply(IMMessage msgEntity);

    void scrollToMsg(String toLocalId);
}
