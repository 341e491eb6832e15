/*
 * Shows product search results, in a grid with load-more paging, for a keyword passed as the
 * search_key intent extra. onCreate creates a SearchResultDataPresenter bound to this view and
 * sets up the grid; startSearch then requests page 0. Results return through the SearchView
 * callbacks: setSearchViewData replaces the grid and setSearchViewDataMore appends to it. Both set
 * mIsLastDataRefresh when a page is short, and the load-more listener checks this flag before
 * asking for the next page. Tapping a product routes a detail path to another component through
 * goFuncUrl.
 */
package com.calnelor.home.msy.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.calnelor.home.msy.R;
import com.calnelor.home.msy.adapter.RecyclerItemAdapter;
import com.calnelor.home.msy.entity.FavoriteBean;
import com.calnelor.home.msy.entity.HotSearchData;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.http.presenter.BasePresenter;
import com.calnelor.home.msy.http.presenter.SearchResultDataPresenter;
import com.calnelor.home.msy.utils.Util;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import cor.com.module.util.PhoneUtil;
import cor.com.module.util.StatusBarUtils;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.recycleview.decoration.GridItemDecoration;

import java.util.List;

public class ProductSearchActivity extends Activity implements ViewPresenterContract.SearchView {

    private RecyclerItemAdapter mRecyclerListAdapter;

    private RecyclerView rlvResultProduct;
    /**
     * 无搜索结果
     */
    private LinearLayout llNoResult;

    /**
     * 搜索关键字
     */
    private String strKeywords = "";

    private SearchResultDataPresenter mSearchPresenter;
    private RefreshLayout refreshLayout;
    private int currentPage = 0; //默认从第零页开始（参数是0，1，2.。。。）
    /**
     * A page returning fewer items than this marks the end; e.g. 150 results stop paging, while
     * exactly 200 allow another request.
     */
    private int size = 200; //请求条数
    /**
     * When set, updateViewStatus ends the refresh animation, re-enables load-more and clears it.
     */
    private boolean isRefresh = false;//刷新标记，默认false
    /**
     * 标记：数据已全部加载为true
     */
    private boolean mIsLastDataRefresh = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDefault(this);
        setContentView(R.layout.activity_product_search);

        rlvResultProduct = findViewById(R.id.rlv_result_product2);
        llNoResult = findViewById(R.id.ll_no_result);

