/*
 * Shows a message row's delivery indicator (progress bar, error icon or read/unread label) and
 * handles taps on the icon and the label. onBindViewHolder looks up the three views, makes this
 * object their click listener and calls onRefresh. onRefresh stores the message and sets
 * visibilities from sendOrReceive and status. It may be called again later, but only after a bind,
 * because setVisibility uses the views cached then. Tapping the error icon of a failed message
 * resends it, with a path chosen by content type; tapping the unread label of an outgoing group
 * message opens the list of its readers.
 */
package com.lanlatec.im.adpter.item.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMReadMemberListActivity;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.control.iable.IIMChatLogic;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;

import java.util.ArrayList;
import java.util.List;

public class IMChatState implements View.OnClickListener{

    private Context mContext;
    private IMMessage mImMessage;
    private IIMChatLogic mIimChatLogic;
    private ProgressBar bar;
    private ImageView ivState;
    private TextView tvState;
    public IMChatState( Context context,IIMChatLogic iimChatLogic) {
        this.mIimChatLogic = iimChatLogic;
        this.mContext = context;
    }

    public void onBindViewHolder(IMChatHolder holder, int position, IMMessage message) {
        if(message==null){
            return;
        }
        // The views are kept in fields, so this object always updates the row it last bound.
        bar = (ProgressBar) holder.getView(R.id.message_chat_status_pgb);

        ivState = (ImageView) holder.getView(R.id.message_chat_status_err);
        ivState.setOnClickListener(this);
        tvState=(TextView)holder.getView(R.id.message_chat_status_unread);
        tvState.setOnClickListener(this);
        onRefresh(message);

    }

    /**
     * 刷新item 里的状态
     * @param per
     */
    public void onRefresh(IMMessage per) {
        this.mImMessage = per;
        if(per==null){
            return;
        }
        // Received messages (1) hide all three views; a sendOrReceive other than 0 or 1 leaves
        // them as they were.
        if (per.getSendOrReceive()==1) {
            setVisibility(View.GONE, View.GONE, View.GONE);
        } else if (per.getSendOrReceive()==0) {
            int status = per.getStatus();
            if (status == 0) {//显示发送进度
                setVisibility(View.VISIBLE , View.GONE, View.GONE);
            } else if (status == 1) {//显示已读未读状态

                if(!"IM_Video_Meeting".equals(per.getContentType()) &&
                        !"IM_Voice_Meeting".equals(per.getContentType()) &&
                        !"IM_location".equals(per.getContentType()) &&
                        !"IM_file".equals(per.getContentType())){//音视频会议、位置和文件消息不显示发送状态
                    // This turns the label on first, and the branches below may hide it again.
                    setVisibility(View.GONE, View.GONE, View.VISIBLE);
                    String formatString=null;
                    // Unread with a target other than the user: a single chat (type 0) shows the
                    // not-read text, while a group shows the count plus a suffix, e.g. 3 gives "3"
                    // followed by the people-not-read string, and 0 gives an empty label.
                    if(!per.getIsRead()//已读未读 和未读人数 都是在此处处理的
                            &&!per.getTagertId().equals(IMEngine.getInstance(mContext).getMyId())){//判断是否已读
                        if(mIimChatLogic.getCheckBoxVisiblity()){//当多选按钮显示的时候 不显示未读按钮
                            tvState.setVisibility(View.GONE);
                        }else {
                            tvState.setVisibility(View.VISIBLE);
                        }
                        if (per.getType()==0) {
                            formatString=mContext.getString(R.string.im_not_read);
                        }else {
                            if(per.getUnReadCount()>0){
                                formatString=per.getUnReadCount()+mContext.getString(R.string.people_no_read);
                            }else{
                                formatString="";//未读数量为0时不显示
                            }
                        }
                    }else {//已读
                        // The read text is set but the label is hidden, so a read message shows no
                        // indicator.
                        formatString=mContext.getString(R.string.im_read);
                        tvState.setVisibility(View.GONE);
                    }
                    tvState.setText(formatString);
                }else {
                    setVisibility(View.GONE, View.GONE, View.GONE);
                }
            } else if (status == -1) {//消息状态为发送失败
                setVisibility(View.GONE, View.VISIBLE, View.GONE);
            } else if(status == -2){//业务中断
                setVisibility(View.GONE, View.GONE, View.VISIBLE);
                tvState.setText(mContext.getString(R.string.business_stop));
            }
        }
    }

    /**
     * Arguments map in order to the progress bar, the error icon and the label.
     */
    private void setVisibility(int pbVisibility, int errVisibility, int unreadVisibility) {
        bar.setVisibility(pbVisibility);
        ivState.setVisibility(errVisibility);
        tvState.setVisibility(unreadVisibility);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.message_chat_status_err) {
            // The status is checked again at tap time on the message last passed to onRefresh, so
            // a message that is no longer failed is not resent.
            if (mImMessage.getStatus() == -1) {
                onSendFailMessage();
            }
        } else if (id == R.id.message_chat_status_unread) {
            if(mImMessage.getType()==0 ){//如果是单聊就返回
                return ;
            }
            // Received messages have no reader list to open.
            if(mImMessage.getSendOrReceive()==1){
                return;
            }
            // The reader list is opened by the message's VId.
            IMReadMemberListActivity.startMe(mContext,mImMessage.getVId());
        }

    }
    /**
     * 发送消息失败重发
     */
    private void onSendFailMessage() {
        // Text-like types are resent directly. File-backed types read their file info: status -1
        // deletes the message and uploads its local path again with the same type, status 1 or -3
        // resends, and any other status or content type does nothing.
        String msgContentType=mImMessage.getContentType();
        if("IM_txt".equals(msgContentType)||
                "IM_location".equals(msgContentType)||
                "IM_function".equals(msgContentType)||
                "IM_Reply".equals(msgContentType)||
                "IM_redPacket".equals(msgContentType)||
                "IM_ChatRecord".equals(msgContentType)){

            mIimChatLogic.onSendFailMessage(mImMessage);
        }else if("IM_file".equals(msgContentType)||
                "IM_img".equals(msgContentType)||
                "IM_video".equals(msgContentType)||
                "IM_audio".equals(msgContentType)){
            // The message is refreshed before its file info is read, so the status checks below
            // see its current data.
            mImMessage.refresh();
            IMFileInfo mFileInfo = mImMessage.getIMFileInfo();
            if(mFileInfo.getStatus() == -1){
                List<String> filePaths = new ArrayList<>();
                filePaths.add(mFileInfo.getPath());
                // Path and type are captured before the delete so the upload still has them.
                String type = mImMessage.getContentType();
                mIimChatLogic.onDeleteMessage(mImMessage);
                mIimChatLogic.uploadLocalFiles(filePaths, type);
            }else if(mFileInfo.getStatus() == 1){
                mIimChatLogic.onSendFailMessage(mImMessage);
            }else if(mFileInfo.getStatus() == -3){
                mIimChatLogic.onSendFailMessage(mImMessage);
            }

        }
    }
}
