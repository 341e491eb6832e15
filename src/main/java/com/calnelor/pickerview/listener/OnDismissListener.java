package com.calnelor.pickerview.listener;

public interface OnDismissListener {

    /**
     * 自定义控件被销毁监听
     *
     * @param o 自定义参数
     */
    void onDismiss(Object o);
}
