/*
 * Binds the avatar and name area of one chat row and connects its tap and long-press handlers to
 * the chat logic. The constructor takes the member and the chat logic. onBindViewHolder must run
 * before any click, because it looks up the views and attaches the listeners. A tap opens the
 * member's details through a debounced listener. A long press in a group chat on someone else's
 * avatar hands an encoded mention to the chat logic.
 */
package com.lanlatec.im.adpter.item.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.control.iable.IIMChatLogic;
import com.lanlatec.im.engine.IMEngine;

import xsimple.moduleExpression.utils.AtUtil;
import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMChatIcon {

    private final String SIGN = "GlideSign";

    private IIMChatLogic mChatControl;

    private MemEntity mImUser;

    private CircleTextImageView iconView;
    private String signature;

    private TextView tvUser;
    private IMEngine mImEngine;

    public IMChatIcon(MemEntity mImUser, IIMChatLogic mChatControl) {
        this.mImUser = mImUser;
        this.mChatControl = mChatControl;
    }


    public void onBindViewHolder(IMChatHolder holder) {
        // The engine is fetched from the holder's context on every bind and gives the current
        // account id used in the name check below.
        mImEngine  = IMEngine.getInstance(holder.mContext);
        iconView = (CircleTextImageView) holder.getView(R.id.message_chat_head);
        tvUser = (TextView) holder.getView(R.id.message_chat_name);
        String username = "";
        if (mImUser != null) {
            username = mImUser.getUserName();
            tvUser.setText(username);
            // The member must carry a non-null user id, since equals is called on it directly.
            if (mImUser.getType() == 0||mImUser.getUserId().equals(mImEngine.getMyId())) {//如果是单聊或者是自己就隐藏掉名字
                tvUser.setVisibility(View.GONE);
            } else {
                tvUser.setVisibility(View.VISIBLE);
            }
            // The avatar load is skipped while the hosting activity is finishing, and
            // holder.mContext must be an Activity or this cast fails.
            if (TextUtils.equals(mImUser.getUserId(), LogicEngine.getInstance().getUser().getId())) {
                if(!((Activity)holder.mContext).isFinishing()){
                    ImageDisplayUtil.setUserIcon(iconView, mImUser.getUserId(), mImUser.getUserName());
                }
            } else if(!((Activity)holder.mContext).isFinishing()){
                ImageDisplayUtil.setUserIcon(iconView,mImUser.getUserId(), mImUser.getUserName());
            }
        }
        // Fresh listener objects are created on every bind, so the debounce timestamp starts at
        // zero again for each rebound row.
        holder.getView(R.id.linear_icon_view).setOnClickListener(new OnIconClick());//用户头像点击监听
        holder.getView(R.id.linear_icon_view).setOnLongClickListener(new OnIconLongClick());//用户头像长按监听
    }

    /**
     * Returns false, leaving the event unconsumed, for a single chat, a missing member or the
     * user's own avatar; otherwise it passes name and id through AtUtil.encode to the chat logic
     * and consumes the press.
     */
    class OnIconLongClick implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            if (mChatControl.getChatType() == 0 || mImUser == null || mImUser.getUserId().equals(mChatControl.getMyUid()))
                return false;
            mChatControl.atImUser(AtUtil.encode(mImUser.getUserName(), mImUser.getUserId()));
            return true;
        }
    }

    /**
     * Forwards the bound member to the chat logic as is, even when it is null.
     */
    class OnIconClick extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {

            mChatControl.jumpUserDetailsView(mImUser);
        }
    }

    /**
     * Drops clicks that come 300 ms or less after the last accepted one, and only accepted clicks
     * move lastClickTime: clicks at 1000, 1200 and 1301 ms fire the first and third, since
     * 1200-1000=200 is not over 300 but 1301-1000=301 is.
     */
    abstract class NoDoubleClickListener implements View.OnClickListener {
        private static final int MIN_CLICK_DELAY_TIME=300;
        private long lastClickTime = 0;

        abstract void onNoDoubleClick(View v);
        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }
    }

}
