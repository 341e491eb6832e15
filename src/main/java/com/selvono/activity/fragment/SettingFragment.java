/*
 * Builds the settings screen, where each row goes through onClick to change the password, open
 * account settings, pick a chat background, check for updates, clear caches or log out. The chat
 * background flow goes from camera or ImageChooserActivity to a crop activity through
 * startActivityForResult and onActivityResult, and ends in background.png in the default image
 * folder. checkUpdate caches the update details in DataCache and broadcasts SHOW_UPDATA_SOFT,
 * which the receivers here and in MeFragment turn into the update marker. A switch keeps the
 * do-not-disturb flag in step with the server.
 */
package com.selvono.activity.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.AccountActivity;
import com.selvono.activity.ChangePwdActivity;
import com.selvono.data.DataCache;
import com.selvono.im.activity.ImageChooserActivity;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMMsgCenter;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.selvono.im.widget.SwitchButton;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AppManager;
import com.selvono.utils.AsyncTask;
import com.selvono.utils.LogUtil;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tab_setting, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = (ActionBar)getActivity().findViewById(R.id.set_actionbar);
        actionBar.setLeftGongOrVisibility(View.GONE);
        actionBar.setTitle("设置");

        // 修改密码
        getActivity().findViewById(R.id.llayout_pwd).setOnClickListener(this);
        // 头像
        ImageView iv = (ImageView) getActivity().findViewById(R.id.iv_head);
        // Loads the head image of LoginUtil.curUser by id, with ic_emp as the default.
        ImageUtil.setImage(iv, User.getUserHeaderById(LoginUtil.curUser.id), R.drawable.ic_emp,
                ImageUtil.IMAGE_TYPE.HEAD);
        // 账号与安全
        getActivity().findViewById(R.id.llayout_account).setOnClickListener(this);
        // 聊天背景
        getActivity().findViewById(R.id.llayout_im_background).setOnClickListener(this);
        // 检测版本更新
        getActivity().findViewById(R.id.llayout_update).setOnClickListener(this);
        // 清理缓存
        getActivity().findViewById(R.id.llayout_clear).setOnClickListener(this);
        //退出登录
        getActivity().findViewById(R.id.tv_exit).setOnClickListener(this);
        // 版本
        String text = "v " + Util.getSoftVersion();
        // Test builds get a _test suffix, so the label reads "v " plus the version plus "_test".
        if(PubConstant.BUILD_VERSION_TYPE.equals("test")){
            text += "_test";
        }
        ((TextView)getActivity().findViewById(R.id.tv_version)).setText(text);
        // Shows the marker only when checkUpdate has cached a non-empty update_url earlier.
        String upgateUrl = (String) DataCache.getInstance().get("update_url");
        if(!TextUtils.isEmpty(upgateUrl)){
            getActivity().findViewById(R.id.new_iv).setVisibility(View.VISIBLE);// 提示更新
        }

        // Paired with the unregister in onDestroy on the same activity.
        initReceiver();

        initDistrubSwitch();
    }

    private void initReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(PubConstant.SHOW_UPDATA_SOFT);
        getActivity().registerReceiver(receiver, filter);
    }

    /**
     * Reacts only to SHOW_UPDATA_SOFT, including the broadcast that checkUpdate sends from this
     * same fragment.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(PubConstant.SHOW_UPDATA_SOFT.equals(action)){
                getActivity().findViewById(R.id.new_iv).setVisibility(View.VISIBLE);// 提示更新
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llayout_pwd:
                // Accounts with isCalnelor only get a toast. The password page is never opened for
                // them.
                if(LoginUtil.isCalnelor){
                    ToastUtil.showToast(getActivity(), "您好！请您登录OA修改密码，谢谢！");
                }else {
                    startActivity(new Intent(getActivity(), ChangePwdActivity.class));
                }
                break;
            case R.id.llayout_account:
                startActivity(new Intent(getActivity(), AccountActivity.class));
                break;
            case R.id.llayout_im_background:
                // The restore option is offered only when a custom background.png exists, so
                // dialog index 2 appears only then.
                File file = new File(FilePathUtils.getIntance(getActivity()).getDefaultImageFilePath(), "background.png");
                String[] items = new String[]{
                        "拍照", "从相册选择"
                };
                if(file.exists()){
                    items = new String[]{
                            "拍照", "从相册选择", "恢复默认"
                    };
                }
                new AlertDialogEx.Builder(getActivity())
                        .setTitle("请选择").setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes follow the items array: 0 is the camera, 1 the gallery, and
                        // anything else the restore option.
                        switch (which){
                            case 0:
                                callPhoto();
                                break;
                            case 1:
                                Intent intent = new Intent(getActivity(), ImageChooserActivity.class);
                                // Limits the chooser to one picture; onActivityResult reads only
                                // the first returned path.
                                intent.putExtra("maxCount", 1);
                                startActivityForResult(intent, CODE_CHOOSE_PHOTO);
                                break;
                            default:
                                // Checks again that the file exists, since it may be gone between
                                // showing the dialog and the choice.
                                File file = new File(FilePathUtils.getIntance(getActivity()).getDefaultImageFilePath(), "background.png");
                                if(file.exists()){
                                    file.delete();
                                }
                                break;
                        }
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.llayout_update:
                checkUpdate();
                break;
            case R.id.llayout_clear:
                clear();
                break;
            case R.id.tv_exit://退出
                AlertDialogEx.Builder builder = new AlertDialogEx.Builder(getActivity());
                builder.setTitle(getString(R.string.exit_prompt_title));
                builder.setMessage(getString(R.string.sign_in));
                builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs out on the server first; only a successful response exits the app,
                        // while a failure shows a toast and keeps the session.
                        RequestConfig.LogOut params = new RequestConfig.LogOut();
                        new RequestTask(getActivity(), new RequestTask.RequestListener() {
                            @Override
                            public void responseResult(JSONObject jsonObject) {
                                AppManager.getAppManager().AppExit(getActivity(), false);
                            }

                            @Override
                            public void responseException(String errorMessage) {
                                ToastUtil.showToast(getActivity(), R.string.login_out_fail);
                            }
                        }, true, "正在退出", "logout").execute(new PubURL[]{params});
                    }
                });
                builder.setNegativeButton(getString(android.R.string.cancel), null);
                AlertDialogEx dlg = builder.create();
                dlg.show();
                break;
        }
    }

    /**
     * Asks the server for a newer version; an empty url in the reply means the app is up to date.
     */
    private void checkUpdate(){
        final RequestConfig.CheckUpdate params = new RequestConfig.CheckUpdate(); // 更新版本
        new RequestTask(getActivity(), new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                String newUrl = jsonObject.optString("url");
                // When Util.isNull accepts the url, only a toast is shown and nothing is cached.
                if (Util.isNull(newUrl)) {
                    ToastUtil.showToast(getActivity(), R.string.setting_the_new_version);
                } else {
                    // The broadcast goes out before vf is parsed, so the update marker appears
                    // even if the parsing below fails.
                    getActivity().sendBroadcast(new Intent(PubConstant.SHOW_UPDATA_SOFT));
                    try {
                        // vf must parse as an int; if it does not, the exception is logged,
                        // nothing is cached and no update dialog is shown.
                        int type = Integer.parseInt(jsonObject.optString("vf"));
                        // update_url is the key MeFragment.initView and onActivityCreated read for
                        // the marker; vf and remark are stored beside it.
                        DataCache.getInstance().put("update_url", newUrl);
                        DataCache.getInstance().put("update_vf", type+"");
                        DataCache.getInstance().put("update_remark", jsonObject.optString("remark"));
                        Util.showUpdateDialog(getActivity(), newUrl,
                                getString(R.string.soft_update_prompt),
                                getString(R.string.exit_prompt_title),
                                type, false);
                    }catch (Exception e){
                        LogUtil.exception(e);
                    }
                }
            }

            @Override
            public void responseException(String errorMessage) {
                ToastUtil.showToast(getActivity(), "版本更新接口错误信息：" + errorMessage);
            }
        }, true, null, "检测版本更新update").execute(new PubURL[]{params});
    }

    /**
     * Asks for confirmation, then deletes everything under the root file path and clears
     * ImageUtil's cache while a progress dialog is shown, and toasts when done.
     */
    private void clear(){
        AlertDialogEx.Builder builder = new AlertDialogEx.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("本操作会清空所有文件和图片缓存，是否确定");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new AsyncTask<Void, Void, Void>() {
                    ProgressDialog dlg;

                    @Override
                    protected void onPreExecute() {
                        dlg = ProgressDialog.createDialog(getActivity(), this, false);
                        dlg.show();
                        super.onPreExecute();
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Deletes the root folder itself together with everything in it.
                        SettingFragment.delete(new File(FilePathUtils.getIntance(getActivity()).getRootFilePath()));
                        ImageUtil.clear();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        // Dismisses only if the dialog was created and is still showing.
                        if (dlg != null && dlg.isShowing()) {
                            dlg.dismiss();
                        }
                        ToastUtil.showToast(getActivity(), "缓存清理完成");
                        super.onPostExecute(aVoid);
                    }
                }.execute(new Void[0]);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialogEx dlg = builder.create();
        dlg.show();
    }

    /**
     * Deletes depth first: a file directly, a directory only after all its children, since
     * File.delete does not remove a non-empty directory. A path that is neither a file nor a
     * directory, such as a missing one, is left alone, and failed deletes are not reported.
     */
    public static void delete(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            final File[] childFiles = file.listFiles();
            // listFiles returns null when the directory can't be read; that case and an empty
            // directory both go straight to deleting the directory.
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
            } else {
                for (int i = 0; i < childFiles.length; i++) {
                    delete(childFiles[i]);
                }
                file.delete();
            }
        }
    }

    /**
     * Starts the switch from the locally stored DND flag and sends each change to the server,
     * saving the flag locally only after the server accepts it.
     */
    private void initDistrubSwitch(){
        final SwitchButton switchButton = (SwitchButton) getActivity().findViewById(R.id.switch_chat_no_disturb);
        switchButton.setChecked(IMMsgCenter.getDNDFalg(getActivity()));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // Boolean.compare needs API 19, which the TargetApi annotation marks.
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void checkedChange(final boolean isChecked) {
                // Acts only when the new state differs from the stored flag; if the reset in faild
                // fires this listener again, the value then equals the stored flag and no second
                // request goes out.
                if(0 != Boolean.compare(isChecked, IMMsgCenter.getDNDFalg(getActivity()))){
                    JSONObject body = new JSONObject();
                    try {
                        // Checked sends "0" and unchecked sends "1".
                        body.put("isAllDisturb", isChecked ? "0" : "1");
                    } catch (JSONException e) {
                        LogUtil.exception(e);
                    }
                    final ProgressDialog dlg = ProgressDialog.createDialog(getActivity(), null, false);
                    dlg.show();
                    IMMsgCenter.requst(getActivity(), "/mchl/setHobby", body, new MsgSyncCenter.RequstListener() {
                        @Override
                        public void faild(JSONObject result) {
                            dlg.dismiss();
                            // Puts the switch back to its previous state, since the server did not
                            // store the change.
                            switchButton.setChecked(!isChecked);
                        }

                        @Override
                        public void success(JSONObject result) {
                            dlg.dismiss();
                            IMMsgCenter.setDNDFlag(getActivity(), isChecked);
                        }
                    });
                }
            }
        });
    }

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int CODE_TAKE_PHOTO = 0;
    private static final int CODE_CHOOSE_PHOTO = 1;
    private static final int CODE_ZOOM = 2;
    /**
     * The camera writes the full picture straight to background.png through EXTRA_OUTPUT; the
     * CODE_TAKE_PHOTO result then hands that same file to the crop step.
     */
    private void callPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uriTempFile = Uri.parse("file://" + FilePathUtils.getIntance(getActivity())
                .getDefaultImageFilePath() + "/background.png");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        startActivityForResult(intent, CODE_TAKE_PHOTO);
    }

    /**
     * 裁剪图片
     */
    private void startPhotoZoom(Uri uri) {
        // The crop frame has the screen's aspect and the output is half the screen size, e.g. a
        // 1080 by 1920 screen gives a 1080:1920 frame and a 540 by 960 image.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX,aspectY是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("aspectX", dm.widthPixels);
        intent.putExtra("aspectY", dm.heightPixels);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", dm.widthPixels / 2);
        intent.putExtra("outputY", dm.heightPixels / 2);
        // Writes the crop over background.png, the path the camera used, so a camera photo is
        // replaced by its cropped form.
        Uri uriTempFile = Uri.parse("file://" + FilePathUtils.getIntance(getActivity())
                .getDefaultImageFilePath() + "/background.png");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        // 保存图片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, CODE_ZOOM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving any existing background in place.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                // 获取照片
                case CODE_TAKE_PHOTO:
                    Uri uriPhoto = Uri.fromFile(new File(FilePathUtils.getIntance(getActivity())
                            .getDefaultImageFilePath() + "/background.png"));
                    startPhotoZoom(uriPhoto);
                    break;
                // 选择照片
                case CODE_CHOOSE_PHOTO:
                    // ImageChooserActivity returns paths under the path extra; with maxCount 1
                    // only the first is used.
                    List<String> listPhotos = data.getStringArrayListExtra("path");
                    Uri uriPhotoChoose = Uri.fromFile(new File(listPhotos.get(0)));
                    startPhotoZoom(uriPhotoChoose);
                    break;
                case CODE_ZOOM:
                    // The cropped image went to background.png through EXTRA_OUTPUT, so this step
                    // only confirms with a toast.
                    ToastUtil.showToast(getActivity(), "设置成功");
                    break;
            }
        }
    }
}
