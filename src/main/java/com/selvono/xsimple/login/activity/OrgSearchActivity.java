/*
 * Lists organizations whose names match the typed text, using a client that works without a login.
 * When the user taps one, its id and name go back to the caller as RESULT_OK. Each text change
 * starts a new query, and a counter numbers every query so that only the newest answer fills the
 * list. The organization type is taken unchanged from the launching intent's "type" extra.
 */
package com.selvono.xsimple.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvono.xsimple.login.R;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.JMRegisterOrgSearchEntity;
import com.solsavan.entity.JMRegisterOrgSearchResult;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.views.SimpleTextWatcher;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.List;

/**
 * 注册时按名称搜索组织，选中后返回 id 和 name
 */
public class OrgSearchActivity extends BaseActivity {

    private BaseQuickAdapter<JMRegisterOrgSearchResult, BaseViewHolder> adapter;
    /**
     * Number of the latest search started. It is raised by every call to search and compared when
     * an answer arrives.
     */
    private int searchSeq;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_org_search);
    }

    @Override
    protected void init() {
        findViewById(R.id.ly_org_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BaseQuickAdapter<JMRegisterOrgSearchResult, BaseViewHolder>(R.layout.item_login_org) {
            @Override
            protected void convert(BaseViewHolder helper, JMRegisterOrgSearchResult item) {
                helper.setText(R.id.tv_org_name, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                JMRegisterOrgSearchResult org = adapter.getItem(position);
                // The caller reads the choice from the extras "id" and "name".
                setResult(RESULT_OK, new Intent().putExtra("id", org.getId()).putExtra("name", org.getName()));
                finish();
            }
        });
        RecyclerView rvOrg = findViewById(R.id.rv_org);
        rvOrg.setLayoutManager(new LinearLayoutManager(this));
        rvOrg.setAdapter(adapter);
        ((EditText) findViewById(R.id.edt_org_search)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a box holding only spaces queries the same as an empty
                // box.
                search(s.toString().trim());
            }
        });
        // Fills the list on opening with a query for the empty name, before anything is typed.
        search("");
    }

    private void search(String name) {
        // Example: typing "ab" quickly sends search 1 for "a" and search 2 for "ab". If answer 1
        // arrives last, its seq of 1 no longer equals searchSeq, which is 2, so answer 1 is
        // ignored.
        final int seq = ++searchSeq;
        JMRegisterOrgSearchEntity entity = new JMRegisterOrgSearchEntity();
        entity.setOrgName(name);
        entity.setType(getIntent().getStringExtra("type"));
        LogicEngine.getInstance().getNoLoginMxmClient(this).searchOrg(entity)
                .enqueue(new SelvonoCallback<List<JMRegisterOrgSearchResult>>() {
                    @Override
                    public void onSuccess(List<JMRegisterOrgSearchResult> result) {
                        if (seq == searchSeq) {
                            adapter.setNewData(result);
                        }
                    }

                    @Override
                    public void onFailed(ErrorResult result) {
                        // A failure is shown even for an outdated search, because only the success
                        // path checks the counter.
                        showToast(result.getMessage());
                    }
                });
    }
}
