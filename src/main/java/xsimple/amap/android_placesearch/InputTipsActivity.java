/*
 * Shows AMap input tips for the text typed into the search box and navigates to the tip the user
 * taps. Every text change bumps a request counter. It then either clears the list when the text is
 * blank, or sends an async tips query whose listener passes results on only if no newer change has
 * happened. onGetInputtips keeps the tips that carry a point and refreshes the adapter that shares
 * mTips. A tap hands that tip's point to GoToMap and closes the screen.
 */
package xsimple.amap.android_placesearch;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.solsavan.R;

import java.util.ArrayList;
import java.util.List;

import xsimple.amap.android_path_record.GoToMap;
import xsimple.amap.android_placesearch.adapter.InputTipsAdapter;
import xsimple.amap.android_placesearch.util.ToastUtil;

/**
 * 关键字找目的地：输入时列出高德的输入提示，点一条就导航到那里。Opened with the extra "keyword".
 */
public class InputTipsActivity extends Activity implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener {

    private EditText mKeyword;
    private List<Tip> mTips = new ArrayList<>();
    private InputTipsAdapter mAdapter;
    /**
     * Counts text changes; each request captures its own number, so a reply is applied only while
     * it is still the latest.
     */
    private int mRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_tips);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.listview_search_result);
        mAdapter = new InputTipsAdapter(this, mTips);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(this);
        mKeyword = (EditText) findViewById(R.id.et_search_filter);
        mKeyword.addTextChangedListener(this);
        // Set after the listener is added, so a keyword passed in the intent starts a search at
        // once.
        mKeyword.setText(getIntent().getStringExtra("keyword"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString().trim();
        // Incremented before the blank check, so clearing the box also cancels requests in flight:
        // with requests 1 and 2 pending, deleting the text makes seq 3, and both late replies are
        // dropped.
        final int seq = ++mRequestSeq;
        if (TextUtils.isEmpty(keyword)) {
            mTips.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        Inputtips inputTips = new Inputtips(this, new InputtipsQuery(keyword, ""));
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int rCode) {
                if (seq == mRequestSeq) InputTipsActivity.this.onGetInputtips(tips, rCode);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        // On an error code the previous list stays on screen and only a toast appears.
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            ToastUtil.showerror(this, rCode);
            return;
        }
        mTips.clear();
        // Tips without a point (bus lines, keywords) cannot be navigated to.
        for (Tip tip : tips) if (tip.getPoint() != null) mTips.add(tip);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mTips directly. This works because the adapter was built over this same
        // list and every change is followed by notifyDataSetChanged.
        Tip tip = mTips.get(position);
        new GoToMap().OpenGaodeMap(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), this);
        finish();
    }
}
