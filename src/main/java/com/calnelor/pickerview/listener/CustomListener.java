/*
 * Callback interface that receives a View for custom layout setup.
 */
package com.calnelor.pickerview.listener;

import android.view.View;

/**
 * 自定义布局监听
 */
public interface CustomListener {

    void customLayout(View v);
}
