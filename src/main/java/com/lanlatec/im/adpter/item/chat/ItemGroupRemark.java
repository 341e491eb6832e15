/*
 * Renders a group notice message. onSetContentView swaps the text content for a box with a title
 * and a body. The title is the notice title placed into a formatted string resource, and the body
 * is the notice content. When the message has no notice, it falls back to the text content. A tap
 * hands the notice to mImChatLogic.onLookGroupRemark.
 */
package com.lanlatec.im.adpter.item.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMMessage;

public class ItemGroupRemark extends ItemContent {

  private LinearLayout mLinearLayout;
  private TextView mTvTitle;
  private TextView mTvContent;

  public ItemGroupRemark(IMChatHolder holder, int position, IMMessage imMessage) {
    super(holder, position, imMessage);
  }

  @Override
  protected void onBindView() {
    mLinearLayout = (LinearLayout) mHolder.getView(R.id.kim_chat_group_remark_item);
    mTvTitle = (TextView) mHolder.getView(R.id.tv_affiche_title);
    mTvContent = (TextView) mHolder.getView(R.id.tv_affiche_content);
  }

  @Override
  public void onSetContentView() {
    IMGroupRemark remark = mData.getIMGroupRemark();
    if(remark == null) {
      mLinearLayout.setVisibility(View.GONE);
      mMessageContent.setVisibility(View.VISIBLE);
      return;
    }

    mLinearLayout.setVisibility(View.VISIBLE);
    mMessageContent.setVisibility(View.GONE);
    mTvTitle.setText(String.format(mHolder.mContext.getResources().getString(R.string.im_str_group_remark_title),remark.getTitle()));
    mTvContent.setText(remark.getContent());
  }

  @Override
  public void onClickContentView() {
    // The notice is passed as read, so it is null when the message has none.
    mImChatLogic.onLookGroupRemark(mData.getIMGroupRemark());
  }
}
