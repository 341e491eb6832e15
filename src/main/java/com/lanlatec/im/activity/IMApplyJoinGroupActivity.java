/*
 * Shows the group that a scanned QR code points to and lets the user ask to join it. The launching
 * intent carries the scanned text, which init parses as a JSON object into a GroupInfo holding the
 * group's id, name and type; text that is not a JSON object closes the screen. The group name is
 * shown, and the same text is encoded again into a QR image. That image is written on a worker
 * thread to a file named after the group id inside the default QR folder, then shown in the image
 * view. The join button sends the group id to IMEngine, and the reply, success or failure, is
 * shown in a dialog.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.xsimple.ImageDisplayUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.utils.FilePathUtils;
import com.solsavan.networkutil.util.QRCodeUtil;

import cor.com.module.views.PromptDialog;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码加入群聊
 */
public class IMApplyJoinGroupActivity extends IMBaseActivity {

    /**
     * Intent key for the raw scanned text; startMe writes it and init reads it back.
     */
    public static final String EXTRA_RESULT = "result";
    @BindView(R2.id.im_tv_group_name)TextView mGroupNameTV;
    @BindView(R2.id.im_iv_qr_code)ImageView mQrCodeIV;

    /**
     * Both are set in init: the engine used for the join request, and result as the raw scanned
     * text, which is parsed into groupInfo and also re-encoded into the QR image.
     */
    IMEngine mIMEngine;
    String result;

    /**
     * Null until init parses the scanned text; initQrCode and the join request read its id.
     */
    GroupInfo groupInfo;


    public static void startMe(Context cxt, String result){
        Intent intent = new Intent(cxt, IMApplyJoinGroupActivity.class);
        intent.putExtra(EXTRA_RESULT, result);
        cxt.startActivity(intent);
    }

    @OnClick(R2.id.im_btn_apply_join_group)
    void onClick(View view) {
        // Butter Knife binds only this button to onClick, so the id check passes for every click
        // it delivers.
        if(view.getId() == R.id.im_btn_apply_join_group){
            doApplyJoinGroupCluster();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_apply_join_group);
    }

    @Override
    protected void init() {
        mIMEngine = IMEngine.getInstance(getContext());
        // The fields are read with opt methods, so a missing key gives an empty string or 0
        // instead of an exception. Only text that is not a JSON object reaches the catch, which
        // closes the screen.
        result = getIntent().getStringExtra(EXTRA_RESULT);
        try {
            JSONObject jsonObject = new JSONObject(result);
            groupInfo  = new GroupInfo();
            groupInfo.setGroupId(jsonObject.optString("groupId"));
            groupInfo.setGroupName(jsonObject.optString("groupName"));
            groupInfo.setGroupType(jsonObject.optInt("groupType"));
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // The name is shown at once, while the QR image may appear later from the worker thread.
        mGroupNameTV.setText(groupInfo.getGroupName());
        initQrCode();
    }

    private void initQrCode(){
        final String qrFolder = FilePathUtils.getIntance(getContext()).getDefaultQrCordPath();
        // The file is named after the group id, so id g1 gives <qr folder>/g1.png; because the id
        // comes from scanned text, it can contain path parts such as ../, which the next check
        // handles.
        final String qrPathString = qrFolder + "/" + groupInfo.getGroupId() + ".png";
        File file = new File(qrPathString);
        // If the path resolves outside the QR folder, or cannot be resolved, no image is written
        // or shown.
        if (!isInsideFolder(new File(qrFolder), file)) return;
        // Any earlier file for this group is deleted, so the image is rebuilt from the current
        // text; the else branch below shows the existing file only when the delete leaves it in
        // place.
        if(file.exists()) file.delete();
        if(!file.exists()){
            // Decoding the logo and encoding the QR run off the main thread; only the view update
            // is posted back with runOnUiThread, because views must be changed on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap logo = BitmapFactory.decodeResource(IMApplyJoinGroupActivity.this.getResources(),
                            R.drawable.ic_launcher);
                    // Encodes the whole scanned text at 256 by 256 with the launcher icon as logo
                    // and writes it to qrPathString; on a false return nothing is shown.
                    if (QRCodeUtil.createQRImage(result, 256, 256, logo, qrPathString)) {
                        IMApplyJoinGroupActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageDisplayUtil.setImgByUrl(mQrCodeIV, qrPathString, null, ImageDisplayUtil.IMAGE_SIZE.M, null);
                            }
                        });
                    }
                }
            }).start();
        }else{
            ImageDisplayUtil.setImgByUrl(mQrCodeIV, qrPathString, null, ImageDisplayUtil.IMAGE_SIZE.M, null);
        }
    }

    /**
     * Resolves both paths canonically, which removes . and .. parts and symbolic links, then
     * checks that the file's path starts with the folder's path. For folder /d/qr, /d/qr/g1.png
     * passes, while /d/qr/../x.png resolves to /d/x.png and fails.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is added so that a sibling such as /d/qr2/x.png does not pass just by
            // sharing the /d/qr prefix.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the caller skips the image.
            return false;
        }
    }

    /**
     * Sends the group id parsed in init; the engine reports back through one of the two callbacks.
     */
    private void doApplyJoinGroupCluster(){
        mIMEngine.applyJoinGroupCluster(groupInfo.getGroupId(), new IMEngine.IMCallback<String, String>() {
            @Override
            public void sendSuccess(String s) {
                // A success message is shown in the same dialog as a failure, through scanFail.
                scanFail(s);
            }

            @Override
            public void sendFail(String errMsg) {
                scanFail(errMsg);
            }
        });
    }

    /**
     * Shows msg in an untitled dialog whose only button, labelled with the confirm string, just
     * closes it; the screen itself stays open.
     */
    private void scanFail(String msg){
        PromptDialog.builder(getContext())
                .setNoTitle(true)
                .setMessage(msg)
                .setPositiveButton(getContext().getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create().show();
    }

    /**
     * Holds the fields read from the scanned JSON; missing keys leave an empty id or name and a
     * type of 0.
     */
    class GroupInfo{
        private int groupType;
        private String groupId;
        private String groupName;

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

}
