/*
 * Shows the messages of one chat from the list that MessagerLoader.getShowMessage returns.
 * getItemViewType sends sent messages to a right layout and received ones to a left layout.
 * Withdrawals, red-packet receipts, IM_system entries, null items and unknown directions go to a
 * centred layout. Each bind sets a time header and may blink the one message chosen by startFlash
 * through delayed rebinds. Partial updates arrive as integer payloads through notifyItemChanged.
 * getItemCount also removes later duplicates by VId from the shared list, so it changes data each
 * time RecyclerView or playNextVoiceMedia calls it.
 */
package com.lanlatec.im.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.DefaultDateFormat;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.control.MessagerLoader;
import com.lanlatec.im.control.listener.ChatItemLongClickListener;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.widget.IMChatMenuPopupWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IMChatMsgAdapter extends RecyclerView.Adapter<IMChatHolder>
        implements ChatItemLongClickListener{

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int IM_TYPE_RIGHT = 0 ;
    private int IM_TYPE_LEFT  = 1 ;
    private int IM_TYPE_CENTRE  = 2 ;

    /**
     * Payload codes sent with notifyItemChanged(position, payload) and handled in the
     * three-argument onBindViewHolder.
     */
    public static final int ON_REFRESH_CHATSTATE = 1;
    public static final int ON_REFRESH_CONTENT = 2;
    public static final int ON_AUDIO_PALY_LAST_VOICE = 3;

    private LayoutInflater mInflater;

    private List<IMMessage>  mMessagesList;

    private IMChatLogic mChatControl;

    private MessagerLoader mMessagerLoader;

    private IMChatMenuPopupWindow mMenuPopupWindow;

    private Context mContext;

    private String flashMsgVid;//提示定位到此消息vid
    /**
     * Counts binds of the flashed message since startFlash. Odd values paint the row grey, and
     * once the count reaches 4 no more rebinds are scheduled.
     */
    private int flashState;//闪烁状态

    public IMChatMsgAdapter(Context context , IMChatLogic chatControl, MessagerLoader messagerLoader){

        mContext = context;
        mChatControl = chatControl;
        mInflater = LayoutInflater.from(mContext);
        // getItemCount removes entries from the list kept here in place.
        mMessagesList = messagerLoader.getShowMessage();
        mMessagerLoader = messagerLoader;
    }

    @Override
    public IMChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == IM_TYPE_RIGHT) {
            // Inflated with a null parent, so the layout's root layout_* attributes are not
            // applied.
            View view = mInflater.inflate(R.layout.kim_chat_item_right_view,null,false);
            return  new IMChatHolder(mContext,view,mChatControl);
        }else if (viewType == IM_TYPE_LEFT){
            View view = mInflater.inflate(R.layout.kim_chat_item_left_view,null,false);
            return  new IMChatHolder(mContext,view,mChatControl);
        }else  if (viewType == IM_TYPE_CENTRE){
            View view = mInflater.inflate(R.layout.kim_chat_item_system_msg,null,false);
            return  new IMChatHolder(mContext,view,mChatControl);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(IMChatHolder holder, final int position) {

        holder.setLongClickListener(this);

        IMMessage message = mMessagesList.get(position);
        if (message == null) return ;

        // The time header is set for every view type, before the type-specific binding.
        onBindTimeView(holder,position);

        if(getItemViewType(position) == IM_TYPE_RIGHT || getItemViewType(position) == IM_TYPE_LEFT){
            holder.onBindViewHolder(holder,position,message);

            final View conView = holder.getConvertView();

            // Clears any grey left by a flash, because holders are recycled across positions.
            conView.setBackgroundColor(0);

            //闪烁
            if (null!=flashMsgVid && flashMsgVid.equals(message.getVId())){
                // Trace after startFlash: the bind at state 0 is clear, and it schedules a rebind
                // 500ms later and moves to 1. State 1 is grey, 2 clear, 3 grey, each scheduling
                // the next rebind. State 4 is clear and schedules nothing, which gives two grey
                // blinks. Any other rebind of this message, such as scrolling it back into view,
                // also advances the count.
                if (flashState<4) {

                    if (flashState%2==1){
                        conView.setBackgroundColor(Color.parseColor("#7FCCCCCC"));
                    }

                    conView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Uses the position captured at bind time, so the item at that index
                            // is rebound even if the list has changed since.
                            notifyItemChanged(position);
                        }
                    },500);}

                flashState++;

            }

        }else if(getItemViewType(position) == IM_TYPE_CENTRE){
            holder.onBindSystemView(holder,message);
        }
    }

    @Override
    public void onBindViewHolder(IMChatHolder holder, int position, List<Object> payloads) {

        // No payload means a full rebind.
        if (payloads == null || payloads.isEmpty()){
            onBindViewHolder(holder,position);
            return ;
        }

        for (int i =0 ;i < payloads.size() ;i++){
            if (payloads.get(i) instanceof Integer){
                int payload = (Integer) payloads.get(i);
                // ON_REFRESH_CHATSTATE is accepted but nothing is refreshed for it here.
                if (payload == ON_REFRESH_CHATSTATE){
                }else if (payload == ON_REFRESH_CONTENT){
                    holder.onRefreshItemContent(mMessagesList.get(position));
                }else if (payload == ON_AUDIO_PALY_LAST_VOICE){
                    holder.playVoiceMedia();
                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // Keeps the first message for each VId and removes later copies. The inner loop runs from
        // the end, so a removal only shifts entries already checked. Example: VIds [a,b,a,a]
        // become [a,b]. Any exception is printed and the current size is returned.
        try {
            for(int i=0;i<mMessagesList.size()-1;i++){
                for(int j=mMessagesList.size()-1;j>i;j--){
                    if(mMessagesList.get(j).getVId().equals(mMessagesList.get(i).getVId())){
                        mMessagesList.remove(j);
                    }
                }
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

        return mMessagesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = mMessagesList.get(position);
        // A null message gets the centred layout, and onBindViewHolder then returns early without
        // binding it.
        if (message == null) return IM_TYPE_CENTRE;
        if ("MESSAGE_WITHDRAWAL_SINGLE_CHAT".equals(message.getContentType())  ||
                "REDPACKET_RECEIVED".equals(message.getContentType()) ||
                "MESSAGE_WITHDRAWAL_GROUP_CHAT".equals(message.getContentType())){
            return IM_TYPE_CENTRE;
        }else if ("IM_system".equals(message.getContentType())){
            return IM_TYPE_CENTRE;
        }

        // 0: sent, 1: received
        if (message.getSendOrReceive() == 0) {
            return  IM_TYPE_RIGHT;
        }else if (message.getSendOrReceive() == 1){
            return  IM_TYPE_LEFT;
        }

        // A direction value other than 0 or 1 also falls back to the centred layout.
        return  IM_TYPE_CENTRE;
    }

    private void onBindTimeView(IMChatHolder holder, int position) {
        TextView timeView = (TextView) holder.getView(R.id.message_chat_text_time);

        IMMessage message = mMessagesList.get(position);
        if (message == null){
            timeView.setVisibility(View.GONE);
            return ;
        }

        // The last position always shows its time. Otherwise the header shows only when this
        // message is more than 5 minutes (300000 ms) later than the one at position+1. Example:
        // 10:07 against 10:01 gives 6 minutes, so it is shown. A negative gap keeps it hidden.
        Long itemTime = message.getTime();
        if (position == mMessagesList.size() - 1){
            //年月日 小时:分钟
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(new MsgDateFormat().format(itemTime.longValue()));
            return ;
        }

        Long nextItemTimer =  mMessagesList.get(position + 1).getTime();

        //相隔时间是否 超过五分钟
        if(itemTime - nextItemTimer > 5 * 60 * 1000){
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(new MsgDateFormat().format(itemTime.longValue()));
        }else{
            timeView.setVisibility(View.GONE);
        }
    }

    public void onRefreshItemProgress(long msgId) {

        // The loader maps the message id to its display index, and -1 means the message is not
        // shown. The size check skips indices past the current list.
        int position = mMessagerLoader.getMessageShowIndex(msgId);
        if(position == -1){
            return ;
        }
        if(position < mMessagesList.size()){
            notifyItemChanged(position,ON_REFRESH_CONTENT);
        }

    }

    public void playNextVoiceMedia(int positionStart) {
        // removes duplicate messages before scanning
        getItemCount();
        if (positionStart == 0) return;
        // Walks down from the index just below positionStart; for example, 5 checks 4, 3, … 0. It
        // stops at the first received IM_audio message that is not yet played and asks that row to
        // play through the payload. positionStart 0 has nothing below it.
        for (int i = positionStart - 1; i >= 0 ; i--) {
            IMMessage message = mMessagesList.get(i);
            if (message == null) continue;
            if ( message.getSendOrReceive() == 0){continue;}
            if (!message.getContentType().equals("IM_audio")) continue;
            if (message.getIMFileInfo().getIsPlay()) continue;
            notifyItemChanged(i,IMChatMsgAdapter.ON_AUDIO_PALY_LAST_VOICE);
            break;
        }

    }


    @Override
    public void onLongClickListener(View itemView, int position) {
        // The popup is created on first long-click and reused afterwards.
        if(mMenuPopupWindow== null){
            mMenuPopupWindow = new IMChatMenuPopupWindow(mContext,mChatControl);
        }
        mMenuPopupWindow.showPosstion(itemView,mMessagesList.get(position));
    }

    /**
     * Picks the message to blink by VId, resets the blink counter and rebinds everything so the
     * message's row starts the sequence.
     */
    public void startFlash(String flashMsgVid){
        this.flashMsgVid=flashMsgVid;
        flashState=0;
        notifyDataSetChanged();
    }

    /**
     * Lets the base format handle the one-minute, ten-minute, morning and afternoon ranges.
     * Yesterday gets the yesterday label plus the "ah:mm" time. This week and the last seven days
     * get a weekday name plus the time. Anything else gets the resource date pattern plus "
     * ah:mm".
     */
    class MsgDateFormat extends DefaultDateFormat{
        @Override
        protected String format(long itemTime, TimeRange itemFormat) {

            //时间格式化
            Calendar calendar = Calendar.getInstance();

            calendar.setTimeInMillis(itemTime);

            Date date = new Date(itemTime);

            if(itemFormat == TimeRange.OneMin || itemFormat == TimeRange.TenMin
                    || itemFormat == TimeRange.Morning || itemFormat == TimeRange.Afternoon){
                return super.format(itemTime,itemFormat);
            } else if(itemFormat == TimeRange.Yesterday){
                return mContext.getString(R.string.business_time_format_yesterday)
                        +new SimpleDateFormat("ah:mm", Locale.getDefault()).format(date);
            } else if(itemFormat == TimeRange.ThisWeek || itemFormat == TimeRange.SevenDay){
                int weekIds[]={R.string.im_sunday,R.string.im_monday,R.string.im_tuesday,
                        R.string.im_wednesday,R.string.im_thursday,R.string.im_friday,
                        R.string.im_saturday};
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
                // weekIds. Wednesday, for example, is 4, which gives weekIds[3], im_wednesday.
                return mContext.getString(weekIds[calendar.get(Calendar.DAY_OF_WEEK)-1])
                        +new SimpleDateFormat("ah:mm", Locale.getDefault()).format(date);
            }

            return new SimpleDateFormat(mContext.getString(R.string.im_format_yyyy_mm_dd)+" ah:mm",Locale.getDefault()).format(date);

        }
    }

}
