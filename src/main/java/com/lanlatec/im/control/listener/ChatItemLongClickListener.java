package com.lanlatec.im.control.listener;

import android.view.View;

/**
 * A long press on one chat message row (IMChatMsgAdapter opens the message menu).
 */
public interface ChatItemLongClickListener {
    void onLongClickListener(View itemView, int position);
}
