package cor.com.moduleShare;

import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.RouterService;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;

/**
 * The share module's routes (component CorComponentShare), served by ShareService.
 */
public interface IntentBridge extends RouterService {

    /**
     * Opens the share sheet over the calling activity; showType "text" lists the targets, "video"
     * shows them as a row.
     */
    @RouterImp(impClass = ShareService.class)
    @RouterUri("method")
    void startShare(@RouterParam("context") Context context, @RouterParam("shareData") String shareData,
                    @RouterParam("showType") String showType, RouterCallback callback);

    /** Shares a picture file straight to WeChat. */
    @RouterImp(impClass = ShareService.class)
    @RouterUri("method")
    void shareImageWechat(@RouterParam("context") Context context, @RouterParam("imagePath") String imagePath,
                          RouterCallback callback);
}
