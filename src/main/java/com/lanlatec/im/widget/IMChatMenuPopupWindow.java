/*
 * Builds and shows a grid popup of actions for one chat message, then passes the tapped action to
 * a ChatMenuClickListener. A caller invokes showPosstion with an anchor view and a message. That
 * call stores the message, rebuilds the menu list from IMMenuItem's checks, picks a column count,
 * measures the grid and places the popup above or beside the anchor. The inner adapter shares the
 * same list object, so rebuilding the list and notifying is enough to refresh the grid. Taps go
 * through clickItem, which acts on the stored message; delete first asks for confirmation in a
 * MenuDialog.
 */
package com.lanlatec.im.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.MenuDialog;
import com.lanlatec.im.R;
import com.lanlatec.im.adpter.base.ViewHolder;
import com.lanlatec.im.bean.IMMenuItem;
import com.lanlatec.im.control.listener.ChatMenuClickListener;
import com.lanlatec.im.db.datatable.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class IMChatMenuPopupWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private IMMessage mMessage;
    private ChatMenuClickListener mChatMenuClickListener;
    private final int mSpanSize = 24;
    private final int mSpanShowSize = 4;
    private int SpanCounts = 0;
    private List<IMMenuItem> mMenuList;
    /**
     * Built over mMenuList itself, not a copy, so the clears and adds in addMenu are exactly what
     * the grid displays.
     */
    private IMChatMeneAdapter mMeneAdapter;

    public IMChatMenuPopupWindow(Context context, ChatMenuClickListener chatMenuClickListener) {
        this.mContext = context;
        this.mChatMenuClickListener = chatMenuClickListener;
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ic_menu_bg));
        initView();
    }

    private void initView() {
        mMenuList = new ArrayList<>();
        mRecyclerView = new RecyclerView(mContext);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(layoutParams);
        // The RecyclerView is the popup's whole content, and its wrap-content size is what
        // showPosstion measures for placement.
        setContentView(mRecyclerView);
        mMeneAdapter = new IMChatMeneAdapter(mMenuList);
        mRecyclerView.setAdapter(mMeneAdapter);
    }

    /**
     * Rebuilds the visible actions for one message in a fixed order. Optional entries appear only
     * when the matching IMMenuItem check passes. Choice and delete are always appended last, so
     * the list never has fewer than two items.
     */
    private void addMenu(IMMessage message) {
        message.getContentType();
        mMenuList.clear();
        if (IMMenuItem.canCopy(message))
            mMenuList.add(IMMenuItem.MENU_COPY);
        if (IMMenuItem.canReply(message))
            mMenuList.add(IMMenuItem.MENU_REPLY);
        if (IMMenuItem.canTransmit(message))
            mMenuList.add(IMMenuItem.MENU_TRANSMIT);
        if (IMMenuItem.canFavorites(message))
            mMenuList.add(IMMenuItem.MENU_FAVORITES);
        if (IMMenuItem.canRecall(message))
            mMenuList.add(IMMenuItem.MENU_RECALL);
        if (IMMenuItem.canShare(message))
            mMenuList.add(IMMenuItem.MENU_SHARE);
        mMenuList.add(IMMenuItem.MENU_CHOICE);
        mMenuList.add(IMMenuItem.MENU_DELETE);


        // The column count equals the item count for two to four items and is five otherwise. For
        // example, six items give five columns with a second row of one item, while four items
        // give a single row of four.
        GridLayoutManager gridLayoutManager = null;
        if (mMenuList.size() == 2) {
            gridLayoutManager = new GridLayoutManager(mContext, 2);
        } else if (mMenuList.size() == 3) {
            gridLayoutManager = new GridLayoutManager(mContext, 3);
        } else if (mMenuList.size() == 4) {
            gridLayoutManager = new GridLayoutManager(mContext, 4);
        } else {
            gridLayoutManager = new GridLayoutManager(mContext, 5);
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mMeneAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the message for later clicks even when it is null, then returns early on null so no
     * popup appears.
     */
    public void showPosstion(View v, IMMessage message) {
        mMessage = message;
        if (message == null)
            return;
        addMenu(message);
        // Measuring with UNSPECIFIED specs gives the grid's natural size before it is shown, which
        // the placement below needs because the popup is wrap-content.
        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mRecyclerView.measure(wSpec, hSpec);
        int width = mRecyclerView.getMeasuredWidth();
        int height = mRecyclerView.getMeasuredHeight();

        final int[] location = new int[2];
        v.getLocationOnScreen(location);
        int px = 0;
        // 0: message sent by this user
        if (message.getSendOrReceive() == 0)
            px = location[0] + v.getWidth() / 2;
        else
            px = location[0] / 2;
        // If the anchor's top is closer to the screen top than the popup's height, the popup is
        // placed at the anchor's top edge, shifted left by its own width. Otherwise it sits 20 px
        // above the anchor at px. Example: anchor top 150 with popup height 200 takes the first
        // branch; anchor top 600 gives y = 600 - 200 - 20 = 380.
        if (location[1] < height)
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] - width, location[1]);
        else
            showAtLocation(v, Gravity.NO_GRAVITY, px, location[1] - height - 20);
    }

    class IMChatMeneAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<IMMenuItem> mMeneItems;

        public IMChatMeneAdapter(List<IMMenuItem> menes) {
            this.mMeneItems = menes;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ViewHolder.createViewHolder(mContext, null, R.layout.kim_chat_menu_item_view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LinearLayout menu = (LinearLayout) holder.getView(R.id.message_chat_menu);
            TextView menuText = (TextView) holder.getView(R.id.message_chat_menu_text);
            ImageView menuImage = (ImageView) holder.getView(R.id.message_chat_menu_image);
            IMMenuItem iMmeneItem = mMeneItems.get(position);
            if (iMmeneItem == null)
                return;
            menuText.setText(iMmeneItem.getText());
            menuImage.setImageResource(iMmeneItem.getImg());

            // The listener is rebound on every bind because holders are recycled. Each tap runs
            // the action for this position's item, then closes the popup.
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem(iMmeneItem);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mMeneItems != null ? mMeneItems.size() : 0;
        }
    }

    /**
     * Maps the item's action code to a listener call, always passing the message stored by
     * showPosstion rather than the menu item. It returns without effect when no listener was
     * given, and action codes without a branch are ignored. Code 5 opens a confirmation instead of
     * deleting at once.
     */
    private void clickItem(IMMenuItem message) {
        if (mChatMenuClickListener == null) {
            return;
        }
        int action = message.getAction();
        if (action == 1) {
            mChatMenuClickListener.onCopyMessage(mMessage);
        } else if (action == 2) {
            mChatMenuClickListener.onTransmitMessage(mMessage);
        } else if (action == 3) {
            mChatMenuClickListener.onFavoritesmessage(mMessage);
        } else if (action == 4) {
            mChatMenuClickListener.onRevocationMessage(mMessage);
        } else if (action == 5) {
            showDialogView();
        } else if (action == 6) {
            mChatMenuClickListener.onChooserMoreMessage(mMessage, true);
        }else if (action == 8) {
            mChatMenuClickListener.onReply(mMessage);
        }else if (action == 9) {
            mChatMenuClickListener.onShare(mMessage);
        }
    }

    private void showDialogView() {
        MenuDialog.Builder dialog = new MenuDialog.Builder(mContext);
        dialog.setHintText(mContext.getString(R.string.im_delete_message))
                .setMenus(new String[]{mContext.getString(R.string.im_chat_multi_choise_func_delete)})
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the dialog's only menu entry. Confirming calls onDeleteFile
                        // with the message's FId before onDeleteMessage with the message itself.
                        if (which == 0) {
                            mChatMenuClickListener.onDeleteFile(mMessage.getFId());
                            mChatMenuClickListener.onDeleteMessage(mMessage);
                        }
                    }
                }).show();
    }


}
