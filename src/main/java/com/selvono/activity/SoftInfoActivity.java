/*
 * Shows the software description and version. The description comes first from the preference
 * cache, falling back to a string resource, so text appears at once; it is then replaced by a
 * fresh copy from the server.
 */
package com.selvono.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.RequestConfig;
import com.selvono.data.PreferenceUtils;
import com.selvono.network.manager.RequestTask;
import com.selvono.utils.LogUtil;
import com.selvono.utils.Util;
import com.selvono.widget.ActionBar;

import org.json.JSONObject;

public class SoftInfoActivity extends BaseActivity {

    private TextView mTextView;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_info);
        mTextView = (TextView) findViewById(R.id.des_text);
        String txt = PreferenceUtils.getInstance().getString("strValue",getResources().getString(R.string.kingnod_duty));
        ActionBar mActionBar = (ActionBar) findViewById(R.id.actionbar);
        mActionBar.setTitle(getString(R.string.setting_func_title03));
        mTextView.setText(txt);
        // Runs after mTextView is assigned, because the response handler writes into it.
        LoadSoftInfo();
        TextView t = (TextView) findViewById(R.id.soft_version);
        t.setText("Version " + Util.getSoftVersion());
    }

    private void LoadSoftInfo(){
        RequestConfig.LoadSoftInfo pubUrl = new RequestConfig.LoadSoftInfo();
        RequestTask requestTask = new RequestTask(this, new RequestTask.RequestListener() {
            @Override
            public void responseResult(JSONObject jsonObject) {
                // The server text carries literal backslash-n pairs, which become real line breaks
                // before caching, so later launches show the formatted text straight away.
                String value = jsonObject.optString("detail").replace("\\n", "\n");
                PreferenceUtils.getInstance().putString("strValue",value);
                mTextView.setText(value);
            }
            @Override
            public void responseException(String errorMessage) {
                // Failure only logs, and the cached or default text stays on screen.
                LogUtil.w("获取软件信息失败===",errorMessage.toString());
            }
        }, false, "","获取软件信息");
        requestTask.execute(pubUrl);
    }
}
