package com.lanlatec.im.activity.fragment.base;

import cor.com.module.ui.fragment.BaseFragment;

/**
 * 基类
 *
 */

public abstract class IMBaseFragment extends BaseFragment {
}
