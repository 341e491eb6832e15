/*
 * Describes the actions offered on a chat message: each item pairs an action code with an icon
 * resource and a label, and nine shared items are built once when the class loads. Static can
 * checks read an IMMessage's content type, send-or-receive value, status and time, and for sharing
 * the settings from LogicEngine, to decide whether an action applies. The static setup reads
 * strings through the SDK's context, so that context must be ready before the class is first
 * touched.
 */
package com.lanlatec.im.bean;

import android.text.TextUtils;

import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MxmMessageShareVo;
import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMMessage;

import cor.com.module.CoracleSdk;

public class IMMenuItem {

    /**
     * Codes 1 to 9 are distinct, so getAction tells which of the nine shared items was picked.
     */
    public static final int ACTION_COPY = 0x1;
    public static final int ACTION_TRANSMIT = 0x2;
    public static final int ACTION_FAVORITES = 0x3;
    public static final int ACTION_RECALL = 0x4;
    public static final int ACTION_DELETE = 0x5;
    public static final int ACTION_CHOICE = 0x6;
    public static final int ACTION_ADDEXPRESS = 0x7;
    public static final int ACTION_REPLY = 0x8;
    public static final int ACTION_SHARE = 0x9;

    /**
     * 复制
     */
    public static final IMMenuItem MENU_COPY;
    /**
     * 转发
     */
    public static final IMMenuItem MENU_TRANSMIT;
    /**
     * 收藏
     */
    public static final IMMenuItem MENU_FAVORITES;
    /**
     * 撤回
     */
    public static final IMMenuItem MENU_RECALL;
    /**
     * 删除
     */
    public static final IMMenuItem MENU_DELETE;
    /**
     * 多选
     */
    public static final IMMenuItem MENU_CHOICE;
    /**
     * 添加表情
     */
    public static final IMMenuItem MENU_ADDEXPRESS;

    /**
     * 回复
     */
    public static final IMMenuItem MENU_REPLY;

    /**
     * 分享
     */
    public static final IMMenuItem MENU_SHARE;

