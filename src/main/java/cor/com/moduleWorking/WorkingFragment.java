/*
 * Shows the workspace tab: the available functions appear as a sectioned four-column grid, and the
 * user can pick, remove and reorder a separate list of common functions. The full list comes from
 * WorkspaceLogic, either through the getWebApps callback or through OnRefreshWorkspaceEvent posts,
 * and is copied into mFunctions, which backs ModelGridAdapter. The common list is read once in
 * initView into mCommonFunctionGroups, which backs CommonModelGridAdapter. That list is edited by
 * clicks in both grids and by drag through an ItemTouchHelper, and updateCommonApps saves it to
 * the server. The isCommonSettingMode flag switches clicks between launching functions and editing
 * the common list, and both adapters read it when binding rows, while broadcast intents for
 * refresh, disable, uninstall and H5 start go to helpers that search mFunctions by key.
 */
package cor.com.moduleWorking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.selvono.coragent.CORAgent;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XSimpleCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.MxmSaveCommonAppEntity;
import com.solsavan.entity.MxmSaveCommonItemEntity;

import cor.com.module.CoracleSdk;
import cor.com.module.ui.fragment.TabFragment;
import cor.com.module.util.LogUtil;
import cor.com.module.util.SnackbarUtils;
import cor.com.module.widget.RoundAngleImageView;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.moduleWorking.controller.FunctionDownloadListener;
import cor.com.moduleWorking.controller.WorkspaceLogic;
import cor.com.moduleWorking.database.table.SpaceApplication;
import cor.com.moduleWorking.entitiy.CommonFunctionGroup;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;
import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;
import cor.com.moduleWorking.entitiy.FunctionGroup;
import cor.com.moduleWorking.eventbus.OnRefreshWorkspaceEvent;
import cor.com.moduleWorking.eventbus.RefreshCommonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 工作区
 */
public class WorkingFragment extends TabFragment implements View.OnClickListener {

    /**
     * Broadcast action names that the receiver built in registerReceiver filters on; senders must
     * use exactly these strings for the intents to reach this fragment.
     */
    public static final String ACTION_REFRESH_WORKSAPCE = "selvono.intent.action.REFRESH_WORKSPACE";
    public static final String ACTION_DISABLE_FUNCTION = "selvono.intent.action.ACTION_DISABLE_FUNCTION";
    public static final String ACTION_UNINSTALL_FUNCTION = "selvono.intent.action.ACTION_UNINSTALL_FUNCTION";
    public static final String ACTION_REFRESH_CRM_SIGN = "selvono.intent.action.REFRESH_CRM_SIGN";
    public static final String ACTION_REFRESH_WORKING_HOURS = "selvono.intent.action.REFRESH_WORKING_HOURS";
    public static final String ACTION_START_H5 = "selvono.intent.action.ACTION_START_H5";
    public static final String ACTION_REFRESH_EXSPENSE = "selvono.intent.action.ACTION_REFRESH_EXSPENSE";
    public static final String ACTION_REFRESH_HOLIDAY_MANAGE = "selvono.intent.action.ACTION_HOLIDAY_MANAGE";
    /**
     * Extra keys read from the broadcasts: EXTRA_FUNC_KEY carries the light-app id for disable and
     * uninstall, but the function key for start-H5, and the disabled-status extra disables a
     * function only when its value equals "discontinuation".
     */
    public static final String EXTRA_FUNC_KEY = "funkey";
    public static final String EXTRA_FUNC_DISABLED_STATUS = "diable_status";
    public static final String EXTRA_BADGE_NUM = "badgeNum";

    /**
     * Rows of the main grid, section headers and function items together, replaced wholesale by
     * onRefreshSuccess; the click and broadcast helpers use positions in this list as row indexes.
     */
    List<FunctionGroup> mFunctions = new ArrayList<>();
    /**
     * Current common functions in display order; dragging swaps entries in place, and this order
     * is the order sent to the server on save.
     */
    List<CommonFunctionGroup> mCommonFunctionGroups = new ArrayList<>();

