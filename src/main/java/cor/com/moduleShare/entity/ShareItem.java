/*
 * Describes one share-menu entry as a mutable triple of an action code, an icon drawable resource
 * id and a display label. The ACTION_ constants are the codes the share dialog switches on. The
 * static MENU_ instances are prebuilt entries whose labels are read from the SDK context when the
 * class is first loaded.
 */
package cor.com.moduleShare.entity;

import cor.com.module.CoracleSdk;
import cor.com.moduleShare.R;

public class ShareItem {
    private int action;
    private int drawable;
    private String appName;

    public static final int ACTION_QQ = 1;
    public static final int ACTION_WECHAT = 2;
    public static final int ACTION_LINK = 4;
    public static final int ACTION_PYQ = 5;

    /**
     * These initializers run at class load, so the SDK's context must already be available before
     * ShareItem is first touched, or the getString calls cannot be reached.
     */
    public static ShareItem MENU_QQ = new ShareItem(ACTION_QQ, R.drawable.ic_share_qq, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_qq));
    public static ShareItem MENU_WEChat = new ShareItem(ACTION_WECHAT, R.drawable.ic_share_wechat, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_we_chat));
    public static final ShareItem MENU_LINK = new ShareItem(ACTION_LINK, R.drawable.ic_share_link, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_copy_link));
    public static final ShareItem MENU_PQY = new ShareItem(ACTION_PYQ, R.drawable.ic_share_pyq, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_pyq));

    public ShareItem(int action, int drawable, String appName) {
        this.action = action;
        this.drawable = drawable;
        this.appName = appName;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
