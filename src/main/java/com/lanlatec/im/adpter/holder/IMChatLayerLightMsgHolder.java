package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlatec.im.db.datatable.IMChat;

/**
 * A light app's notices (type 4): as a chat, the app's name and its last notice.
 */
public class IMChatLayerLightMsgHolder extends IMChatLayerHolder {

    public IMChatLayerLightMsgHolder(Context context, ViewGroup row) {
        super(context, row);
    }

    @Override
    public void onBindViewHolder(int position, IMChat chat) {
        super.onBindViewHolder(position, chat);
    }
}
