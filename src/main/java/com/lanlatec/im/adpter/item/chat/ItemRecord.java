/*
 * Shows a chat-record message as a card with a title and content, and hides the card when the
 * message carries no IMChatRecordInfo. A click opens IMChatRecordActivity with that record's
 * title, receiver id and message ids. onBindView fills the view fields from the holder's record
 * layout, so it must run before onSetContentView.
 */
package com.lanlatec.im.adpter.item.chat;

import android.view.View;
import android.widget.TextView;

import com.selvono.access.util.Util;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMChatRecordActivity;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMMessage;

import xsimple.moduleExpression.utils.SpannableUtils;

public class ItemRecord extends ItemContent {

    private View vMain;
    private TextView tvTitle,tvContent;

    public ItemRecord(IMChatHolder holder, int postion, IMMessage data) {
        super(holder, postion, data);
    }

    @Override
    public void onBindView() {
        vMain=mHolder.getView(R.id.message_chat_record);
        tvTitle=(TextView) vMain.findViewById(R.id.kim_chat_item_record_title);
        tvContent=(TextView) vMain.findViewById(R.id.kim_chat_item_record_content);

    }

    @Override
    public void onSetContentView() {
        IMChatRecordInfo chatRecordInfo=mData.getIMChatRecordInfo();
        if (chatRecordInfo==null){
            vMain.setVisibility(View.GONE);
            return;
        }
        // The shared message content view is hidden so the record card takes its place.
        mMessageContent.setVisibility(View.GONE);
        vMain.setVisibility(View.VISIBLE);
        tvTitle.setText(chatRecordInfo.getTitle());
        SpannableUtils.matchEmoji(tvContent,chatRecordInfo.getContent());
        // Title and content are both capped at three fifths of the screen width, so a
        // 1080-pixel-wide display gives 1080*3/5 = 648 pixels.
        int maxWidth=Util.getDisplayMetrics().widthPixels*3/5;
        tvTitle.setMaxWidth(maxWidth);
        tvContent.setMaxWidth(maxWidth);
    }

    @Override
    public void onClickContentView() {
        IMChatRecordInfo chatRecordInfo=mData.getIMChatRecordInfo();
        if (chatRecordInfo==null){
            return;
        }
        IMChatRecordActivity.startMe(mHolder.mContext,chatRecordInfo.getTitle(),chatRecordInfo.getReceiverId(),chatRecordInfo.getMsgIds());
    }
}
