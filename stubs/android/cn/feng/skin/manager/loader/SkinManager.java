// Stands in for Android-Skin-Loader's SkinManager (cn.feng.skin, never published): no skin package
// is loaded, so every colour is the app's own.
package cn.feng.skin.manager.loader;

import android.content.Context;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private Context context;

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }
}