    RecyclerView mRecycleView;
    RecyclerView mCommonRecycle;
    private RelativeLayout lyBack;
    private LinearLayout lyCommonSettings;
    private LinearLayout lyCommonSettingsHint;
    private TextView tvComplete;
    private View hook;
    private NestedScrollView nestedScrollView;
    //常用功能 带拖动的adapter
    CommonModelGridAdapter mCommonModelGridAdapter;
    //全部工作区的adapter
    ModelGridAdapter mModelGridAdapter;
    /**
     * True while the user edits the common list; it decides whether a main-grid click adds to the
     * common list or launches the function, and both adapters check it on every bind, so each
     * toggle is followed by notifyDataSetChanged.
     */
    private boolean isCommonSettingMode = false;
    //是否释放资源
    private boolean isDestroy = false;
    //拖动类
    ItemTouchHelper mItemTouchHelper;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_working;
    }

    @Override
    protected void initView(View view) {
        lyBack = view.findViewById(R.id.ly_working_back);
        hook = view.findViewById(R.id.view_hook_work);
        nestedScrollView = view.findViewById(R.id.nestedScrollView_work);
        lyBack.setOnClickListener(this);

        mCommonRecycle = view.findViewById(R.id.common_function);
        tvComplete = view.findViewById(R.id.tv_work_common_settings_complete);
        tvComplete.setOnClickListener(this);
        lyCommonSettings = view.findViewById(R.id.layout_setting_work_common);
        lyCommonSettings.setOnClickListener(this);
        lyCommonSettingsHint = view.findViewById(R.id.layout_setting_work_common_hint);

        // commonFunctionSort must run before initCommonRecycleView, because the latter attaches
        // mItemTouchHelper, which stays null until commonFunctionSort builds it.
        mCommonFunctionGroups = WorkspaceLogic.getInstance(getContext()).getCommonAppFunction();
        commonFunctionSort();
        initCommonRecycleView();

        mRecycleView = view.findViewById(R.id.rv_web_apps);
        // The first layout is for function cells and the second for section headers, matching the
        // page_item and head_item parameter order of the adapter constructor.
        mModelGridAdapter = new ModelGridAdapter(R.layout.fragment_working_function_grid_item, R.layout.fragment_working_function_item_subfield);
        mModelGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkingFragment.this.onFunctionItemClick(position);
            }
        });
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setAdapter(mModelGridAdapter);

        // The initial load passes false for isRefresh, while the refresh broadcast passes true.
        getWebAppsInfo(false);
        // EventBus is registered once per fragment and the broadcast receiver is replaced on each
        // view creation; both are released in onDestroy.
        registerReceiver();

    }

    private void initCommonRecycleView() {
        mCommonRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mCommonModelGridAdapter = new CommonModelGridAdapter(R.layout.fragment_working_common_function_grid_item, R.layout.fragment_working_function_item_subfield);
        mItemTouchHelper.attachToRecyclerView(mCommonRecycle);

        // A tap on the whole cell and a tap on the icon child view (registered in convert via
        // addOnClickListener) both go to commonItemClickHandle, so either one removes the function
        // from the common list.
        mCommonModelGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                commonItemClickHandle(position);
            }
        });

        mCommonModelGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                commonItemClickHandle(position);
            }
        });

    }

    private void commonItemClickHandle(int position) {
        // At least one common function must remain: with one or zero entries the tap only shows a
        // hint and nothing is removed. For example, with entries A and B, tapping A leaves [B];
        // tapping B then shows the hint and keeps [B].
        if (mCommonFunctionGroups.size() <= 1) {
            SnackbarUtils.showTSnackBarNoStatusBar(getActivity(), hook, getString(R.string.work_setting_common_one));
        } else {
            mCommonFunctionGroups.remove(position);
        }
        // Both grids refresh, because the main grid's add badge and icon dimming depend on
        // membership in the common list.
        mCommonModelGridAdapter.notifyDataSetChanged();
        mModelGridAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves common setting mode without saving: it restores the settings entry, hides the hint,
     * the done button and the common grid, and outside that mode it finishes the host activity.
     * Edits already made to mCommonFunctionGroups stay in memory.
     */
    public void onBackPressed() {

        if (isCommonSettingMode) {
            lyCommonSettings.setVisibility(View.VISIBLE);
            lyCommonSettingsHint.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
            isCommonSettingMode = false;
            mCommonRecycle.setVisibility(View.GONE);
            mModelGridAdapter.notifyDataSetChanged();
        } else {
            getActivity().finish();
        }

    }

    @Override
    public void onClick(View v) {
        // The on-screen back area behaves exactly like onBackPressed.
        if (v == lyBack) {
            if (isCommonSettingMode) {
                lyCommonSettings.setVisibility(View.VISIBLE);
                lyCommonSettingsHint.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                isCommonSettingMode = false;
                mCommonRecycle.setVisibility(View.GONE);
                mModelGridAdapter.notifyDataSetChanged();
            } else {
                getActivity().finish();
            }
        } else if (v == lyCommonSettings) {
            // Entering setting mode: the common grid gets its data and adapter only here, and the
            // main grid is rebound so it shows add badges and dims icons already in the common
            // list.
            lyCommonSettings.setVisibility(View.GONE);
            lyCommonSettingsHint.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.VISIBLE);
            isCommonSettingMode = true;
            mCommonRecycle.setVisibility(View.VISIBLE);
            mCommonModelGridAdapter.setNewData(mCommonFunctionGroups);
            mCommonRecycle.setAdapter(mCommonModelGridAdapter);
            mCommonModelGridAdapter.notifyDataSetChanged();
            mModelGridAdapter.notifyDataSetChanged();
        } else if (v == tvComplete) {
            // The common list is sent to the server only through the done button; leaving the mode
            // by back navigation does not send it.
            updateCommonApps();
        }
    }

    /**
     * Copies into the field list instead of keeping the caller's list, so the clear and add act on
     * mFunctions.
     */
    private void onRefreshSuccess(List<FunctionGroup> functionGroupList) {
        mFunctions.clear();
        mFunctions.addAll(functionGroupList);

        mModelGridAdapter.setNewData(mFunctions);
    }

    private void onRefreshFail(ErrorResult errorResult) {
        // On failure the grid is emptied rather than left showing the previous rows; the error
        // detail is not used.
        mModelGridAdapter.getData().clear();
        mModelGridAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWorkspace(OnRefreshWorkspaceEvent event) {

        // Null events and unknown type strings are ignored; each type string must match exactly
        // what the poster sets.
        if (event == null) {
            return;
        }
        //开始工作区刷新
        if ("START_REFRESH".equals(event.getType())) {
            onStattRefresh();
        }
        //工作区刷新成功
        else if ("REFRESH_SUCCESS".equals(event.getType())) {
            onRefreshSuccess(event.getFunctionGroup());
        }
        //工作区刷新失败
        else if ("REFRESH_FAIL".equals(event.getType())) {
            onRefreshFail(event.getErrorResult());
        } else if ("notifyItemChanged".equals(event.getType())) {
            // This event type redraws every row through notifyDataSetChanged, not a single
            // position.
            notifyItemChanged();
        }
    }

    private void getWebAppsInfo(boolean isRefresh) {

        onStattRefresh();

        // Results go to onRefreshSuccess or onRefreshFail, the same handlers the EventBus path
        // uses, so both a callback and an event can update the grid.
        WorkspaceLogic.getInstance(getContext()).getWebApps(isRefresh, new XSimpleCallback<List<FunctionGroup>>() {
            @Override
            public void onSuccess(List<FunctionGroup> functionGroupList) {
                onRefreshSuccess(functionGroupList);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
                onRefreshFail(errorResult);
            }
        });
    }

    BroadcastReceiver mReceiver;

    private void registerReceiver() {
        //注册增量刷新Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check above avoids the exception EventBus throws for a second
            // registration of the same subscriber, since initView can run again for the same
            // fragment instance.
            EventBus.getDefault().register(this);
        }

        //刷新工作区
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REFRESH_WORKSAPCE);
        intentFilter.addAction(ACTION_DISABLE_FUNCTION);
        intentFilter.addAction(ACTION_UNINSTALL_FUNCTION);
        intentFilter.addAction(ACTION_REFRESH_CRM_SIGN);
        intentFilter.addAction(ACTION_REFRESH_WORKING_HOURS);
        intentFilter.addAction(ACTION_START_H5);
        intentFilter.addAction(ACTION_REFRESH_EXSPENSE);
        intentFilter.addAction(ACTION_REFRESH_HOLIDAY_MANAGE);
        // Unregisters the receiver from an earlier view creation before making a new one, so at
        // most one receiver per fragment is active.
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Four of the eight filtered actions have a case here; broadcasts with the other
                // actions reach the receiver and fall through with no effect.
                switch (intent.getAction()) {
                    case ACTION_REFRESH_WORKSAPCE:
                        getWebAppsInfo(true);
                        break;
                    case ACTION_DISABLE_FUNCTION:
                        String key = intent.getStringExtra(EXTRA_FUNC_KEY);
                        String disable = intent.getStringExtra(EXTRA_FUNC_DISABLED_STATUS);
                        changeDisableStatus(key, disable);
                        break;
                    case ACTION_UNINSTALL_FUNCTION:
                        String keyFuncKey = intent.getStringExtra(EXTRA_FUNC_KEY);
                        uninstallFunc(keyFuncKey);
                        break;
                    case ACTION_START_H5:
                        String h5Key = intent.getStringExtra(EXTRA_FUNC_KEY);
                        startAppFromServer(h5Key);
                        break;
                }
            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        getContext().registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void downloadAllBusinessZip(List<FunctionGroup> functionGroupList) {
        WorkspaceLogic.getInstance(getContext()).downloadBusinessZip(functionGroupList, new FunctionDownloadListener() {
            @Override
            public void oneCommonDownload(DownloadItem<Function> item, boolean isSuccess) {
                LogUtil.e("downloadBusinessZip oneCommonDownload");
                if (item != null && item.getFunction() != null) {
                    CORAgent.onEvent("731bbc09", item.getFunction().getKey(), item.getFunction().getApplicationName());
                }

                SpaceApplication spaceApplication = item.getFunction().getSpaceApplication();
                if (spaceApplication != null) {
                    spaceApplication.setLocalPath(item.getPath());
                    WorkspaceLogic.getInstance(getContext()).insertOrReplaceSpaceApplication(spaceApplication);
                }


                mModelGridAdapter.notifyItemChanged(getFunctionIndex(item.getFunction()) + mModelGridAdapter.getHeaderLayoutCount());
            }

            @Override
            public void allCommonDownload(boolean isSuccess) {
                LogUtil.e("downloadBusinessZip allCommonDownload");
            }
        });
    }

    private int getFunctionIndex(Function function) {
        if (function == null) {
            return -1;
        }
        for (int index = 0; index < mFunctions.size(); index++) {
            FunctionGroup functionGroup = mFunctions.get(index);
            DownloadItem downloadItem = functionGroup.getDownloadItem();
            if (downloadItem != null && downloadItem.getFunction() != null) {
                Function f = downloadItem.getFunction();
                if (f.getApplicationId().equals(function.getApplicationId())) {
                    return index;
                }
            }
        }
        return -1;
    }

    @Override
    public String getTabTitle() {
        // Resolves the title through the SDK's stored context rather than the fragment's, so it
        // does not need the fragment to be attached.
        return CoracleSdk.getSelvonoSdk().getContext().getResources().getString(R.string.work_workspace);
    }

    @Override
    public int getTabSelectIcon() {
        return R.drawable.ic_tab_working_select;
    }

    @Override
    public int getTabUnselectIcon() {
        return R.drawable.ic_tab_working_default;
    }

    private void onFunctionItemClick(int position) {
        // Header rows and rows missing a download item or function are ignored.
        FunctionGroup functionGroup = mFunctions.get(position);
        if (functionGroup == null || functionGroup.getDownloadItem() == null || functionGroup.getDownloadItem().getFunction() == null || functionGroup.isHeader) {
            return;
        }
        //常用设置模式单独处理
        if (isCommonSettingMode) {
            //判断是否是常用功能,如果不是,那么就添加进入
            if (isCommonFunction(functionGroup) == -1) {
                // WorkspaceLogic builds the common-list entry from the grid row; nothing is added
                // when the function is already in the list, so duplicates cannot enter through
                // this path.
                CommonFunctionGroup commonFunctionGroup = WorkspaceLogic.getInstance(getContext()).getCommonFunctionGroup(functionGroup);
                mCommonFunctionGroups.add(commonFunctionGroup);
            }
            mCommonModelGridAdapter.notifyDataSetChanged();
            mModelGridAdapter.notifyDataSetChanged();
            return;
        }

        // Outside setting mode the tap launches the function and then rebinds just that row.
        WorkspaceLogic.getInstance(getContext()).startApp(getContext(), functionGroup);
        notifyItemChanged(position);

    }

    private void notifyItemChanged(int position) {
        mModelGridAdapter.notifyItemChanged(position);
    }

    private void notifyItemChanged() {
        mModelGridAdapter.notifyDataSetChanged();
    }


    private void onStattRefresh() {
    }


    private void startH5(FunctionGroup functionGroup) {
        // Opens the function's start URI through WorkspaceLogic's browser helper; the caller must
        // pass a non-header row, because the download item is dereferenced without a check.
        WorkspaceLogic.getInstance(getContext()).startWebBrowser(getContext(), functionGroup.getDownloadItem().getStartUri());
    }

    /**
     * Lets a row binder re-apply its alpha once the asynchronous bitmap has replaced the
     * placeholder.
     */
    interface ImageCallback {
        void loadSuccess(int position);
    }

    private void loadImgToModelAdapter(ImageView imageView, String imageUrl, int position, ImageCallback callback) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The stored icon path is relative and is appended to the MXM base URL; the headers
        // builder adds no headers.
        String url = String.format("%s%s", LogicEngine.getMxmUrl(), imageUrl);
        GlideUrl glideUrl = new GlideUrl(url, builder.build());
        // The signature is the relative icon path, so cached bitmaps are keyed on it; the same
        // drawable serves as both placeholder and error image.
        Glide.with(getContext()).load(glideUrl)
                .asBitmap()
                .error(R.drawable.ic_app_load)
                .placeholder(R.drawable.ic_app_load)
                .signature(new StringSignature(imageUrl))
                .dontAnimate()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Results that arrive after onDestroy are dropped, since building the
                        // drawable needs getResources from an attached fragment.
                        if (isDestroy) {
                            return;
                        }
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        // mutate gives this drawable its own state, so the setAlpha calls made by
                        // the callback affect only this icon.
                        drawable.mutate();
                        imageView.setImageDrawable(drawable);
                        if (callback != null) {
                            // position is the adapter position captured when the load started, not
                            // looked up again when the bitmap arrives.
                            callback.loadSuccess(position);
                        }
                    }
                });
    }

    /**
     * @return 如果是常用功能返回1，否则返回-1
     */
    private int isCommonFunction(FunctionGroup functionGroup) {
        // A missing download item, a missing function or a null id counts as not common.
        if (functionGroup == null || functionGroup.getDownloadItem() == null || functionGroup.getDownloadItem().getFunction() == null || functionGroup.getDownloadItem().getId() == null) {
            return -1;
        }

        if (mCommonFunctionGroups == null || mCommonFunctionGroups.isEmpty()) {
            return -1;
        }
        int result = -1;
        // Matches by download-item id only; the first equal id ends the search.
        for (CommonFunctionGroup commonFunctionGroup : mCommonFunctionGroups) {
            if (commonFunctionGroup.t.getId() != null && commonFunctionGroup.t.getId().equals(functionGroup.getDownloadItem().getId())) {
                result = 1;
                break;
            }
        }
        return result;
    }

    /**
     * Binds mFunctions rows: headers get a title and banner image, and function cells get a name,
     * icon, download progress and setting-mode state.
     */
    private class ModelGridAdapter extends BaseSectionQuickAdapter<FunctionGroup, BaseViewHolder> {


        ModelGridAdapter(int page_item, int head_item) {
            super(page_item,head_item, null);
        }

        @Override
        protected void convertHead(final BaseViewHolder helper, FunctionGroup item) {
            // Header strings have the form title#image: the part before the first '#' is shown as
            // the title and the second part is the image source, so every header must contain a
            // '#'. For example, "Office#img/a.png" shows "Office" and loads the base URL plus
            // "img/a.png".
            String sname[] = item.header.split("#");
            helper.setText(R.id.tv_header, sname[0]);
            final RoundAngleImageView imageView = (RoundAngleImageView) helper.getView(R.id.iv_header);

            // The literal "msy2020" selects the bundled title background instead of a network
            // image.
            if (sname[1].equals("msy2020")) {
                imageView.setImageResource(R.drawable.bg_title);
            } else {
                String Url = String.format("%s%s", LogicEngine.getMxmUrl(), sname[1]);
                // Header images are neither read from nor written to the disk cache. A
                // SimpleTarget is not bound to a view, so both success and failure set the
                // drawable on the view explicitly.
                Glide.with(getActivity())
                        .load(Url)
                        .error(R.drawable.bg_me)
                        .placeholder(R.drawable.bg_me)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                imageView.setImageDrawable(errorDrawable);
                            }
                        });
            }

        }

        @Override
        protected void convert(final BaseViewHolder helper, FunctionGroup item) {

            // Selected means the row's function is already in the common list.
            final boolean isSelect = isCommonFunction(item) != -1;

            if (isCommonSettingMode) {
                // The add badge appears only in setting mode, and only for functions not yet
                // chosen.
                helper.setVisible(R.id.iv_function_add, !isSelect);
            } else {
                helper.setVisible(R.id.iv_function_add, false);
            }

            final TextView name = (TextView) helper.getView(R.id.tv_model_name);
            LogUtil.e("convert item : " + item.getDownloadItem().getZipName());
            final DownloadItem downloadItem = item.t;
            String zipUrl = downloadItem.getFunction().getZipUrl();

            // Each tag joins a fixed prefix with the zip URL, tying the progress views to their
            // download. The progress overlay is visible while a zip URL exists and its local file
            // does not.
            helper.setText(R.id.tv_model_name, downloadItem.getFunction().getApplicationName())
                    .setTag(R.id.func_item_progressbar, "progressBar" + zipUrl)
                    .setTag(R.id.fun_item_progress_rlayout, "relativeLayout" + zipUrl)
                    .setVisible(R.id.fun_item_progress_rlayout, !TextUtils.isEmpty(zipUrl) && !downloadItem.getFile().exists());
            String applicationIocn = downloadItem.getFunction().getApplicationIocn();
            final ImageView imageView = helper.getConvertView().findViewById(R.id.iv_webapp_icon);

            if (TextUtils.isEmpty(applicationIocn)) {
                // Clearing the view's Glide request stops an earlier load for a recycled cell from
                // replacing the default icon.
                Glide.clear((View) helper.getView(R.id.iv_webapp_icon));
                helper.setImageResource(R.id.iv_webapp_icon, R.drawable.ic_app_load);
            } else {
                loadImgToModelAdapter(imageView, applicationIocn, helper.getAdapterPosition(), new ImageCallback() {
                    @Override
                    public void loadSuccess(int position) {
                        Drawable drawable = imageView.getDrawable();

                        if (drawable != null) {
                            // Re-applies the alpha to the newly loaded bitmap drawable, since
                            // setDrawable below only reaches the drawable present at bind time.
                            if (isCommonSettingMode) {
                                //如果是在设置常用应用的情况下，若为选择的那么就显示灰色，否则还原颜色
                                if (isSelect) {
                                    drawable.setAlpha(36);
                                } else {
                                    drawable.setAlpha(255);
                                }
                            } else {
                                drawable.setAlpha(255);
                            }
                        }
                    }
                });
            }


            // Alpha and text colour depend on the mode. A chosen function in setting mode gets
            // alpha 36 and a colour whose alpha byte 0x24 is also 36, so icon and name fade
            // together to about 14 percent opacity (36/255); every other case uses alpha 255 and
            // opaque black.
            if (isCommonSettingMode) {
                if (isSelect) {
                    setDrawable(name, imageView, Color.parseColor("#24000000"), 36);
                    Log.e(TAG, "name: " + downloadItem.getFunction().getApplicationName() + ", isSelect: " + isSelect);
                } else {
                    //设置为默认状态
                    setDrawable(name, imageView, Color.parseColor("#000000"), 255);
                }
            } else {
                setDrawable(name, imageView, Color.parseColor("#000000"), 255);
            }
        }

        private void setDrawable(TextView textView, ImageView imageView, int textColor, int drawableAlpha) {
            // Acts on whatever drawable the view holds now, which may be the placeholder or a
            // recycled bitmap; the image callback covers the bitmap that arrives later.
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setAlpha(drawableAlpha);
            }
            textView.setTextColor(textColor);
        }
    }

    private void changeDisableStatus(String key, String disableStatus) {
        // Changes only the first non-header row whose light-app id equals the key;
        // TextUtils.equals treats two nulls as equal, so a null key matches a row whose id is also
        // null.
        for (int i = 0; i < mFunctions.size(); i++) {
            if (!mFunctions.get(i).isHeader) {
                if (TextUtils.equals(mFunctions.get(i).t.getFunction().getLightAppId(), key)) {
                    // Any status other than "discontinuation", null included, marks the function
                    // as not disabled.
                    mFunctions.get(i).t.getFunction()
                            .setDisabled(TextUtils.equals(disableStatus, "discontinuation"));
                    // The row index in mFunctions is passed straight to the adapter.
                    mModelGridAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }

    private void uninstallFunc(String functionKey) {
        // For each non-header row whose light-app id matches, removes that row, then removes the
        // child from its parent group; when the parent has no children left, the parent's own row
        // is found by identity in the adapter data and removed too.
        for (int i = 0; i < mFunctions.size(); i++) {
            if (!mFunctions.get(i).isHeader) {
                if (TextUtils.equals(mFunctions.get(i).t.getFunction().getLightAppId(), functionKey)) {
                    FunctionGroup functionGroup = mFunctions.get(i);
                    mModelGridAdapter.remove(i);
                    FunctionGroup parentFunctionGroup = functionGroup.getParentFunctionGroup();
                    if (parentFunctionGroup != null) {
                        parentFunctionGroup.removeSunFunctionGroup(functionGroup);
                        if (parentFunctionGroup.getSunFunctionGroup().isEmpty()) {
                            int n = mModelGridAdapter.getData().indexOf(parentFunctionGroup);
                            mModelGridAdapter.remove(n);

                        }
                    }
                }
            }
        }
    }

    private void startAppFromServer(String startAppkey) {
        // Starts the first non-header row whose function key matches; no match means no action.
        for (int i = 0; i < mFunctions.size(); i++) {
            if (!mFunctions.get(i).isHeader) {
                if (TextUtils.equals(mFunctions.get(i).t.getFunction().getKey(), startAppkey)) {
                    startH5(mFunctions.get(i));
                    break;
                }
            }
        }
    }

    /***
     * 保存工作区常用应用
     */
    private void updateCommonApps() {
        // Each entry pairs the download-item id with the space application's type, in the current
        // display order of mCommonFunctionGroups.
        List<MxmSaveCommonItemEntity> mxmSaveCommonItemEntityList = new ArrayList<>();
        for (CommonFunctionGroup commonFunctionGroup : mCommonFunctionGroups) {
            MxmSaveCommonItemEntity mxmCommonItem = new MxmSaveCommonItemEntity(commonFunctionGroup.getDownloadItem().getId(), commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getType());
            mxmSaveCommonItemEntityList.add(mxmCommonItem);
        }

        MxmSaveCommonAppEntity mxmSaveCommonAppEntity = new MxmSaveCommonAppEntity();
        // The request carries the configured app key and goes through the MXM client that does not
        // require login.
        mxmSaveCommonAppEntity.setAppkey(ConfigUtil.getAppKey());
        mxmSaveCommonAppEntity.setFunctionList(mxmSaveCommonItemEntityList);
        LogicEngine.getInstance().getNoLoginMxmClient(getContext()).saveCommonApp(mxmSaveCommonAppEntity).enqueue(new Callback<BaseResult<Object>>() {
            @Override
            public void onResponse(Call<BaseResult<Object>> call, Response<BaseResult<Object>> response) {
                // Retrofit calls onResponse for any HTTP reply, error codes included, so the
                // refresh event and finishing the activity happen without checking the result;
                // getActivity is null if the fragment has detached in the meantime.
                EventBus.getDefault().post(new RefreshCommonFragment());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            // A network failure leaves the user in setting mode with the edits still in memory.
            @Override
            public void onFailure(Call<BaseResult<Object>> call, Throwable t) {
            }
        });
    }

    /**
     * Binds mCommonFunctionGroups cells; header rows only hide their title.
     */
    private class CommonModelGridAdapter extends BaseSectionQuickAdapter<CommonFunctionGroup, BaseViewHolder> {

        CommonModelGridAdapter(int page_item, int head_item) {
            super(page_item, head_item, null);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CommonFunctionGroup item) {
            helper.setVisible(R.id.tv_header, false);
        }

        @Override
        public int getItemCount() {
            // Counts only the data list, so the cell count equals the number of common functions.
            return getData().size();
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommonFunctionGroup item) {
            // A long press on the icon starts dragging this cell; returning false leaves the long
            // click unconsumed.
            helper.getView(R.id.iv_webapp_icon).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mItemTouchHelper.startDrag(helper);
                    return false;
                }
            });
            // Registers the icon as a child click target, which reaches onItemChildClick and
            // removes the entry.
            helper.addOnClickListener(R.id.iv_webapp_icon);
            ImageView deleteImageView = helper.getView(R.id.iv_function_remove);
            // Delete badges are visible only in setting mode.
            if (isCommonSettingMode) {
                deleteImageView.setVisibility(View.VISIBLE);
            } else {
                deleteImageView.setVisibility(View.GONE);
            }

            DownloadCommonItem downloadItem = item.t;
            String zipUrl = downloadItem.getFunction().getZipUrl();

            helper.setText(R.id.tv_model_name, downloadItem.getFunction().getApplicationName())
                    .setTag(R.id.func_item_progressbar, "progressBar" + zipUrl)
                    .setTag(R.id.fun_item_progress_rlayout, "relativeLayout" + zipUrl)
                    .setVisible(R.id.fun_item_progress_rlayout, !TextUtils.isEmpty(zipUrl) && !downloadItem.getFile().exists());
            String applicationIocn = downloadItem.getFunction().getApplicationIocn();
            if (TextUtils.isEmpty(applicationIocn)) {
                Glide.clear((View) helper.getView(R.id.iv_webapp_icon));
                helper.setImageResource(R.id.iv_webapp_icon, R.drawable.ic_app_load);
            } else {
                // No callback is passed here, so common-grid icons are not dimmed after loading.
                loadImgToModelAdapter(helper.getConvertView().findViewById(R.id.iv_webapp_icon), applicationIocn, helper.getAdapterPosition(), null);
            }

        }

    }

    private void commonFunctionSort() {

        // Builds the drag helper for the common grid; it must exist before initCommonRecycleView
        // attaches it.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // 仅支持上下左右的拖动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Allows dragging in all four directions; the swipe flags are 0, so
                // swipe-to-dismiss is off.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Moves the dragged entry with adjacent swaps so the list order matches the visual
                // move. For example, dragging from 1 to 3 in [A,B,C,D] swaps 1 and 2, then 2 and
                // 3, giving [A,C,D,B]; moving back from 3 to 1 swaps 3 and 2, then 2 and 1.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(mCommonFunctionGroups, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(mCommonFunctionGroups, i, i - 1);
                    }
                }
                // A move notification rather than a full change keeps the drag animation running;
                // returning true tells ItemTouchHelper the move was accepted.
                mCommonModelGridAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                //这里不需要重写
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // While a drag is active the lifted cell's background is set to colour 0
                // (transparent), and clearView does the same when the drag ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(0);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending icon loads check this flag and skip their view update once it is set.
        isDestroy = true;
        EventBus.getDefault().unregister(this);
        WorkspaceLogic.getInstance(getContext()).clearFunctions();
        // The receiver was registered on getContext(), so it is unregistered on the same context.
        if (mReceiver != null) {
            getContext().unregisterReceiver(mReceiver);
        }
    }
}
