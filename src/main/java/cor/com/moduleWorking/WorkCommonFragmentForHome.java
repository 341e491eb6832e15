/*
 * Home-screen grid of common apps that becomes a paged strip when there are more than eight apps.
 * initView registers on EventBus, finds the views and loads the apps with appData set to true.
 * Each success rebuilds the layout manager and adapter from the item count, refills mFunctions and
 * sizes the page indicator. The scroll listener forwards each horizontal scroll delta to that
 * indicator. A RefreshCommonFragment event hides the grid and reloads it, and a FunctionListEvent
 * rebinds every cell.
 */
package cor.com.moduleWorking;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.selvono.corweengine.engine.universalex.CorUtil;
import com.selvono.xsimple.PageIndicator;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XSimpleCallback;
import com.solsavan.engine.LogicEngine;

import cor.com.module.ui.fragment.BaseFragment;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.moduleWorking.controller.CommonFunctionDownloadListener;
import cor.com.moduleWorking.controller.WorkspaceLogic;
import cor.com.moduleWorking.database.table.SpaceCommonApplication;
import cor.com.moduleWorking.entitiy.CommonFunctionGroup;
import cor.com.moduleWorking.entitiy.CommonFuntion;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;
import cor.com.moduleWorking.eventbus.RefreshCommonFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.event.FunctionListEvent;

public class WorkCommonFragmentForHome extends BaseFragment {

