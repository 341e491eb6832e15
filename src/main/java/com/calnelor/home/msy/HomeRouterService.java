/*
 * Declares the router service other modules use to open the file search screen: the "activity" URI
 * maps to FileCollectionSearchActivity, with a context passed as a named parameter.
 */
package com.calnelor.home.msy;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.calnelor.home.msy.activity.FileCollectionSearchActivity;

public interface HomeRouterService extends RouterService {

    @RouterUri({"activity"})
    @RouterImp(impClass = FileCollectionSearchActivity.class)
    void startFileSearchActivity(RouterCallback resultCallback, @RouterParam("context") Context context);

}
