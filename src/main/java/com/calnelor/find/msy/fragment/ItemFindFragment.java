/*
 * Shows one page of the Find tab: a horizontal list of categories above a vertical, paged list of
 * items for the selected category. The data comes from a FindCategoryDataPresenter, to which the
 * fragment passes itself as the view. On creation the fragment asks for the categories;
 * setFindCategoryData then selects the first one and requests its page 0, and tapping a category
 * does the same for that category. Pulling up requests the next page, which setFindListDataMore
 * appends. currentPage, mCategoryId and mIsLastDataRefresh are the paging state shared by the
 * click handlers, the load-more listener and the result callbacks.
 */
package com.calnelor.find.msy.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.calnelor.find.msy.R;
import com.calnelor.home.msy.adapter.RecyclerFindAdapter;
import com.calnelor.home.msy.adapter.RecyclerFindHorAdapter;
import com.calnelor.home.msy.entity.FindCategoryBean;
import com.calnelor.home.msy.entity.FindListBean;
import com.calnelor.home.msy.http.ViewPresenterContract;
import com.calnelor.home.msy.http.presenter.BasePresenter;
import com.calnelor.home.msy.http.presenter.FindCategoryDataPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class ItemFindFragment extends Fragment implements ViewPresenterContract.FindCategoryView {

    private RecyclerView rlvTopicalCategory;  //专题 横滑列表
    private RecyclerView rlvTopicalList;//专题  纵向内容列表
    private RefreshLayout refreshLayout;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String LAYOUT_RES_FIND = "FIND_LAYOUT_RES";
    private static final String FIND_FLAG = "FIND_FLAG";
    private View content;
    private int layoutRes;
    private Context context;
    private RecyclerFindHorAdapter mRecyclerListAdapter1;
    private RecyclerFindAdapter mRecyclerListAdapter2;
    private ViewPresenterContract.FindCategoryPresenter mFindCategoryPresenter;
    /**
     * Page index for the item list; reset to 0 when a category is chosen and raised by one for
     * each load-more.
     */
    private int currentPage = 0;
    /**
     * Page used only for the category request in onCreateView.
     */
    private int mPage = 0;
    /**
     * Page size for every request; a reply shorter than this is treated as the last page.
     */
    private int size = 20;
    /**
     * When true, updateViewStatus ends the refresh animation and clears the no-more-data state
     * once, then resets the flag.
     */
    private boolean isRefresh = false;
    private int mFlag;//0专题
    private String mCategoryId;
    /**
     * Set once the last page has arrived; after that the load-more listener stops requesting and
     * shows the all-loaded message.
     */
    private boolean mIsLastDataRefresh = false;//是否最后一页

    /**
     * Arguments go through a Bundle so the fragment can be recreated with the same layout and
     * flag.
     */
    public static ItemFindFragment newInstance(int layoutRes, int flag) {
        ItemFindFragment fragment = new ItemFindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_RES_FIND, layoutRes);
        bundle.putInt(FIND_FLAG, flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the topical layout and flag 0 when a key is missing.
            layoutRes = getArguments().getInt(LAYOUT_RES_FIND, R.layout.layout_find_topical);
            mFlag = getArguments().getInt(FIND_FLAG, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        // The view is inflated and wired only once per instance; later onCreateView calls reuse
        // it, so the lists, presenter and paging state are kept.
        if (content == null) {
            content = inflater.inflate(layoutRes, container, false);
            // Only flag 0 gets lists, a presenter and paging; any other flag just shows the
            // inflated layout.
            if (mFlag == 0) {
                rlvTopicalCategory = content.findViewById(R.id.rlv_topical_category);
                rlvTopicalList = content.findViewById(R.id.rlv_topical_list);
                refreshLayout = content.findViewById(R.id.refreshLayout);
                // The fragment passes itself as the view, so results come back through the
                // set...Data methods below.
                mFindCategoryPresenter = new FindCategoryDataPresenter(this);
                mFindCategoryPresenter.getFindCategory(mPage, size);
                initRecyclerView0();
                // Pull-down refresh is turned off, leaving pull-up load-more as the only gesture.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        if (!mIsLastDataRefresh) {
                            //加载更多
                            refreshLayout.finishLoadMore();
                            requestMoreData();
                        } else {
                            Toast.makeText(context, "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
            }
        }
        // A reused view may still be attached to its previous container, and Android throws if a
        // view that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) content.getParent();
        if (null != parent) {
            parent.removeView(content);
        }
        return content;
    }

    private void initRecyclerView0() {
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(context);
        linearLayoutManager0.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTopicalCategory.setLayoutManager(linearLayoutManager0);
        mRecyclerListAdapter1 = new RecyclerFindHorAdapter(context);
        mRecyclerListAdapter1.setOnItemClickListener(new RecyclerFindHorAdapter.OnItemClickListener() {

            @Override
            public void OnClick(int position, String categoryId) {
                // Choosing a category restarts paging: page 0, not the last page, and load-more
                // enabled again in case an earlier short page turned it off.
                mCategoryId = categoryId;
                currentPage = 0;
                mIsLastDataRefresh = false;
                refreshLayout.setNoMoreData(false);
                refreshLayout.setEnableLoadMore(true);
                mFindCategoryPresenter.getFindList(mCategoryId, currentPage, size);
            }
        });
        rlvTopicalCategory.setAdapter(mRecyclerListAdapter1);
        rlvTopicalCategory.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rlvTopicalList.setLayoutManager(linearLayoutManager1);
        mRecyclerListAdapter2 = new RecyclerFindAdapter(context);
        mRecyclerListAdapter2.setOnItemClickListener(new RecyclerFindAdapter.OnItemClickListener() {

            @Override
            public void OnClick(int position, String id) {
                // Items without an id are ignored; otherwise the article detail route opens, so id
                // 42 gives the path /detail/42.
                if (!TextUtils.isEmpty(id)) {
                    goFuncUrl("article", "/detail/" + id);
                }
            }
        });
        rlvTopicalList.setAdapter(mRecyclerListAdapter2);
        rlvTopicalList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 统一路由跳转
     */
    private void goFuncUrl(String key, String jsUrl) {
        // The route targets the startAppOverload method of CorComponentWork, and the page path
        // goes into the javaScript parameter after /index.html#. So key article with /detail/42
        // loads /index.html#/detail/42, while name, url and params are left empty.
        CorUri corUri = new CorUri("CorComponentWork", CorUri.Patten.ENUM.method,
                "startAppOverload",
                new CorUri.Param("key", key),
                new CorUri.Param("name", ""),
                new CorUri.Param("url", ""),
                new CorUri.Param("javaScript", "/index.html#" + jsUrl),
                new CorUri.Param("params", ""));

        CorRouter.getCorRouter().getmClient().invoke(context, corUri, new RouterCallback() {
            @Override
            public void callback(@NonNull Result result) {
                // A result code of 0 counts as success; any other code is shown in a toast.
                if (result.getCode() != 0)
                    Toast.makeText(context, "error" + result.getCode(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setFindCategoryData(List<FindCategoryBean> dataList) {
        mRecyclerListAdapter1.setDataList(dataList);
        mRecyclerListAdapter1.notifyDataSetChanged();
        //获取第一个专题的数据
        currentPage = 0;
        // The first category becomes the current one, and its page 0 is requested.
        mCategoryId = dataList.get(0).getId();
        mFindCategoryPresenter.getFindList(mCategoryId, currentPage, size);
    }

    @Override
    public void setFindListData(List<FindListBean> findListBeanList) {
        // Only the first FindListBean's specialDtoList is used; a non-empty page replaces the
        // whole item list.
        if (findListBeanList.get(0).getSpecialDtoList().size() != 0) {
            mRecyclerListAdapter2.setDataList(findListBeanList.get(0).getSpecialDtoList());
            // A short page is the last one. With size 20, a page of 15 items keeps load-more
            // enabled, so a later pull-up shows the all-loaded message, while 2 or fewer items
            // turn load-more off entirely.
            if (findListBeanList.get(0).getSpecialDtoList().size() < size) {
                if (findListBeanList.get(0).getSpecialDtoList().size() <= 2) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                mIsLastDataRefresh = true;
            }
        } else {
            // An empty page clears the list and marks the end.
            mRecyclerListAdapter2.setDataList(findListBeanList.get(0).getSpecialDtoList());
            mIsLastDataRefresh = true;
        }
        updateViewStatus();
    }

    @Override
    public void setFindListDataMore(List<FindListBean> findListBeanList) {
        // Later pages are appended instead of replacing the list, and a short or empty page marks
        // the end the same way as on the first page.
        FindListBean findListBean = findListBeanList.get(0);
        if (findListBean.getSpecialDtoList().size() != 0) {
            mRecyclerListAdapter2.addAll(findListBean.getSpecialDtoList());
            if (findListBean.getSpecialDtoList().size() < size) {
                mIsLastDataRefresh = true;
            }
        } else {
            mIsLastDataRefresh = true;
        }
        updateViewStatus();
    }


    @Override
    public void setPresenter(BasePresenter presenter) {
        // A null presenter is ignored, keeping the one created in onCreateView.
        if (presenter != null) {
            mFindCategoryPresenter = (ViewPresenterContract.FindCategoryPresenter) presenter;
        }
    }

    public void requestMoreData() {
        // Moves to the next page of the current category, e.g. from page 0 to 1, and clears the
        // last-page flag until the reply is checked.
        currentPage++;
        mIsLastDataRefresh = false;
        mFindCategoryPresenter.getFindList(mCategoryId, currentPage, size);
    }

    public void requestDataRefresh() {
        // Restarts the current category from page 0 and clears the last-page flag.
        currentPage = 0;
        mIsLastDataRefresh = false;
        mFindCategoryPresenter.getFindList(mCategoryId, currentPage, size);
    }

    private void updateViewStatus() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
        // The adapter is notified after every result, so list changes from setDataList or addAll
        // appear on screen.
        mRecyclerListAdapter2.notifyDataSetChanged();
    }

}
