/*
 * Router service that opens the scanning screen, CaptureActivity. Both methods use the "activity"
 * route and pass a scan protocol and a request code; one starts from a Context, the other from a
 * Fragment.
 */
package com.solsavan;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.selvono.access.zxing.activity.CaptureActivity;

public interface IntentBridge extends RouterService {

    @RouterUri("activity")
    @RouterImp(impClass = CaptureActivity.class)
    void starCaptureActivityOne(RouterCallback callback, @RouterParam("content") Context activity, @RouterParam("scan_protocol") String scanProtocol, @RouterParam(value = "requestCode",type = int.class) int requestCode);

    /**
     * The fragment is sent under the same "content" key that the method above uses for its
     * Context.
     */
    @RouterUri("activity")
    @RouterImp(impClass = CaptureActivity.class)
    void starCaptureActivity(RouterCallback callback, @RouterParam("content") Fragment fragment, @RouterParam("scan_protocol") String scanProtocol, @RouterParam(value = "requestCode",type = int.class) int requestCode);
}
