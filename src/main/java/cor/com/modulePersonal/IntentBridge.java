/*
 * Declares the cross-module routes as router service methods. Annotations tie each method to the
 * class that implements it and to a URI kind: "activity" for the file search screen and "method"
 * for the others. RouterParam keys name each argument, and results come back through the
 * RouterCallback.
 */
package cor.com.modulePersonal;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.solsavan.entity.MemEntity;

import cor.com.modulePersonal.activity.CollectionFileSearchActivity;

/**
 * @Description 模块间的页面路由，定义在这里
 */
public interface IntentBridge extends RouterService {

    /**
     * Opens CollectionFileSearchActivity with the search text, passed under the "keyword" key.
     */
    @RouterImp(impClass = CollectionFileSearchActivity.class)
    @RouterUri("activity")
    void startFileSearchResultActivity(RouterCallback callback, @RouterParam("context") Context context, @RouterParam("keyword") String keyword);

    @RouterImp(impClass = SkinService.class)
    @RouterUri("method")
    void getSkin(@RouterParam("context") Context context, RouterCallback callback);

    @RouterImp(impClass = SkinService.class)
    @RouterUri("method")
    void startEmpInfoActivity(@RouterParam("context") Context context, @RouterParam("memEntity") MemEntity memEntity, RouterCallback callback);

    @RouterImp(impClass = SkinService.class)
    @RouterUri("method")
    void startEmpInfoActivity2(@RouterParam("context") Context context, @RouterParam("orgID") String orgId, @RouterParam("memEntity") MemEntity memEntity, RouterCallback callback);

    @RouterImp(impClass = SkinService.class)
    @RouterUri("method")
    String downloadHolidaySkinInfo(RouterCallback callback, @RouterParam("pushDate") String pushDate);

}
