package com.lanlatec.im.control.iable;

import com.lanlatec.im.db.datatable.IMMessage;

import java.util.List;

/**
 * What the chat logic asks of the chat screen's view (IMChatViewHolder) when messages change.
 */
public interface IMChatUiRefresh {
    /** A message was updated (send state, read state, recall): redraws its row. */
    void onRefreshItem(long localId);

    /** A message the user sent: added at the bottom. */
    void onRefresfItemAdd(IMMessage msg);

    /** Messages that came in, the newest first. */
    void onRefresfItemAddList(List<IMMessage> list);

    void onRefreshItemDelete(IMMessage chatMessage);

    /** A file of a message is being sent or received: redraws its progress. */
    void onRefreshItemOnFileTransferLoading(long localId);

    /** The chat's messages were cleared. */
    void onRefreshClear();

    /** Redraws a row only. */
    void onRefreshItem2(long localId);
}
