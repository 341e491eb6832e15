package com.calnelor.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Two-step contract: createView builds an item view, UpdateUI binds one position's data.
 */
public interface Holder<T> {

    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 更新界面
     *
     * @param position Item位置
     * @param data     数据
     */
    void UpdateUI(Context context, final int position, T data);
}
