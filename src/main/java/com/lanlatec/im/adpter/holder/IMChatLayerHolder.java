/*
 * Fills a conversation row with the chat's name, last message, its time and the unread badge.
 */
package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMChat;

import cor.com.module.util.DateUtil;

/**
 * A chat with a user or group: name, time and last message, and the unread count.
 */
public class IMChatLayerHolder extends BaseIMChatLayerHolder {

    public IMChatLayerHolder(Context context, ViewGroup row) {
        super(context, row);
    }

    @Override
    public void onBindViewHolder(int position, IMChat chat) {
        // The badge shows the count up to 99 and "99+" above it, so 120 shows "99+", and it is
        // hidden at 0. A last-message time of 0 leaves the date empty rather than formatting the
        // epoch.
        int unread = chat.getUnReadCount();
        setText(R.id.user_name, chat.getName())
                .setText(R.id.new_content, chat.getLastMsgContent())
                .setText(R.id.new_date, chat.getLastMsgTime() == 0 ? "" : DateUtil.time2Str(chat.getLastMsgTime(), "MM-dd HH:mm"))
                .setText(R.id.un_read_count, unread > 99 ? "99+" : String.valueOf(unread))
                .setVisible(R.id.un_read_count, unread != 0);
    }
}
