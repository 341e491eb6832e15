/*
 * Presents a share sheet for one item described by the JSON "data" extra (text, image or link) and
 * sends it to an external social app, a chosen contact or group, the user's own file helper, or
 * the community web app. Each button leads through the router or the social SDK to an asynchronous
 * callback. Every path ends in success() or faild(), which report to the share callback registered
 * on AccessInstance, close the progress dialog and finish the activity. The item fields parsed in
 * onCreate are shared by all share paths, and shareType picks how each one packages the content.
 */
package com.galdanex.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.ijomoo.R;
import com.galdanex.access.AccessInstance;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareOutActivity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog dlg;
    /**
     * "text", "image", or any other value, which every share path treats as a web link. It stays
     * null if the "data" extra cannot be parsed, and null also falls into the link branches.
     */
    private String shareType;
    private String title;
    private String content;
    private String url;
    private String imgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dismisses the keyguard while this activity is shown so the share sheet can be used on a
        // locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.jm_activity_share_out);
        try {
            JSONObject json = new JSONObject(getIntent().getStringExtra("data"));
            // Defaults apply only to missing keys; a parse failure skips all five assignments and
            // leaves the fields null.
            shareType = json.optString("type", "text");
            imgUrl = json.optString("img", "");
            title = json.optString("text", "");
            content = json.optString("des", "");
            url = json.optString("url", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.llayout_share_menu).setOnClickListener(this);
        findViewById(R.id.llayout_wechat).setOnClickListener(this);
        findViewById(R.id.llayout_wechat_circle).setOnClickListener(this);
        findViewById(R.id.llayout_qq).setOnClickListener(this);
        findViewById(R.id.llayout_weibo).setOnClickListener(this);
        findViewById(R.id.llayout_friend).setOnClickListener(this);
        findViewById(R.id.llayout_group).setOnClickListener(this);
        findViewById(R.id.llayout_pc).setOnClickListener(this);
        findViewById(R.id.llayout_jmsq).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        dlg = ProgressDialog.createDialog(this, null, false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The outer menu layout closes the sheet when tapped, without calling either result
        // handler.
        if (id == R.id.llayout_share_menu) {
            finish();
        } else if (id == R.id.llayout_wechat) {
            // Each external platform is offered only when its package is installed; otherwise the
            // share fails at once with an install prompt.
            if (checkWeixin())
                umengShare(SHARE_MEDIA.WEIXIN);
            else
                faild("请先安装微信");
        } else if (id == R.id.llayout_wechat_circle) {
            if (checkWeixin())
                umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            else
                faild("请先安装微信");
        } else if (id == R.id.llayout_qq) {
            if (checkQQ())
                umengShare(SHARE_MEDIA.QQ);
            else
                faild("请先安装QQ");
        } else if (id == R.id.llayout_weibo) {
            if (checkWeibo())
                umengShare(SHARE_MEDIA.SINA);
            else
                faild("请先安装微博");
        } else if (id == R.id.llayout_friend) {
            startFrequentlyContacts();
        } else if (id == R.id.llayout_group) {
            selectIMGroup();
        } else if (id == R.id.llayout_pc) {
            // Sends the item to an entity built from the current user's own id, so the share goes
            // to the user's file helper conversation.
            shareToIm(new MemEntity(getMyId(), "文件助手", 0));
        } else if (id == R.id.llayout_jmsq) {
            shareToJMSQ();
        } else if (id == R.id.btn_cancel) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the social SDK so it can finish the platform share and fire the
        // UMShareListener; SDK errors are only logged.
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFrequentlyContacts() {
        // Asks the contact picker for exactly one user (minCount and maxCount are 1) with empty
        // exclude and initial lists.
        StringBuilder contactsPath = new StringBuilder("CorComponentContact://method/startFrequentlyContacts");
        contactsPath.append("?minCount=").append(1)
                .append("&maxCount=").append(1)
                .append("&excludeUsers=").append("[]")
                .append("&initUsers=").append("[]");

        CorUri contactsUri = new CorUri(contactsPath.toString());
        RouterCallback contactsCallback = new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Code 1 from the router means the picker failed or was left; any other code is
                // treated as a selection and parsed.
                if (1 == result.getCode()) {
                    faild("分享失败");
                    return;
                }
                Type type = new TypeToken<ArrayList<MemEntity>>() {
                }.getType();
                // The router data is a JSON array of members; only the first is used because at
                // most one was requested.
                ArrayList<MemEntity> members = new Gson().fromJson(result.getData(), type);
                if (members == null || members.isEmpty()) {
                    faild("分享失败");
                } else {
                    shareToIm(members.get(0));
                }
            }
        };
        CorRouter.getCorRouter().getmClient().invoke(getContext(), contactsUri, contactsCallback);
    }

    private void selectIMGroup() {
        StringBuilder selectPath = new StringBuilder("CorComponentIM://method/selectIMGroup");
        // Same one-selection flow as the contact picker, but through the IM group selector with
        // type 2.
        selectPath.append("?type=").append(2)
                .append("&maxCount=").append(1)
                .append("&initUsers=").append("[]");
        CorUri contactsUri = new CorUri(selectPath.toString());
        RouterCallback contactsCallback = new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (1 == result.getCode()) {
                    faild("分享失败");
                    return;
                }
                Type type = new TypeToken<ArrayList<MemEntity>>() {
                }.getType();
                ArrayList<MemEntity> members = new Gson().fromJson(result.getData(), type);
                if (members == null || members.isEmpty()) {
                    faild("分享失败");
                } else {
                    shareToIm(members.get(0));
                }
            }
        };
        CorRouter.getCorRouter().getmClient().invoke(getContext(), contactsUri, contactsCallback);
    }

    /**
     * Opens the chat with the target after a message has been sent there; only a result code of 0
     * counts as success.
     */
    private void startIMChat(MemEntity entity) {
        String memJson = new Gson().toJson(entity);
        StringBuilder chatPath = new StringBuilder("CorComponentIM://method/startIMChat");
        // The member JSON is placed straight into the query string, and scrollToMsg is left empty.
        chatPath.append("?target=")
                .append(memJson)
                .append("&scrollToMsg=");
        CorUri pcsUri = new CorUri(chatPath.toString());
        RouterCallback callback = new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    faild("分享失败");
                } else {
                    success();
                }
            }
        };
        CorRouter.getCorRouter().getmClient().invoke(getContext(), pcsUri, callback);
    }

    private String getMyId() {
        return LogicEngine.getInstance().getUser().getId();
    }

    /**
     * The IM send calls take a list of targets, so the single member is wrapped in a one-element
     * JSON array. needUI is "false", so the message is sent without the send screen.
     */
    private void sendTextMsg(String content, MemEntity entity, RouterCallback routerCallback) {
        List<MemEntity> targets = new ArrayList<>();
        targets.add(entity);

        String targetJson = new Gson().toJson(targets);
        String needUI = String.valueOf(false);
        CorUri pcsUri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "sendTextMsgUI",
                new CorUri.Param("targets", targetJson), new CorUri.Param("content", content), new CorUri.Param("needUI", needUI));
        CorRouter.getCorRouter().getmClient().invoke(getContext(), pcsUri, routerCallback);
    }

    private void sendImageMsg(String path, MemEntity entity, RouterCallback routerCallback) {
        List<MemEntity> targets = new ArrayList<>();
        targets.add(entity);

        String targetJson = new Gson().toJson(targets);

        // Built by string concatenation rather than CorUri.Param, with the image path appended as
        // given.
        StringBuilder chatPath = new StringBuilder("CorComponentIM://method/sendImageMsgUI");
        chatPath.append("?targets=")
                .append(targetJson)
                .append("&imagePath=")
                .append(path)
                .append("&needUI=")
                .append("false");

        CorUri cropImageUri = new CorUri(chatPath.toString());
        CorRouter.getCorRouter().getmClient().invoke(getContext(), cropImageUri, routerCallback);
    }

    private void shareMessage(JSONObject data, MemEntity entity, RouterCallback routerCallback) {
        ArrayList<MemEntity> targets = new ArrayList<>();
        targets.add(entity);
        String targetJson = new Gson().toJson(targets);

        // Reads the keys that shareToIm writes into its link object; the empty "key" parameter
        // below is sent as is.
        String imgUrl = data.optString("imgUrl", "");
        String title = data.optString("title", "");
        String content = data.optString("content");
        String url = data.optString("url");

        CorUri pcsUri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "sendShareMsg",
                new CorUri.Param("targets", targetJson), new CorUri.Param("key", ""), new CorUri.Param("icon", imgUrl),
                new CorUri.Param("name", title), new CorUri.Param("content", content), new CorUri.Param("url", url));
        CorRouter.getCorRouter().getmClient().invoke(this, pcsUri, routerCallback);
    }

    private void shareToIm(final MemEntity memEntity) {
        // The dialog is shown before validation, so the early faild() calls below also dismiss it.
        dlg.show();
        // Text needs a title and image needs an image URL; link shares are sent without a check.
        if ("text".equals(shareType)) {
            if (TextUtils.isEmpty(title)) {
                faild("没有分享内容");
                return;
            }
        } else if ("image".equals(shareType)) {
            if (TextUtils.isEmpty(imgUrl)) {
                faild("没有分享内容");
                return;
            }
        }
        final RouterCallback routerCallback = new RouterCallback() {
            @Override
            public void callback(Result result) {
                // Result of the send step: 1 fails the share, 0 goes on to open the chat, where
                // startIMChat reports the final success or failure.
                if (result.getCode() == 1) {
                    faild("分享失败");
                } else if (result.getCode() == 0) {
                    startIMChat(memEntity);
                } else {
                    int code = result.getCode();
                }
            }
        };
        if ("text".equals(shareType)) {
            sendTextMsg(title, memEntity, routerCallback);
        } else if ("image".equals(shareType)) {
            // Remote images are downloaded first, and the local path from the download result is
            // sent. A download failure is passed on as a code-1 result, so it ends in faild()
            // through the same callback.
            if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                ImageDisplayUtil.downloadImg(this, imgUrl, "", new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        if (result.getCode() == 1) {
                            routerCallback.callback(new Result(1, "", ""));
                            return;
                        }
                        sendImageMsg(result.getData(), memEntity, routerCallback);
                    }
                });
            } else {
                // A value without an http or https prefix is treated as a local file path.
                sendImageMsg(imgUrl, memEntity, routerCallback);
            }
        } else {
            // Any other share type is sent as a share card built from the title, description, link
            // and image URL.
            JSONObject object = new JSONObject();
            try {
                object.put("type", "remote");
                object.put("imgUrl", imgUrl);
                object.put("title", title);
                object.put("url", url);
                object.put("content", content);
                shareMessage(object, memEntity, routerCallback);
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Opens the community web app on its post page and passes the prepared JSON as "params"; only
     * code 0 counts as success.
     */
    private void shareToJMSQ(String param) {
        CorUri workUri = new CorUri("CorComponentWork", CorUri.Patten.ENUM.method, "startAppOverload",
                new CorUri.Param("key", "weibo-community"), new CorUri.Param("name", ""), new CorUri.Param("url", ""),
                new CorUri.Param("javaScript", "/index.html#!/add-weibo"), new CorUri.Param("params", param));
        CorRouter.getCorRouter().getmClient().invoke(this, workUri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() == 0) {
                    success();
                } else {
                    faild("分享失败");
                }
            }
        });
    }

    private void shareToJMSQ() {
        dlg.show();
        // Text posts carry the title as content. Image posts carry the image path and fixed
        // caption text, downloading remote images first. Link shares are refused with a message.
        if ("text".equals(shareType)) {
            if (TextUtils.isEmpty(title)) {
                faild("没有分享内容");
                return;
            } else {
                JSONObject json = new JSONObject();
                try {
                    // fromNative is set on both text and image posts.
                    json.put("content", title);
                    json.put("fromNative", true);
                } catch (JSONException e) {
                }
                shareToJMSQ(json.toString());
            }
        } else if ("image".equals(shareType)) {
            if (TextUtils.isEmpty(imgUrl)) {
                faild("没有分享内容");
                return;
            }
            if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                ImageDisplayUtil.downloadImg(this, imgUrl, "", new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        if (result.getCode() == 1) {
                            faild("分享失败");
                        } else {
                            JSONObject json = new JSONObject();
                            try {
                                // The download result's data is used as the local image path, as
                                // in shareToIm.
                                json.put("img", result.getData());
                                json.put("content", "分享图片");
                                json.put("fromNative", true);
                            } catch (JSONException e) {
                            }
                            shareToJMSQ(json.toString());
                        }
                    }
                });
            } else {
                JSONObject json = new JSONObject();
                try {
                    json.put("img", imgUrl);
                    json.put("content", "分享图片");
                    json.put("fromNative", true);
                } catch (JSONException e) {
                }
                shareToJMSQ(json.toString());
            }
        } else {
            faild("示例社区暂不支持分享链接");
        }
    }

    /**
     * Shares to a third-party app through the social SDK. Every listener outcome other than
     * onStart ends the activity: onResult succeeds, while onError and onCancel fail, with "cancel"
     * as the message on cancel.
     */
    private void umengShare(SHARE_MEDIA platform) {
        dlg.show();
        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                success();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                faild("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                faild("cancel");
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        };

        UMImage image;
        try {
            // The app icon is the default image, used as the link thumbnail when no image URL is
            // given.
            image = new UMImage(this, R.drawable.ic_launcher);//资源文件
            if (!TextUtils.isEmpty(imgUrl)) {
                // Checks only the "http" prefix, so both http and https URLs are loaded from the
                // network. Anything else is read as a local file.
                if (imgUrl.startsWith("http")) {
                    image = new UMImage(this, imgUrl);// 网络文件
                } else {
                    image = new UMImage(this, new File(imgUrl));// 本地文件
                }
            }
            if ("text".equals(shareType)) {
                new ShareAction(this).withText(title).setPlatform(platform)
                        .setCallback(umShareListener).share();
            } else if ("image".equals(shareType)) {
                new ShareAction(this).withMedia(image).setPlatform(platform)
                        .setCallback(umShareListener).share();
            } else {
                // Any type other than text or image is shared as a web page with title, thumbnail
                // and description.
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(content);//描述
                new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(umShareListener).share();
            }
        } catch (Exception e) {
            faild("分享失败");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the progress dialog when the activity stops so it does not stay attached to a
        // window that is leaving the screen.
        if (dlg.isShowing())
            dlg.dismiss();
    }

    /**
     * Notifies the registered share callback if one is set, then closes the dialog and the
     * activity. faild() follows the same order but passes its message to error().
     */
    private void success() {
        AccessInstance.ShareCallBack shareCallBack = AccessInstance.getInstance(this).getShareCallBack();
        if (shareCallBack != null)
            shareCallBack.success();
        if (dlg.isShowing())
            dlg.dismiss();
        finish();
    }

    private void faild(String msg) {
        AccessInstance.ShareCallBack shareCallBack = AccessInstance.getInstance(this).getShareCallBack();
        if (shareCallBack != null)
            shareCallBack.error(msg);
        if (dlg.isShowing())
            dlg.dismiss();
        finish();
    }

    private boolean checkWeixin() {
        return check("com.tencent.mm");
    }

    private boolean checkQQ() {
        return check("com.tencent.mobileqq");
    }

    private boolean checkWeibo() {
        return check("com.sina.weibo");
    }

    /**
     * Linear scan of all installed packages for an exact package name match; a null list counts as
     * not installed.
     */
    private boolean check(String packageName) {
        boolean isInstalled = false;
        // 获取PackageManager
        PackageManager manager = getPackageManager();
        // 获取系统所安装的应用信息
        List<PackageInfo> packagelist = manager.getInstalledPackages(0);
        if (null == packagelist) {
            return false;
        }

        for (int i = 0; i < packagelist.size(); i++) {
            if (packagelist.get(i).packageName.equals(packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initContentView() {

    }
}
