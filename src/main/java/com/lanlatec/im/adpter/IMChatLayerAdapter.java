/*
 * Binds a swipeable list of IMChat conversations and picks one of three layouts and holders from
 * each item's type: 3 gets the system layout, 4 gets the light-app layout, and any other type gets
 * the normal one. The type code from getSwipeItemViewType is passed back into onCreateContentView
 * and onCompatCreateViewHolder, so all three must agree on the constants. onCreateRightView builds
 * the swipe buttons for each row from its stick flag and unread count. Binding hands the item to a
 * BaseIMChatLayerHolder.
 */
package com.lanlatec.im.adpter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvono.access.util.Util;
import com.selvono.xsimple.swipe.SwipeMenuAdapter;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.BaseIMChatLayerHolder;
import com.lanlatec.im.adpter.holder.IMChatLayerHolder;
import com.lanlatec.im.adpter.holder.IMChatLayerLightMsgHolder;
import com.lanlatec.im.adpter.holder.IMChatLayerSystemMsgHolder;
import com.lanlatec.im.db.datatable.IMChat;

import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.List;

public class IMChatLayerAdapter extends SwipeMenuAdapter<IMChat,BaseViewHolder> {

    /**
     * View-type codes. getSwipeItemViewType returns them, and onCreateContentView and
     * onCompatCreateViewHolder both switch on them, so any new type needs a branch in all three.
     */
    private static final int IM_MESSAGE_TYPE = 0;
    private static final int IM_SYSTEM_MESSAGE_TYPE = 1;
    private static final int IM_LIGTH_MESSAGE_TYPE = 2;
    /**
     * The same list instance is given to the superclass, so the base adapter and this class see
     * the same items.
     */
    private List<IMChat> mChatList;
    private LayoutInflater mInflater;
    private Context mContext;

    public IMChatLayerAdapter(Context context, List<IMChat> chatList){
        super(chatList);
        mChatList = chatList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getSwipeItemViewType(int position) {
        // For example, an item with type 3 gets IM_SYSTEM_MESSAGE_TYPE, and a type of 1 or 2 falls
        // through to IM_MESSAGE_TYPE.
        IMChat item = mChatList.get(position);
        // chat type 3: public number, 4: light app
        if(item.getType() == 3){
            return IM_SYSTEM_MESSAGE_TYPE;
        }else if(item.getType() == 4){
            return IM_LIGTH_MESSAGE_TYPE;
        }
        return IM_MESSAGE_TYPE;
    }

    @Override
    public String getSubfield(int position) {
        return null;
    }

    @Override
    public View onCreateContentView(FrameLayout container, int type) {
        if(type == IM_SYSTEM_MESSAGE_TYPE){
            return mInflater.inflate(R.layout.kim_chat_layer_system_item,container,false);
        }else if(type == IM_LIGTH_MESSAGE_TYPE){
            return mInflater.inflate(R.layout.kim_chat_layer_light_app_item,container,false);
        }
        return mInflater.inflate(R.layout.kim_chat_layer_content_item,container,false);
    }

    @Override
    public View[] onCreateRightView(int position) {
        IMChat item = mChatList.get(position);
        // Light-app rows get an empty array, so they show no swipe buttons.
        if(item.getType() == 4){
            return new View[]{};
        }
        if(item == null){
            return null;
        }
        // Button labels reflect the current state. A stuck row offers cancel-top and any other row
        // offers top. With 0 unread the row offers mark-unread; otherwise it offers mark-read.
        String isTop = item.getIsStick() ? mContext.getString(R.string.im_cancel_top)  : mContext.getString(R.string.im_str_top);
        String isUnread = (item.getUnReadCount() == 0) ? mContext.getString(R.string.im_mark_unread):mContext.getString(R.string.im_mark_read) ;
        String itemTexts[] = new String[]{isTop,isUnread,mContext.getString(R.string.delete)};
        // ARGB colours, matched by index to itemTexts: grey for top, amber for read state, red for
        // delete.
        int itemColor[] = new int[]{0xffdbdee2,0xffefc23a,0xffff0000};
        View[] itemView = new View[itemTexts.length];
        for (int i = 0 ; i < itemTexts.length; i++){
            TextView textView = new TextView(mContext);
            textView.setText(itemTexts[i]);
            // Horizontal padding of 10dp, converted to pixels for the current screen density.
            int padding = Util.dip2px(mContext,10);
            textView.setPadding(padding,0,padding,0);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(0xffffffff);
            textView.setBackgroundColor(itemColor[i]);
            itemView[i] = textView;
        }
        return itemView;
    }

    @Override
    public BaseViewHolder onCompatCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == IM_SYSTEM_MESSAGE_TYPE){
            return new IMChatLayerSystemMsgHolder(mContext,parent);
        }else if(viewType == IM_LIGTH_MESSAGE_TYPE){
            return new IMChatLayerLightMsgHolder(mContext,parent);
        }
        return new IMChatLayerHolder(mContext,parent);
    }

    @Override
    public void onCompatBindViewHolder(BaseViewHolder holder, int position) {
        IMChat item = mChatList.get(position);
        if(item == null){
            return ;
        }
        // The cast relies on every holder created in onCompatCreateViewHolder being a
        // BaseIMChatLayerHolder.
        BaseIMChatLayerHolder chatLayerHolder = (BaseIMChatLayerHolder) holder;
        // The stick flag is set first, then the content is bound, then the background is applied
        // for the position.
        chatLayerHolder.setStick(item.getIsStick());
        chatLayerHolder.onBindViewHolder(position,mChatList.get(position));
        chatLayerHolder.setBackground(position);
    }
}
