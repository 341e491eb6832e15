package com.lanlatec.im.activity.base;

import cor.com.module.ui.activity.BaseActivity;

/**
 * 基类
 */

public abstract class IMBaseActivity extends BaseActivity {
}
