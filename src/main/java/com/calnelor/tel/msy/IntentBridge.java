/*
 * Router service interface mapping two "activity" URIs to the password-change and phone-binding
 * screens; each method takes a RouterCallback and a Context passed as the "context" parameter.
 */
package com.calnelor.tel.msy;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.calnelor.tel.msy.activity.ChangeBindingPhoneActivity;
import com.calnelor.tel.msy.activity.ChangePwdActivity;

public interface IntentBridge extends RouterService {
    /**
     * Both methods share the URI value "activity"; only the RouterImp class tells them apart.
     */
    @RouterUri(value = "activity")
    @RouterImp(impClass = ChangePwdActivity.class)
    void startChangePwdActivity(RouterCallback callback, @RouterParam("context") Context context);

    @RouterUri(value = "activity")
    @RouterImp(impClass = ChangeBindingPhoneActivity.class)
    void startPhoneBindingStatusActivity(RouterCallback callback, @RouterParam("context") Context context);

}
