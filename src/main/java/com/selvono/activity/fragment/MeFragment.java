/*
 * Shows the signed-in user's profile card and a menu of rows that open favorites, settings,
 * personal info and, for store managers, a per-store QR code page. onActivityCreated takes the
 * user from LoginUtil.curUser, binds the views and paints the cached values, registers a broadcast
 * receiver, then requests fresh employee details. The response updates the shared User object,
 * saves it and repaints through fillData. The receiver reacts to update-available and head-changed
 * broadcasts, and onDestroy unregisters it from the same activity it was registered on.
 */
package com.selvono.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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
import com.selvono.activity.MyQrcodeActivity;
import com.selvono.data.DataCache;
import com.selvono.im.entity.User;
import com.selvono.im.manager.UserManager;
import com.selvono.im.util.ImageUtil;
import com.selvono.network.entity.PubURL;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LoginUtil;
import com.selvono.utils.PubConstant;
import com.selvono.widget.ActionBar;
import com.selvono.xsimple.widget.AlertDialogEx;

import org.json.JSONObject;

public class MeFragment extends Fragment implements View.OnClickListener {

    private ImageView ivHead;

    private TextView tvName, tvDept, tvPhone;

    /**
     * Holds the same object as LoginUtil.curUser, so the fields loadData writes are seen by any
     * other code that holds that reference.
     */
    private User user;

    /**
     * Store ids parsed from the comma-separated orgId of the detail response; null until loadData
     * succeeds. Index i matches the i-th name in user.dept split by commas.
     */
    private String[] orgIds;

    /**
     * Detail JSON text handed to GysInfoFragment as the json extra; loadData fills it and the json
     * extra of an UPDATE_HEAD broadcast replaces it.
     */
    private String json;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = (ActionBar) getActivity().findViewById(R.id.set_actionbar);
        actionBar.setLeftGongOrVisibility(View.GONE);
        actionBar.setTitle("我");

        // Must be set before initView, because fillData inside it reads the user's id, name, dept,
        // job and code.
        user = LoginUtil.curUser;

        initView();

        initReceiver();

