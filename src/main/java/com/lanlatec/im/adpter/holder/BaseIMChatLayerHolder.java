package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlatec.im.db.datatable.IMChat;

import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

/**
 * One row of the conversation list (IMChatLayerAdapter): the row is the swipe layout around the
 * content view of the chat's kind.
 */
public abstract class BaseIMChatLayerHolder extends BaseViewHolder {
    protected Context mContext;
    protected boolean mIsStick;

    public BaseIMChatLayerHolder(Context context, ViewGroup row) {
        super(row);
        mContext = context;
    }

    public void setStick(boolean isStick) {
        mIsStick = isStick;
    }

    public abstract void onBindViewHolder(int position, IMChat chat);

    /** A chat set on top is drawn on a grey ground. */
    public void setBackground(int position) {
        getConvertView().setBackgroundColor(mIsStick ? 0xfff2f2f2 : 0xffffffff);
    }
}
