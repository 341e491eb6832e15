/*
 * startShare parses the share JSON and hands it, with the callback, to ShareOutDialog; from then
 * on the dialog reports the outcome, and only a parse failure is answered here. shareImageWechat
 * checks that WeChat is installed, then sends the picture through Umeng's ShareAction. It maps
 * each listener outcome to a Result.
 */
package cor.com.moduleShare;

import android.app.Activity;
import android.content.Context;

import com.lorrilin.router.RouterCallback;
import com.selvono.access.util.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import cor.com.moduleShare.widget.ShareOutDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves the share routes: code 0 when the share went out, 1 with the reason otherwise.
 */
public class ShareService {

    public void startShare(Context context, String shareData, String showType, RouterCallback callback) {
        try {
            // Malformed text, such as an empty string, throws JSONException and ends in the catch
            // below with code 1.
            JSONObject json = new JSONObject(shareData);
            // Callers pass Gson's form of a JSONObject, which holds the values under its field.
            if (json.has("nameValuePairs")) {
                // For example, {"nameValuePairs":{"title":"x"}} becomes {"title":"x"}, while a
                // flat object passes through unchanged.
                json = json.getJSONObject("nameValuePairs");
            }
            // The callback goes to the dialog, so this method sends no success Result itself.
            ShareOutDialog dialog = new ShareOutDialog(callback, context, R.style.BaseDialogTheme, showType);
            dialog.setShareData(json);
            dialog.show();
        } catch (JSONException e) {
            callback.callback(new RouterCallback.Result(1, context.getString(R.string.share_failed), ""));
        }
    }

    public void shareImageWechat(final Context context, String imagePath, final RouterCallback callback) {
        // Without the WeChat package installed, this answers code 1 and returns before building
        // any share.
        if (!Util.isAvilible(context, "com.tencent.mm")) {
            callback.callback(new RouterCallback.Result(1, context.getString(R.string.share_install_we_chat), ""));
            return;
        }
        // The path is wrapped as given; the outcome arrives later through the listener below, not
        // as a return value.
        new ShareAction((Activity) context).withMedia(new UMImage(context, new File(imagePath)))
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new UMShareListener() {
                    // Sends no Result, so starting does not count as an outcome; only result,
                    // error or cancel reach the callback.
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        callback.callback(new RouterCallback.Result(0, context.getString(R.string.share_succeed), ""));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        callback.callback(new RouterCallback.Result(1, context.getString(R.string.share_failed), ""));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        callback.callback(new RouterCallback.Result(1, context.getString(R.string.share_cancel), ""));
                    }
                })
                .share();
    }
}
