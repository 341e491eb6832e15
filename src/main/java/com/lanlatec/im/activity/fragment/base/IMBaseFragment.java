/*
 * Base for IM fragments: it inflates the layout given by setLayoutId without attaching it to the
 * container, binds ButterKnife to that view, then calls initView with it.
 */
package com.lanlatec.im.activity.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import cor.com.module.ui.fragment.BaseFragment;

/**
 * 基类: the IM fragments' views (@BindView, @OnClick) are bound before initView runs.
 *
 */

public abstract class IMBaseFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }
}
