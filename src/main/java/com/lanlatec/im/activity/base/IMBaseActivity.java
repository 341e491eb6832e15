package com.lanlatec.im.activity.base;

import butterknife.ButterKnife;

import cor.com.module.ui.activity.BaseActivity;

/**
 * 基类: the IM screens' views (@BindView, @OnClick) are bound once their content is set.
 */

public abstract class IMBaseActivity extends BaseActivity {

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
    }
}
