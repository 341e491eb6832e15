/*
 * Collects a registration form for the role passed in the "type" extra, checks it, and posts it as
 * one JSON string. The area picker, the channel screen and the camera or image chooser fill the
 * visible fields and the locCode, channel, shopImage and licenceImage strings. Image results go
 * through a background compression step that writes into whichever slot selectId names. check()
 * validates the inputs in a fixed order and only then builds the shared json object, which
 * submit() serialises; the upload helpers chain shop image, licence image and submit through
 * callbacks, each writing a download path into json before the next step.
 */
package com.selvono.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.im.activity.ImageChooserActivity;
import com.selvono.im.activity.ImageViewPagerActivity;
import com.selvono.im.manager.IMFileManager;
import com.selvono.im.util.FilePathUtils;
import com.selvono.im.util.ImageUtil;
import com.lanlatec.im.utils.Luban;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.AndroidBug5497Workaround;
import com.selvono.utils.AppManager;
import com.selvono.utils.LogUtil;
import com.galdanex.access.util.ToastUtil;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.selvono.widget.ProgressDialog;
import com.galdanex.widget.pickerview.AreaPickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
    private final static int CODE_TAKE_PHOTO = 0;
    private final static int CODE_CHOOSE_PHOTO = 1;
    private final static int CODE_CHANNEL = 2;
    /**
     * Request body built by check(); it is null until the first check() passes and is then reused,
     * so later checks overwrite its form fields but keep its image entries.
     */
    private JSONObject json;
    private TextView tvArea;
    private TextView tvChannel;
    private EditText edtAddress;
    private EditText edtPhone;
    private EditText edtName;
    private EditText edtPosition;
    private EditText edtID;
    private ImageView ivShop;
    private ImageView ivLicence;
    private Context ct;
    /**
     * View id (R.id.iv_shop or R.id.iv_licence) of the image slot a pending camera or chooser
     * result belongs to; compress() treats any value other than iv_shop as the licence slot.
     */
    private int selectId;

    /**
     * Local path of the compressed licence image; an empty or null value makes a tap on the slot
     * open the chooser instead of the viewer.
     */
    private String licenceImage;
    /**
     * Local path of the compressed shop image, with the same empty-means-no-image rule as
     * licenceImage.
     */
    private String shopImage;
    /**
     * Role key from RegisterSelectActivity, one of "store", "operators" or "dealer"; it decides
     * which rows initView shows and forms the base of userType.
     */
    private String type;
    /**
     * Area code from the picker; check() requires it, and it preselects the picker when the picker
     * is reopened.
     */
    private String locCode;
    /**
     * Id returned by the channel screen and sent as orgId; the visible channel name is sent
     * separately under "channel".
     */
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        AndroidBug5497Workaround.assistActivity(this);
        type = getIntent().getStringExtra("type");
        ct = this;
        // The photo path and the image view it belongs to outlive a recreation while the camera or
        // chooser is in front; the result then reads them.
        if (savedInstanceState != null) {
            mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
            selectId = savedInstanceState.getInt("selectId");
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
        outState.putInt("selectId", selectId);
    }

    /**
     * Binds the views and wires the listeners. The store role hides the boss choice and position
     * rows and registers the image tap and delete handlers, while other roles show the position
     * row; both branches keep the image block hidden.
     */
    private void initView() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setTitle("注册");
        actionBar.setRightTxt("提交");
        actionBar.setRightListenner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a passing check() fills json, so submit() must not run before it.
                if(check()){
                    submit();
                }
            }
        });
        TextView tvType = (TextView) findViewById(R.id.tv_type);
        tvType.setText(getIntent().getStringExtra("name"));
        tvChannel = (TextView) findViewById(R.id.tv_channel);
        edtPosition = (EditText) findViewById(R.id.edt_pos);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        edtID = (EditText) findViewById(R.id.edt_id);
        tvArea = (TextView) findViewById(R.id.tv_area);
        edtAddress = (EditText) findViewById(R.id.edt_address);
        ivShop = (ImageView) findViewById(R.id.iv_shop);
        ivLicence = (ImageView) findViewById(R.id.iv_licence);

        if("store".equals(type)){
            findViewById(R.id.rg_boss).setVisibility(View.GONE);
            findViewById(R.id.llayout_pos).setVisibility(View.GONE);
            findViewById(R.id.llayout_image).setVisibility(View.GONE);
            findViewById(R.id.iv_shop).setOnClickListener(this);
            findViewById(R.id.iv_licence).setOnClickListener(this);
            findViewById(R.id.iv_shop_del).setOnClickListener(this);
            findViewById(R.id.iv_licence_del).setOnClickListener(this);
        } else {
            findViewById(R.id.llayout_pos).setVisibility(View.VISIBLE);
            findViewById(R.id.llayout_image).setVisibility(View.GONE);
        }

        findViewById(R.id.llayout_channel).setOnClickListener(this);
        findViewById(R.id.llayout_area).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llayout_area:
                AreaPickerView pickerView = new AreaPickerView(this);
                // Reopening the picker starts at the earlier choice when one exists.
                if (!TextUtils.isEmpty(locCode)) {
                    pickerView.setArea(locCode);
                }
                pickerView.setOnAreaSelectListener(new AreaPickerView.OnAreaSelectListener() {
                    @Override
                    public void onAreaSelect(String code,String provincee, String city, String area) {
                        locCode = code;
                        tvArea.setTextColor(Color.parseColor("#000000"));
                        // Shown as "province,city,area" and sent later as areaName.
                        tvArea.setText(provincee + "," + city + "," + area);
                    }
                });
                pickerView.show();
                break;
            case R.id.llayout_channel:
                // The chosen channel comes back in onActivityResult under CODE_CHANNEL.
                startActivityForResult(new Intent(ct, ChannelActivity.class).putExtra("type", type), CODE_CHANNEL);
                break;
            case R.id.iv_shop:
                // An empty slot opens the chooser; a filled one opens the viewer over all images
                // that are present.
                if (TextUtils.isEmpty(shopImage)) {
                    selectId = R.id.iv_shop;
                    chooseImage();
                } else {
                    // Shop first and licence after, so cur 0 points at the shop image.
                    ArrayList<String> imagesPath = new ArrayList<>();
                    imagesPath.add(shopImage);
                    if(!TextUtils.isEmpty(licenceImage)){
                        imagesPath.add(licenceImage);
                    }
                    Intent intent = new Intent(ct, ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra("path", imagesPath);
                    intent.putExtra("cur", 0);
                    ct.startActivity(intent);
                }
                break;
            case R.id.iv_shop_del:
                // Resets the slot to the add placeholder and clears both the path and the json
                // entry, so a later upload chain sees no stored value; any exception from the put
                // is ignored.
                ivShop.setImageResource(R.drawable.icon_picture_add);
                try {
                    json.put("shopImage", "");
                } catch (Exception e) {
                }
                shopImage = "";
                findViewById(R.id.iv_shop_del).setVisibility(View.GONE);
                break;
            case R.id.iv_licence:
                if (TextUtils.isEmpty(licenceImage)) {
                    selectId = R.id.iv_licence;
                    chooseImage();
                } else {
                    // With both images the list becomes [shop, licence] and cur 1 opens the
                    // licence; with only the licence it is [licence] and cur 0.
                    int pos = 0;
                    ArrayList<String> imagesPath = new ArrayList<>();
                    imagesPath.add(licenceImage);
                    if(!TextUtils.isEmpty(shopImage)){
                        imagesPath.add(0,shopImage);
                        pos = 1;
                    }
                    Intent intent = new Intent(ct, ImageViewPagerActivity.class);
                    intent.putStringArrayListExtra("path", imagesPath);
                    intent.putExtra("cur", pos);
                    ct.startActivity(intent);
                }
                break;
            case R.id.iv_licence_del:
                ivLicence.setImageResource(R.drawable.icon_picture_add);
                try {
                    json.put("licenceImage", "");
                } catch (Exception e) {
                }
                licenceImage = "";
                findViewById(R.id.iv_licence_del).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Offers camera or gallery: item 0 takes a photo, any other item opens the chooser limited to
     * one image.
     */
    private void chooseImage() {
        new AlertDialogEx.Builder(ct).setTitle("请选择").setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        callPhoto();
                        break;
                    default:
                        startActivityForResult(new Intent(ct, ImageChooserActivity.class).putExtra("maxCount", 1),
                                CODE_CHOOSE_PHOTO);
                        break;
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Absolute path the camera is told to write to; createImageFile sets it before the capture
     * intent starts, and it is read back when CODE_TAKE_PHOTO returns.
     */
    private String mCurrentPhotoPath;

    /**
     * Names the file "image_" plus a yyyyMMdd_HHmmss stamp and ".jpg" in the album directory, so
     * two shots in the same second get the same name; recording the path is a side effect of the
     * call.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() {
        // Create an image file name
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = sdf.format(new Date());
        String imageFileName = "image_" + timeStamp + ".jpg";
        File image = new File(FilePathUtils.getAlbumDir(), imageFileName);
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void callPhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file Uri goes in EXTRA_OUTPUT, so the camera writes the image to mCurrentPhotoPath
        // and the returned Intent is not read for this code.
        Uri photoURI = Uri.fromFile(createImageFile());
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for all three request codes; the base class is
        // called either way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_TAKE_PHOTO:
                    compress(mCurrentPhotoPath);
                    break;
                case CODE_CHOOSE_PHOTO:
                    // The chooser was limited to one image, so only the first entry of its "path"
                    // list is used.
                    compress(data.getStringArrayListExtra("path").get(0));
                    break;
                case CODE_CHANNEL:
                    // Keeps the id for orgId and shows the returned name in black.
                    channel = data.getStringExtra("id");
                    tvChannel.setTextColor(Color.parseColor("#000000"));
                    tvChannel.setText(data.getStringExtra("name"));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses the picked file off the UI thread behind a progress dialog, then stores the
     * output path in the slot named by selectId and shows it with its delete button. Exceptions in
     * the background step are only logged; onPostExecute runs either way.
     */
    private void compress(final String path) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog dlg;
            @Override
            protected void onPreExecute() {
                dlg = ProgressDialog.createDialog(ct, null, false);
                dlg.show();
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    if (selectId == R.id.iv_shop) {
                        shopImage = Luban.get(ct).thirdCompress(new File(path)).getAbsolutePath();
                        // Clearing the json entry marks the new image as not yet uploaded, so
                        // uploadShopImage uploads it again instead of skipping it.
                        json.put("shopImage", "");
                    } else {
                        licenceImage = Luban.get(ct).thirdCompress(new File(path)).getAbsolutePath();
                        json.put("licenceImage", "");
                    }
                } catch (Exception e) {
                    LogUtil.exception(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                dlg.dismiss();
                // Reads selectId again, so it must not change between the pick and the end of
                // compression.
                if (selectId == R.id.iv_shop) {
                    ImageUtil.setImage(ivShop, shopImage, R.drawable.icon_picture_add, ImageUtil.IMAGE_TYPE.DEFAULT);
                    findViewById(R.id.iv_shop_del).setVisibility(View.VISIBLE);
                } else {
                    ImageUtil.setImage(ivLicence, licenceImage, R.drawable.icon_picture_add, ImageUtil.IMAGE_TYPE.DEFAULT);
                    findViewById(R.id.iv_licence_del).setVisibility(View.VISIBLE);
                }
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    @Override
    public void finish() {
        hideInput();
        super.finish();
    }

    /**
     * Validates channel, phone, name, ID number and area in that order, showing one toast for the
     * first failure and returning false. Only when all pass does it fill json and return true; a
     * JSONException while filling is logged and true is still returned.
     */
    private boolean check(){
        if (TextUtils.isEmpty(channel)){
            ToastUtil.showToast(ct,"请选择渠道");
        }else{
            String phone = edtPhone.getText().toString().trim();
            // Only the trimmed length is tested, so any 11 characters pass.
            if (phone.length() != 11) {
                ToastUtil.showToast(ct, "请填写11位手机号码");
            }else{
                String name = edtName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(ct, "请填写您的姓名");
                }else{
                    String id = edtID.getText().toString().trim();
                    // The 15-character form is a non-zero digit, seven digits, a month 00 to 12, a
                    // two-digit day up to 31 and three digits. The 18-character form is six
                    // digits, a four-digit year not starting with 0, month, day, three digits and
                    // a final digit or uppercase X. Either match is accepted.
                    Pattern regex15 = Pattern.compile("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$");
                    Matcher matcher15 = regex15.matcher(id);
                    Pattern regex18 = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
                    Matcher matcher18 = regex18.matcher(id);
                    if (!matcher15.matches() && !matcher18.matches()) {
                        ToastUtil.showToast(ct, "请填写正确的身份证号码");
                    }else{
                        if(TextUtils.isEmpty(locCode)){
                            ToastUtil.showToast(ct,"请选择区域");
                        }else{
                            String address = edtAddress.getText().toString().trim();
                            try {
                                // On first use this seeds telephone and both image keys with empty
                                // strings; later calls leave the image entries set by uploads or
                                // deletes.
                                if(json == null) {
                                    json = new JSONObject();
                                    json.put("telephone", "");
                                    json.put("shopImage", "");
                                    json.put("licenceImage", "");
                                }
                                json.put("userType", type);
                                RadioButton rb = (RadioButton) findViewById(R.id.rb_boss);
                                // userType is the role, or the role plus "-e" when rb_boss is not
                                // checked; for example "dealer" becomes "dealer-e".
                                if (!rb.isChecked()) {
                                    json.put("userType", type + "-e");
                                }
                                json.put("channel", tvChannel.getText().toString().trim());
                                json.put("position", edtPosition.getText().toString().trim());
                                json.put("name", name);
                                json.put("phone", phone);
                                json.put("cardId", id);
                                json.put("areaId", locCode);
                                json.put("areaName", tvArea.getText().toString().trim());
                                json.put("address", address);
                                // orgId carries the channel id while "channel" carries its display
                                // text.
                                json.put("orgId", channel);
                            } catch (JSONException e) {
                                LogUtil.exception(e);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * First link of the upload chain: when json already holds a shop image value it moves straight
     * on. Otherwise it uploads, stores the default download path joined with the returned sha, and
     * then continues to uploadLicenceImage.
     */
    private void uploadShopImage(){
        if(!TextUtils.isEmpty(json.optString("shopImage"))){
            uploadLicenceImage();
        } else {
            upload(shopImage, new UploadCallback() {
                @Override
                public void result(String sha) {
                    try {
                        json.put("shopImage", IMFileManager.getInstance(ct).getDefaultDownloadPath() + sha);
                    } catch (JSONException e) {
                        LogUtil.exception(e);
                    }
                    uploadLicenceImage();
                }
            });
        }
    }

    /**
     * Second link of the chain: the same skip test on the licence key, then submit() once a value
     * is stored.
     */
    private void uploadLicenceImage(){
        if(!TextUtils.isEmpty(json.optString("licenceImage"))){
            submit();
        } else {
            upload(shopImage, new UploadCallback() {
                @Override
                public void result(String sha) {
                    try {
                        json.put("licenceImage", IMFileManager.getInstance(ct).getDefaultDownloadPath() + sha);
                    } catch (JSONException e) {
                        LogUtil.exception(e);
                    }
                    submit();
                }
            });
        }
    }

    /**
     * Receives the sha string of a finished upload; it is called only on success, so a failed
     * upload ends the chain.
     */
    interface UploadCallback{
        void result(String sha);
    }

    /**
     * Registers the file with IMFileManager to get an id and shows a progress dialog whose cancel
     * cancels that transfer, then starts the upload. On success the response is parsed as JSON and
     * its "sha" field, or shopImage when the field is absent, goes to the callback; a parse error
     * is logged and the callback is skipped.
     */
    private void upload(String path, final UploadCallback callback){
        final int fileId = IMFileManager.getInstance(ct).addUploadItem(path);
        final ProgressDialog dlg = ProgressDialog.createDialog(ct, null, false);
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
            public void onSucess(String info) {
                dlg.dismiss();
                try {
                    JSONObject json = new JSONObject(info);
                    callback.result(json.optString("sha",shopImage));
                } catch (Exception e){
                    LogUtil.exception(e);
                }
            }

            @Override
            public void onFaild(String err) {
                // The failure path shows a toast and does not call the callback.
                dlg.dismiss();
                ToastUtil.showToast(ct,"图片上传失败");
            }
        });
    }

    /**
     * Sends the whole json as the "jsonparm" parameter of a Register request. A response shows its
     * message and calls AppExit; an error shows the error text and leaves the form open so it can
     * be sent again.
     */
    private void submit(){
        RequestConfig.Register req = new RequestConfig.Register();
        req.param.put("jsonparm",json.toString());
        new RequestTask(ct, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                ToastUtil.showToast(ct,jsonObject.optString("message"));
                AppManager.getAppManager().AppExit(ct,false);
            }

            @Override
            public void responseException(String errorMessage) {
                ToastUtil.showToast(ct,errorMessage);
            }
        },true,"","").execute(new PubURL[]{req});
    }
}
