/* Stand-in for the skin loader library (never published): the default skin, from the app's own
 * resources; no skin package is loaded. */
package cn.feng.skin.manager.loader;

import android.content.Context;

import cn.feng.skin.manager.listener.ISkinUpdate;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {
    private static SkinManager sInstance;
    private final List<ISkinUpdate> observers = new ArrayList<>();
    private Context context;

    public static SkinManager getInstance() {
        if (sInstance == null) {
            sInstance = new SkinManager();
        }
        return sInstance;
    }

    public static void recycle() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the saved skin: with no skin package, the default skin stays and observers hear it. */
    public void load() {
        for (ISkinUpdate observer : new ArrayList<>(observers)) {
            observer.onThemeUpdate();
        }
    }

    public int getColor(int resId) {
        return context.getResources().getColor(resId, null);
    }

    public void attach(ISkinUpdate observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void detach(ISkinUpdate observer) {
        observers.remove(observer);
    }
}
