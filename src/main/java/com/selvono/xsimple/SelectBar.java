/*
 * Shows the currently selected entries as a horizontal strip with a confirm button, and keeps that
 * selection free of duplicates. The adapter's data list is the only store. Every add and removal
 * goes through it and then calls resetBtnConfirm, which shows or hides the strip and updates the
 * count. Every removal also notifies the OnItemDeleteListener, if one is set. The confirm button
 * passes a copy of the selection to the OnConfirmListener.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import xsimple.amap.android_placesearch.util.ToastUtil;
import xsimple.moduleExpression.widget.CircleTextImageView;

public class SelectBar extends RelativeLayout {

    private LinearLayout llRoot;
    private RecyclerView recyclerView;
    private SelectedAdapter adapter;
    private Button btnConfirm;
    private OnConfirmListener confirmListener;
    private OnItemDeleteListener delListener;
    /**
     * Upper limit on the number of selected entries, checked on each single add. setMaxCount
     * changes it.
     */
    private int   MaxCount = 10000;

    public SelectBar(Context context) {
        super(context);
        initView();
    }

    public SelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnItemDelListener(OnItemDeleteListener listener) {
        delListener = listener;
    }

    /**
     * Replaces the selection. The delete listener hears about each current entry before the list
     * is cleared. The new entries then go through the usual duplicate and limit checks.
     */
    public void setNewData(ArrayList<MemEntity> list) {
        if (null != delListener) {
            for (MemEntity entity : adapter.getData()) {
                delListener.onItemDelete(entity);
            }
        }
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        resetBtnConfirm();

        addData(list);
    }

    public void addData(MemEntity item) {
        if (null == item) {
            return;
        }

        // An entry that matches an existing one by type and user id is skipped without notice.
        if (exist(item)) {
            return;
        }

        // Once the limit is reached, the entry is dropped with a toast. When a list is added, each
        // entry past the limit raises its own toast.
        if (adapter.getData().size() >= MaxCount ){
            ToastUtil.show(getContext(), "最多可以选择"+MaxCount+"人");
            return;
        }

        adapter.addData(item);
        // Scrolls so the newly added entry, which is always last, is visible.
        recyclerView.scrollToPosition(adapter.getData().size() - 1);
        resetBtnConfirm();
    }

    public void addData(List<MemEntity> list) {
        for (MemEntity entity : list) {
            addData(entity);
        }
    }

    /**
     * Looks the entry up by type and user id, so a different object with the same keys removes the
     * stored one. The listener receives the argument passed in, not the stored entity.
     */
    public void remove(MemEntity item) {
        int index = findItemIndex(item);
        if (-1 == index) {
            return;
        }

        adapter.remove(index);
        if (null != delListener) {
            delListener.onItemDelete(item);
        }
        resetBtnConfirm();
    }

    /**
     * Empties the selection through setNewData, so the delete listener fires for every entry.
     */
    public void clear() {
        setNewData(new ArrayList<MemEntity>());
    }

    public boolean exist(MemEntity item) {
        return (-1 == findItemIndex(item)) ? false : true;
    }

    /**
     * Returns a new list, so callers and the confirm listener can change it without touching the
     * adapter.
     */
    public ArrayList<MemEntity> getData() {
        ArrayList<MemEntity> list = new ArrayList<>();
        list.addAll(adapter.getData());
        return list;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(com.solsavan.R.layout.widget_select_bar, this);
        llRoot = (LinearLayout) findViewById(com.solsavan.R.id.ll_select_bar_root);
        // Hidden at the start. resetBtnConfirm shows it once the selection is not empty.
        llRoot.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(com.solsavan.R.id.rv_select_bar_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        adapter = new SelectedAdapter(com.solsavan.R.layout.item_select_bar);
        recyclerView.setAdapter(adapter);
        // A tap on the child view registered in convert removes that entry and notifies the delete
        // listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemEntity entity = (MemEntity) adapter.getData().get(position);
                // The callback's adapter parameter hides the field of the same name, hence the
                // explicit SelectBar.this.
                SelectBar.this.adapter.remove(position);
                if (null != delListener) {
                    delListener.onItemDelete(entity);
                }
                resetBtnConfirm();
            }
        });

        btnConfirm = (Button) findViewById(com.solsavan.R.id.btn_select_bar_confirm);
        ColorChangeUtil.changButtonColor(btnConfirm, ColorChangeUtil.getThemeColor());
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != confirmListener) {
                    confirmListener.onConfirm(getData());
                }
            }
        });
    }

    /**
     * Keeps the strip's visibility and the button label in step with the count. For example, three
     * entries show the business_okay string followed by "(3)".
     */
    private void resetBtnConfirm() {
        if (adapter.getData().size() == 0) {
            llRoot.setVisibility(View.GONE);
            btnConfirm.setText(getResources().getString(com.solsavan.R.string.business_okay));
        } else {
            llRoot.setVisibility(View.VISIBLE);
            btnConfirm.setText(getResources().getString(com.solsavan.R.string.business_okay) + "(" + adapter.getData().size() + ")");
        }
    }

    private int findItemIndex(MemEntity item) {
        if (null == item) {
            return -1;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            MemEntity entity = adapter.getData().get(i);

            // Both type and user id must match, so the same id under two types counts as two
            // entries.
            if ((item.getType() == entity.getType())
                    && (entity.getUserId().equals(item.getUserId()))) {
                return i;
            }
        }
        return -1;
    }

    private class SelectedAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder> {

        private SelectedAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MemEntity entity)    {
            CircleTextImageView icon = (CircleTextImageView) holder.getView(com.solsavan.R.id.iv_item_select_bar_icon);

            // Type 0 shows a user avatar, except that the signed-in user's own id gets a fixed
            // drawable. Type 1 and any other type show a group icon, each with a different
            // fallback drawable.
            if (entity.getType() == 0) {
                if (TextUtils.equals(entity.getUserId(), LogicEngine.getInstance().getUser().getId())) {
                    ImageDisplayUtil.setImgByResource(icon, com.solsavan.R.drawable.ic_file_assistant_new);
                } else {
                    ImageDisplayUtil.setUserIcon(icon, entity.getUserId(),entity.getUserName());
                }
            }else {
                if (1 == entity.getType()) {
                    ImageDisplayUtil.setGroupIcon(icon,entity.getUserId(), com.solsavan.R.drawable.ic_fix_group);
                } else {
                    ImageDisplayUtil.setGroupIcon(icon,entity.getUserId(), com.solsavan.R.drawable.ic_discuss_group);
                }
            }

            holder.setText(com.solsavan.R.id.tv_item_select_bar_name, entity.getUserName());
            // Registers the row root as a child-click target, which is what lets a tap remove the
            // entry.
            holder.addOnClickListener(com.solsavan.R.id.ll_item_select_bar_root);
        }


    }

    public interface OnConfirmListener {
        void onConfirm(List<MemEntity> data);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(MemEntity item);
    }

    public void setMaxCount(int  maxCount){
        this.MaxCount  = maxCount;
    }
}
