/*
 * Binds each saved Account to a row showing its name and login name. The row whose login name
 * equals the value given to setSelectAccount gets the selected icon.
 */
package com.selvono.xsimple.login.adapter;

import com.selvono.xsimple.login.R;
import com.selvono.xsimple.login.db.Account;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

/**
 * 登录页选择账号列表，标出输入框中的账号
 */
public class SelAdapter extends BaseQuickAdapter<Account, BaseViewHolder> {

    private String selectAccount;

    public SelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectAccount(String account) {
        selectAccount = account;
        // Redraws every row, so the row that was marked before loses its mark.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Account item) {
        // When no selection has been set, equals fails for every row, so all rows show the
        // unselected icon.
        helper.setText(R.id.tv_select_user_name, item.getAccountName())
                .setText(R.id.tv_select_user_account, item.getAccount())
                .setImageResource(R.id.iv_select_user, item.getAccount().equals(selectAccount) ? R.drawable.ic_selected : R.drawable.ic_unselect);
    }
}
