package com.lanlatec.im.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatec.im.R;

/**
 * Lazily created shared instance, and it keeps only the most recent Toast, so ToastCancel can
 * cancel only the last one shown.
 */
public class ToastUtil {

    public static ToastUtil mToastEmail;
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getToastEmail() {
        if (mToastEmail == null) {
            mToastEmail = new ToastUtil();
        }
        return mToastEmail;
    }

    /**
     * @param context 上下文
     * @param parent  布局的父容器
     * @param text    提示文字
     */
    public void ToastShow(Context context, ViewGroup parent, String text, int duration) {
        //自定义布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent only supplies layout params; the inflated layout is not attached to it, so
        // layout, the text lookup and the toast view all refer to the inflated view.
        View layout = inflater.inflate(R.layout.toast_widget, parent, false);
        TextView title = layout.findViewById(R.id.toast_text);
        title.setText(text);

        toast = new Toast(context); // 创建一个Toast提示消息
        toast.setGravity(Gravity.CENTER, 0, 0); // 设置Toast的位置
        toast.setDuration(duration); // 设置Toast显示的时间,有两个值 一个是Toast.LENGTH_SHORT
        // 短 还有一个是Toast.LENGTH_LONG 长
        toast.setView(layout); // 将原来的View换成自定义的View
        toast.show();// 显示吐司
    }

    /**
     * @function 取消Toast
     */
    public void ToastCancel() {
        if (toast != null)
            toast.cancel();
    }
}
