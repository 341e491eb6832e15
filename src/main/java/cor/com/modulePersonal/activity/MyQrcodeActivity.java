/*
 * Shows the department name and a QR code for the current shop. A background thread builds a JSON
 * object from the logged-in member and the orgId, deptName and crmCode extras. It encrypts the
 * JSON text with AESOperator and renders it as a 256 by 256 PNG at a path keyed by orgId. It then
 * posts back to the UI thread to display that file.
 */
package cor.com.modulePersonal.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.networkutil.util.AESOperator;
import com.solsavan.networkutil.util.QRCodeUtil;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.util.FilePathUtils;
import cor.com.modulePersonal.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQrcodeActivity extends BaseActivity {
    private TextView tvDept;
    private ImageView ivQrcode;
    private String orgId, deptName, crmCode;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_center_qrcode);
    }

    @Override
    protected void init() {
        // The extras are read before initView because the worker thread uses these fields.
        orgId = getIntent().getStringExtra("orgId");
        deptName = getIntent().getStringExtra("deptName");
        crmCode = getIntent().getStringExtra("crmCode");
        initView();
    }

    private void initView() {
        tvDept = (TextView) findViewById(R.id.tv_dept);
        ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);

        final Member u = LogicEngine.getInstance().getUser();
        tvDept.setText(deptName);

        // One file per org: orgId "42" gives qrcode_shop_42.png in the qrcode directory, and a
        // later visit for the same org targets the same path.
        String filePath = FilePathUtils.getSDIntance().mkdirsSubFile("/qrcode") + "/qrcode_shop_" + orgId + ".png";
        final String path = filePath;
        new File(filePath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "shop");
                    jsonObject.put("userId", u.getUserId());
                    // Store members are labelled by their store address, all others by the
                    // getSupName value.
                    if (u.getOrgType().equals("store")) {
                        jsonObject.put("userName", u.getStoreAddress());
                    } else {
                        jsonObject.put("userName", u.getSupName());
                    }
                    jsonObject.put("orgId", orgId);
                    jsonObject.put("deptName", deptName);
                    jsonObject.put("crmCode", crmCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If encryption throws, encrypted keeps this initial value, and that value is what
                // gets encoded.
                String encrypted = "";
                try {
                    encrypted = AESOperator.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                QRCodeUtil.createQRImage(encrypted, 256, 256, null, path);

                // Posted after createQRImage returns, because view updates must run on the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageDisplayUtil.setImgByUrl(ivQrcode, path, null, ImageDisplayUtil.IMAGE_SIZE.M, null);
                    }
                });
            }
        }).start();
    }
}