    /**
     * Number of rows in horizontal mode and the unit used to round the item count in the indicator
     * maths.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Columns in vertical mode and the adapter's span argument; PAGE_ITEM times SPAN_COUNT gives 8
     * items per visible page.
     */
    private static final int PAGE_ITEM = 4;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work_4_0;
    }

    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_web_apps_4_0);

        // The listener reads pageIndicator, which is assigned a few lines below; it only runs once
        // the user scrolls.
        mRecyclerView.addOnScrollListener(new OnScrollListener());
        lyIndicator = (RelativeLayout) view.findViewById(R.id.layout_app_indicator);
        lyAllApp = (LinearLayout) view.findViewById(R.id.indicator_all_app);
        pageIndicator = (PageIndicator) view.findViewById(R.id.pageIndicator);
        getCommonApp(true);
    }

    /*
     * 处理滑动时的指示器状态
     */
    class OnScrollListener extends RecyclerView.OnScrollListener {

        public OnScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Log.e("AAA", "DX: " + dx + ", dy: " + dy);
            // dx is the horizontal pixel distance of this scroll step, which the indicator uses to
            // track the visible page.
            if (pageIndicator.getVisibility() == View.VISIBLE) {
                pageIndicator.onDrag(dx);
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    private void getCommonApp(boolean appData) {
        WorkspaceLogic.getInstance(getContext()).getCommonApps(appData, new


                XSimpleCallback<List<CommonFunctionGroup>>() {
                    @Override
                    public void onSuccess(List<CommonFunctionGroup> result) {
                        onRefreshSuccess(result);
                    }

                    @Override
                    public void onFail(ErrorResult errorMessage) {
                        // Shows the grid again after a refresh hid it; the toast is skipped when
                        // the fragment has no context.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (getContext() != null) {
                            Toast.makeText(getContext(), errorMessage.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWorkspace(RefreshCommonFragment data) {
        // The grid stays hidden until onRefreshSuccess or the failure callback makes it visible
        // again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        getCommonApp(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkSpaceDownloadAll(FunctionListEvent functionListEvent) {
        // The sticky copy of the event is removed only once an adapter exists; events arriving
        // before the first load stay in the sticky store.
        if (mModelGridAdapter != null) {
            mModelGridAdapter.notifyDataSetChanged();
            EventBus.getDefault().removeStickyEvent(functionListEvent);
        }
    }

    private void onRefreshSuccess(List<CommonFunctionGroup> result) {
        // The layout is chosen from the new count before the data is set, so the mode switch at
        // eight items takes effect on each load.
        initRecycle(result.size());
        mFunctions.clear();
        mFunctions.addAll(result);
        mModelGridAdapter.setNewData(mFunctions);
        // 处理指示器状态
        if (result.size() <= 2 * PAGE_ITEM) {
            lyIndicator.setVisibility(View.GONE);
        } else {
            lyIndicator.setVisibility(View.VISIBLE);
            float size = result.size();
            // An odd count is rounded up so the last half-filled column counts as full: 11 becomes
            // 12.
            if (size % SPAN_COUNT == 1) {
                size += 1;
            }
            float value = PAGE_ITEM * SPAN_COUNT;
            // With 11 items, size is 12, so rate is 8/12, about 0.67 of the strip visible at once,
            // and pageRate is 12/8, or 1.5 pages.
            float rate = value / size;
            float pageRate = size / value;
            Log.e("RATE", "rate: " + rate);
            pageIndicator.setIndicatorWidth(rate, pageRate);
            // The all-apps link is wired only when the indicator is shown, that is above eight
            // apps.
            lyAllApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), WorkSpaceActivity.class));
                }
            });
        }
        // Runs in both branches, undoing the INVISIBLE set by the refresh handler.
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void downloadAllBusinessZip(List<CommonFunctionGroup> result) {
        WorkspaceLogic.getInstance(getContext()).downloadBusinessZip(result, new


                CommonFunctionDownloadListener() {
                    @Override
                    public void oneCommonDownload(DownloadCommonItem<CommonFuntion> notifyItem, boolean
                            success) {
                        // Index into mFunctions plus the header count gives the adapter position
                        // of the finished app.
                        mModelGridAdapter.notifyItemChanged(getFunctionIndex(notifyItem.getFunction()) + mModelGridAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void allCommonDownload(boolean success) {
                    }
                }

        );
    }

    private void initRecycle(int itemCount) {
        // With eight or fewer apps, the grid uses PAGE_ITEM columns, vertically. With more, it
        // uses two rows scrolling horizontally, so 10 apps form 5 columns.
        if (itemCount <= 8) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), PAGE_ITEM, GridLayoutManager.VERTICAL, false));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT, GridLayoutManager.HORIZONTAL, false));
        }

        mModelGridAdapter = new ModelCommonGridAdapter(R.layout.fragment_working_function_grid_item,
                R.layout.fragment_working_function_item_subfield, PAGE_ITEM);
        mRecyclerView.setAdapter(mModelGridAdapter);
        mModelGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onFunctionItemClick(position);
            }
        });
    }

    private void onFunctionItemClick(int position) {
        CommonFunctionGroup functionGroup = mFunctions.get(position);
        // Only the last entry can open WorkSpaceActivity, and only when its space application is
        // named with one of the two literal all-apps names.
        if (mFunctions.size() - 1 == position) { // 点击全部应用回到原生。
            // If the function or space application is missing, the name cannot be checked, so the
            // entry is opened as a normal app.
            if (functionGroup.t != null
                    && functionGroup.t.getFunction() != null
                    && functionGroup.t.getFunction().getSpaceApplication() != null) {
                SpaceCommonApplication application = functionGroup.t.getFunction().getSpaceApplication();
                if ("全部应用".equals(application.getAppName()) || "All applications".equals(application.getAppName())) {
                    startActivity(new Intent(getContext(), WorkSpaceActivity.class));
                } else { // 走容器打开的容器。
                    WorkspaceLogic.getInstance(getContext()).startApp(getContext(), functionGroup);
                }
            } else {
                // 走容器打开的容器。
                WorkspaceLogic.getInstance(getContext()).startApp(getContext(), functionGroup);
            }
        } else {
            // 走容器打开的容器。
            WorkspaceLogic.getInstance(getContext()).startApp(getContext(), functionGroup);
        }
        // 每次点击更新finction
        mModelGridAdapter.notifyItemChanged(position);
    }

    private ModelCommonGridAdapter mModelGridAdapter;
    List<CommonFunctionGroup> mFunctions = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RelativeLayout lyIndicator;
    private LinearLayout lyAllApp;

    private PageIndicator pageIndicator;

    /**
     * 网络图片加载框架
     *
     * @param iconView 显示图标的控件
     * @param url      图标的相对地址
     */
    private void loadImgToModelAdapter(final ImageView iconView, String url) {
        // Relative icon path appended to the LogicEngine base URL and loaded as a plain string
        // with no extra headers.
        String url2 = String.format("%s%s", LogicEngine.getMxmUrl(), url);
        // The signature is the relative path, so a new icon path bypasses the cached image;
        // ic_app_load covers loading and errors.
        Glide.with(CorUtil.mContext).load(url2)
                .error(R.drawable.ic_app_load)
                .placeholder(R.drawable.ic_app_load)
                .signature(new StringSignature(url))
                .dontAnimate()
                .into(iconView);
    }

    private class ModelCommonGridAdapter extends BaseSectionQuickAdapter<CommonFunctionGroup, BaseViewHolder> {
        ModelCommonGridAdapter(@LayoutRes int gridLayoutResId, @LayoutRes int headLayoutResId, int spanSize) {
            super(gridLayoutResId, headLayoutResId, null, spanSize);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CommonFunctionGroup
                item) {
            helper.setVisible(R.id.tv_header, false);
        }

        @Override
        public int getItemCount() {

            // No cap here: every entry is bound, and the layout scrolls horizontally once there
            // are more than eight.
            return getData().size();
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonFunctionGroup item) {
            final DownloadCommonItem downloadItem = item.t;
            final String applicationUrl = downloadItem.getFunction().getZipUrl();
            // The progress overlay shows only while a zipped app's local file is still missing.
            boolean show = (!TextUtils.isEmpty(applicationUrl)
                    && !downloadItem.getFile().exists());
            helper.setText(R.id.tv_model_name, downloadItem.getFunction().getApplicationName())
                    .setTag(R.id.func_item_progressbar, ("progressBar" + applicationUrl))
                    .setTag(R.id.fun_item_progress_rlayout, ("relativeLayout" + applicationUrl))
                    .setVisible(R.id.fun_item_progress_rlayout, show);
            String applicationIocn = downloadItem.getFunction().getApplicationIocn();
            // Entries without an icon path, such as a local all-apps item, use the bundled
            // ic_all_fuction drawable.
            if (TextUtils.isEmpty(applicationIocn)) {
                helper.setImageResource(R.id.iv_webapp_icon, R.drawable.ic_all_fuction);
            } else {
                loadImgToModelAdapter((ImageView) helper.getConvertView().findViewById(R.id.iv_webapp_icon), applicationIocn);
            }
        }
    }

    /**
     * Returns the first position whose applicationId matches, or -1 for a null function or when
     * nothing matches.
     */
    private int getFunctionIndex(CommonFuntion function) {
        if (function != null) {
            for (int i = 0; i < mFunctions.size(); i++) {
                DownloadCommonItem downloadFunction = mFunctions.get(i).getDownloadItem();
                if (downloadFunction != null && downloadFunction.getFunction() != null && downloadFunction.getFunction().getApplicationId().equals(function.getApplicationId())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