    static {
        // Labels are resolved once, here, and kept in the shared items; if the context cannot be
        // obtained, class initialization fails.
        MENU_COPY = new IMMenuItem(ACTION_COPY, R.drawable.ic_copy, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_copy));
        MENU_TRANSMIT = new IMMenuItem(ACTION_TRANSMIT, R.drawable.ic_transmit, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_transpond));
        MENU_FAVORITES = new IMMenuItem(ACTION_FAVORITES, R.drawable.ic_favorites, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_collection));
        MENU_RECALL = new IMMenuItem(ACTION_RECALL, R.drawable.ic_recall, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_withdraw));
        MENU_DELETE = new IMMenuItem(ACTION_DELETE, R.drawable.ic_delete, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_delete));
        MENU_CHOICE = new IMMenuItem(ACTION_CHOICE, R.drawable.ic_choose, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_multiple_choice));
        MENU_ADDEXPRESS = new IMMenuItem(ACTION_ADDEXPRESS, R.drawable.ic_add_expres, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_add_expression));
        MENU_REPLY = new IMMenuItem(ACTION_REPLY, R.drawable.ic_reply, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_reply));
        MENU_SHARE = new IMMenuItem(ACTION_SHARE, R.drawable.im_ic_share, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.im_share));
    }

    /**
     * 操作类型
     */
    private int action;

    /**
     * 图标ID
     */
    private int img;

    /**
     * 描述
     */
    private String text;

    /**
     * Any int action is accepted; only the nine codes above are defined in this class.
     */
    public IMMenuItem(int action, int img, String text) {
        this.action = action;
        this.img = img;
        this.text = text;
    }

    public int getAction() {
        return action;
    }

    /**
     * The MENU_ constants are shared instances, so calling a setter on one changes it for every
     * caller.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 是否能复制
     */
    public static boolean canCopy(IMMessage message) {
        // Plain text and reply messages only; calling equals on the literal makes a null content
        // type give false rather than throw.
        String contentType = message.getContentType();
        return "IM_txt".equals(contentType) || "IM_Reply".equals(contentType);
    }

    /**
     * 是否可以回复
     */
    public static boolean canReply(IMMessage message) {
        String contentType = message.getContentType();
        // Same types as canCopy, limited to a send-or-receive value of 1, the opposite of the
        // value 0 that canRecall requires.
        return ("IM_txt".equals(contentType) || "IM_Reply".equals(contentType))
                && 1 == message.getSendOrReceive();
    }

    /**
     * 是否可以转发
     */
    public static boolean canTransmit(IMMessage message) {
        String contentType = message.getContentType();
        // Eight types are accepted; audio is left out here, although canFavorites and canRecall
        // allow it.
        return "IM_txt".equals(contentType)
                || "IM_file".equals(contentType)
                || "IM_img".equals(contentType)
                || "IM_video".equals(contentType)
                || "IM_location".equals(contentType)
                || "IM_Reply".equals(contentType)
                || "IM_ChatRecord".equals(contentType)
                || "IM_function".equals(contentType);
    }

    /**
     * 是否可以收藏
     */
    public static boolean canFavorites(IMMessage message) {
        String contentType = message.getContentType();
        boolean b = "IM_txt".equals(contentType)
                || "IM_file".equals(contentType)
                || "IM_img".equals(contentType)
                || "IM_video".equals(contentType)
                || "IM_audio".equals(contentType)
                || "IM_location".equals(contentType)
                || "IM_Reply".equals(contentType);
        // Seven types, audio included but chat records and function messages excluded, and then
        // either a send-or-receive value of 1 or a status of 1.
        return b && (message.getSendOrReceive() == 1 || 1 == message.getStatus());
    }

    /**
     * 是否可以撤回
     */
    public static boolean canRecall(IMMessage message) {
        String contentType = message.getContentType();
        boolean isMy = ("IM_txt".equals(contentType)
                || "IM_file".equals(contentType)
                || "IM_img".equals(contentType)
                || "IM_video".equals(contentType)
                || "IM_audio".equals(contentType)
                || "IM_location".equals(contentType)
                || "IM_Reply".equals(contentType)
                || "IM_ChatRecord".equals(contentType)
                || "IM_function".equals(contentType))
                && message.getSendOrReceive() == 0;

        // Recall is limited to 2 * 60 * 1000 = 120000 ms after getTime(), so a message at time T
        // can be recalled at T + 119000 but not at T + 121000. getTime() must be in epoch
        // milliseconds to match System.currentTimeMillis().
        return isMy && (System.currentTimeMillis() - message.getTime() <= 2 * 60 * 1000L);
    }

    /**
     * 是否能添加表情
     */
    public static boolean canAddExpress(IMMessage message) {
        String contentType = message.getContentType();
        // Only images whose file name contains "gif" anywhere, case-sensitively: "a.gif" and
        // "gift.png" qualify, but "a.GIF" does not.
        return "IM_img".equals(contentType)
                && message.getFileInfo() != null
                && !TextUtils.isEmpty(message.getFileInfo().getName())
                && message.getFileInfo().getName().contains("gif");
    }

    /**
     * 是否能分享
     */
    public static boolean canShare(IMMessage message) {
        //判断是否允许分享和转发
        MxmMessageShareVo shareVo = LogicEngine.getInstance().getshareType();
        // Without the IM share switch nothing can be shared; getshareType() must return a non-null
        // settings object.
        if (!shareVo.isImShare()) {
            return false;
        }
        if (!shareVo.isEmailShare() && !shareVo.isImShare() && !shareVo.isQQShare() && !shareVo.isWeiXinShare()) {
            return false;
        }
        String contentType = message.getContentType();
        // Only text and image messages are shareable.
        return "IM_txt".equals(contentType)
                || "IM_img".equals(contentType);
    }
}
