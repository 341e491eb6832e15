/*
 * Renders the centered system line of a chat row and, for a recall notice, decides whether to
 * offer a re-edit button. The button appears only for a recalled text message sent by the current
 * user less than two minutes ago. A click posts a ReEditEvent with the message's VId on the
 * default EventBus. A delayed Handler message hides the button when the two-minute window ends.
 */
package com.lanlatec.im.adpter.item.chat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.ReEditEvent;

import org.greenrobot.eventbus.EventBus;

public class IMChatSystem {
    private TextView mTvCenter;
    private TextView mReEdit;

    /**
     * Any message this Handler receives hides the re-edit view bound last; the no-argument Handler
     * uses the looper of the thread that creates this object.
     */
    private Handler mReEditHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(mReEdit!=null){
                mReEdit.setVisibility(View.GONE);
            }
        }
    };
    public void onBindViewHolder(IMChatHolder holder,final  IMMessage imMessage) {
        if(imMessage==null){
            return;
        }
        mTvCenter=(TextView)holder.getView(R.id.message_chat_text_center);
        String insertData=imMessage.getContent();
        if(insertData==null){
            insertData="";
        }else {
            // When the content starts with the current user's name, String.replace swaps every
            // occurrence of that name, not just the leading one.
            if(insertData.startsWith(LogicEngine.getInstance().getUser().getUserName())){
                insertData=insertData.replace(LogicEngine.getInstance().getUser().getUserName(),"你 ");
            }
        }
        Log.e("Tag+++",insertData);
        // Drawables are cleared because the row view is reused and may still hold earlier ones.
        mTvCenter.setCompoundDrawables(null,null,null,null);
        mTvCenter.setText(insertData);
        mReEdit=(TextView)holder.getView(R.id.message_chat_text_center_reedit);
        if(!"MESSAGE_WITHDRAWAL_SINGLE_CHAT".equals(imMessage.getContentType())&&
                !"MESSAGE_WITHDRAWAL_GROUP_CHAT".equals(imMessage.getContentType())){
            mReEdit.setVisibility(View.GONE);
            return;
        }
        // Each of these checks hides the button and returns: not a recall, recalled content not
        // text, sender not the user, or older than two minutes.
        if(!"IM_txt".equals(imMessage.getRecallContentType())){
            mReEdit.setVisibility(View.GONE);
            return;
        }
        if(!imMessage.getSenderId().equals(IMEngine.getInstance(mTvCenter.getContext()).getMyId())){
            mReEdit.setVisibility(View.GONE);
            return;
        }
        // Times are in milliseconds: a recall 30 s ago passes, since now minus 120000 is earlier
        // than its time.
        if(System.currentTimeMillis()-2*60*1000>imMessage.getTime()){
            mReEdit.setVisibility(View.GONE);
            return;
        }
        mReEdit.setVisibility(View.VISIBLE);
        mReEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReEditEvent re=new ReEditEvent(imMessage.getVId());
                EventBus.getDefault().post(re);
            }
        });
        // Any pending hide is removed first, so only the latest bind's timer runs; for a recall 30
        // s old the delay is 120000-30000=90000 ms.
        mReEditHandler.removeMessages(0);
        mReEditHandler.sendEmptyMessageDelayed(0,2*60*1000-(System.currentTimeMillis()-imMessage.getTime()));
    }

}
