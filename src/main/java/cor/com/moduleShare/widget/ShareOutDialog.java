/*
 * Shows a share dialog whose menu items send prepared content through the Umeng share library to
 * QQ or WeChat, or copy a link to the clipboard. The constructor inflates the layout and builds
 * the menu from showType, and callers pass content through setShareData before the user picks an
 * item. A tap on an item runs clickItem, which checks that the target app is installed and calls
 * umengShare to build media from the stored fields. The outcome goes to the RouterCallback, with
 * code 0 for success and 1 for failure or cancellation. Setting a video id also posts an operation
 * log to the server.
 */
package cor.com.moduleShare.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.RouterCallback;
import com.selvono.access.util.Util;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.httpApi.intercept.MpmHeaderBuilder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import cor.com.module.CoracleSdk;
import cor.com.module.events.DialogDismissEvent;
import cor.com.module.util.Base64Utils;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.moduleShare.R;
import cor.com.moduleShare.entity.ShareItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import xsimple.amap.android_placesearch.util.ToastUtil;

public class ShareOutDialog extends Dialog {

    /**
     * mContext and context hold the same object; context is the Activity cast made in init, and it
     * is what the share actions and install checks use.
     */
    private Context mContext;
    private String title;
    private String content;
    private String url;
    private Activity context;
    private String imgUrl;
    private String base64;
    /**
     * Chooses the kind of media umengShare builds: text, image, video or base64, with any other
     * value producing a web link.
     */
    private String shareType;
    private String isCopyLink;
    private ShareMeneAdapter mAdapter;
    private RouterCallback mCallBack;
    private RecyclerView mRecyclerView;
    /**
     * Read by addMenuList to pick the menu layout; only "text" and "video" set an adapter.
     */
    private String showType;
    /**
     * A non-empty value switches init to the half-width window anchored at the bottom-end corner.
     */
    private String videoId;

    /**
     * setVideoId runs before init here, so the log request is posted before the view exists, and
     * videoId is already set when init picks the window layout.
     */
    public ShareOutDialog(RouterCallback callback, Context context,
                          int theme, String showType, String videoId) {
        super(context, theme);
        setVideoId(videoId);

        this.mContext = context;
        this.mCallBack = callback;
        this.showType = showType;
        init(this.mContext);
    }

    /**
     * Leaves videoId null, so init always uses the full-width bottom layout.
     */
    public ShareOutDialog(RouterCallback callback, Context context,
                          int theme, String showType) {
        super(context, theme);
        this.mContext = context;
        this.mCallBack = callback;
        this.showType = showType;
        init(this.mContext);
    }

    /**
     * Requires an Activity context, because the cast to Activity throws otherwise. addMenuList
     * looks up views in the content added just before it, so it must run after addContentView.
     */
    public void init(Context context) {
        this.context = (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_share, null);
        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tapping the outer layout or the cancel icon dismisses the dialog, which also fires the
        // dismiss listener set below.
        findViewById(R.id.llayout_share_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        addMenuList();
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Without a video id, the dialog is a full-width sheet at the bottom of the screen.
        if (TextUtils.isEmpty(videoId)) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.anim_popup_dir_icon);

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.END);
            dialogWindow.setWindowAnimations(R.style.anim_popup_right);

            // Half of the longer screen side is used, so the width is the same in either
            // orientation. For a 1080x2340 screen, longSide is 2340 and the dialog is 1170 pixels
            // wide.
            int height = Util.getDisplayMetrics().heightPixels;
            int width = Util.getDisplayMetrics().widthPixels;
            int longSide = width > height ? width : height;

