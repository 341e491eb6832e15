/*
 * Renders a reply message as a top strip and a lower part. The top strip names the replied-to
 * sender and shows a one-line copy of that message; the lower part holds a tip line and the
 * reply's own content. onBindView must run before onSetContentView, since it fills the view fields
 * and attaches the top strip's click handler. That handler asks the chat logic to scroll to the
 * replied-to message by its virtual id. A message without IMReplyInfo hides the whole reply
 * layout.
 */
package com.lanlatec.im.adpter.item.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvono.access.util.Util;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.db.datatable.IMReplyInfo;

import cor.com.module.CoracleSdk;

import xsimple.moduleExpression.utils.SpannableUtils;

public class ItemReply extends ItemContent {

    private View vMain,vTop;
    private TextView tvSender,tvMsg,tvTip,tvContent;

    public ItemReply(IMChatHolder holder, int postion, IMMessage data) {
        super(holder, postion, data);
    }

    @Override
    public void onBindView() {
        vMain=mHolder.getView(R.id.message_chat_reply);
        tvSender=(TextView) vMain.findViewById(R.id.tv_im_item_reply_sender);
        tvMsg=(TextView) vMain.findViewById(R.id.tv_im_item_reply_msg);
        tvTip=(TextView) vMain.findViewById(R.id.tv_im_item_reply_tip);
        tvContent=(TextView) vMain.findViewById(R.id.tv_im_item_reply_content);
        vTop=vMain.findViewById(R.id.layout_im_item_reply_top);
        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImChatLogic.scrollToMsg(mData.getIMReplyInfo().getVirtualMsgId());
            }
        });
    }

    @Override
    public void onSetContentView() {
        IMReplyInfo iMReplyInfo=mData.getIMReplyInfo();
        if (iMReplyInfo==null){
            vMain.setVisibility(View.GONE);
            return;
        }
        mMessageContent.setVisibility(View.GONE);
        vMain.setVisibility(View.VISIBLE);
        tvSender.setText(iMReplyInfo.getMsgSender()+"：");
        // Newlines are stripped so the replied-to text stays on a single line in the top strip.
        SpannableUtils.matchEmoji(tvMsg,iMReplyInfo.getMsgContent().replace("\n",""));
        tvTip.setText(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_reply)+"@"+iMReplyInfo.getMsgSender()+":");
        SpannableUtils.matchEmoji(tvContent,iMReplyInfo.getContent());
        tvMsg.setMaxWidth(MAX_WIDTH);
        tvContent.setMaxWidth(MAX_WIDTH);
        // Measuring with zero specs gives the text's own width before layout, which the strip
        // width below is based on.
        tvMsg.measure(0,0);
        int minWidth=Util.dip2px(mHolder.mContext,120F);
        // The top strip is at least Util.dip2px(context, 120) pixels wide and widens to the
        // measured text; if that minimum is 360 and the line measures 500, the strip becomes 500
        // wide.
        int width=minWidth;
        if(tvMsg.getMeasuredWidth()>minWidth){
            width=tvMsg.getMeasuredWidth();
        }
        ViewGroup.LayoutParams lp=vTop.getLayoutParams();
        lp.width=width;
        vTop.setLayoutParams(lp);
    }

    @Override
    public void onClickContentView() {
    }
}