        refreshLayout = findViewById(R.id.refreshLayout_product);
        mSearchPresenter = new SearchResultDataPresenter(this);
        initRecyclerView();
        startSearch();
    }


    /**
     * The title shows the keyword in quotes; paging is reset so the first request always asks for
     * page 0.
     */
    private void startSearch() {
        Intent intent = getIntent();
        strKeywords = intent.getStringExtra("search_key");
        TitleBar title = findViewById(R.id.title_bar);
        title.setTitle("\"" + strKeywords + "\"");
        currentPage = 0; //默认从第零页开始（参数是0，1，2.。。。）
        mIsLastDataRefresh = false;
        mSearchPresenter.getSearchResult(1, strKeywords, currentPage, size);
    }

    private void initRecyclerView() {
        final GridItemDecoration gridItemDecoration =
                new GridItemDecoration.Builder(ProductSearchActivity.this)
                        .setHorizontalSpan(40.0f)
                        .setVerticalSpan(40.0f)
                        .setColorResource(R.color.color_white_38)
                        .build();
        final int Space = 24;
        final RecyclerView.ItemDecoration spaceItemDecoration = new SpacesItemDecoration(Util.dip2px(ProductSearchActivity.this, Space));
        rlvResultProduct.addItemDecoration(gridItemDecoration);
        // Screens wider than 1500 px get three columns and others get two; e.g. 1080 px gives two.
        GridLayoutManager manager = new GridLayoutManager(this, PhoneUtil.getWidthPixels(this) > 1500 ? 3 : 2);
        rlvResultProduct.setLayoutManager(manager);
        mRecyclerListAdapter = new RecyclerItemAdapter(this);

        // Items without a detail id are ignored; otherwise the id forms a web route, e.g. id 42
        // gives /detail/42?returnType=1.
        class RecyclerItemPropertyOnClickListener implements RecyclerItemAdapter.OnItemClickListener {
            @Override
            public void OnClick(int pos, String appDetailId) {
                if (!TextUtils.isEmpty(appDetailId)) {
                    String url = "/detail/" + appDetailId + "?returnType=1";
                    goFuncUrl("product-list", url);
                }
            }
        }
        mRecyclerListAdapter.setOnItemClickListener(new RecyclerItemPropertyOnClickListener());
        rlvResultProduct.setAdapter(mRecyclerListAdapter);
        // Only load-more at the bottom is enabled.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // After one second, either ends the indicator and fetches the next page, or, once
                // the last page is known, shows a toast and marks no more data so load-more stops
                // firing.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!mIsLastDataRefresh) {
                            refreshLayout.finishLoadMore();
                            requestMoreData();
                        } else {
                            Toast.makeText(ProductSearchActivity.this, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            //将不会再次触发加载更多事件
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Calls startAppOverload on CorComponentWork with the path placed after /index.html# in the
     * javaScript parameter, e.g. /index.html#/detail/42?returnType=1; a non-zero result code shows
     * an error toast.
     */
    private void goFuncUrl(String key, String path) {
        CorUri uri = new CorUri("CorComponentWork",
                CorUri.Patten.ENUM.method, "startAppOverload",
                new CorUri.Param("key", key),
                new CorUri.Param("name", ""),
                new CorUri.Param("url", ""),
                new CorUri.Param("javaScript", "/index.html#" + path),
                new CorUri.Param("params", ""));
        CorRouter.getCorRouter().getmClient().invoke(this, uri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (result.getCode() != 0) {
                    Toast.makeText(ProductSearchActivity.this, "error" + result.getCode(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Only a non-null presenter replaces the current one, and it must be a
        // SearchResultDataPresenter or the cast throws.
        if (presenter != null) {
            mSearchPresenter = (SearchResultDataPresenter) presenter;
        }
    }

    @Override
    public void setSearchViewData(List<FavoriteBean> list) {
        // A non-empty result replaces the grid's data; an empty one shows the no-result view,
        // hides the list and the refresh layout, and blocks further loads.
        if (list.size() != 0) {
            rlvResultProduct.setVisibility(View.VISIBLE);
            llNoResult.setVisibility(View.GONE);
            mRecyclerListAdapter.setDataList(list);
            if (list.size() < size) { //没有下一页了
                mIsLastDataRefresh = true;
            }
        } else {//无搜索结果，显示无搜索结果view
            mIsLastDataRefresh = true; //禁止再请求
            rlvResultProduct.setVisibility(View.GONE);
            llNoResult.setVisibility(View.VISIBLE);
            findViewById(R.id.refreshLayout_product).setVisibility(View.GONE);
        }
        updateViewStatus();
    }

    /**
     * Hot-search data is not used on this screen.
     */
    @Override
    public void setHotSearchData(List<HotSearchData> list) {
    }

    @Override
    public void setSearchViewDataMore(List<FavoriteBean> dataMore) {
        // Appended pages end paging the same way, when they are empty or shorter than size.
        if (dataMore.size() != 0) {
            mRecyclerListAdapter.addAll(dataMore);
            if (dataMore.size() < size) { //没有下一页了
                mIsLastDataRefresh = true;
            }
        } else {
            mIsLastDataRefresh = true;
        }
        updateViewStatus();
    }

    /**
     * Advances the page before asking, so a full 200-item page 0 leads to page 1; the end flag
     * stays clear until that page reports back.
     */
    public void requestMoreData() {
        currentPage++;
        mIsLastDataRefresh = false;
        mSearchPresenter.getSearchResult(1, strKeywords, currentPage, size);
    }

    /**
     * Restarts paging from page 0 for the same keyword.
     */
    public void requestDataRefresh() {
        currentPage = 0;
        mIsLastDataRefresh = false;
        mSearchPresenter.getSearchResult(1, strKeywords, currentPage, size);
    }

    private void updateViewStatus() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
        // Every data callback ends here, so the grid redraws after each result.
        mRecyclerListAdapter.notifyDataSetChanged();
    }

    /**
     * Gives every item space above and none below; even positions get the full space on the left
     * and half on the right, and odd positions the reverse, e.g. a space of 48 px gives 48/24 and
     * 24/48.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = 0;

            outRect.top = space;
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                //单行第一个surface
                outRect.left = space;
                outRect.right = outRect.left / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space;
            }
        }
    }
}
