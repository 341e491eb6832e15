package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A light app's notices (type 4): drawn as a chat, with the app's name and its last notice.
 */
public class IMChatLayerLightMsgHolder extends IMChatLayerHolder {

    public IMChatLayerLightMsgHolder(Context context, ViewGroup row) {
        super(context, row);
    }
}
