/*
 * Search screen for products: typing in the keyword box asks the presenter for matching items, and
 * the deduplicated results replace the history panel. Chinese text is queried from two characters
 * and other text from five. Submitting a keyword opens ProductSearchActivity with it and records
 * it in history. Submitting works through the keyboard search key, the search icon or button, or a
 * tap on a result, history tag or hot tag. strKeywords is the shared keyword that every search
 * path reads and that result rows highlight. History is shown newest-first in mVals but saved as a
 * JSON array oldest-first, so both loading and saving reverse it.
 */
package com.calnelor.home.msy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnelor.home.msy.R;
import com.calnelor.home.msy.entity.FavoriteBean;
import com.calnelor.home.msy.entity.HotSearchData;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.http.presenter.BasePresenter;
import com.calnelor.home.msy.http.presenter.SearchResultDataPresenter;
import com.calnelor.home.msy.utils.ToastUtil;
import com.calnelor.home.msy.utils.VoiceHelper;
import com.calnelor.home.msy.widget.flowlayout.FlowLayout;
import com.calnelor.home.msy.widget.flowlayout.TagAdapter;
import com.calnelor.home.msy.widget.flowlayout.TagFlowLayout;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.util.StringUtil;
import cor.com.module.widget.RecycleViewDivider;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xsimple.moduleExpression.utils.SpannableUtils;

public class SearchActivity extends Activity implements View.OnClickListener, ViewPresenterContract.SearchView {
    private LinearLayout llHis;
    //搜索输入栏
    private AppCompatEditText edt;

    //搜索历史的存储键
    public static final String SEARCH_HISTORY = "search_history";
    /**
     * Search history in display order, newest first. initData may replace this list, so it must
     * run before initFlowLayoutHis gives the list to the tag adapter. Later edits change this same
     * object in place and then call onChanged.
     */
    private List<String> mVals = new ArrayList<>();
    /**
     * Hot-search labels, refilled on each setHotSearchData callback.
     */
    private List<String> mHotStrs = new ArrayList<>();
    private TagFlowLayout mFlowLayoutHis;
    private TagFlowLayout mFlowLayoutHot;
    private RelativeLayout lyHisHeader;
    //搜索Icon
    private ImageView ivSearch;
    //清空关键字Icon
    private ImageView ivEdtClear;
    private ImageView ivVoice;
    //搜索关键字
    private String strKeywords = "";

    private SearchResultAdapter searchResultAdapter;
    private RecyclerView rvSearchResult;

    private SearchResultDataPresenter mSearchPresenter;
    /**
     * Subscription from the most recent filter call; each call overwrites it, and onDestroy
     * disposes it.
     */
    private Disposable mDisposable;

