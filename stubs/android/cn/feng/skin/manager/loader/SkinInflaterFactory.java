/* Stand-in for the skin loader library (never published): the default skin, from the app's own
 * resources, which the inflater already applies. */
package cn.feng.skin.manager.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.feng.skin.manager.entity.DynamicAttr;

import java.util.List;

public class SkinInflaterFactory implements LayoutInflater.Factory {

    /** Views are built by the inflater as usual. */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return null;
    }

    /** The default skin is what the view already shows. */
    public void dynamicAddSkinEnableView(Context context, View view, List<DynamicAttr> pDAttrs) {
    }

    /** The default skin is what the views already show. */
    public void applySkin() {
    }
}
