/* Stand-in for the skin loader library (never published): the default skin, from the app's own resources. */
package cn.feng.skin.manager.listener;

import android.view.View;

import cn.feng.skin.manager.entity.DynamicAttr;

import java.util.List;

public interface IDynamicNewView {
    void dynamicAddView(View view, List<DynamicAttr> pDAttrs);
}
