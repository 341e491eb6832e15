/*
 * Abstract base for the content area of one chat message row. The constructor takes the holder,
 * position and message, and gets the chat logic from the holder. The final onBindContentView
 * resets the shared views, sets the message text, then calls the subclass hooks onBindView and
 * onSetContentView in that order. After the hooks it applies multi-select checkbox state and
 * restarts the voice animation when this message is the one playing. An inner Glide transformation
 * scales images to a maximum side and masks them with a rounded corner shape.
 */
package com.lanlatec.im.adpter.item.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selvono.access.util.Util;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.holder.IMChatHolder;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.db.datatable.IMMessage;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.PhoneUtil;

import java.util.List;

public abstract class ItemContent {

    /**
     * 消息内容最大宽度
     */
    protected static final int MAX_WIDTH = (int) (Util.getDisplayMetrics().widthPixels * 0.6);

    protected IMChatHolder mHolder;
    protected IMMessage mData;
    protected IMChatLogic mImChatLogic;

    protected RelativeLayout mItemContent;
    protected int sendOrReceive;
    protected TextView mMessageContent;
    protected ImageView mIsReadView;
    protected TextView mVoiceTime;
    protected CheckBox mIsChecked;
    protected int mPosstion;

    /**
     * The message must be non-null, because its sendOrReceive is read right away.
     */
    public ItemContent(IMChatHolder mHolder, int position, IMMessage data) {
        this.mData = data;
        this.mPosstion = position;
        this.mHolder = mHolder;
        sendOrReceive = data.getSendOrReceive();
        this.mImChatLogic = this.mHolder.getIIMChatLogic();
    }

    public IMMessage getData() {
        return mData;
    }

    public void setData(IMMessage mData) {
        this.mData = mData;
    }

    public final void onBindContentView(RelativeLayout itemContent) {

        mItemContent = itemContent;
        mMessageContent = (TextView) mHolder.getView(R.id.message_chat_text);
        mIsReadView = (ImageView) mHolder.getView(R.id.message_chat_is_read);
        // The read icon and voice time are hidden before the subclass hooks run, so a reused row
        // does not keep them unless a subclass shows them again.
        mIsReadView.setVisibility(View.GONE);

        mVoiceTime = (TextView) mHolder.getView(R.id.message_chat_voice_time);
        mVoiceTime.setVisibility(View.GONE);

        mIsChecked = (CheckBox) mHolder.getView(R.id.message_is_checked);

        mMessageContent.setVisibility(View.VISIBLE);
        String content = "";
        // Null or empty content is shown as an empty string.
        if (!TextUtils.isEmpty(mData.getContent())) {
            content = mData.getContent();
        }
        mMessageContent.setText(content);


        // Order matters: subclasses set up in onBindView, onSetContentView relies on that, and
        // checkbox and voice state are applied last.
        onBindView();

        onSetContentView();

        onSetSelectedMode();

        onSetContentViewState();
    }

    private void onSetContentViewState() {
        if (this instanceof ItemVoice) {
            ItemVoice itemVoice = (ItemVoice) this;
            //		如果正在播放,将动画重新启动
            if (mImChatLogic.getPlayVoieLocalId() == mData.getLocalId().longValue()) {
                itemVoice.runAnimator();
            }
        }
    }

    private void onSetSelectedMode() {
        List<IMMessage> list=mImChatLogic.getSelectedMessageList();
        if (mImChatLogic.getCheckBoxVisiblity()) {
            mIsChecked.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked, so restoring state on a recycled row does
            // not report a change to the chat logic.
            mIsChecked.setOnCheckedChangeListener(null);
            // Checked state comes from whether the selected list contains this message by equals,
            // and sets the checkbox tint to the theme color or gray.
            mIsChecked.setChecked(list.contains(mData));
            if(mIsChecked.isChecked()){
                ColorChangeUtil.changButtonColor(mIsChecked,ColorChangeUtil.getThemeColor());
            }else {
                ColorChangeUtil.changButtonColor(mIsChecked,Color.parseColor("#CCCCCC"));
            }
            mIsChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mImChatLogic.onMessageCheckChanged(mData,b);
                }
            });
        } else {
            mIsChecked.setVisibility(View.GONE);
            // Outside selection mode, leftover selections are cleared in place in the list the
            // chat logic returns.
            if (list != null && list.size() > 0) {
                mImChatLogic.getSelectedMessageList().clear();
            }
        }
    }

    /**
     * The String overload uses a short toast and the resource overload a long one.
     */
    public void showToast(String content) {
        Toast.makeText(mHolder.mContext, content, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int contentId) {
        Toast.makeText(mHolder.mContext, mHolder.mContext.getString(contentId), Toast.LENGTH_LONG).show();
    }


    /**
     * 子类的初始化统一放在onBindView()方法中
     */
    protected abstract void onBindView();

    /**
     * 此时以上都初始化完毕了
     */
    public abstract void onSetContentView();

    public abstract void onClickContentView();

    class IMBitmapTransformation extends BitmapTransformation {

        private int max;
        private boolean isSend;

        public IMBitmapTransformation(Context context, int max, boolean isSend) {
            super(context);
            this.max = max;
            this.isSend = isSend;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The longer side becomes max and the other keeps the aspect ratio: with max 400, a
            // 300x600 bitmap gives 200x400 and an 800x400 bitmap gives 400x200, while a square
            // takes this first branch and becomes max by max. outWidth and outHeight are not used.
            int width = (int) ((toTransform.getWidth()) / (toTransform.getHeight() * 1.0f / max));
            int hight = max;
            if (toTransform.getWidth() > toTransform.getHeight()) {
                width = max;
                hight = (int) (toTransform.getHeight() / (toTransform.getWidth() * 1.0f / max));
            }
            // A pooled bitmap of that size is reused when there is one, otherwise a new one is
            // allocated.
            Bitmap result = pool.get(width, hight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            RectF rectF = new RectF(new Rect(0, 0, width, hight));
            float p = PhoneUtil.dp2px(mHolder.mContext, 8);
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);
            // The mask is a rounded rectangle with an 8 dp radius; the square drawn next squares
            // the top corner on the sender's side, top-right when sending and top-left when
            // receiving.
            canvas.drawRoundRect(rectF, p, p, paint);

            if (isSend) {
                canvas.drawRect(new Rect(width / 2, 0, width, hight / 2), paint);
            } else {
                canvas.drawRect(new Rect(0, 0, width / 2, hight / 2), paint);
            }
            // SRC_IN draws the image only where the mask is painted, so it takes the mask's shape.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(toTransform, null, new Rect(0, 0, width, hight), paint);
            return result;
        }

        @Override
        public String getId() {
            return "";
        }
    }

}
