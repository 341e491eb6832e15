/*
 * Shows customer-service contacts fetched from the server and lets the user dial or chat with each
 * one. init builds the adapter and its click handlers, then calls getJmCusSerList. That method
 * requests the list, with an X-Authorization header when one is available, and appends a MemEntity
 * for each JSON entry to the adapter's data. Tapping a row opens the dialer with that contact's
 * number, and tapping its chat icon opens IMChatActivity for that contact. Any bad or empty
 * response shows the same data-error toast.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrilin.router.RouterCallback;
import com.selvono.xsimple.ImageDisplayUtil;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xsimple.moduleExpression.widget.CircleTextImageView;

/**
 * 客户反馈
 */
public class JMFeedbackActivity extends IMBaseActivity {


    /**
     * init reads this directly, so the view binding must already have assigned it by then.
     */
    @BindView(R2.id.recycle_view)
    RecyclerView mRecyclerView;

    /**
     * Its data list is what both click listeners index by position.
     */
    private FeebackItemAdapter mFeebackItemAdapter;

    /**
     * Only the activity class is set on the intent; no extras are passed.
     */
    public static void startMe(Context context) {
        Intent intent = new Intent(context, JMFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_jm_feedback);
    }

    @Override
    protected void init() {

        mFeebackItemAdapter = new FeebackItemAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mFeebackItemAdapter);
        mFeebackItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A contact with an empty phone number makes the row tap do nothing.
                String ploneNume = mFeebackItemAdapter.getData().get(position).getPloneNume();
                if(TextUtils.isEmpty(ploneNume)){
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ploneNume));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        mFeebackItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MemEntity memEntity = mFeebackItemAdapter.getData().get(position);
                // convert registers only iv_chat as a clickable child, so this is the only id that
                // reaches here.
                if (view.getId() == R.id.iv_chat) {
                    IMChatActivity.startMe(JMFeedbackActivity.this, memEntity, "", new RouterCallback() {
                        @Override
                        public void callback(Result result) {

                        }
                    });
                }
            }
        });

        // The list starts empty and is filled only when this request returns.
        getJmCusSerList();
    }


    /**
     * 客户服务列表
     *
     */
    private void getJmCusSerList() {
        // The header is added only when the engine, its parameter and a non-empty gwAgent all
        // exist; otherwise the request is sent without it.
        Map<String, String> headers = new HashMap<>();
        LogicEngine engine = LogicEngine.getInstance();
        if (engine != null) {
            if (engine.getEngineParameter() != null
                    && !TextUtils.isEmpty(engine.getEngineParameter().gwAgent)) {
                headers.put("X-Authorization", engine.getEngineParameter().gwAgent);
            }
        }

        // The URL is ConfigUtil.getMpmHosts() plus a fixed path, and no extra parameters are
        // passed (the third argument is null).
        PubURL pubURL = PubURL.getPubURL(ConfigUtil.getMpmHosts() + "/api/v1/cusser/getJmCusSerList",
                headers, null);
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponentNoCookie(pubURL,
                new XCallback<String, ErrorResult>() {
                    @Override
                    public void onSuccess(String response) {
                        // An empty body, a false or missing status, a missing or empty list, and
                        // unparsable JSON all end in the same toast.
                        if (TextUtils.isEmpty(response)) {
                            showToast(getString(R.string.business_data_exception));
                            return;
                        }
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean defaults to false, so a response without a status field
                            // is treated as a failure.
                            boolean status = jsonObject.optBoolean("status", false);
                            if (!status) {
                                showToast(getString(R.string.business_data_exception));
                                return;
                            }

                            JSONArray datas = jsonObject.optJSONArray("list");
                            if (datas == null || datas.length() == 0) {
                                showToast(getString(R.string.business_data_exception));
                                return;
                            }
                            //客户经理
                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject data = datas.getJSONObject(i);

                                String userId = data.optString("userId", "");
                                String imageUrl = data.optString("imageUrl", "");
                                String userName = data.optString("userName", "");
                                String cusPhone = data.optString("cusPhone", "");

                                // The server's imageUrl is treated as a path and joined to the Mxm
                                // host: host "H" and path "/a.png" give "H/a.png".
                                imageUrl = ConfigUtil.getMxmHost() + imageUrl;

                                MemEntity feebackItemEntity = new MemEntity(userId, userName, 0, imageUrl, cusPhone);

                                // Entries are appended to whatever the adapter already holds and
                                // nothing clears it first, so a repeated request would add the
                                // contacts again.
                                mFeebackItemAdapter.getData().add(feebackItemEntity);
                            }

                            // The list refreshes once after the loop. If getJSONObject throws
                            // partway through, the entries already added stay in the data but this
                            // refresh is skipped.
                            mFeebackItemAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            showToast(getString(R.string.business_data_exception));
                        }

                    }

                    @Override
                    public void onFail(ErrorResult errorResult) {
                        // Only error codes 256 and 257 show the server's message; every other
                        // failure is silent.
                        if (errorResult.getCode() == 257 ||
                                errorResult.getCode() == 256) {
                            showToast(errorResult.getMessage());
                        }
                    }
                });
    }


    /**
     * Fills each item_list_jm_feedback row with the contact's name, phone number and avatar, plus
     * a tappable chat icon.
     */
    class FeebackItemAdapter extends BaseQuickAdapter<MemEntity, BaseViewHolder> {

        public FeebackItemAdapter() {
            super(R.layout.item_list_jm_feedback);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemEntity item) {
            helper
                    .setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.emp_tv_phone, item.getPloneNume());


            CircleTextImageView cirHeadIV = helper.getView(R.id.iv_head);
            ImageDisplayUtil.setUserIconByUrl(cirHeadIV, item.getImgUrl(), item.getUserName());

            // Registering iv_chat here is what sends its taps to the OnItemChildClickListener set
            // in init.
            helper.addOnClickListener(R.id.iv_chat);

        }
    }
}