        loadData();
    }



    /**
     * Views are looked up through the host activity rather than through the fragment's own view.
     */
    private void initView() {
        ivHead = (ImageView) getActivity().findViewById(R.id.iv_head);
        tvName = (TextView) getActivity().findViewById(R.id.tv_name);
        tvDept = (TextView) getActivity().findViewById(R.id.tv_dept);
        tvPhone = (TextView) getActivity().findViewById(R.id.tv_phone);
        // Paints whatever the cached user holds, before the request in loadData returns.
        fillData();
        // Reads the same update_url key that SettingFragment.checkUpdate stores when a newer
        // version is found.
        if(!"".equals(DataCache.getInstance().get("update_url"))){
            getActivity().findViewById(R.id.new_iv).setVisibility(View.VISIBLE);// 提示更新
        }
        getActivity().findViewById(R.id.llayout_info).setOnClickListener(this);
        getActivity().findViewById(R.id.llayout_qrcode).setOnClickListener(this);
        getActivity().findViewById(R.id.llayout_set).setOnClickListener(this);
        getActivity().findViewById(R.id.llayout_favorite).setOnClickListener(this);
        // The QR code row is only visible to store managers, so its click case in onClick can only
        // be reached by them.
        if(LoginUtil.isStoreManager){
            getActivity().findViewById(R.id.llayout_qrcode).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.llayout_qrcode).setVisibility(View.GONE);
        }
    }

    /**
     * Registers on the host activity; onDestroy unregisters from the same activity, and the two
     * calls must stay paired because unregistering a receiver that is not registered throws.
     */
    private void initReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(PubConstant.SHOW_UPDATA_SOFT);
        filter.addAction(PubConstant.UPDATE_HEAD);
        getActivity().registerReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(PubConstant.SHOW_UPDATA_SOFT.equals(action)){
                getActivity().findViewById(R.id.new_iv).setVisibility(View.VISIBLE);// 提示更新
            }else if(PubConstant.UPDATE_HEAD.equals(action)){ // 更新头像
                // Keeps the new detail JSON for the next info-page launch; fillData then reloads
                // the head image by user id and does not parse this JSON.
                json = intent.getStringExtra("json");
                fillData();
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
            case R.id.llayout_favorite://我的收藏
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.llayout_set://设置
                Intent it_set = new Intent(getActivity(), DefaultFragmentActivity.class);
                it_set.putExtra("fragment", SettingFragment.class.getName());
                startActivity(it_set);
                break;
            case R.id.llayout_info://个人信息
                Intent it = new Intent(getActivity(), DefaultFragmentActivity.class);
                it.putExtra("fragment", GysInfoFragment.class.getName());
                // Passes the user id and the latest detail JSON, which is still null if neither
                // loadData nor an UPDATE_HEAD broadcast has filled it.
                it.putExtra("id", user.id);
                it.putExtra("json", json);
                startActivity(it);
                break;
            case R.id.llayout_qrcode://我的二维码
                // orgIds stays null until loadData succeeds, so a click before then is ignored.
                if(orgIds == null || orgIds.length <= 0){
                    return;
                }
                final Intent it_qrcode = new Intent(getActivity(), MyQrcodeActivity.class);
                // A single store skips the chooser and uses the whole dept text as the store name.
                if(orgIds.length == 1){
                    it_qrcode.putExtra("deptId", orgIds[0]);
                    it_qrcode.putExtra("deptName", user.dept);
                    startActivity(it_qrcode);
                } else {
                    // Names come from user.dept split by commas and are matched to orgIds by
                    // position, e.g. orgName "A,B" with orgId "7,9" makes item 1 send deptId 9 and
                    // deptName B; both lists must keep the same order and count.
                    final String[] orgName = user.dept.split(",");
                    AlertDialogEx.Builder builder = new AlertDialogEx.Builder(getActivity());
                    builder.setTitle("请选择门店");
                    builder.setItems(orgName, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            it_qrcode.putExtra("deptId", orgIds[which]);
                            it_qrcode.putExtra("deptName", orgName[which]);
                            startActivity(it_qrcode);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    AlertDialogEx dlg = builder.create();
                    dlg.show();
                }
                break;
        }
    }

    private void loadData(){
        RequestConfig.LoadEmpInfo req = new RequestConfig.LoadEmpInfo();
        // The employee id is appended directly to the configured base url.
        req.url = req.url + user.id;
        new RequestTask(getActivity(), new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                JSONObject emp = jsonObject.optJSONObject("detail");
                // A response without a detail object leaves the user and the views unchanged;
                // responseException is empty, so a failed request also leaves the cached values on
                // screen.
                if(emp != null){
                    json = emp.toString();
                    user.setName(emp.optString("userName"));
                    user.code = emp.optString("loginName");
                    user.job = emp.optString("userOtherInfo_1");
                    user.dept = emp.optString("orgName");
                    user.telPhone = emp.optString("telephone");
                    user.phone = emp.optString("phone");
                    user.mail = emp.optString("email");
                    user.sign = emp.optString("signature");
                    // Split on commas, e.g. "12,34" gives two ids, which makes the QR code click
                    // show a chooser instead of opening the page directly.
                    orgIds = emp.optString("orgId").split(",");
                    // Persists the updated user before repainting.
                    UserManager.getInstance(getActivity()).saveUser(user);
                    fillData();
                }
            }

            @Override
            public void responseException(String errorMessage) {

            }
        }, false, "", "").execute(new PubURL[]{req});
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, e.g. a 120 by 120 view gives
     * 120 x 120 x 4 = 57,600 bytes; returns null while the view has no width, as before layout.
     */
    public static Bitmap getViewBitmap (View view) {
        Bitmap bitmap = null;
        if (view.getWidth() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        }
        return bitmap;
    }

    private void fillData(){
        // With no snapshot (the view is not laid out yet) the ic_emp drawable is passed as the
        // default; otherwise a bitmap of what the head view shows right now is passed in that
        // position.
        Bitmap bmp = getViewBitmap(ivHead);

        if (bmp == null) {
            ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id), R.drawable.ic_emp, ImageUtil.IMAGE_TYPE.HEAD);
        } else {
            ImageUtil.setImage(ivHead, User.getUserHeaderById(user.id), getViewBitmap(ivHead),
                    ImageUtil.IMAGE_TYPE.HEAD);
        }
        tvName.setText(user.getName());
        // Joins dept and job with a hyphen, e.g. "Sales" and "Lead" give "Sales-Lead"; either one
        // alone is shown by itself, and neither gives an empty line.
        String dept = "";
        if(!TextUtils.isEmpty(user.dept) && !TextUtils.isEmpty(user.job)){
            dept = user.dept + "-" + user.job;
        }else if(!TextUtils.isEmpty(user.dept)){
            dept = user.dept;
        }else if(!TextUtils.isEmpty(user.job)){
            dept = user.job;
        }
        tvDept.setText(dept);
        // The phone row shows user.code, which loadData fills from loginName.
        tvPhone.setText(user.code);
    }
}
