/*
 * Shows one person's profile. It is editable when the person is the logged-in user, and offers
 * contact actions when it is someone else. onActivityCreated resolves the user from the intent
 * "id" or the current login and paints the locally cached copy. loadData then refreshes it from
 * the server, saves it and repaints. Own-profile edits leave through startActivityForResult and
 * return in onActivityResult: phone and signature go straight to update, while a new avatar runs
 * camera or gallery, then crop, upload and update("imageAddress"). That chain shares
 * mCurrentPhotoPath, which survives recreation through the saved state.
 */
package com.selvono.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.activity.CollectionActivity;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.InputActivity;
import com.selvono.data.DataCache;
import com.selvono.im.activity.ChatActivity;
import com.selvono.im.activity.ImageChooserActivity;
import com.selvono.im.entity.User;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.galdanex.access.util.ToastUtil;
import com.selvono.utils.Util;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.selvono.widget.ProgressView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is both the click and long-click listener for its rows; onClick and onLongClick
 * dispatch on the view id.
 */
public class EmpInfoFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener{
    /**
     * The host activity, set in onActivityCreated. Every request, dialog, toast and the receiver
     * registration use it as the Context.
     */
    private Context ct;
    private ProgressView progress;
    private ImageView ivHead;
    private TextView tvName,tvCode,tvDept,tvJob,tvTelphone,tvPhone,tvMail,tvSign;
    /**
     * The profile being shown. loadData and update change its fields in place and then save it
     * through UserManager. The login broadcast may replace it entirely.
     */
    private User user;
    private View content;
    /**
     * Absolute path made by createImageFile. The camera writes the photo there, the crop writes
     * its output there, and upload reads the file from there.
     */
    private String mCurrentPhotoPath;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, but only for
     * RESULT_OK results.
     */
    private static final int CODE_TAKE_PHOTO = 0;//拍照
    private static final int CODE_CHOOSE_PHOTO = 1;//选择图片
    private static final int CODE_ZOOM = 2;//照片裁剪
    private static final int CODE_PHONE = 3;//手机号
    private static final int CODE_SIGN = 4;//签名
    /**
     * Handles two broadcasts registered in initReceiver. An update notice reveals the new_iv
     * badge, and a login change can switch the page to the logged-in user.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PubConstant.SHOW_UPDATA_SOFT.equals(action)) {
                content.findViewById(R.id.new_iv).setVisibility(View.VISIBLE);
            } else if (PubConstant.LOGIN_STATE_UPDATE.equals(action)) {

                // Acts only once login info is ready and the shown user still has an empty id, as
                // when the page opened before login finished. It then swaps in the current user,
                // loads from the server and hides the spinner.
                if (LoginUtil.userInfoOK && TextUtils.isEmpty(user.id)) {
                    user = UserManager.getInstance(ct)
                            .getUserById(LoginUtil.curUser.id);
                    loadData();
                    progress.hide();

                }
            }
        }
    };
    /**
     * True when the shown user's id equals the logged-in user's id. It decides in initView which
     * rows get click listeners and which controls are visible.
     */
    private boolean isMe;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because initView and the receiver look views up from it after
        // onCreateView returns.
        content = inflater.inflate(R.layout.fragment_emp_info, container, false);
        return content;
    }
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The photo path outlives a recreation while the camera or crop app is in front; the
        // result then reads it.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        ct = getActivity();
        Util.setTranslucentStatus(getActivity(), Color.parseColor("#1cacfd"));
        // With no "id" extra the page falls back to the logged-in user, but only if login info is
        // already available.
        String id = getActivity().getIntent().getStringExtra("id");
        if(id==null&&LoginUtil.userInfoOK) {
            id = LoginUtil.curUser.id;
        }
        user = UserManager.getInstance(ct).getUserById(id);
        // Must be set before initView, which reads isMe to choose between editing controls and
        // contact controls.
        if(user.id.equals(LoginUtil.curUser.id)){
            isMe=true;
        }
        // initView runs before loadData so the views exist when the request's callback calls
        // fillData.
        initView();
        initReceiver();
        // With no id known there is nothing to fetch yet; the LOGIN_STATE_UPDATE broadcast
        // triggers the load later.
        if(id!=null)
            loadData();
    }
    private void initView(){
        ivHead = (ImageView) content.findViewById(R.id.iv_head);
        tvName = (TextView) content.findViewById(R.id.tv_name);
        tvCode = (TextView) content.findViewById(R.id.tv_code);
        tvDept = (TextView) content.findViewById(R.id.tv_dept);
        tvJob = (TextView) content.findViewById(R.id.tv_job);
        tvTelphone = (TextView) content.findViewById(R.id.tv_telphone);
        tvPhone = (TextView) content.findViewById(R.id.tv_phone);
        tvMail = (TextView) content.findViewById(R.id.tv_mail);
        tvSign = (TextView) content.findViewById(R.id.tv_sign);
        // Paints the cached copy at once, so the page is filled before the server answers.
        fillData();
        // A non-empty "update_url" in DataCache shows the same new_iv badge that the
        // SHOW_UPDATA_SOFT broadcast shows.
        String url = (String) DataCache.getInstance().get("update_url");
        if(!TextUtils.isEmpty(url)) {
            content.findViewById(R.id.new_iv).setVisibility(View.VISIBLE);
        }
        // Own profile: the avatar, signature, favorites and settings get listeners and the message
        // button is hidden. Others: phone, mobile, mail and message get listeners instead.
        if(isMe) {
            ivHead.setOnClickListener(this);
            content.findViewById(R.id.rlayout_sign).setOnClickListener(this);
            content.findViewById(R.id.llayout_favorite).setOnClickListener(this);
            content.findViewById(R.id.llayout_set).setOnClickListener(this);
            content.findViewById(R.id.iv_sign).setVisibility(View.VISIBLE);
            content.findViewById(R.id.llayout_bottom).setVisibility(View.VISIBLE);
            content.findViewById(R.id.btn_send_msg).setVisibility(View.GONE);
        }else{
            content.findViewById(R.id.llayout_telephone).setOnClickListener(this);
            content.findViewById(R.id.llayout_phone).setOnClickListener(this);
            content.findViewById(R.id.llayout_mail).setOnClickListener(this);
            content.findViewById(R.id.btn_send_msg).setOnClickListener(this);
            content.findViewById(R.id.iv_sign).setVisibility(View.INVISIBLE);
            content.findViewById(R.id.llayout_bottom).setVisibility(View.GONE);
            content.findViewById(R.id.btn_send_msg).setVisibility(View.VISIBLE);
        }
        // The "manager" extra adds a delete button and hides the message button, whichever branch
        // ran above.
        if(getActivity().getIntent().getBooleanExtra("manager",false)){
            content.findViewById(R.id.btn_send_msg).setVisibility(View.GONE);
            content.findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
            content.findViewById(R.id.btn_del).setOnClickListener(this);
        }else{
            content.findViewById(R.id.btn_del).setVisibility(View.GONE);
        }
        // Only the presence of "readOnly" is checked; its value is never read.
        if(getActivity().getIntent().hasExtra("readOnly")){
            content.findViewById(R.id.btn_send_msg).setVisibility(View.GONE);
        }
        // Long-press copy is wired on all three contact rows for every viewer, unlike the click
        // handlers.
        content.findViewById(R.id.llayout_telephone).setOnLongClickListener(this);
        content.findViewById(R.id.llayout_phone).setOnLongClickListener(this);
        content.findViewById(R.id.llayout_mail).setOnLongClickListener(this);
        progress = (ProgressView) content.findViewById(R.id.emp_progress);
        // The spinner stays visible until mxmLoginOK is positive; the login broadcast hides it
        // later.
        if(LoginUtil.mxmLoginOK>0)
            progress.hide();
        else
            progress.show();
    }
    /**
     * Snapshots the view as currently drawn into an ARGB_8888 bitmap the size of the view. Returns
     * null when the width is zero, as before the first layout pass.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap;
        if (view.getWidth() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } else {
            return null;
        }
        return bitmap;
    }
    private void fillData(){
        // The first call from initView runs before layout and gets null, so it passes
        // R.drawable.ic_emp. Later calls pass the current avatar picture instead.
        Bitmap bmp = getViewBitmap(ivHead);
        if(bmp == null)
            ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id), R.drawable.ic_emp,
                    ImageUtil.IMAGE_TYPE.HEAD);
        else
            ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id),getViewBitmap(ivHead),
                    ImageUtil.IMAGE_TYPE.HEAD);
        tvName.setText(user.getName());
        tvCode.setText(user.code);
        tvDept.setText(user.dept);
        tvJob.setText(user.job);
        tvTelphone.setText(user.telPhone);
        tvPhone.setText(user.phone);
        tvMail.setText(user.mail);
        tvSign.setText(user.sign);
    }



    @Override
    public boolean onLongClick(View v) {
        // Defaults to the mail field, so the mail row and any unmatched id copy the mail text.
        TextView tv = tvMail;
        switch (v.getId()){
            case R.id.llayout_telephone:
                tv = tvTelphone;
                break;
            case R.id.llayout_phone:
                tv = tvPhone;
                break;
        }
        final String text = tv.getText().toString();
        // On empty text, returns false with no dialog, leaving the long click unconsumed.
        if(!TextUtils.isEmpty(text)){
            AlertDialogEx.Builder builder=new AlertDialogEx.Builder(ct);
            builder.setTitle("请选择");
            builder.setItems(new String[]{"复制",}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Copies the captured text as plain text under the label "text" and confirms
                    // with a toast.
                    ClipboardManager myClipboard = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip = ClipData.newPlainText("text", text);
                    myClipboard.setPrimaryClip(myClip);
                    ToastUtil.showToast(ct,"已复制到粘贴板");
                }
            });
            builder.setNegativeButton("取消",null);
            builder.show();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only reachable on the own profile, since initView sets this listener only when isMe.
            case R.id.iv_head:
                new AlertDialogEx.Builder(ct)
            .setTitle("请选择")
            .setItems(new String[]{"拍照","从相册选择"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 opens the camera; any other choice opens the in-app gallery picker.
                    switch (which) {
                        case 0:
                            callPhoto();
                            break;

                        default:
                            Intent intent = new Intent(ct, ImageChooserActivity.class);
                            // Limits the pick to one image, so onActivityResult reads only index 0
                            // of the returned "path" list.
                            intent.putExtra("maxCount", 1);
                            startActivityForResult(intent, CODE_CHOOSE_PHOTO);
                            break;
                    }
                }
            })
            .setNegativeButton("取消", null)
            .show();
                break;
            case R.id.rlayout_sign:
                // Opens InputActivity prefilled with the current signature and capped at 50
                // through the extras. The result returns under CODE_SIGN.
                if(isMe)
                    startActivityForResult(new Intent(ct, InputActivity.class).putExtra("title","签名")
                            .putExtra("single",false).putExtra("max",50).putExtra("data",user.sign),CODE_SIGN);
                break;
            case R.id.llayout_telephone:
                if(!isMe)
                    Util.goCallPhone(ct,user.telPhone);
                break;
            case R.id.llayout_phone:
                // On the own profile the mobile row edits the number (max 11) through
                // InputActivity; for others it places a call.
                if(isMe)
                    startActivityForResult(new Intent(ct,InputActivity.class).putExtra("title","移动电话").putExtra("max",11).putExtra("data",user.phone),CODE_PHONE);
                else
                    Util.goCallPhone(ct,user.phone);
                break;
            case R.id.llayout_mail:
                if(!isMe)
                    Util.openEmail(ct,user.mail);
                break;
            case R.id.btn_send_msg:
                Intent intent = new Intent(ct,ChatActivity.class);
                intent.putExtra("id",user.id);
                intent.putExtra("type",0);
                // CLEAR_TOP reuses a ChatActivity already in the back stack and removes the
                // screens above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_del:
                // Asks for confirmation first; only the positive button calls removeEmp.
                new AlertDialogEx.Builder(ct).setTitle("温馨提示")
                        .setMessage("确定取消该人员？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeEmp();
                            }
                        }).setNegativeButton("取消",null).show();
            break;
            case R.id.llayout_favorite:
                startActivity(new Intent(ct,CollectionActivity.class));
                break;
            case R.id.llayout_set:
                // Settings open inside the generic DefaultFragmentActivity, which receives the
                // fragment's class name as an extra.
                Intent it = new Intent(ct,DefaultFragmentActivity.class);
                it.putExtra("fragment",SettingFragment.class.getName());
                startActivity(it);
                break;
        }

    }
    /**
     * Builds a timestamped name, image_yyyyMMdd_HHmmss.jpg, in the album directory and stores its
     * path in mCurrentPhotoPath. No file is created on disk here. Two calls in the same second
     * yield the same path.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile(){
        // Create an image file name
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        String timeStamp = format.format(new Date());
        String imageFileName = "image_" + timeStamp + ".jpg";
        // 非内部存储必须要在AndroidManifest里加上读写sdcard的uses-permission。
        File image = new File(FilePathUtils.getAlbumDir(), imageFileName);
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    private void callPhoto(){
        Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file, so the result intent's data is not read;
        // onActivityResult uses mCurrentPhotoPath instead.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(createImageFile()));
        // 调用照相机的接口
        startActivityForResult(takePictureIntent, CODE_TAKE_PHOTO);
    }
    /**
     * Asks the system crop activity for a square (aspect 1:1) crop scaled to size by size pixels;
     * callers pass 150. The JPEG result goes to mCurrentPhotoPath. In the camera case that is the
     * same file as the source photo.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // Crop output target, which is the path upload later reads.
        Uri uriTempFile = Uri.parse("file://" + mCurrentPhotoPath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriTempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CODE_ZOOM);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a fragment recreated while the camera or crop screen was open can still find the
        // photo file.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so abandoning the crop means nothing is
        // uploaded.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CODE_TAKE_PHOTO:
                    File f = new File(mCurrentPhotoPath);
                    startPhotoZoom(Uri.fromFile(f), 150);
                    break;
                case CODE_CHOOSE_PHOTO:
                    List<String> listPhotos = data
                            .getStringArrayListExtra("path");
                    // Makes a fresh album path so the crop writes there instead of overwriting the
                    // picked original.
                    createImageFile();
                    startPhotoZoom(Uri.fromFile(new File(listPhotos.get(0))), 150);
                    break;
                case CODE_ZOOM:
                    // The crop has written its output to mCurrentPhotoPath, which upload sends.
                    upload();
                    break;
                case CODE_PHONE:
                    // InputActivity hands back the edited text in the "result" extra; the server
                    // field is "phone".
                    update("phone",data.getStringExtra("result"));
                    break;
                case CODE_SIGN:
                    update("signature", data.getStringExtra("result"));
                    break;
                default:
                    break;
            }

        }
    }

    private void initReceiver(){
        // ----注册接收器
        IntentFilter filter = new IntentFilter();
        // Both actions are handled in receiver.onReceive.
        filter.addAction(PubConstant.SHOW_UPDATA_SOFT);
        filter.addAction(PubConstant.LOGIN_STATE_UPDATE);
        // Registered on the activity context; onDestroy unregisters the same receiver on ct.
        ct.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // -----取消注册
        ct.unregisterReceiver(receiver);
    }
    /**
     * Fetches the profile by appending the user id to the request URL. Each field is merged with
     * optString using the current value as the default, so a key missing from "detail" keeps the
     * old value. For example, if "email" is absent, user.mail is unchanged.
     */
    private void loadData() {
        RequestConfig.LoadEmpInfo req = new RequestConfig.LoadEmpInfo();
        req.url += user.id;
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject json) {
                // When "detail" is absent, nothing is changed, saved or repainted.
                JSONObject data = json.optJSONObject("detail");
                if(data!=null){
                    user.setName(data.optString("userName", user.getName()));
                    user.code = data.optString("loginName", user.code);
                    user.job = data.optString("userOtherInfo_1", user.job);
                    user.dept = data.optString("orgName", user.dept);
                    user.telPhone = data.optString("telephone", user.telPhone);
                    user.phone = data.optString("phone", user.phone);
                    user.mail = data.optString("email", user.mail);
                    user.sign = data.optString("signature", user.sign);
                    // Saving before fillData keeps the cached copy in step with what the page
                    // shows.
                    UserManager.getInstance(ct).saveUser(user);
                    fillData();
                }
            }
            @Override
            public void responseException(String msg) {
                // On your own profile a failed load retries every second while the fragment is
                // added. For other people the error is shown once instead.
                if(isMe){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The isAdded check stops the retry loop once the fragment is
                            // detached.
                            if (isAdded())
                                loadData();
                        }
                    }, 1000);
                }else {
                    ToastUtil.showToast(ct, msg);
                }
            }
        }, false, "", "").execute(new PubURL[]{req});
    }

    /**
     * Registers the cropped file with IMFileManager and gets back a transfer id. The dialog's
     * cancel cancels that transfer. On success, the "sha" field of the response is stored as the
     * new imageAddress.
     */
    private void upload(){
        final int fileId = IMFileManager.getInstance(ct).addUploadItem(mCurrentPhotoPath);
        final ProgressDialog dlg = ProgressDialog.createDialog(ct,null,false);
        dlg.show();
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                IMFileManager.getInstance(ct).cancel(fileId);
            }
        });
        IMFileManager.getInstance(ct).upload(fileId, new IMFileManager.FileTransCallback() {
            @Override
            public void onProgress(int pos) {

            }

            @Override
            public void onSucess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    // If the response is not JSON, the error is printed, update is skipped, and
                    // the dialog is still dismissed below.
                    update("imageAddress",json.optString("sha"));
                }catch(Exception e){
                    e.printStackTrace();
                }
                dlg.dismiss();
            }

            @Override
            public void onFaild(String msg) {
                // Dismissed before the toast so the error message is not hidden behind the dialog.
                dlg.dismiss();
                ToastUtil.showToast(ct,msg);
            }
        });
    }
    /**
     * Sends the user id plus one changed field. On success, phone and signature are copied into
     * user. For imageAddress, the avatar at the user's header path is passed to ImageUtil.remove
     * before fillData repaints. Any other key saves the user unchanged.
     */
    private void update(final String k, final String v){
        RequestConfig.UpdateEmpInfo req = new RequestConfig.UpdateEmpInfo();
        req.param.put("id",user.id);
        req.param.put(k,v);
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject json) {
                if("phone".equals(k)){
                    user.phone = v;
                }else if("signature".equals(k)){
                    user.sign = v;
                }else if("imageAddress".equals(k)){
                    String path = User.getUserHeaderById(user.id);
                    ImageUtil.remove(path);
                }
                UserManager.getInstance(ct).saveUser(user);
                fillData();
            }
            @Override
            public void responseException(String msg) {
                ToastUtil.showToast(ct, msg);
            }
        }, true, "", "").execute(new PubURL[]{req});
    }
    /**
     * Sends orgId from the intent and the user id, wrapped as a JSON string in the "jsonparm"
     * parameter. On success it broadcasts ACTION_REMOVE_EMP with the id, toasts and closes the
     * host activity.
     */
    private void removeEmp() {
        RequestConfig.RemoveEmp req = new RequestConfig.RemoveEmp();
        JSONObject json = new JSONObject();
        try {
            json.put("orgId",getActivity().getIntent().getStringExtra("orgId"));
            json.put("id",user.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req.param.put("jsonparm",json.toString());
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject json) {
                // The removed id travels in the broadcast's "id" extra for any receiver of
                // ACTION_REMOVE_EMP.
                ct.sendBroadcast(new Intent(PubConstant.ACTION_REMOVE_EMP).putExtra("id",user.id));
                ToastUtil.showToast(ct, "移除成功");
                getActivity().finish();
            }
            @Override
            public void responseException(String msg) {
                ToastUtil.showToast(ct, msg);
            }
        }, true, null, null).execute(new PubURL[]{req});
    }
}
