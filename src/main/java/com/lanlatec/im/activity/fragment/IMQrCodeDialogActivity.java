/*
 * Shows a group's invitation QR code and lets the user forward it or save it. On start it reads
 * the current user and the group id, name and type from the launching intent. It deletes any
 * earlier QR image for that group and regenerates it in the background from a JSON invite that
 * expires fifteen days later. On success it records the generation time in shared preferences and
 * shows the image with its expiry date. The title bar's right icon opens a two-item menu:
 * forwarding snapshots the QR panel to a new PNG and hands it to the recipient picker as an image
 * message, while saving writes the snapshot as a JPEG into the system photo album.
 */
package com.lanlatec.im.activity.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.selvono.xsimple.MenuDialog;
import com.selvono.xsimple.qrcode.QRCodeHandleUtil;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSelectObjectActivity;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.FilePathUtils;
import cor.com.module.util.ImageUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.TitleBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.moduleExpression.widget.CircleTextImageView;
import xsimple.moduleExpression.widget.ShowStateDialog;

public class IMQrCodeDialogActivity extends BaseActivity {
    private ImageView mQr;
    private TextView mTvQrCodeTime;
    private Member mUser;
    private String mGroupId;
    private String mName;
    private int sessionType;
    private TextView groupName;
    private CircleTextImageView groupImage;
    private TitleBar mTitleBar;//头部
    /**
     * Container laid out around the QR code, group name, icon and expiry text; this whole panel,
     * not just the QR image, is snapshotted for forwarding and saving.
     */
    private RelativeLayout mPlQrCodeView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_dialog_qr_code);
    }

    @Override
    protected void init() {

        mUser = LogicEngine.getInstance().getUser();
        mGroupId = getIntent().getStringExtra("group_id");
        mName = getIntent().getStringExtra("group_name");
        // Defaults to 1 when the extra is absent; 1 picks the fixed-group icon and 2 the
        // discussion-group icon below, and any other value leaves the icon unset.
        sessionType = getIntent().getIntExtra("group_type", 1);
        mQr = (ImageView) findViewById(R.id.iv_qr_code);
        mTvQrCodeTime = (TextView) findViewById(R.id.tv_qrcode_valid_time);
        groupName = (TextView) findViewById(R.id.group_name);
        groupImage = (CircleTextImageView) findViewById(R.id.group_image);
        mTitleBar = (TitleBar) findViewById(R.id.ly_title_bar);
        mPlQrCodeView = (RelativeLayout) findViewById(R.id.rl_qrcode_parent);

        //群图标
        if (sessionType == 1) {
            ImageDisplayUtil.setGroupIcon(groupImage, mGroupId, R.drawable.ic_fix_group);
        } else if (sessionType == 2) {
            ImageDisplayUtil.setGroupIcon(groupImage, mGroupId, R.drawable.ic_discuss_group);
        }
        groupName.setText(mName);
        initQrCode();

        // The right-hand title bar image is the only entry point to the forward and save actions.
        mTitleBar.setOnRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogView();
            }
        });
    }

    /**
     * 显示操作弹窗
     */
    private void showDialogView() {
        MenuDialog.Builder builder = new MenuDialog.Builder(this);
        // Menu order matters: the click handler maps index 0 to forwarding and index 1 to saving.
        builder.setMenus(new String[]{getString(R.string.im_chat_multi_choise_func_transpond), getString(R.string.im_str_save_photo_album)});
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//转发二维码
                    transmitQrCode();
                } else if (which == 1) {//保存相册
                    insertImageToAlbum();
                }
            }
        });
        builder.show();
    }

    //视图转换图片
    private Bitmap convertViewToBitmap(View view) {

        //开启DrawingCache功能并生成缓存Cache位图
        view.setDrawingCacheEnabled(true);
        //获取缓存位图并且赋值给bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        //使用bitmap之后，把DrawingCache销毁
        view.setDrawingCacheEnabled(false);

        // createBitmap copies the cached image, so the returned bitmap stays usable after the
        // drawing cache is disabled and released above.
        return bitmap;
    }

    /**
     * 转发分享二维码图片
     */
    private void transmitQrCode() {
        convertViewToBitmapAndSave(new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String path) {
                // The saved file's path is sent as an "IM_img" item, so the chosen recipient
                // receives the snapshot as a picture message.
                IMEngine.SendMsgItem sendMsgItem = new IMEngine.SendMsgItem("IM_img", path);
                ArrayList<IMEngine.SendMsgItem> items = new ArrayList<>();
                items.add(sendMsgItem);
                IMSelectObjectActivity.startMeForTrans(getContext(), items, null);
            }

            @Override
            public void sendFail(String error) {
                // One message covers every failure, since convertViewToBitmapAndSave always
                // reports an empty error string.
                showStateDialog(getString(R.string.im_transport_failed));
            }
        });
    }

    /**
     * 插入图片到手机相册
     */
    private void insertImageToAlbum() {

        // Same per-group path that initQrCode deletes and createQRCodeImg writes; if it is absent
        // the QR has not been generated yet, so the save is refused.
        String localPath = FilePathUtils.getIntance(getContext()).getDefaultQrCordPath() + "/GroupQRCode" + mGroupId + ".png";
        File file = new File(localPath);
        if (!file.exists()) {
            showStateDialog(getString(R.string.im_str_save_failed));
            return;
        }

        Bitmap requestBitmap = convertViewToBitmap(mPlQrCodeView);
        if (requestBitmap == null) {
            showStateDialog(getString(R.string.im_str_save_failed));
            return;
        }

        ContentResolver contentResolver = this.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "群二维码图片");//标题
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.ORIENTATION, 0);
        // Records the uncompressed pixel byte count of the bitmap, not the size of the JPEG
        // written below.
        values.put(MediaStore.Images.Media.SIZE, requestBitmap.getByteCount());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The album row is inserted first to obtain a content URI; the pixels are then streamed
        // into that URI.
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream out = null;
        try {
            out = contentResolver.openOutputStream(uri);
            // Quality 50 keeps the album copy small; the MIME type set above matches this JPEG
            // format.
            requestBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);//质量为50
        } catch (FileNotFoundException e) {
            // Deletes the row just inserted so no empty entry stays in the album when the stream
            // cannot be opened.
            contentResolver.delete(uri, null, null);
            showStateDialog(getString(R.string.im_str_save_failed));
            return;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
        // Asks the media scanner to index the new image so gallery apps list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        final ShowStateDialog showStateDialog = showStateDialog(getString(R.string.im_str_save_system_album));
        // The success notice closes itself after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != showStateDialog) {
                    showStateDialog.dismiss();
                }
            }
        }, 1000);


    }

    /**
     * Snapshots the QR panel and writes it at quality 100 to a new PNG named with the current time
     * in milliseconds, so each forward gets its own file instead of overwriting the group's QR
     * image. The snapshot is taken on the calling UI thread and only the disk write runs in the
     * background. The callback fires on the main thread from onPostExecute, and success is judged
     * solely by whether the file exists afterwards.
     */
    private void convertViewToBitmapAndSave(final IMEngine.IMCallback<String, String> callback) {

        String localPath = FilePathUtils.getIntance(getContext()).getDefaultQrCordPath() + "/GroupQRCode" + mGroupId + ".png";
        File file = new File(localPath);
        if (!file.exists()) {//二维码没生成
            callback.sendFail("");
            return;
        }


        final Bitmap requestBitmap = convertViewToBitmap(mPlQrCodeView);
        if (requestBitmap == null) {
            callback.sendFail("");
            return;
        }

        final String bitmapPath = FilePathUtils.getIntance(getContext()).getDefaultQrCordPath() + "/GroupQRCode" + System.currentTimeMillis() + ".png";
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                ImageUtil.saveBitmap(requestBitmap, 100, bitmapPath);
                File newFile = new File(bitmapPath);
                return newFile.exists();
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                if (isSuccess) {
                    callback.sendSuccess(bitmapPath);
                } else {
                    callback.sendFail("");
                }
            }
        }.execute();

    }

    /**
     * 设置保存成功，失败对话框
     */
    private ShowStateDialog showStateDialog(String message) {
        ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
        builder.setShowMessage(message);
        builder.setShowMessageTextSizeRes(R.dimen.dimen_14sp);
        // Semi-transparent dark backdrop behind the 14sp status text.
        builder.setBackgroundColor(Color.parseColor("#aa222222"));
        return builder.show();
    }

    /**
     * Loads the generated image into the QR view and shows the expiry as generation time plus 15
     * days, the same offset encoded in the QR content. Example: generateTime 1,000,000,000,000
     * gives 1,000,000,000,000 + 1,296,000,000 = 1,001,296,000,000, formatted with the month-day
     * pattern resource. Long.valueOf throws if generateTime is not a decimal number.
     */
    private void refreshUi(String mPath, String generateTime) {
        ImageDisplayUtil.setImgByUrl(mQr, mPath, null, ImageDisplayUtil.IMAGE_SIZE.M, null);
        long expireTime = Long.valueOf(generateTime) + 1000L * 60 * 60 * 24 * 15;
        String expireDate = new SimpleDateFormat(getString(R.string.im_format_mm_dd)).format(expireTime);
        mTvQrCodeTime.setText(getString(R.string.im_enjory_group, expireDate));
    }

    /**
     * 生成二维码图片
     */

    private void createQRCodeImg(final String qrPathString) {

        final JSONObject qRCodeJson = new JSONObject();
        final long generateTimeLong = System.currentTimeMillis();
        // 15 days in milliseconds: 1000 × 60 × 60 × 24 × 15 = 1,296,000,000, added to the
        // generation time.
        final long expireTimeLong = generateTimeLong + 1000L * 60 * 60 * 24 * 15;
        try {
            qRCodeJson.put("type", "groupInvite");
            JSONObject content = new JSONObject();
            content.put("expireTime", expireTimeLong);
            content.put("groupType", sessionType);
            content.put("groupId", mGroupId);
            content.put("groupName", mName);
            content.put("inviterId", mUser.getId());
            content.put("inviterName", mUser.getUserName());
            qRCodeJson.put("content", content);
        } catch (JSONException e) {

        }
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {

                // Runs on a background thread; when it returns false nothing further happens, and
                // the screen keeps no QR image.
                return QRCodeHandleUtil.getInstance().createQRCode(getApplicationContext(),
                        qRCodeJson, "IM", qrPathString);
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {

                // On success the generation time is stored under the group id plus "GlideQRCode"
                // in the "qRCodeConfig" preferences before the new image is shown.
                if (isSuccess) {
                    //二维码图片生成成功
                    String generateTime = "" + generateTimeLong;
                    //当前二维码记录生成时间
                    SharedPrefsHelper.put("qRCodeConfig", mGroupId + "GlideQRCode", generateTime);
                    refreshUi(qrPathString, generateTime);
                }

            }
        }.execute();

    }


    /**
     * Deleting first means that, until background generation finishes, the existence checks in the
     * forward and save paths fail, so an older image is never shared.
     */
    private void initQrCode() {

        final String qrPathString = FilePathUtils.getIntance(this).getDefaultQrCordPath() + "/GroupQRCode" + mGroupId + ".png";
        File file = new File(qrPathString);
        if (file.exists()) {
            file.delete();
        }
        createQRCodeImg(qrPathString);
    }

}