    //当用户进行搜索的字符串为中文字，则按产品名称进行搜索
    private boolean isChinese = true;
    private VoiceHelper voiceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_search);
        rvSearchResult = findViewById(R.id.rvSearchResult);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));

        searchResultAdapter = new SearchResultAdapter();
        rvSearchResult.setAdapter(searchResultAdapter);

        llHis = findViewById(R.id.llHis);
        edt = findViewById(R.id.et_keyword);
        mFlowLayoutHis = findViewById(R.id.flow_layout_his);
        mFlowLayoutHot = findViewById(R.id.flow_layout_hot);
        lyHisHeader = findViewById(R.id.ly_search_his_header);
        ivSearch = findViewById(R.id.iv_product_search);
        ivEdtClear = findViewById(R.id.edtClear);
        ivVoice = findViewById(R.id.ivVoice);
        // The presenter reports back through this activity's SearchView methods; the hot-search
        // request returns through setHotSearchData.
        mSearchPresenter = new SearchResultDataPresenter(this);
        mSearchPresenter.getHotSearch();

        ivEdtClear.setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        findViewById(R.id.ly_delete).setOnClickListener(this);
        findViewById(R.id.ly_search_file).setOnClickListener(this);

        // The order matters: history must be loaded before the history tag layout is built on
        // mVals.
        initData();
        initSearchInput();
        initFlowLayoutHis();


    }

    /**
     * The stored array is oldest-first, so it is reversed for display. For example, stored
     * ["a","b","c"] is shown as c, b, a. With nothing stored, mVals stays an empty list.
     */
    private void initData() {
        if (!TextUtils.isEmpty(SharedPrefsHelper.get(SEARCH_HISTORY, ""))) {
            String strHistory = SharedPrefsHelper.get(SEARCH_HISTORY, "");
            mVals = new Gson().fromJson(strHistory, new TypeToken<ArrayList<String>>() {
            }.getType());
            Collections.reverse(mVals);
        }

    }

    private void initSearchInput() {
        edt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edt.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch();
            }
        });

        edt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivSearch.setImageResource(R.drawable.ic_search_blue);
                } else {
                    ivSearch.setImageResource(R.drawable.ic_search_gray);
                }
            }
        });
        edt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    ivEdtClear.setVisibility(View.VISIBLE);
                } else {
                    ivEdtClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box hides the results and brings back the history panel.
                if (TextUtils.isEmpty(editable)) {
                    strKeywords = "";
                    rvSearchResult.setVisibility(View.GONE);
                    llHis.setVisibility(View.VISIBLE);
                } else {
                    strKeywords = editable.toString();
                    // Whether to query depends on the text: Chinese text needs at least two
                    // characters and any other text at least five. Shorter input only updates
                    // strKeywords and leaves the current list as it is. For example, "ab12" sends
                    // nothing, while "ab123" sends a request with isChinese false. isChinese
                    // changes only when a request is sent, and it decides which field the rows,
                    // filter and item clicks use.
                    if (StringUtil.isChinese(strKeywords)) {
                        if (strKeywords.length() >= 2) {
                            isChinese = true;
                            mSearchPresenter.getSearchResult(0, strKeywords, 0, 1000000);
                        }
                    } else {
                        if (strKeywords.length() >= 5) {
                            isChinese = false;
                            mSearchPresenter.getSearchResult(0, strKeywords, 0, 1000000);

                        }

                    }
                }


            }
        });
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row supplies the same field it displays: the product name after a
                // Chinese query, the SAP code otherwise.
                if (isChinese) {
                    strKeywords = searchResultAdapter.getData().get(position).getProductName();
                } else {
                    strKeywords = searchResultAdapter.getData().get(position).getSapCode();
                }
                searchAction();

            }
        });

        voiceHelper = new VoiceHelper(this);
        // The mic icon is visible only while the keyboard is open. Voice text longer than 20
        // characters is refused with a toast. Otherwise the text goes into the box, which fires
        // the text watcher like typing, and the cursor moves to the end.
        voiceHelper.setListener(new VoiceHelper.Listener() {
            @Override
            public void keyBoardOpen() {
                ivVoice.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardClose() {
                ivVoice.setVisibility(View.GONE);
            }

            @Override
            public void dialogClose(String text) {
                if (text.length() > 20) {
                    ToastUtil.showToast(SearchActivity.this, getString(R.string.search_limit));
                } else {
                    edt.setText(text);
                    edt.setSelection(text.length());
                }

            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceHelper.openVioceDialog();
            }
        });
    }

    /**
     * Used by the keyboard action, search icon and search button. An empty keyword only shows a
     * toast, and unlike searchAction this path does not hide the keyboard.
     */
    private void toSearch() {
        if (TextUtils.isEmpty(strKeywords)) {
            ToastUtil.showToast(SearchActivity.this, getString(R.string.home_search_input_content));
        } else {
            addSearchHistory(strKeywords);
            search();
        }
    }

    /**
     * The results screen receives the keyword through the "search_key" extra.
     */
    private void search() {
        Intent intent = new Intent(this, ProductSearchActivity.class);
        intent.putExtra("search_key", strKeywords);
        startActivity(intent);
    }

    private void initFlowLayoutHis() {
        mFlowLayoutHis.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_search_his,
                        mFlowLayoutHis, false);
                tv.setText(item);

                return tv;
            }
        });
        // A tag's position indexes mVals directly, which works because mVals is kept in the same
        // newest-first order the layout shows.
        mFlowLayoutHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                strKeywords = mVals
                        .get(position);
                searchAction();
                return true;
            }
        });
        // With no history, both the tags and their header stay hidden until addSearchHistory shows
        // them.
        if (mVals.size() == 0) {
            mFlowLayoutHis.setVisibility(View.GONE);
            lyHisHeader.setVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is built over mHotStrs each time hot data arrives.
     */
    private void initFlowLayoutHot() {
        mFlowLayoutHot.setAdapter(new TagAdapter<String>(mHotStrs) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_search_his,
                        mFlowLayoutHot, false);
                tv.setText(item);

                return tv;
            }
        });
        mFlowLayoutHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                strKeywords = mHotStrs
                        .get(position);
                searchAction();
                return true;
            }
        });
    }

    /**
     * Shared by tag and result taps: it records the keyword, opens the results and hides the
     * keyboard.
     */
    private void searchAction() {
        addSearchHistory(strKeywords);
        search();
        hintKeyboard();
    }

    /**
     * _____________________隐藏键盘___________________
     */
    private void hintKeyboard() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * History is flipped to oldest-first, and every copy of the keyword is removed by scanning
     * backward so removals don't shift unvisited indexes. A full list of ten loses its oldest
     * entry, then the keyword is appended, saved and flipped back. For example, display [c,b,a]
     * plus b becomes [a,b,c], then [a,c], then [a,c,b], which is saved and shown as b, c, a.
     */
    private void addSearchHistory(String strKeywords) {
        if (TextUtils.isEmpty(strKeywords)) {
            return;
        }
        if (mVals.size() != 0) {
            Collections.reverse(mVals);
        }

        //去掉重复项
        for (int i = mVals.size() - 1; i >= 0; i--) {
            if (mVals.get(i).equals(strKeywords)) {
                mVals.remove(i);
            }
        }

        // The check runs after duplicates are removed, so a repeated keyword never pushes out an
        // old entry.
        if (mVals.size() > 9) {
            mVals.remove(0);
        }

        mVals.add(strKeywords);
        SharedPrefsHelper.put(SEARCH_HISTORY, new Gson().toJson(mVals));
        Collections.reverse(mVals);

        mFlowLayoutHis.setVisibility(View.VISIBLE);
        lyHisHeader.setVisibility(View.VISIBLE);
        mFlowLayoutHis.onChanged();
    }

    /**
     * A single handler routes clicks from the back, search, delete, file-center and clear views by
     * their id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_search) {
            toSearch();

        } else if (id == R.id.ivBack) {
            hintKeyboard();
            finish();

        } else if (id == R.id.ly_delete) {
            // Saving the cleared list writes an empty JSON array, which is not an empty string, so
            // initData later parses it into an empty list.
            mVals.clear();
            mFlowLayoutHis.onChanged();
            SharedPrefsHelper.put(SEARCH_HISTORY, new Gson().toJson(mVals));
            mFlowLayoutHis.setVisibility(View.GONE);
            lyHisHeader.setVisibility(View.GONE);

        } else if (id == R.id.ly_search_file) {
            // An implicit intent whose action is this package name plus ".WebActivity", pointing
            // at the file-center page under the unzip directory.
            Intent intent = new Intent(getPackageName() + ".WebActivity");
            String path = "file://" + FilePathUtils.getDefaultUnzipFile() + "/FileCenter/index.html";
            intent.putExtra("toUrl", true);
            intent.putExtra("HTML_URL", path);
            startActivity(intent);

        } else if (id == R.id.edtClear) {
            // Clearing the editable fires the text watcher, which resets strKeywords and shows the
            // history panel again.
            edt.getEditableText().clear();
            ivEdtClear.setVisibility(View.GONE);

        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // A null presenter is ignored, and the one created in onCreate is kept.
        if (presenter != null) {
            mSearchPresenter = (SearchResultDataPresenter) presenter;
        }
    }

    @Override
    public void setSearchViewData(List<FavoriteBean> data) {
        rvSearchResult.setVisibility(View.VISIBLE);
        llHis.setVisibility(View.GONE);
        searchResultAdapter.setNewData(filter(data));
    }

    /**
     * Drops later items whose key repeats an earlier one, keeping the first of each in order. The
     * key is the product name or SAP code, depending on isChinese. No scheduler is given, so the
     * stream runs synchronously and resultList is filled before it is returned.
     */
    public List<FavoriteBean> filter(List<FavoriteBean> list) {
        final List<FavoriteBean> resultList = new ArrayList<>();
        mDisposable = Observable.fromIterable(list).distinct(new Function<FavoriteBean, String>() {
            @Override
            public String apply(FavoriteBean info) throws Exception {
                return isChinese ? info.getProductName() : info.getSapCode();
            }
        }).subscribe(new Consumer<FavoriteBean>() {
            @Override
            public void accept(FavoriteBean info) throws Exception {
                resultList.add(info);
            }
        });
        return resultList;
    }

    @Override
    public void setHotSearchData(List<HotSearchData> data) {
        // Each hot item contributes its dicName as a tag label.
        mHotStrs.clear();
        for (int i = 0; i < data.size(); i++) {
            mHotStrs.add(data.get(i).getDicName());
        }
        initFlowLayoutHot();
    }

    @Override
    public void setSearchViewDataMore(List<FavoriteBean> data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tag and result taps set strKeywords to text that is not in the box. Reading the box
        // again on return makes the search button use what is actually typed.
        strKeywords = edt.getText().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if(voiceHelper!=null){
            voiceHelper.releaseResource();
        }
    }

    /**
     * Each row shows the product name or SAP code, chosen by isChinese at bind time, with the
     * current keyword highlighted.
     */
    class SearchResultAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

        public SearchResultAdapter() {
            super(R.layout.item_search_result);
        }

        @Override
        protected void convert(BaseViewHolder helper, FavoriteBean item) {
            helper.setText(R.id.tvName, SpannableUtils.getHightLightTextForName(isChinese ? item.getProductName() : item.getSapCode(), StringUtil.doEmpty(strKeywords), 0, 0));
        }
    }
}