            lp.width = longSide / 2;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }


        // Every dismissal, whether from a menu tap or the cancel controls, posts a
        // DialogDismissEvent on the default EventBus for any subscribers.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                EventBus.getDefault().post(new DialogDismissEvent());
            }
        });

    }

    /**
     * Copies share content from a JSON object into fields; null input keeps the previous values.
     * Missing keys become empty strings. imgUrl falls back to the "img" key and title to the
     * "text" key, and base64 is read only when type is "base64".
     */
    public void setShareData(JSONObject shareData) {
        if (shareData == null) {
            return;
        }

        try {
            shareType = shareData.optString("type", "");
            imgUrl = shareData.optString("imgUrl", "");
            if ("".equals(imgUrl)) {
                imgUrl = shareData.optString("img", "");
            }
            if (shareType.equals("base64")) {
                base64 = shareData.optString("base64", "");
            }
            title = shareData.optString("title", "");
            if ("".equals(title)) {
                title = shareData.optString("text", "");
            }
            content = shareData.optString("des", "");
            url = shareData.optString("url", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call posts an operation log request for the new id.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
        requestShareVideo();
    }


    /**
     * Builds fresh items in the order ACTION_WECHAT, ACTION_PYQ, ACTION_QQ, ACTION_LINK instead of
     * reusing the ShareItem statics, so this list sets the menu order.
     */
    private void addMenuList() {
        List<ShareItem> data = new ArrayList<>();
        data.add(new ShareItem(ShareItem.ACTION_WECHAT, R.drawable.ic_share_wechat,
                CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_we_chat)));
        data.add(new ShareItem(ShareItem.ACTION_PYQ, R.drawable.ic_share_pyq,
                CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_pyq)));
        data.add(new ShareItem(ShareItem.ACTION_QQ, R.drawable.ic_share_qq,
                CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_qq)));
        data.add(new ShareItem(ShareItem.ACTION_LINK, R.drawable.ic_share_link,
                CoracleSdk.getSelvonoSdk().getContext().getString(R.string.share_copy_link)));

        mRecyclerView = (RecyclerView) findViewById(R.id.share_grid_view);
        // "text" shows a vertical list with the header. "video" hides the header and lays the four
        // items out as one row of a 4-column grid. Any other value leaves the list without an
        // adapter, so no items appear.
        if (showType.equals("text")) {
            mAdapter = new ShareMeneAdapter(R.layout.share_menu_item_vertical, data);

            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        } else if (showType.equals("video")) {
            findViewById(R.id.view_head).setVisibility(View.GONE);

            mAdapter = new ShareMeneAdapter(R.layout.share_menu_item, data);

            GridLayoutManager manager = new GridLayoutManager(mContext, 4);

            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
        }


    }

    /**
     * Builds media from the fields set by setShareData, shares it to the given platform and
     * reports through mCallBack. Any exception thrown while building or starting the share is
     * reported as failure code 1.
     */
    private void umengShare(SHARE_MEDIA platform) {
        UMShareListener umShareListener = new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {}

            /**
             * @descrption 分享成功的回调
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                mCallBack.callback(new RouterCallback.Result(0, mContext.getString(R.string.share_succeed), ""));
            }

            /**
             * @descrption 分享失败的回调
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // When the error text contains this message, the content is resent through
                // shareQQ's direct intent instead of being reported as a failure.
                if (t.toString().contains("该平台不支持纯文本分享")) {
                    shareQQ(mContext, content);
                } else {
                    mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_failed), ""));
                }
            }

            /**
             * @descrption 分享取消的回调
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_cancel), ""));
            }
        };

        try {
            // The image defaults to the app logo. An imgUrl starting with "http" is loaded as a
            // remote image, and any other non-empty value is treated as a local file path.
            UMImage image = new UMImage(context, R.drawable.msy_logo);
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgUrl.startsWith("http")) {
                    image = new UMImage(context, imgUrl);
                } else {
                    image = new UMImage(context, new File(imgUrl));
                }

            }

            // For text, empty content starts the share with no text attached; otherwise emoticon
            // tokens are replaced by parseExpression first.
            if ("text".equals(shareType)) {
                ShareAction shareAction = new ShareAction(context);
                if (!"".equals(content)) {
                    shareAction.withText(parseExpression(content));
                }

                shareAction.setPlatform(platform).setCallback(umShareListener).share();
            } else if ("image".equals(shareType)) {
                new ShareAction(context).withMedia(image)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .share();
            } else if ("video".equals(shareType)) {
                UMVideo umVideo = new UMVideo(url);

                umVideo.setTitle(title);//视频的标题
                umVideo.setThumb(image);
                if (!"".equals(content)) {
                    umVideo.setDescription(content);
                }

                new ShareAction(context).withMedia(umVideo)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .share();
            } else if ("base64".equals(shareType)) {
                // Decodes the base64 data into a timestamped JPEG under the external cache's image
                // folder, so each share writes a new file. The image also serves as its own
                // thumbnail.
                String filePath = mContext.getExternalCacheDir().getAbsolutePath() + File.separator +
                        "image" + File.separator +
                        "light_app_share_" + System.currentTimeMillis() + ".jpg";

                try {
                    Base64Utils.base64ToFile(base64, filePath);

                    UMImage media = new UMImage(context, new File(filePath));
                    media.setThumb(media);

                    new ShareAction(context).withMedia(media)
                            .setPlatform(platform)
                            .setCallback(umShareListener)
                            .share();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_failed), ""));
                }

            } else {
                // Any other type, including an empty one, shares a web link. Without a url it only
                // shows a toast and returns, so mCallBack is not called.
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.show(context, mContext.getString(R.string.share_failed));
                    return;
                }

                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setThumb(image);
                if (!"".equals(content)) {
                    web.setDescription(content);
                }

                new ShareAction(context).withMedia(web)
                        .setPlatform(platform)
                        .setCallback(umShareListener)
                        .share();
            }
        } catch (Exception ex) {
            mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_failed), ""));
        }
    }

    /**
     * Replaces each emoticon token with one placeholder string: the first group matches k_n_d_f000
     * to k_n_d_f099 and the second matches k_n_d_f100 to k_n_d_f107. For example, "hi k_n_d_f012"
     * becomes "hi " followed by the share_str_expression text, while k_n_d_f108 is left unchanged.
     */
    private String parseExpression(String string) {
        return string.replaceAll("(k_n_d_f0[0-9]{2})|(k_n_d_f10[0-7])", mContext.getString(R.string.share_str_expression));
    }

    /**
     * Bypasses the share library by sending a plain-text ACTION_SEND intent straight to a QQ
     * activity. NEW_TASK lets the start succeed from a non-Activity context. If QQ is not
     * installed, failure code 1 is reported instead.
     */
    public void shareQQ(Context context, String content) {
        if (checkQQ()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain"); // 纯文本
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_str));
            intent.putExtra(Intent.EXTRA_TEXT, parseExpression(content));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            mCallBack.callback(new RouterCallback.Result(1, context.getString(R.string.share_install_qq), ""));
        }
    }

    /**
     * Checks that the target app is installed before sharing. ACTION_QQ goes to QQ, ACTION_PYQ
     * goes to WEIXIN_CIRCLE, and any other id goes to a WEIXIN chat. A missing app is reported
     * with failure code 1, and the dialog closes in every case.
     */
    private void shareQQOrWeChat(int id, String str) {
        if (id == ShareItem.ACTION_QQ) {
            if (checkQQ()) {
                umengShare(SHARE_MEDIA.QQ);
            } else {
                mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_install_qq), ""));
            }
        } else {
            if (checkWeixin()) {
                if (id == ShareItem.ACTION_PYQ) {
                    umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    umengShare(SHARE_MEDIA.WEIXIN);
                }
            } else {
                mCallBack.callback(new RouterCallback.Result(1, mContext.getString(R.string.share_install_we_chat), ""));
            }
        }

        close();
    }

    private void close() {
        ShareOutDialog.this.dismiss();
    }

    private boolean checkWeixin() {
        return Util.isAvilible(this.context, "com.tencent.mm");
    }

    private boolean checkQQ() {
        return Util.isAvilible(this.context, "com.tencent.mobileqq");
    }

    /**
     * Posts a form whose jsonparm field holds a nested JSON string with opertateType 1 and the
     * video id as a long. For example, id "42" gives jsonparm the string
     * {"opertateType":1,"videoId":42}. The id must parse as a long. A successful response is
     * ignored, and a failure is only logged.
     */
    private void requestShareVideo() {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("opertateType", 1);
            object.put("videoId", Long.parseLong(videoId));

            object1.put("jsonparm", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PubURL url = PubURL.postPubURLByForm(ConfigUtil.getMpmHost() + "/api/v1/video/saveOperateLog",
                MpmHeaderBuilder.buildHeader(), object1.toString());
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(url, new XCallback<String, ErrorResult>() {
            @Override
            public void onFail(ErrorResult errorResult) {
                Log.e("getNotice", errorResult.toString());
            }

            @Override
            public void onSuccess(String pContent) {

            }
        });
    }

    /**
     * Binds each ShareItem's label and icon into the row layout given at construction, and turns a
     * tap on a row into a share action.
     */
    class ShareMeneAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

        public ShareMeneAdapter(int layoutResId, List<ShareItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShareItem shareItem) {
            LinearLayout shareLayout = (LinearLayout) helper.getView(R.id.share_layout);
            TextView textView = (TextView) helper.getView(R.id.share_text);
            ImageView imageView = (ImageView) helper.getView(R.id.share_icon);

            textView.setText(shareItem.getAppName());
            imageView.setImageResource(shareItem.getDrawable());

            // The tap runs the item's action first and then dismisses the dialog.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItem(shareItem);
                    ShareOutDialog.this.dismiss();
                }
            });
        }

        /**
         * Dispatches on the item's action code. The link action copies the url stored by
         * setShareData to the clipboard as plain text and reports success code 0.
         */
        private void clickItem(ShareItem shareItem) {
            int action = shareItem.getAction();
            switch (action) {
                case ShareItem.ACTION_QQ:
                    shareQQOrWeChat(action, mContext.getString(R.string.share_install_qq));
                    break;
                case ShareItem.ACTION_WECHAT:
                case ShareItem.ACTION_PYQ:
                    shareQQOrWeChat(action, mContext.getString(R.string.share_install_we_chat));
                    break;
                case ShareItem.ACTION_LINK: {
                    ClipboardManager clipboard =
                            (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipdata = ClipData.newPlainText(null, url);
                    clipboard.setPrimaryClip(clipdata);

                    mCallBack.callback(new RouterCallback.Result(0, mContext.getString(R.string.share_copy_succeed), ""));
                    close();
                    break;
                }
            }
        }
    }
}
