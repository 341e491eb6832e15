/*
 * Workspace tab that shows a banner carousel above a grid of common apps. initView registers the
 * fragment on EventBus and finds its views, then initData creates the progress dialog before
 * requesting the apps through WorkspaceLogic and the banners through LogicEngine, since both
 * requests use progressView. Each successful app load rebuilds the grid, replaces the shared
 * mFunctions list and starts zip downloads. Each finished download refreshes its own cell through
 * getFunctionIndex. A RefreshCommonFragment event reloads the apps with appData set to true.
 */
package cor.com.moduleWorking;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.StringSignature;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.entity.WebViewHightEvent;
import com.selvono.corweengine.engine.universalex.CorUtil;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.controller.callback.XSimpleCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MxmBennerEntity;
import com.solsavan.entity.MxmBennerResult;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.widget.ProgressDialog;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.moduleWorking.banner.Banner;
import cor.com.moduleWorking.banner.GlideImageLoader;
import cor.com.moduleWorking.banner.listener.OnBannerListener;
import cor.com.moduleWorking.controller.CommonFunctionDownloadListener;
import cor.com.moduleWorking.controller.FunctionDownloadListener;
import cor.com.moduleWorking.controller.WorkspaceLogic;
import cor.com.moduleWorking.entitiy.CommonFunctionGroup;
import cor.com.moduleWorking.entitiy.CommonFuntion;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;
import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;
import cor.com.moduleWorking.entitiy.FunctionGroup;
import cor.com.moduleWorking.eventbus.RefreshCommonFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.event.PublicFunctionListEvent;

public class WorkCommonFragment extends TabFragment {


    /**
     * A banner whose type equals this value opens its code as a web page; any other type starts
     * its code as a function key.
     */
    private String WORK_TYPE = "URL";
    /*轮播图*/
    private Banner banner;

    @Override
    public String getTabTitle() {
        // Uses the configured content for tab index 2 when it is non-empty, otherwise the
        // work_workspace string resource.
        return !ConfigUtil.getTabContent(2).isEmpty() ? ConfigUtil.getTabContent(2) : CoracleSdk.getSelvonoSdk().getContext().getResources().getString(R.string.work_workspace);
    }

