/*
 * Presents a share menu for content described by a JSON "data" extra (type, img, text, des, url)
 * and sends it into the app's own chat or to external platforms. In-app targets come from a friend
 * picker, a group picker or the current user's own id; picker results return through
 * onActivityResult, and every in-app target goes through shareToIm, which opens ChatActivity.
 * External targets go through umengShare after a check that the target app is installed. Share
 * outcomes end in success or faild, which report to the share callback held by AccessInstance,
 * dismiss the shared progress dialog and finish the activity.
 */
package com.selvono.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.access.AccessInstance;
import com.selvono.im.activity.AddressBookActivity;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.activity.DiscussionGroupListActivity;
import com.selvono.network.manager.DownloadFileManager;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareOutActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes for the two pickers; onActivityResult tells their results apart by these
     * values.
     */
    private final static int CODE_FRIEND = 1;
    private final static int CODE_GROUP = 2;
    private ProgressDialog dlg;
    private String title;
    private String content;
    private String imgUrl;
    private String url;
    private String shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window dismiss a non-secure lock screen so the menu can be shown over it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.activity_share_out);
        try {
            // The fields stay null when the "data" extra is missing or is not JSON. A null
            // shareType then matches neither "text" nor "image", so every branch below treats the
            // share as a link.
            JSONObject data = new JSONObject(getIntent().getStringExtra("data"));
            shareType = data.optString("type", "text");
            imgUrl = data.optString("img", "");
            title = data.optString("text", "");
            content = data.optString("des", "");
            url = data.optString("url", "");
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
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        View vCopy = findViewById(R.id.llayout_copy);
        vCopy.setOnClickListener(this);
        TextView tvCopy = (TextView) findViewById(R.id.tv_copy);
        // Copy offers the title for text shares and the url for any other non-image type. For
        // images it is hidden, and INVISIBLE keeps its space in the layout.
        if ("text".equals(shareType)) {
            vCopy.setVisibility(View.VISIBLE);
            tvCopy.setText("复制内容");
        }else if("image".equals(shareType)){
            vCopy.setVisibility(View.INVISIBLE);
        } else {
            vCopy.setVisibility(View.VISIBLE);
            tvCopy.setText("复制链接");
        }
        // Created here but shown only when a share starts; success and faild dismiss it.
        dlg = ProgressDialog.createDialog(ct, null, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.llayout_share_menu:
                finish();
                break;
            case R.id.llayout_friend:
                Intent it = new Intent(ct, AddressBookActivity.class);
                // The picker is limited to one user, and only the first entry of the returned
                // "users" list is used.
                it.putExtra("maxValue", 1);
                it.putExtra("selectModel", 1);
                startActivityForResult(it, CODE_FRIEND);
                break;
            case R.id.llayout_group:
                Intent itSelectGroup = new Intent(ct, DiscussionGroupListActivity.class);
                itSelectGroup.putExtra("selectMode", true);
                itSelectGroup.putExtra("type", 2);
                startActivityForResult(itSelectGroup, CODE_GROUP);
                break;
            case R.id.llayout_pc:
                // Shares into the current user's own chat id with type 0, the same type a single
                // friend gets.
                shareToIm(LoginUtil.curUser.id, 0);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.llayout_wechat:
                // Each external platform is tried only if its app package is installed; otherwise
                // faild reports the message to the share callback and closes the screen.
                if (checkWeixin()) {
                    umengShare(SHARE_MEDIA.WEIXIN);
                } else {
                    faild("请先安装微信");
                }
                break;
            case R.id.llayout_wechat_circle:
                if (checkWeixin()) {
                    umengShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    faild("请先安装微信");
                }
                break;
            case R.id.llayout_qq:
                if (checkQQ()) {
                    umengShare(SHARE_MEDIA.QQ);
                } else {
                    faild("请先安装QQ");
                }
                break;
            case R.id.llayout_weibo:
                if (checkWeibo()) {
                    umengShare(SHARE_MEDIA.SINA);
                } else {
                    faild("请先安装微博");
                }
                break;
            case R.id.llayout_copy:
                copy();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are acted on only with RESULT_OK; a cancelled picker leaves the menu
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_FRIEND) {
                List<String> list = data.getStringArrayListExtra("users");
                shareToIm(list.get(0), 0);
            } else if (requestCode == CODE_GROUP) {
                shareToIm(data.getStringExtra("groupId"), 2);
            }
        }
        // Every result is also handed to UMShareAPI, which the share library uses to deliver a
        // platform share's outcome to the UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens ChatActivity for the chosen id and chat type, both passed through unchanged. The
     * payload depends on shareType: the title as plain content for text, a downloaded local file
     * path for images, or a JSON "shareInfo" of type "remote" for links. CLEAR_TOP brings an
     * existing ChatActivity forward and closes the activities above it.
     */
    private void shareToIm(final String id, final int type) {
        dlg.show();
        if ("text".equals(shareType)) {
            // An empty title ends the share as a failure, and faild dismisses the dialog shown
            // just above.
            if(TextUtils.isEmpty(title)){
                faild("没有分享内容");
            }else {
                Intent intent = new Intent(ct, ChatActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putExtra("content", title);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ct.startActivity(intent);
                success();
            }
        } else if ("image".equals(shareType)) {
            // The image must be a local file before it goes to chat, so the chat opens only from
            // downloadFinish; a download error reports failure instead.
            DownloadFileManager.downloadFile(ct, imgUrl, new DownloadFileManager.DownloadListenner() {
                @Override
                public void downloadBegin(String url, int length) {

                }

                @Override
                public void downloadProgress(String url, int progress) {

                }

                @Override
                public void downloadFinish(String url, File file) {
                    Intent intent = new Intent(ct, ChatActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("imgUrl", file.getAbsolutePath());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ct.startActivity(intent);
                    success();
                }

                @Override
                public void downloadError(String url) {
                    faild("分享失败");
                }
            });
        } else {
            JSONObject shareJson = new JSONObject();
            try {
                shareJson.put("type", "remote");
                shareJson.put("imgUrl", imgUrl);
                shareJson.put("title", title);
                shareJson.put("url", url);
                shareJson.put("content", content);
            } catch (JSONException e) {
                LogUtil.exception(e);
            }
            Intent intent = new Intent(ct, ChatActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            intent.putExtra("shareInfo", shareJson.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ct.startActivity(intent);
            success();
        }
    }

    private void copy() {
        // Image shares copy nothing, but the toast and finish still run. Copy does not go through
        // success or faild, so no share callback fires.
        if ("text".equals(shareType)) {
            ClipboardManager clip = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(title);
        } else if(!"image".equals(shareType)){
            ClipboardManager clip = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(url);
        }
        ToastUtil.showToast(ct, "已复制到粘贴版");
        finish();
    }

    /**
     * Builds the share for one platform with ShareAction. Text sends the title alone, image sends
     * a UMImage, and any other type sends a UMWeb link card with title, description and thumbnail.
     * The listener maps a result to success, an error to faild with a message, and a cancel to
     * faild("cancel").
     */
    private void umengShare(SHARE_MEDIA platform) {
        dlg.show();
        UMShareListener shareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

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
        };

        try {
            // The launcher icon is the fallback image when imgUrl is empty. A value starting with
            // "http" (which includes https) is loaded as a remote URL; anything else is treated as
            // a local file path.
            UMImage image = new UMImage(this, R.drawable.ic_launcher);
            if (!TextUtils.isEmpty(imgUrl)) {
                if (imgUrl.startsWith("http")) {
                    image = new UMImage(this, imgUrl);
                } else
                    image = new UMImage(this, new File(imgUrl));
            }

            if ("text".equals(shareType)) {
                new ShareAction(this).withText(title).setPlatform(platform).setCallback(shareListener).share();
            }else if("image".equals(shareType)){
                new ShareAction(this).withMedia(image).setPlatform(platform).setCallback(shareListener).share();
            } else {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                web.setThumb(image);
                web.setDescription(content);
                new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
            }
        } catch (Exception e) {
            LogUtil.exception(e);
            faild("分享失败");
        }
    }

    @Override
    protected void onStop() {
        // Dismisses the dialog when the activity leaves the foreground, for example when the
        // target app opens, so it is not left attached to a stopped window.
        super.onStop();
        if (dlg.isShowing())
            dlg.dismiss();
    }

    private void success() {
        // The callback is optional; with none registered, only the dialog and the activity are
        // closed.
        AccessInstance.ShareCallBack callBack = AccessInstance.getInstance(ct).getShareCallBack();
        if (callBack != null) {
            callBack.success();
        }
        if (dlg.isShowing())
            dlg.dismiss();
        finish();
    }

    private void faild(String msg) {
        AccessInstance.ShareCallBack callBack = AccessInstance.getInstance(ct).getShareCallBack();
        if (callBack != null) {
            callBack.error(msg);
        }
        // The isShowing check is needed because faild can be reached before the dialog was ever
        // shown, for example when the target app is not installed.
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
     * Scans every installed package for an exact package-name match; a null list counts as not
     * installed.
     */
    private boolean check(String packageName) {
        //获取packagemanager
        final PackageManager packageManager = getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //逐一比对已安装程序的包名
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
