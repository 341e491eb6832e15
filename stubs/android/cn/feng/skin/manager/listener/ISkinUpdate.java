/* Stand-in for the skin loader library (never published): the default skin, from the app's own resources. */
package cn.feng.skin.manager.listener;

public interface ISkinUpdate {
    void onThemeUpdate();
}
