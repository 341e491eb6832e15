/*
 * Declares the callbacks of a message's long-press menu, one per action; all but file deletion
 * receive the chosen message, and the multi-select callback also takes whether it was chosen.
 */
package com.lanlatec.im.control.listener;

import com.lanlatec.im.db.datatable.IMMessage;

/**
 * The actions of a chat message's long-press menu (IMChatMenuPopupWindow).
 */
public interface ChatMenuClickListener {
    void onCopyMessage(IMMessage message);

    void onTransmitMessage(IMMessage message);

    void onFavoritesmessage(IMMessage message);

    void onRevocationMessage(IMMessage message);

    void onChooserMoreMessage(IMMessage message, boolean isChoose);

    void onReply(IMMessage message);

    void onShare(IMMessage message);

    /**
     * The only action given a file id rather than a message; being a boxed Long, it may be null.
     */
    void onDeleteFile(Long fId);

    void onDeleteMessage(IMMessage message);
}
