package com.lanlatec.im.adpter;

import com.lanlatec.im.R;
import com.solsavan.entity.MemEntity;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

/**
 * The chats, groups or users IMSelectObjectActivity offers: a row's name, with a check box in
 * multiple choice that shows whether IfCheck counts it as chosen.
 */
public class IMSelectObjectAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder> {

    public interface IfCheck {
        boolean isCheck(MemEntity memEntity);
    }

    private final IfCheck ifCheck;
    private boolean checkBoxVisibility;

    public IMSelectObjectAdapter(int layoutResId, IfCheck ifCheck) {
        super(layoutResId);
        this.ifCheck = ifCheck;
    }

    public void setCheckBoxVisibility(boolean visible) {
        checkBoxVisibility = visible;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemEntity item) {
        helper.setText(R.id.tv_im_select_obj_name, item.getUserName());
        helper.setVisible(R.id.cb_im_select_obj, checkBoxVisibility);
        helper.setChecked(R.id.cb_im_select_obj, ifCheck.isCheck(item));
    }
}
