/*
 * Declares the workspace calls other modules reach through the router: reading local plugin
 * records, disabling, installing or uninstalling a plugin by id, refreshing the workspace and
 * loading public or web packages, and launching an app. Each method carries @RouterUri("method")
 * and names WorkRouterServiceImp as its implementation. Results come back through the
 * RouterCallback argument, not through return values. Other arguments are bound by the names given
 * in @RouterParam.
 */
package cor.com.moduleWorking;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;

/**
 * Callers pass a RouterCallback and the named parameters. Methods in WorkRouterServiceImp such as
 * getFunction and startApp take their arguments in the same order as the declarations here.
 * startApp is the short form of startAppOverload without the javaScript and params values.
 */
public interface WorkRouterService extends RouterService{

    /**
     * 获取本地已下载的插件信息.
     * @param callback  结果回调
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    String getBusinessFunction(RouterCallback callback, @RouterParam("context") Context context);

    /**
     * The plugin id is bound as "lightAppId" and the new state as "disabled", both as strings. The
     * implementation stores the state and then broadcasts the change before answering the
     * callback.
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void updateDisableStatusByKey(RouterCallback callback, @RouterParam("lightAppId") String key, @RouterParam("disabled") String status);

    /**
     * 删除插件.
     * @param key 插件对应的id
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void uninstallApp(RouterCallback callback, @RouterParam("lightAppId") String key);

    /**
     * 安装插件.
     * @param key 插件对应的id
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void installApp(RouterCallback callback, @RouterParam("lightAppId") String key);

    /**
     * 获取具体插件的信息.
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void getFunction(@RouterParam("context") Context context, RouterCallback callback, @RouterParam("key") String key);

    /**
     * 获取本地已下载的插件信息
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void getLocalLightApp(@RouterParam("context") Context context, RouterCallback callback);

    /**
     * 刷新工作空间，会发送OnRefreshWorkspaceEvent消息.
     * @param callback  结果回调，可以确定是否触发刷新工作空间（发送OnRefreshWorkspaceEvent消息），获取结果还是在OnRefreshWorkspaceEvent中
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void onRefreshWorkspace(@RouterParam("context") Context context, RouterCallback callback);

    /**
     * 获取公共插件列表.
     * @param callback  结果回调
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void getPublicPackage(@RouterParam("context") Context context, RouterCallback callback);
    /**
     * 启动应用.
     * @param callback  结果回调
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void startApp(@RouterParam("context") Context context,
                  RouterCallback callback,
                  @RouterParam("key") String key,
                  @RouterParam("name") String name,
                  @RouterParam("url") String url);

    /**
     * 启动应用.
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void startAppOverload(@RouterParam("context") Context context,
                  RouterCallback callback,
                  @RouterParam("key") String key,
                  @RouterParam("name") String name,
                  @RouterParam("url") String url,
                  @RouterParam("javaScript") String javaScriptString,
                  @RouterParam("params") String paramsJSON);

    /**
     * 获取网页插件包
     */
    @RouterUri("method")
    @RouterImp(impClass = WorkRouterServiceImp.class)
    void getWebPackage(@RouterParam("context") Context context, RouterCallback callback);
}
