/*
 * Runs a search screen with a keyword box and a row of recent-search tags, which are kept in
 * shared preferences as a JSON array. onCreate binds the views and then calls initData to load the
 * history. It then calls initFlowLayoutHis, which gives that same list to the tag adapter, so the
 * load must come first. Submitting from the keyboard or tapping a tag records the keyword with
 * addSearchHistory and routes it to another component's result screen through search.
 */
package com.calnelor.home.msy.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.R;
import com.calnelor.home.msy.utils.ToastUtil;
import com.calnelor.home.msy.widget.flowlayout.FlowLayout;
import com.calnelor.home.msy.widget.flowlayout.TagAdapter;
import com.calnelor.home.msy.widget.flowlayout.TagFlowLayout;

import cor.com.module.util.KeyBoardUtils;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileCollectionSearchActivity extends Activity implements View.OnClickListener {

    /**
     * 搜索输入框
     */
    private AppCompatEditText etKeyword;

    /**
     * 最近搜索
     */
    private TagFlowLayout mFlowLayoutHis;

    /**
     * 最近搜索的布局
     */
    private RelativeLayout lyHisHeader;

    private LinearLayout rootView;
    /**
     * 最近搜索的历史内容key
     */
    public static final String SEARCH_HISTORY = "search_file_history";

    /**
     * 搜索图标
     */
    private ImageView ivSearch;
    /**
     * 清除
     */
    private ImageView ivClear;

    /**
     * 搜索关键字
     */
    private String strKeywords = "";

    /**
     * Recent keywords, newest first in memory but saved oldest first; the tag adapter holds this
     * same instance, so later code changes it in place instead of replacing it.
     */
    private List<String> mVals = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_collection_file_search);

        rootView = findViewById(R.id.root_search);
        etKeyword = findViewById(R.id.et_keyword);
        mFlowLayoutHis = findViewById(R.id.flow_layout_his);
        lyHisHeader = findViewById(R.id.ly_search_his_header);

        ivSearch = findViewById(R.id.iv_product_search);
        ivClear = findViewById(R.id.ivEdtClear);

        findViewById(R.id.tv_search_cancel).setOnClickListener(this);
        findViewById(R.id.ly_delete).setOnClickListener(this);
        ivClear.setOnClickListener(this);

        initData();
        initSearchInput();
        initFlowLayoutHis();
    }

    private void initData() {
        // When nothing is stored, mVals stays the empty list from its declaration, and
        // initFlowLayoutHis then hides the history views.
        if (!TextUtils.isEmpty(SharedPrefsHelper.get(SEARCH_HISTORY, ""))) {
            String tempStr = SharedPrefsHelper.get(SEARCH_HISTORY, "");
            mVals = new Gson().fromJson(tempStr, new TypeToken<ArrayList<String>>() {
            }.getType());
            // Saved order is oldest first, so reversing puts the latest search first; e.g. stored
            // [a, b] shows as b, a.
            Collections.reverse(mVals);

        }
    }

    private void initSearchInput() {
        etKeyword.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etKeyword.setInputType(InputType.TYPE_CLASS_TEXT);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and a hardware Enter key; returning false
                // leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { // 回车
                    toSearch();
                }
                return false;
            }
        });
        etKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivSearch.setImageResource(R.drawable.ic_search_blue);
                } else {
                    ivSearch.setImageResource(R.drawable.ic_search_gray);
                }
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the box holds text.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Empty input only shows a prompt; otherwise the keyword is recorded, the keyboard closed and
     * the search routed.
     */
    private void toSearch() {
        strKeywords = etKeyword.getEditableText().toString();
        if (TextUtils.isEmpty(strKeywords)) {
            ToastUtil.showToast(FileCollectionSearchActivity.this, "请输入查询的内容");
        } else {
            addSearchHistory(strKeywords);
            KeyBoardUtils.closeKeybord(etKeyword, this);
            search();
        }
    }

    /**
     * Asks the router to call startFileSearchResultActivity on CorComponentCenter with the
     * keyword; a non-zero result code is shown as an error toast.
     */
    private void search() {
        CorUri uri = new CorUri("CorComponentCenter",
                CorUri.Patten.ENUM.method,  "startFileSearchResultActivity",
                new CorUri.Param("keyword", strKeywords));
        CorRouter.getCorRouter().getmClient().invoke(this, uri, new RouterCallback() {

            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    Toast.makeText(FileCollectionSearchActivity.this, "error" + result.getCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initFlowLayoutHis() {
        mFlowLayoutHis.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_search_his,
                        mFlowLayoutHis, false);
                tv.setText(o);
                return tv;
            }
        });
        mFlowLayoutHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The keyword is read before addSearchHistory reorders mVals, so the tapped
                // position still points at the right entry; the tag then moves to the front.
                strKeywords = mVals.get(position);
                addSearchHistory(strKeywords);
                etKeyword.setText(strKeywords);
                search();
                KeyBoardUtils.closeKeybord(etKeyword, FileCollectionSearchActivity.this);
                return true;
            }
        });

        // An empty history hides the tags and their header until addSearchHistory shows them
        // again.
        if (mVals.size() == 0) {
            mFlowLayoutHis.setVisibility(View.GONE);
            lyHisHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Turns mVals back to oldest first, removes every copy of the keyword, evicts the oldest entry
     * if ten remain, appends the keyword, saves, then restores newest-first order. Example: shown
     * [c, b, a] with keyword b becomes [a, b, c], then [a, c], then [a, c, b], which is saved; the
     * screen then shows [b, c, a].
     */
    private void addSearchHistory(String strKeywords) {
        if (TextUtils.isEmpty(strKeywords)) {
            return;
        }
        if (mVals.size() != 0) {
            Collections.reverse(mVals);
        }
        // Iterates backward so a removal does not skip the next element.
        for (int i = mVals.size() - 1; i >= 0; i--) {
            if (mVals.get(i).equals(strKeywords)) {
                mVals.remove(i); //删除已经存在的搜索旧记录
            }
        }
        //需要保存的历史记录有10条
        if (mVals.size() > 9) {
            // With ten entries left, dropping index 0 keeps the list at ten after the append.
            mVals.remove(0);
        }
        mVals.add(strKeywords);
        // Saved while oldest first, the order initData expects to reverse.
        SharedPrefsHelper.put(SEARCH_HISTORY, new Gson().toJson(mVals));
        Collections.reverse(mVals);
        mFlowLayoutHis.setVisibility(View.VISIBLE);
        lyHisHeader.setVisibility(View.VISIBLE);
        // Redraws the tags from the shared list after it was reordered in place.
        mFlowLayoutHis.onChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search_cancel) {
            KeyBoardUtils.closeKeybord(etKeyword, this);
            finish();
        } else if (id == R.id.ly_delete) {
            // Clears in place so the adapter sees the empty list, then stores an empty JSON array.
            mVals.clear();
            mFlowLayoutHis.onChanged();
            SharedPrefsHelper.put(SEARCH_HISTORY, new Gson().toJson(mVals));
            mFlowLayoutHis.setVisibility(View.GONE);
            lyHisHeader.setVisibility(View.GONE);
        } else if (id == R.id.ivEdtClear) {
            // Emptying the text triggers onTextChanged, which hides the clear button.
            etKeyword.getEditableText().clear();
        }
    }
}
