/*
 * Binds one message row of the chat. For a normal message it draws the sender icon and send state,
 * hides every type's bubble view and picks the bubble side. An ItemContent chosen by the content
 * type then fills the shared content view and handles its clicks. The holder keeps that
 * ItemContent between binds, so later refreshes, voice playback and the GIF background all act on
 * the message last bound here. A system line goes instead through the one IMChatSystem the holder
 * owns.
 */
package com.lanlatec.im.adpter.holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.item.chat.IMChatIcon;
import com.lanlatec.im.adpter.item.chat.IMChatState;
import com.lanlatec.im.adpter.item.chat.IMChatSystem;
import com.lanlatec.im.adpter.item.chat.ItemContent;
import com.lanlatec.im.adpter.item.chat.ItemFile;
import com.lanlatec.im.adpter.item.chat.ItemFun;
import com.lanlatec.im.adpter.item.chat.ItemGroupRemark;
import com.lanlatec.im.adpter.item.chat.ItemImg;
import com.lanlatec.im.adpter.item.chat.ItemLocation;
import com.lanlatec.im.adpter.item.chat.ItemRecord;
import com.lanlatec.im.adpter.item.chat.ItemReply;
import com.lanlatec.im.adpter.item.chat.ItemText;
import com.lanlatec.im.adpter.item.chat.ItemVideo;
import com.lanlatec.im.adpter.item.chat.ItemVoice;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.control.listener.ChatItemLongClickListener;
import com.lanlatec.im.db.datatable.IMMessage;
import com.solsavan.entity.MemEntity;

/**
 * One row of the chat (IMChatMsgAdapter): the sender's avatar (IMChatIcon), the send state
 * (IMChatState) and the bubble, drawn by the row of the message's content type; or a centred
 * system line (IMChatSystem).
 */
public class IMChatHolder extends RecyclerView.ViewHolder {
    /** The bubble views of every content type; the row of the type shows its own. */
    private static final int[] CONTENT_VIEWS = {R.id.message_chat_image, R.id.message_chat_gif, R.id.kim_chat_file_item,
            R.id.message_chat_fun, R.id.kim_chat_group_remark_item, R.id.kim_chat_location_item, R.id.message_chat_record,
            R.id.message_chat_reply, R.id.kim_chat_video_item, R.id.kim_chat_voice_item};

    public Context mContext;
    private final IMChatLogic mChatLogic;
    private final SparseArray<View> mViews = new SparseArray<>();
    private ChatItemLongClickListener mLongClickListener;
    /**
     * The item of the last bind. It is null until onBindViewHolder runs, so onRefreshItemContent
     * and playVoiceMedia do nothing before then.
     */
    private ItemContent mItemContent;
    private final IMChatSystem mChatSystem = new IMChatSystem();

    public IMChatHolder(Context context, View itemView, IMChatLogic chatLogic) {
        super(itemView);
        mContext = context;
        mChatLogic = chatLogic;
        // Rows fill the list's width and take the height of their content, whatever params the
        // inflated view had.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return itemView;
    }

    public IMChatLogic getIIMChatLogic() {
        return mChatLogic;
    }

    public void setLongClickListener(ChatItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void onBindViewHolder(IMChatHolder holder, final int position, IMMessage message) {
        new IMChatIcon(new MemEntity(message.getSenderId(), message.getSenderName(), message.getType()), mChatLogic).onBindViewHolder(this);
        new IMChatState(mContext, mChatLogic).onBindViewHolder(this, position, message);
        // A reused holder may still show the previous message's bubble view, so all of them are
        // hidden before the new item shows its own.
        for (int id : CONTENT_VIEWS) {
            getView(id).setVisibility(View.GONE);
        }
        // Sent-or-received 0 takes the right bubble and anything else the left. This is set before
        // the item binds, so a GIF item can clear it afterwards through setGifBackground.
        getView(R.id.message_chat_content).setBackgroundResource(message.getSendOrReceive() == 0
                ? R.drawable.im_chat_bubble_right : R.drawable.im_chat_bubble_left);
        mItemContent = createItem(position, message);
        mItemContent.onBindContentView((RelativeLayout) getView(R.id.message_chat_content));
        // The click reads mItemContent when it happens, so after a rebind it reaches the new
        // message's item.
        getView(R.id.message_chat_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemContent.onClickContentView();
            }
        });
        getView(R.id.message_chat_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-press does nothing while selection mode is on or no listener is set. It
                // always returns true, so the press is consumed and no click follows it.
                if (mLongClickListener != null && !mChatLogic.getCheckBoxVisiblity()) {
                    mLongClickListener.onLongClickListener(v, position);
                }
                return true;
            }
        });
    }

    private ItemContent createItem(int position, IMMessage message) {
        String type = message.getContentType();
        // Matches the content type exactly. A null type, IM_txt and any type not listed fall
        // through to ItemText.
        if ("IM_img".equals(type)) {
            return new ItemImg(this, position, message);
        } else if ("IM_file".equals(type)) {
            return new ItemFile(this, position, message);
        } else if ("IM_audio".equals(type)) {
            return new ItemVoice(this, position, message);
        } else if ("IM_video".equals(type)) {
            return new ItemVideo(this, position, message);
        } else if ("IM_location".equals(type)) {
            return new ItemLocation(this, position, message);
        } else if ("IM_function".equals(type)) {
            return new ItemFun(this, position, message);
        } else if ("IM_Reply".equals(type)) {
            return new ItemReply(this, position, message);
        } else if ("IM_ChatRecord".equals(type)) {
            return new ItemRecord(this, position, message);
        } else if ("IM_Group_Remark".equals(type)) {
            return new ItemGroupRemark(this, position, message);
        }
        return new ItemText(this, position, message);
    }

    public void onBindSystemView(IMChatHolder holder, IMMessage message) {
        // The same IMChatSystem instance binds every system line this holder shows.
        mChatSystem.onBindViewHolder(this, message);
    }

    /** Redraws the bubble of the message (a file's progress). */
    public void onRefreshItemContent(IMMessage message) {
        // The new message replaces the item's data and the item redraws in place, without a full
        // rebind.
        if (mItemContent != null) {
            mItemContent.setData(message);
            mItemContent.onSetContentView();
        }
    }

    public void playVoiceMedia() {
        // Only a voice item can play; for any other bound type this does nothing.
        if (mItemContent instanceof ItemVoice) {
            ((ItemVoice) mItemContent).playVoiceMedia();
        }
    }

    /** A GIF is drawn without the bubble behind it. */
    public void setGifBackground() {
        getView(R.id.message_chat_content).setBackgroundResource(0);
    }
}