    @Override
    public int getTabSelectIcon() {
        return R.drawable.ic_tab_working_select;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.ic_tab_working_default;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister call in onDestroy; the @Subscribe methods below run on the
        // main thread.
        EventBus.getDefault().register(this);
        banner = (Banner) view.findViewById(R.id.cycle_viewpager);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_web_apps);
        cardView = (CardView) view.findViewById(R.id.card_view);
        // Runs after the views are assigned because the request callbacks write to banner,
        // mRecyclerView and cardView.
        initData();
    }


    private void initData() {
        // Must come first: getBanner calls progressView.show at once, and the app callback hides
        // it.
        initProgressDialog();
        getCommonApp(false);
        getBanner();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publicFunctionListEvent(PublicFunctionListEvent event) {
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // Banner success does not hide the dialog; it is closed by banner failure, by the app
        // success or error path, or in onResume.
        progressView.show();
        Log.e("Tag+++", "获取图片了");
        MxmBennerEntity mxmBennerEntity = new MxmBennerEntity();
        mxmBennerEntity.setAppkey(ConfigUtil.getAppKey());
        LogicEngine.getInstance().getSystemController().getBannerList(mxmBennerEntity, new XCallback<List<MxmBennerResult>, ErrorResult>() {
            @Override
            public void onSuccess(List<MxmBennerResult> result) {
                Log.e("Tag+++", "获取图片成功了");
                // A null result leaves the carousel empty and attaches no click listener.
                if (result != null) {
                    //设置图片集合
                    banner.setImageData(result)
                            //设置图片加载器
                            .setImageLoader(new GlideImageLoader())
                            //开始轮播
                            .start();

                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(List<MxmBennerResult> dats, int position) {
                            // Both branches read the clicked banner by position from the list the
                            // carousel passes back.
                            if (dats.get(position).getType().equals(WORK_TYPE)) {
                                startWeb(dats.get(position).getCode());
                            } else {
                                startFunction(dats.get(position).getCode());
                            }

                        }
                    });
                }
            }

            @Override
            public void onFail(ErrorResult errorMessage) {
                progressView.hide();
            }
        });
    }

    private void startWeb(String code) {
        String webResult = "CorComponentHome://activity/startWebActivity?HTML_URL=" + code;
        // Targets the startWebActivity activity of CorComponentHome and passes the code as the
        // HTML_URL parameter.
        CorUri corUri = new CorUri("CorComponentHome",
                CorUri.Patten.ENUM.activity,
                "startWebActivity",
                new CorUri.Param("HTML_URL", code));

        // The router result is ignored, so a failed navigation gives no feedback.
        CorRouter.getCorRouter().getmClient().invoke(getContext(), corUri, new RouterCallback() {
            @Override
            public void callback(Result result) {
            }
        });
    }

    private ModelCommonGridAdapter mModelGridAdapter;
    /**
     * Backs the adapter and the click and index lookups; onRefreshSuccess clears and refills it
     * rather than replacing the object.
     */
    List<CommonFunctionGroup> mFunctions = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private ProgressDialog progressView;
    private CardView cardView;

    private void initRecycle() {
        // Four equal vertical columns; getItemCount caps the cells at eight, so at most two rows
        // show.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        // Takes the grid item layout plus a section header layout, which convertHead always hides.
        mModelGridAdapter = new ModelCommonGridAdapter(R.layout.fragment_working_function_grid_item,
                R.layout.fragment_working_function_item_subfield);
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
        // The all-apps entry (appended last by WorkspaceLogic.getCommonApps above 8 apps) opens
        // WorkSpaceActivity. Every other entry is opened through WorkspaceLogic.
        if (mFunctions.size() - 1 == position && getString(R.string.work_all_workspace).equals(functionGroup.t.getFunction().getApplicationName())) {
            // 点击全部应用回到原生。
            startActivity(new Intent(getContext(), WorkSpaceActivity.class));
        } else {
            // 走容器打开的容器。
            WorkspaceLogic.getInstance(getContext()).startApp(getContext(), functionGroup);
        }
        // 每次点击更新finction
        mModelGridAdapter.notifyItemChanged(position);
    }


    /**
     * 网络图片加载框架
     *
     * @param iconView 显示图标的控件
     * @param url      图标的相对地址
     */
    private void loadImgToModelAdapter(final ImageView iconView, String url) {
        // The builder gets no headers, so the GlideUrl only wraps the URL.
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The icon path is relative, so it is appended directly to the LogicEngine base URL with
        // no separator added.
        String url2 = String.format("%s%s", LogicEngine.getMxmUrl(), url);
        GlideUrl glideUrl = new GlideUrl(url2, builder.build());
        // The cache signature is the relative path, so a changed icon path loads fresh;
        // ic_app_load is shown both while loading and on error.
        Glide.with(CorUtil.mContext)
                .load(glideUrl)
                .error(R.drawable.ic_app_load)
                .placeholder(R.drawable.ic_app_load)
                .signature(new StringSignature(url))
                .dontAnimate()
                .into(iconView);
    }

    private class ModelCommonGridAdapter extends BaseSectionQuickAdapter<CommonFunctionGroup, BaseViewHolder> {

        boolean isStartShakeAnim = false;

        ModelCommonGridAdapter(@LayoutRes int gridLayoutResId, @LayoutRes int headLayoutResId) {
            // Starts with null data; onRefreshSuccess supplies the list through setNewData.
            super(gridLayoutResId, headLayoutResId, null);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CommonFunctionGroup
                item) {
            helper.setVisible(R.id.tv_header, false);
        }

        @Override
        public int getItemCount() {

            // Binds at most eight cells: 5 entries show 5, 12 entries show only positions 0 to 7.
            return getData().size() <= 8 ? getData().size() : 8;
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonFunctionGroup item) {
            // The section entity's t field holds the download record for this app.
            final DownloadCommonItem downloadItem = item.t;
            final String applicationUrl = downloadItem.getFunction().getZipUrl();
            // The progress overlay appears only for an app with a zip URL whose local file does
            // not exist yet, meaning it still has to be downloaded.
            boolean show = (!TextUtils.isEmpty(applicationUrl)
                    && !downloadItem.getFile().exists());
            // The tags join a fixed prefix with the zip URL, giving each cell's progress views a
            // key unique to that app.
            helper.setText(R.id.tv_model_name, downloadItem.getFunction().getApplicationName())
                    .setTag(R.id.func_item_progressbar, ("progressBar" + applicationUrl))
                    .setTag(R.id.fun_item_progress_rlayout, ("relativeLayout" + applicationUrl))
                    .setVisible(R.id.fun_item_progress_rlayout, show);
            String applicationIocn = downloadItem.getFunction().getApplicationIocn();
            // An app without an icon path gets the local ic_all_fuction drawable; otherwise the
            // icon is fetched remotely.
            if (TextUtils.isEmpty(applicationIocn)) {
                helper.setImageResource(R.id.iv_webapp_icon, R.drawable.ic_all_fuction);
            } else {
                loadImgToModelAdapter((ImageView) helper.getConvertView().findViewById(R.id.iv_webapp_icon), applicationIocn);
            }
        }
    }


    /**
     * The initial load passes false and the refresh event passes true; the flag is forwarded
     * unchanged to WorkspaceLogic.
     */
    private void getCommonApp(boolean appData) {
        WorkspaceLogic.getInstance(getContext()).getCommonApps(appData, new


                XSimpleCallback<List<CommonFunctionGroup>>() {
                    @Override
                    public void onSuccess(List<CommonFunctionGroup> result) {
                        progressView.hide();
                        onRefreshSuccess(result);
                    }

                    @Override
                    public void onFail(ErrorResult errorMessage) {
                        onRefreshFail(errorMessage);
                    }

                });
    }


    /**
     * Closes the dialog and shows the server's error message as a short toast.
     */
    private void onRefreshFail(ErrorResult errorMessage) {
        progressView.hide();
        Toast.makeText(getContext(), errorMessage.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void onRefreshSuccess(List<CommonFunctionGroup> result) {
        // Every success builds a new layout manager, adapter and click listener, so a refresh
        // fully rebuilds the grid.
        initRecycle();
        mFunctions.clear();
        mFunctions.addAll(result);
        // The adapter receives the fragment's own list, so later clears of mFunctions also change
        // the adapter's data.
        mModelGridAdapter.setNewData(mFunctions);
        cardView.setVisibility(View.VISIBLE);
        // Downloads start only after the grid is shown, so the overlays are visible while the
        // files arrive.
        downloadAllBusinessZip(result);
    }

    private void downloadAllBusinessZip(List<CommonFunctionGroup> result) {
        WorkspaceLogic.getInstance(getContext()).downloadBusinessZip(result, new



                CommonFunctionDownloadListener() {
                    @Override
                    public void oneCommonDownload(DownloadCommonItem<CommonFuntion> notifyItem, boolean
                            success) {
                        // Adds the header count to the list index to get the adapter position; for
                        // example index 3 with no header refreshes position 3.
                        mModelGridAdapter.notifyItemChanged(getFunctionIndex(notifyItem.getFunction()) + mModelGridAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void allCommonDownload(boolean success) {
                    }
                }

        );
    }

    private void downloadAllBusinessZip2(List<FunctionGroup> result) {
        WorkspaceLogic.getInstance(getContext()).downloadBusinessZip(result, new


                FunctionDownloadListener() {
                    @Override
                    public void oneCommonDownload(DownloadItem<Function> notifyItem, boolean
                            success) {
                    }

                    @Override
                    public void allCommonDownload(boolean success) {

                    }
                }

        );
    }

    /**
     * Linear search that returns the first entry with the same applicationId; it returns -1 for a
     * null function or when nothing matches.
     */
    private int getFunctionIndex(CommonFuntion function) {
        if (function != null) {
            for (int i = 0; i < mFunctions.size(); i++) {
                DownloadCommonItem downloadFunction = mFunctions.get(i).getDownloadItem();
                // Entries lacking a download record or function are skipped rather than compared.
                if (downloadFunction != null && downloadFunction.getFunction() != null && downloadFunction.getFunction().getApplicationId().equals(function.getApplicationId())) {
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public void onResume() {
        // Hides a dialog that may still be showing on return, for example when the banner request
        // succeeded without hiding it.
        if (progressView != null && progressView.isShowing()) {
            progressView.hide();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWorkspace(RefreshCommonFragment data) {
        // A null event is ignored; any other event reloads the apps with appData set to true.
        if (data == null) {
            return;
        }
        getCommonApp(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWebViewHeight(WebViewHightEvent data) {
    }

    private void startFunction(String key) {
        // Calls the startApp method of CorComponentWork with the banner code as key and empty name
        // and url parameters.
        String webResult = "CorComponentWork://method/startApp?key=" + key + "&name=&url=";
        CorUri corUri = new CorUri(webResult);
        CorRouter.getCorRouter().getmClient().invoke(getContext(), corUri, new RouterCallback() {
            @Override
            public void callback(RouterCallback.Result result) {
            }
        });
    }

    private void initProgressDialog() {
        // Together with the two setters below, the dialog cannot be dismissed by touch or the back
        // key; only hide calls close it.
        progressView = ProgressDialog.createDialog(getContext(), null, false);
        progressView.setCanceledOnTouchOutside(false);
        progressView.setCancelable(false);
    }

}
