/*
 * Callback that a clickable span calls with the clicked view.
 */
package cor.com.module.widget;

import android.view.View;

/**
 * @describe: 点击事件回调
 */
public interface ClickSpanClickListener {
    void click(View view);
}
