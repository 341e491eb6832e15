/*
 * Shows plain text messages. When the content type is "IM_txt", the text view is made visible,
 * width-capped and filled through SpannableUtils.matchAll; for any other type it is hidden.
 */
package com.lanlatec.im.adpter.item.chat;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMMessage;

import xsimple.moduleExpression.utils.SpannableUtils;

public class ItemText extends ItemContent {

    private TextView mTvContent;

    public ItemText(IMChatHolder holder, int postion, IMMessage data) {
        super(holder, postion, data);
    }

    @Override
    public void onBindView() {
        mTvContent = (TextView) mHolder.getView(R.id.message_chat_text);
    }

    @Override
    public void onSetContentView() {
        if (!"IM_txt".equals(mData.getContentType())) {
            mTvContent.setVisibility(View.GONE);
            return;
        }

        // The width cap is applied to every visible text bubble before any text is set, including
        // ones whose content turns out empty.
        mTvContent.setMaxWidth(MAX_WIDTH);
        mTvContent.setVisibility(View.VISIBLE);
        String content = mData.getContent();
        // Empty content leaves the view visible with its text cleared.
        if (TextUtils.isEmpty(content)) {
            mTvContent.setText("");
            return;
        }
        SpannableUtils.matchAll(mTvContent, content);
    }

    @Override
    public void onClickContentView() {
    }
}
