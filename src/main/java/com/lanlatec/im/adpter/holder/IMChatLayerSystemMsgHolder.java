package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMChat;

/**
 * The system notices' chat (type 3): as a chat, named after the notices when it has no name.
 */
public class IMChatLayerSystemMsgHolder extends IMChatLayerHolder {

    public IMChatLayerSystemMsgHolder(Context context, ViewGroup row) {
        super(context, row);
    }

    @Override
    public void onBindViewHolder(int position, IMChat chat) {
        super.onBindViewHolder(position, chat);
        if (TextUtils.isEmpty(chat.getName())) {
            setText(R.id.user_name, mContext.getString(R.string.im_system_message));
        }
    }
}
