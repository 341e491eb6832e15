/*
 * Keeps the workspace's app list in step across the server, the local database and the unpacked
 * package files, and launches those apps. getWebApps and getCommonApps fetch JSON and merge it
 * into rows through buildFunctionGroup, buildCommonFunctionGroup and buildPublicPacket, then wrap
 * the rows as groups whose items carry a download state. Each zip is fetched by a
 * SingDownNetWorkTask handler, which unzips it after a good transfer and reports once per item
 * and, through a shared marker, once per batch. startApp runs a fixed chain of checks that may
 * prompt, download and call startApp again before it opens a web view or widget.
 */
package cor.com.moduleWorking.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.coragent.CORAgent;
import com.selvono.corweengine.engine.CorWeEngine;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.controller.callback.XSimpleCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.MxmCancelApplicationSubscriptionEntity;
import com.solsavan.networkutil.UpdateManager;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.PhoneUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.ProgressDialog;
import cor.com.moduleWorking.R;
import cor.com.moduleWorking.database.WorkingDBHelper;
import cor.com.moduleWorking.database.table.Module;
import cor.com.moduleWorking.database.table.SpaceApplication;
import cor.com.moduleWorking.database.table.SpaceCommonApplication;
import cor.com.moduleWorking.entitiy.CommonFunctionGroup;
import cor.com.moduleWorking.entitiy.CommonFuntion;
import cor.com.moduleWorking.entitiy.DownloadCommonItem;
import cor.com.moduleWorking.entitiy.DownloadItem;
import cor.com.moduleWorking.entitiy.Function;
import cor.com.moduleWorking.entitiy.FunctionGroup;
import cor.com.moduleWorking.entitiy.WorkSpaceCommonResult;
import cor.com.moduleWorking.entitiy.WorkSpaceResult;
import cor.com.moduleWorking.eventbus.OnRefreshWorkspaceEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import xsimple.moduleExpression.event.FunctionListEvent;
import xsimple.moduleExpression.event.PublicFunctionListEvent;

/**
 * 分组列表数据处理逻辑
 */

public class WorkspaceLogic {
    /**
     * Held volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile WorkspaceLogic sInstance;

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static WorkspaceLogic getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WorkspaceLogic.class) {
                if (sInstance == null) {
                    sInstance = new WorkspaceLogic(context);
                }
            }
        }
        return sInstance;
    }

    private Context mContext;
    private WorkingDBHelper mDBHelper;
    /**
     * Holds the result of the last buildFunctionGroup; getWebApps without reload and
     * getPublicPackage return it instead of fetching whenever it is non-empty.
     */
    private List<FunctionGroup> mFunctions;

    private WorkspaceLogic(Context context) {
        // The application context is kept so that the process-wide singleton does not hold on to
        // whatever Activity was passed in.
        mContext = context.getApplicationContext();
        mDBHelper = WorkingDBHelper.getWorkingDBHelper(mContext);
        netFileTransferControl = NetFileTransferControl.getFileTransferControl();
    }

    /**
     * Emptying the list, rather than nulling it, is enough to make the next getWebApps or
     * getPublicPackage call go to the network, since both test isEmpty.
     */
    public void clearFunctions() {
        if (mFunctions != null) {
            mFunctions.clear();
        }
    }

    /**
     * Used to stamp each newly inserted module, application, public packet and common-app row with
     * the current user's id.
     */
    public String getUsetId() {
        return LogicEngine.getInstance().getUser().getId();
    }

    /**
     * Per-file transfer queue; downloadTask and downloadCommonTask hand each handler to it. It is
     * assigned in the constructor.
     */
    private NetFileTransferControl netFileTransferControl;

    /**
     * @param downloads 所有应用项
     */
    public void downloadBusinessZip(List<FunctionGroup> downloads, FunctionDownloadListener listener) {
        //筛选出真正需要下载的应用项目
        if (downloads == null || downloads.isEmpty()) {
            // A null or empty list returns without calling the listener, so a caller waiting for
            // allCommonDownload gets no call in this case.
            return;
        }
        // Keeps only the items that really need fetching. Headers, null items, native and URL
        // apps, and entries without a zip URL are skipped. An item whose file exists and needs no
        // update is skipped as well, while an existing but outdated file is deleted first so the
        // new download replaces it.
        List<DownloadItem<Function>> downList = new ArrayList<>();
        for (FunctionGroup functionGroup : downloads) {
            if (functionGroup == null) {
                continue;
            }
            if (functionGroup.isHeader) {
                //分组的header显示
                continue;
            }
            DownloadItem<Function> downloadItem = functionGroup.getDownloadItem();
            if (downloadItem == null) {
                continue;
            }
            Function function = downloadItem.getFunction();
            if (function == null) {
                continue;
            }
            if (function.isNativeApp() || function.isUrlApp()) {
                //本地app和url应用不需要下载
                continue;
            }
            if (TextUtils.isEmpty(function.getZipUrl())) {
                //zipurl为空不正常
                continue;
            }
            File file = downloadItem.getFile();
            if (file.exists() && !function.needDownload()) {
                //应用文件存在&&文件没有更新
                continue;
            }
            if (file.exists()) {
                //应用文件存在 & 文件有更新，需要重新下载, 删除本地
                file.delete();
            }
            downList.add(functionGroup.getDownloadItem());
        }
        // One marker is shared by every handler in this batch, and its compare matches items by
        // id. The listener's allCommonDownload therefore comes after the queued items have
        // reported, not after each one.
        DownloadMarker marker = new DownloadMarker(downList) {
            @Override
            public boolean compare(DownloadItem<Function> srcItem, DownloadItem<Function> targetItem) {
                return srcItem.getId().equals(targetItem.getId());
            }
        };
        for (DownloadItem<Function> downloadItem : downList) {
            if (downloadItem == null) {
                continue;
            }
            downloadTask(downloadItem, listener, marker);
        }
        // When nothing qualified, no handler is queued and none will call back, so the
        // batch-complete callback is sent here with true. getWebApps relies on this to post its
        // list event.
        if (downList.isEmpty()) {
            listener.allCommonDownload(true);
        }
    }

    /**
     * @param downloads 所有应用项
     */
    public void downloadBusinessZip(List<CommonFunctionGroup> downloads, CommonFunctionDownloadListener listener) {
        //筛选出真正需要下载的应用项目
        if (downloads == null || downloads.isEmpty()) {
            return;
        }
        // Applies the same filtering rules as the Function overload to common-area items. When the
        // filtered list ends up empty, this overload makes no allCommonDownload call.
        List<DownloadCommonItem<CommonFuntion>> downList = new ArrayList<>();
        for (CommonFunctionGroup functionGroup : downloads) {
            if (functionGroup == null) {
                continue;
            }
            if (functionGroup.isHeader) {
                //分组的header显示
                continue;
            }
            DownloadCommonItem<CommonFuntion> downloadItem = functionGroup.getDownloadItem();
            if (downloadItem == null) {
                continue;
            }
            CommonFuntion function = downloadItem.getFunction();
            if (function == null) {
                continue;
            }
            if (function.isNativeApp() || function.isUrlApp()) {
                //本地app和url应用不需要下载
                continue;
            }
            if (TextUtils.isEmpty(function.getZipUrl())) {
                //zipurl为空不正常
                continue;
            }
            File file = downloadItem.getFile();
            if (file.exists() && !function.needDownload()) {
                //应用文件存在&&文件没有更新
                continue;
            }
            if (file.exists()) {
                //应用文件存在 & 文件有更新，需要重新下载, 删除本地
                file.delete();
            }
            downList.add(functionGroup.getDownloadItem());
        }
        //给下载的列表作标记
        DownloadCommonMarker marker = new DownloadCommonMarker(downList) {
            @Override
            public boolean compare(DownloadCommonItem<CommonFuntion> srcItem, DownloadCommonItem<CommonFuntion> targetItem) {
                return srcItem.getId().equals(targetItem.getId());
            }
        };
        // Each remaining item is queued with the same shared marker. Completion order depends on
        // the transfer queue, not on list order.
        for (DownloadCommonItem<CommonFuntion> downloadItem : downList) {
            if (downloadItem == null) {
                continue;
            }
            downloadCommonTask(downloadItem, listener, marker);
        }
    }

    /**
     * 下载单个应用
     *
     * @param downloadItem 对应的应用项
     */
    public void downloadZip(DownloadItem<Function> downloadItem, FunctionDownloadListener listener) {
        // Wraps the single item in a one-element marker of its own, so allCommonDownload follows
        // right after that item's own result.
        if (downloadItem == null) {
            return;
        }
        List<DownloadItem<Function>> downList = new ArrayList<>();
        downList.add(downloadItem);
        downloadTask(downloadItem, listener, new DownloadMarker(downList) {
            @Override
            public boolean compare(DownloadItem<Function> srcItem, DownloadItem<Function> targetItem) {
                return srcItem.getId().equals(targetItem.getId());
            }
        });
    }

    /**
     * No filtering is done here: every non-null item is downloaded as given. A null or empty list
     * returns with no callback.
     */
    public void downloadZip(List<DownloadItem<Function>> downList, FunctionDownloadListener listener) {
        if (downList == null || downList.isEmpty()) {
            return;
        }
        DownloadMarker marker = new DownloadMarker(downList) {
            @Override
            public boolean compare(DownloadItem<Function> srcItem, DownloadItem<Function> targetItem) {
                return srcItem.getId().equals(targetItem.getId());
            }
        };
        for (DownloadItem<Function> downloadItem : downList) {
            if (downloadItem == null) {
                continue;
            }
            downloadTask(downloadItem, listener, marker);
        }
    }

    /**
     * Merges the server's module list into the database and returns a flat list for display. Each
     * kept module becomes a header group followed by one child group per stored application.
     * Modules missing from the server are deleted locally, and within each module its applications
     * are inserted, updated or removed so that the database follows the server. Null entries are
     * removed from the caller's lists as a side effect.
     */
    private List<FunctionGroup> buildFunctionGroup(List<Module> modules) {
        List<FunctionGroup> functions = new ArrayList<>();
        // The first pass removes nulls and collects ids. The id list must be complete before
        // deleteLocalModuleNetNotExist runs, so that only modules absent from the server are
        // dropped.
        Iterator<Module> moduleIterator = modules.iterator();
        List<String> moduleIds = new ArrayList<>();
        while (moduleIterator.hasNext()) {
            Module module = moduleIterator.next();
            if (module == null) {
                moduleIterator.remove();
                continue;
            }
            moduleIds.add(module.getModuleId());
        }
        mDBHelper.deleteLocalModuleNetNotExist(moduleIds);
        for (Module module : modules) {
            if (module == null) {
                continue;
            }
            String moduleId = module.getModuleId();
            List<SpaceApplication> spaceApplications = module.getSpaceApplications();
            // A module that is not yet stored is inserted with the user id and read back by its
            // new local id. In both branches localModule is then a stored row, so the update and
            // delete calls below act on database data.
            Module localModule = mDBHelper.queryModule(moduleId);
            long moduleLocalId;
            if (localModule == null) {
                module.setUserId(getUsetId());
                moduleLocalId = mDBHelper.insertOrReplaceModule(module);
                localModule = mDBHelper.queryModule(moduleLocalId);
            } else {
                moduleLocalId = localModule.getLocalId();
            }
            // A module that arrives with no applications loses its stored applications and their
            // categories, then its own row, and produces no header in the result.
            if (spaceApplications == null || spaceApplications.isEmpty()) {
                mDBHelper.deleteApplicationAndCategory(localModule.getAppList());
                localModule.delete();
                continue;
            }
            List<String> appIds = new ArrayList<>();
            // Same two-pass pattern for each module: nulls are removed and app ids collected, then
            // this module's apps that the server no longer lists are deleted by the module's local
            // id.
            Iterator<SpaceApplication> iterator = spaceApplications.iterator();
            while (iterator.hasNext()) {
                SpaceApplication spaceApplication = iterator.next();
                if (spaceApplication == null) {
                    iterator.remove();
                    continue;
                }
                appIds.add(spaceApplication.getAppId());
            }
            mDBHelper.deleteLocalSpaceApplicationNetNotExist(moduleLocalId, appIds);
            for (SpaceApplication spaceApplication : spaceApplications) {
                if (spaceApplication == null) {
                    continue;
                }
                SpaceApplication localSpaceApplication = mDBHelper.querySpaceApplicationByAppid(spaceApplication.getAppId());
                long localSpaceApplicationId;
                // New app: package state 1, and download state 0 when it has a download path,
                // otherwise 1, since there is nothing to fetch. Its category ids are stored under
                // the newly returned local id.
                if (localSpaceApplication == null) {
                    spaceApplication.setUserId(getUsetId());
                    spaceApplication.setPackageState(1);
                    if (!TextUtils.isEmpty(spaceApplication.getDownload())) {
                        spaceApplication.setDownLoadState(0);
                    } else {
                        spaceApplication.setDownLoadState(1);
                    }
                    spaceApplication.setPackageType("APP_PACKAGE");
                    spaceApplication.setModuleId(moduleId);
                    spaceApplication.setModuleLocalId(moduleLocalId);
                    localSpaceApplicationId = mDBHelper.insertOrReplaceSpaceApplication(spaceApplication);
                    mDBHelper.insertApplicationCategory(localSpaceApplicationId, spaceApplication.getNetCategoryIdList());
                } else {
                    // Existing app: a changed download path, or for apps without one a changed
                    // URL, sets package state 2. Download state 0 marks a zip to fetch; 1 is used
                    // for a URL change. Unchanged paths leave both states alone. Example: stored
                    // a/v1.zip and server a/v2.zip give package state 2 and download state 0.
                    if (!TextUtils.isEmpty(spaceApplication.getDownload())) {
                        if (!TextUtils.equals(localSpaceApplication.getDownload(), spaceApplication.getDownload())) {
                            localSpaceApplication.setDownload(spaceApplication.getDownload());
                            localSpaceApplication.setPackageState(2);
                            localSpaceApplication.setDownLoadState(0);
                        }
                    } else if (!TextUtils.isEmpty(spaceApplication.getUrl())) {
                        if (!TextUtils.equals(localSpaceApplication.getUrl(), spaceApplication.getUrl())) {
                            localSpaceApplication.setUrl(spaceApplication.getUrl());
                            localSpaceApplication.setPackageState(2);
                            localSpaceApplication.setDownLoadState(1);
                        }
                    }
                    // Display and behaviour fields are always overwritten with the server copy,
                    // whether or not the package itself changed.
                    localSpaceApplication.setAppCode(spaceApplication.getAppCode());
                    localSpaceApplication.setAppName(spaceApplication.getAppName());
                    localSpaceApplication.setAppType(spaceApplication.getAppType());
                    localSpaceApplication.setGotoCode(spaceApplication.getGotoCode());
                    localSpaceApplication.setIcon(spaceApplication.getIcon());
                    localSpaceApplication.setPackName(spaceApplication.getPackName());
                    localSpaceApplication.setRemark(spaceApplication.getRemark());
                    localSpaceApplication.setStopUsed(spaceApplication.getStopUsed());
                    localSpaceApplication.setType(spaceApplication.getType());
                    localSpaceApplication.setUnzip(spaceApplication.getUnzip());
                    localSpaceApplication.setVersionSize(spaceApplication.getVersionSize());
                    localSpaceApplication.setShowNavigation(spaceApplication.getShowNavigation());
                    localSpaceApplication.setStartPageIcon(spaceApplication.getStartPageIcon());
                    if(!TextUtils.isEmpty(spaceApplication.getStartPageIcon())){
                        Log.e("a","aaaaaa: " +spaceApplication.getStartPageIcon() +", "+ spaceApplication.getAppName());
                    }
                    // The updated row is written together with the server's category id list.
                    // resetCategoryIdList is then called on the same row object.
                    mDBHelper.updateSpaceApplicationAndCategory(localSpaceApplication,spaceApplication.getNetCategoryIdList());
                    localSpaceApplication.resetCategoryIdList();
                }
            }
            // The module row is saved. resetAppList runs before getAppList below, so the child
            // loop works from this module's list after the inserts and updates above.
            localModule.update();
            localModule.resetAppList();
            //更新数据到中转对象
            FunctionGroup functionGroup = new FunctionGroup(true, localModule.getModuleName() + "#" + (TextUtils.isEmpty(module.getIcon()) ? "msy2020" : module.getIcon()));
            // The header text packs the stored module name and the server icon joined by '#',
            // falling back to a fixed icon name when the server sends none. For example, name
            // Office with icon ic_office gives Office#ic_office.
            functions.add(functionGroup);
            // Each stored application becomes a child group linked both ways with the header. The
            // header and its children go into the flat list in order, header first.
            for (SpaceApplication lsa : localModule.getAppList()) {
                DownloadItem<Function> item = new DownloadItem<>(new Function(lsa));
                FunctionGroup functionGroup1 = new FunctionGroup(item);
                functionGroup1.setParentFunctionGroup(functionGroup);
                functionGroup.addSunFunctionGroup(functionGroup1);
                functions.add(functionGroup1);
            }
        }
        return functions;
    }

    /**
     * Replaces the stored common-app table with the server list and returns one item group per
     * entry. All stored rows are deleted first, so afterwards the table holds only the current
     * server entries that have an id.
     */
    private List<CommonFunctionGroup> buildCommonFunctionGroup(List<SpaceCommonApplication> commonAppList) {
        List<CommonFunctionGroup> commonFunctionGroups = new ArrayList<>();

        mDBHelper.deleteSpaceCommonApplication();
        for (int i = 0; i < commonAppList.size(); i++) {
            // Entries with an empty id are not stored. getCommonApps appends the all-apps entry
            // with an empty id, so that entry appears in the returned groups but never in the
            // table.
            if (TextUtils.isEmpty(commonAppList.get(i).getId())) continue; // the all-apps entry
            // A fresh row is built rather than saving the server object. It gets download state 0,
            // the server id copied into appId, and the current user id.
            SpaceCommonApplication commonAppl = new SpaceCommonApplication();
            commonAppl.setDownLoadState(0);
            commonAppl.setAllowPushMsg(commonAppList.get(i).getAllowPushMsg());
            commonAppl.setAlowDisturb(commonAppList.get(i).getAlowDisturb());
            commonAppl.setAppCode(commonAppList.get(i).getAppCode());
            commonAppl.setAlowDisturb(commonAppList.get(i).getAlowDisturb());
            commonAppl.setAppId(commonAppList.get(i).getId());
            commonAppl.setAppName(commonAppList.get(i).getAppName());
            commonAppl.setAppType(commonAppList.get(i).getAppType());
            commonAppl.setDownload(commonAppList.get(i).getDownload());
            commonAppl.setIcon(commonAppList.get(i).getIcon());
            commonAppl.setUnzip(commonAppList.get(i).getUnzip());
            commonAppl.setType(commonAppList.get(i).getType());
            commonAppl.setUrl(commonAppList.get(i).getUrl());
            commonAppl.setAppCode(commonAppList.get(i).getAppCode());
            commonAppl.setPackName(commonAppList.get(i).getPackName());
            commonAppl.setUserId(getUsetId());
            commonAppl.setShowNavigation(commonAppList.get(i).getShowNavigation());
            commonAppl.setStartPageIcon(commonAppList.get(i).getStartPageIcon());
            //将常用应用信息保存至数据库表
            mDBHelper.updateSpaceCommonApplication(commonAppl);
        }
        // The returned list holds every server entry, including those skipped above. Each item
        // gets a new header of its own, which is linked only from the item and is not added to the
        // list, so the result contains items only.
        for (SpaceCommonApplication commonlApp : commonAppList) {
            DownloadCommonItem<CommonFuntion> commonFuntionDownloadCommonItem = new DownloadCommonItem<>(new CommonFuntion(commonlApp));
            CommonFunctionGroup commonFunctionParentGroup = new CommonFunctionGroup(true, "常用");
            CommonFunctionGroup commFunctionGroup = new CommonFunctionGroup(commonFuntionDownloadCommonItem);
            commonFunctionParentGroup.addSunFunctionGroup(commFunctionGroup);
            commonFunctionGroups.add(commFunctionGroup);
        }
        return commonFunctionGroups;
    }

    //查询常用应用返回常用应用分组
    public List<CommonFunctionGroup> getCommonAppFunction() {
        // Builds the same shape as buildCommonFunctionGroup, but only from the stored table and
        // with no network call. A new header per entry is linked but left out of the list.
        List<CommonFunctionGroup> commonFunctionGroups = new ArrayList<>();
        List<SpaceCommonApplication> commonAppList = mDBHelper.querySpaceCommonApplication();
        for (SpaceCommonApplication commonApplication : commonAppList) {
            DownloadCommonItem<CommonFuntion> commonFuntionDownloadCommonItem = new DownloadCommonItem<>(new CommonFuntion(commonApplication));
            CommonFunctionGroup commonFunctionParentGroup = new CommonFunctionGroup(true, "常用");
            CommonFunctionGroup commFunctionGroup = new CommonFunctionGroup(commonFuntionDownloadCommonItem);
            commonFunctionParentGroup.addSunFunctionGroup(commFunctionGroup);
            commonFunctionGroups.add(commFunctionGroup);
        }

        return commonFunctionGroups;
    }

    //查询所有应用返回所有应用分组
    public List<FunctionGroup> getAppFunction() {
        // Lists every stored application as an item group; the result has no module headers. Each
        // item's parent header takes the item's own header field as its title.
        List<FunctionGroup> functions = new ArrayList<>();
        List<SpaceApplication> commonAppList = mDBHelper.querySpaceApplication();
        for (SpaceApplication commonApplication : commonAppList) {
            DownloadItem<Function> item = new DownloadItem<>(new Function(commonApplication));
            FunctionGroup functionGroup = new FunctionGroup(item);
            FunctionGroup functionParentGroup = new FunctionGroup(true, functionGroup.header);
            functionParentGroup.addSunFunctionGroup(functionGroup);
            functions.add(functionGroup);
        }
        return functions;
    }

    //通过所有应用分组信息返回单个常用应用分组
    public CommonFunctionGroup getCommonFunctionGroup(FunctionGroup functionGroup) {
        // Copies the identity and launch fields of an all-apps item into an unsaved
        // SpaceCommonApplication, so the app can be shown in the common area without writing the
        // common table. The group must be an item, since its download item and function are read
        // without checks.
        SpaceCommonApplication commonApplication = new SpaceCommonApplication();
        commonApplication.setAppId(functionGroup.getDownloadItem().getId());
        commonApplication.setType(functionGroup.getDownloadItem().getFunction().getType());
        commonApplication.setAppName(functionGroup.getDownloadItem().getFunction().getApplicationName());
        commonApplication.setIcon(functionGroup.getDownloadItem().getFunction().getApplicationIocn());
        commonApplication.setDownload(functionGroup.getDownloadItem().getFunction().getZipUrl());
        commonApplication.setAppCode(functionGroup.getDownloadItem().getFunction().getKey());
        commonApplication.setUrl(functionGroup.getDownloadItem().getFunction().getUrlApp());
        DownloadCommonItem<CommonFuntion> commonFuntionDownloadCommonItem = new DownloadCommonItem<CommonFuntion>(new CommonFuntion(commonApplication));
        return new CommonFunctionGroup(commonFuntionDownloadCommonItem);
    }

    /**
     * Delegates to the helper that removes the application row together with its category links.
     */
    public void deleteInSpaceApplication(SpaceApplication spaceApplication) {
        mDBHelper.deleteApplicationAndCategory(spaceApplication);
    }

    /**
     * Queues one download: the handler holds the item, the listener and the batch marker, and the
     * transfer control runs it.
     */
    void downloadTask(DownloadItem<Function> downloadItem, FunctionDownloadListener listener, DownloadMarker marker) {
        CommonDownHandler commonDownHandler = new CommonDownHandler(downloadItem, listener, marker);
        netFileTransferControl.onSingExecute(commonDownHandler);
    }

    /**
     * Common-area counterpart of downloadTask, which queues a CommonAppDownHandler.
     */
    void downloadCommonTask(DownloadCommonItem<CommonFuntion> downloadCommonItem, CommonFunctionDownloadListener listener, DownloadCommonMarker marker) {
        CommonAppDownHandler commonAppDownHandler = new CommonAppDownHandler(downloadCommonItem, listener, marker);
        netFileTransferControl.onSingExecute(commonAppDownHandler);
    }

    /**
     * Download job for one package zip. setFileSubPackage describes the source and the local
     * target, getNetResponseBody opens the stream, doInBackgroud unzips after a good transfer, and
     * onPostExecute records the outcome and reports to the listener and the batch marker.
     */
    public class CommonDownHandler extends SingDownNetWorkTask {
        FunctionDownloadListener functionDownloadListener;
        DownloadMarker marker;
        DownloadItem<Function> downloadItem;

        /**
         * The two-argument form leaves marker null. In that case onPostExecute reports only the
         * per-item result and never the batch callback.
         */
        public CommonDownHandler(DownloadItem<Function> downloadItem, FunctionDownloadListener functionDownloadListener) {
            this(downloadItem, functionDownloadListener, null);
        }

        public CommonDownHandler(DownloadItem<Function> downloadItem, FunctionDownloadListener functionDownloadListener, DownloadMarker marker) {
            this.downloadItem = downloadItem;
            this.functionDownloadListener = functionDownloadListener;
            this.marker = marker;
        }

        @Override
        public ResponseBody getNetResponseBody() {
            // mFileSubPackage is the inherited package description. When setFileSubPackage
            // returned null it stays null, no request is made, and the task gets no body.
            if (mFileSubPackage == null) {
                return null;
            }
            try {
                String netPath = mFileSubPackage.getNetPath();
                return LogicEngine.getInstance().getSystemController().downloads(netPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public FileSubPackage setFileSubPackage() {
            // 填充数据包信息
            FileSubPackage fileSubPackage = new FileSubPackage();
            // The local target is the item's zip path; doInBackgroud later unzips from this same
            // path into the item's unzip directory.
            fileSubPackage.setCompulsive(true);
            fileSubPackage.setFunction(2);
            fileSubPackage.setLocalPath(downloadItem.getZip().getPath());
            //http
            String url = downloadItem.getUrl();
            // Without a URL there is no package to describe. Returning null leaves mFileSubPackage
            // unset, which getNetResponseBody treats as nothing to download.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            //mxmUrl 末尾带 "/"，去掉后再拼接下载地址
            String netPath = String.format("%s%s", LogicEngine.getMxmUrl().substring(0, LogicEngine.getMxmUrl().length() - 1), url);
            // Example of the joined path: base srv/ and url /pkg/a.zip give srv/pkg/a.zip. The
            // base must have at least one character, or substring throws.
            fileSubPackage.setNetPath(netPath);
            return fileSubPackage;
        }

        @Override
        public void doInBackgroud(boolean result) {
            // The super call runs first. Then, only for a good transfer, the zip is unpacked into
            // the unzip directory and deleted only when unpacking succeeded, so an archive that
            // fails to unpack stays on disk. The log records how long unpacking plus deletion
            // took.
            super.doInBackgroud(result);
            if (result) {
                //解压缩
                long startTime = System.currentTimeMillis();
                if (FilePathUtils.unZipResourcePackage(downloadItem.getZip(), downloadItem.getUnzipDir())) {
                    if (downloadItem.getZip().exists()) {
                        boolean delete = downloadItem.getZip().delete();
                        Log.e("workspace", "删除》》》 " + downloadItem.getZip().getPath() + "\n消耗：" + (System.currentTimeMillis() - startTime) + "\n结果：" + delete);
                    }
                }
            }
        }

        @Override
        public SingNetFileTransferListener setSingNetFileTransferListener() {
            return null;
        }

        /**
         * Success marks the item 100 percent and download state 1; failure sets state -1 and
         * progress 0. This runs before the listener check, so items queued without a listener
         * still record their state.
         */
        @Override
        public void onPostExecute(Boolean result) {
            //下载结束 连同解压
            if (result) {
                downloadItem.setProgress(100);
                downloadItem.getFunction().updateDownloadstate(1);
            } else {
                downloadItem.getFunction().updateDownloadstate(-1);
                downloadItem.setProgress(0);
            }
            if (functionDownloadListener == null) {
                return;
            }
            functionDownloadListener.oneCommonDownload(downloadItem, result);
            // With a marker, each result is ANDed into marker.result, so one failed item makes the
            // whole batch report false. The batch callback fires when isAllMark is true after this
            // item is marked. Example: results true, false, true give allCommonDownload(false)
            // once the third item reports.
            if (marker != null) {
                if (marker != null) {
                    marker.result &= result;
                    marker.mark(downloadItem);
                    if (marker.isAllMark()) {
                        functionDownloadListener.allCommonDownload(marker.result);
                    }
                } else {
                    functionDownloadListener.allCommonDownload(result);
                }
            }
        }

        @Override
        public void onProgressUpdate(long downSize) {
            // Passes the downloaded size the transfer reports on to the item; the percentage is
            // only set, to 100 or 0, in onPostExecute.
            downloadItem.setmProgress(downSize);
        }
    }

    /**
     * Returns the stored public library packets whose file is absent. Existence is the only test,
     * so a present but outdated file is not included. A null query result gives an empty list.
     */
    public List<DownloadItem<Function>> checkAndNeedDownloadCommon() {
        List<DownloadItem<Function>> downloadItems = new ArrayList<>();
        List<SpaceApplication> publicPackets = mDBHelper.queryPublicLibPacket();
        if (publicPackets == null) {
            return downloadItems;
        }
        for (SpaceApplication spaceApplication : publicPackets) {
            DownloadItem<Function> downloadItem = new DownloadItem<>(new Function(spaceApplication));
            if (!downloadItem.getFile().exists()) {
                downloadItems.add(downloadItem);
            }
        }
        return downloadItems;
    }

    //获取工作空间应用
    public void getWebApps(boolean bReload, XSimpleCallback<List<FunctionGroup>> callback) {
        // Without bReload, a non-empty cache answers at once, with the callback null-checked. The
        // network path below calls callback without that check.
        if (!bReload && mFunctions != null && !mFunctions.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(mFunctions);
            }
            return;
        }
        LogicEngine.getInstance().getSystemController().getWebApplication(new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String bodyStr) {
                // An empty body, unparsable JSON and a network failure all report failure and then
                // wipe the user's stored workspace data and unzip directory, so the workspace is
                // cleared rather than left stale.
                if (TextUtils.isEmpty(bodyStr)) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    deleteSpaceApplicationAboutUser();
                    return;
                }
                WorkSpaceResult workSpaceResult = null;
                try {
                    workSpaceResult = new Gson().fromJson(bodyStr, WorkSpaceResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (workSpaceResult == null) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    deleteSpaceApplicationAboutUser();
                    return;
                }
                // Public packets are handled before modules, so they are synced and downloaded
                // even when the module list turns out to be empty.
                List<SpaceApplication> publicPacks = workSpaceResult.getPublicPackList();
                buildPublicPacket(publicPacks);

                List<Module> modules = workSpaceResult.getWorkSpaceList();
                // An empty module list clears local modules through the no-argument delete and
                // reports CODE_NO_DATA. mFunctions keeps whatever it held before.
                if (modules == null || modules.isEmpty()) {
                    mDBHelper.deleteLocalModuleNetNotExist();
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    return;
                }
                // The cache is replaced and the callback receives the list before any download
                // starts, so the UI may show items whose packages are still being fetched. The
                // sticky FunctionListEvent is posted once the batch finishes, or at once when
                // nothing needed downloading.
                mFunctions = buildFunctionGroup(modules);
                callback.onSuccess(mFunctions);

                //根据版本号下载业务包
                downloadBusinessZip(mFunctions, new FunctionDownloadListener() {
                    @Override
                    public void allCommonDownload(boolean isSuccess) {
                        //开始分组
                        EventBus.getDefault().postSticky(new FunctionListEvent());
                    }

                    @Override
                    public void oneCommonDownload(DownloadItem<Function> downloadItem, boolean isSuccess) {
                    }
                });
            }

            @Override
            public void onFail(ErrorResult error) {
                callback.onFail(error);
                deleteSpaceApplicationAboutUser();
            }
        });
    }

    /**
     * Refreshes only the public packets. With a non-empty cache it returns the cache and fetches
     * nothing. Otherwise it fetches, processes the public packets and passes mFunctions to the
     * callback; this path never builds that list.
     */
    public void getPublicPackage(XSimpleCallback<List<FunctionGroup>> callback) {
        if (mFunctions != null && !mFunctions.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(mFunctions);
            }
            return;
        }
        LogicEngine.getInstance().getSystemController().getWebApplication(new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String bodyStr) {
                if (TextUtils.isEmpty(bodyStr)) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    deleteSpaceApplicationAboutUser();
                    return;
                }
                WorkSpaceResult workSpaceResult = null;
                try {
                    workSpaceResult = new Gson().fromJson(bodyStr, WorkSpaceResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (workSpaceResult == null) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    deleteSpaceApplicationAboutUser();
                    return;
                }
                List<SpaceApplication> publicPacks = workSpaceResult.getPublicPackList();
                buildPublicPacket(publicPacks);
                callback.onSuccess(mFunctions);
            }

            @Override
            public void onFail(ErrorResult error) {
                callback.onFail(error);
                deleteSpaceApplicationAboutUser();
            }
        });
    }

    //获取常用应用
    public void getCommonApps(boolean bReload, XSimpleCallback<List<CommonFunctionGroup>> callback) {
        // bReload is not read, so every call goes to the network.
        LogicEngine.getInstance().getSystemController().getCommonAppLication(new XCallback<String, ErrorResult>() {
            @Override
            public void onSuccess(String bodyStr) {
                if (TextUtils.isEmpty(bodyStr)) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    deleteSpaceApplicationAboutUser();
                    return;
                } else {
                    WorkSpaceCommonResult commonWorkSpaceResult = null;
                    try {
                        commonWorkSpaceResult = new Gson().fromJson(bodyStr, WorkSpaceCommonResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (commonWorkSpaceResult == null) {
                        callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                        deleteSpaceApplicationAboutUser();
                        return;
                    }
                    // Only the first workspace entry's app list is used as the common list.
                    List<SpaceCommonApplication> commonApp = null;
                    if (commonWorkSpaceResult.getWorkSpaceList() != null && !commonWorkSpaceResult.getWorkSpaceList().isEmpty()) {
                        commonApp = commonWorkSpaceResult.getWorkSpaceList().get(0).getAppList();
                    }
                    List<SpaceApplication> spaceApplication = mDBHelper.querySpaceApplication();
                    // When more than 8 applications are stored, an entry titled with the
                    // work_all_workspace string and an empty second argument is appended. For
                    // example, 9 stored apps and 4 common apps give 5 entries. The count is taken
                    // over all stored applications, not over the common ones.
                    if (commonApp != null && spaceApplication != null && spaceApplication.size() > 8) {
                        //应用数量大于8时,追加全部应用入口
                        commonApp.add(new SpaceCommonApplication(mContext.getString(R.string.work_all_workspace), ""));
                    }
                    // An empty or missing list reports CODE_NO_DATA but, unlike the failure paths
                    // above, leaves stored data as it was.
                    if (commonApp != null && !commonApp.isEmpty()) {
                        List<CommonFunctionGroup> commonFunctionGroups = buildCommonFunctionGroup(commonApp);
                        callback.onSuccess(commonFunctionGroups);
                    } else {
                        callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    }
                }
            }

            @Override
            public void onFail(ErrorResult error) {
                callback.onFail(error);
                deleteSpaceApplicationAboutUser();
            }
        });
    }

    //清除和当前用户相关的空间数据，包括本地数据库和文件
    public void deleteSpaceApplicationAboutUser() {
        // Clears the user's rows through the helper, then deletes the default unzip location.
        // Every failed or empty fetch above ends here.
        mDBHelper.deleteSpaceApplicationAboutUser();
        File unTarFile = new File(FilePathUtils.getDefaultUnzipFile());
        if (unTarFile.exists()) {
            unTarFile.delete();
        }
    }

    /**
     * Mirrors the public packets into the database, then downloads those that need it. Null
     * entries are removed from the caller's list and ids collected first, so
     * deleteLocalPublicPacketNetNotExist can drop stored packets the server no longer lists.
     */
    private void buildPublicPacket(List<SpaceApplication> spaceAppList) {
        if (spaceAppList == null || spaceAppList.isEmpty()) {
            return;
        }
        Iterator<SpaceApplication> spaceAppIterator = spaceAppList.iterator();
        List<String> packetIds = new ArrayList<>();
        while (spaceAppIterator.hasNext()) {
            SpaceApplication spaceApplication = spaceAppIterator.next();
            if (spaceApplication == null) {
                spaceAppIterator.remove();
                continue;
            }
            packetIds.add(spaceApplication.getId());
        }
        // 删除 不存在的公共包
        mDBHelper.deleteLocalPublicPacketNetNotExist(packetIds);
        List<SpaceApplication> applications = new ArrayList<>();
        for (SpaceApplication spaceapp : spaceAppList) {
            if (spaceapp == null) {
                continue;
            }
            Log.e("Tag++", spaceapp.getId());
            // Packets whose id is empty or the text null are skipped entirely: they are neither
            // stored nor downloaded.
            if (!spaceapp.getId().isEmpty() && !"".equals(spaceapp.getId()) && !"null".equals(spaceapp.getId())) {

                SpaceApplication localSpaceApp = mDBHelper.queryPublicPacket(spaceapp.getId());
                // A packet not yet stored is inserted with package state 2, and a package type
                // chosen by canOpen, where Y in any case marks a light-app packet. It also gets
                // the user id, and its id and name are copied into appId and appName.
                if (localSpaceApp == null || "null".equals(localSpaceApp.getId()) || localSpaceApp.getId().isEmpty()) {
                    spaceapp.setPackageState(1);
                    spaceapp.setPackageState(2);
                    if ("Y".equalsIgnoreCase(spaceapp.getCanOpen())) {
                        //是轻应用的公共包
                        spaceapp.setPackageType("PUBLIC_PACKAGE_LIGHT_APP");
                    } else {
                        //是普通公共包
                        spaceapp.setPackageType("PUBLIC_PACKAGE_LIB");
                    }
                    spaceapp.setUserId(getUsetId());
                    spaceapp.setAppId(spaceapp.getId());
                    spaceapp.setAppName(spaceapp.getName());
                    mDBHelper.insertOrReplaceSpaceApplication(spaceapp);
                    applications.add(spaceapp);
                } else {
                    // A stored packet is rewritten only when its stored download path is empty or
                    // differs from the server's; download state 0 and package state 2 then mark it
                    // for fetching. Either way the stored row, not the server copy, goes on to
                    // downloading, so its local id is kept.
                    if (TextUtils.isEmpty(localSpaceApp.getDownload()) || !localSpaceApp.getDownload().equals(spaceapp.getDownload())) {
                        //URL变更或者需要重新下载的时候
                        localSpaceApp.setDownload(spaceapp.getDownload());
                        localSpaceApp.setDownLoadState(0);
                        localSpaceApp.setPackageState(2);
                        mDBHelper.insertOrReplaceSpaceApplication(localSpaceApp);
                    }
                    applications.add(localSpaceApp);
                }
            }
        }
        //下载公共包并解压
        downloadPublicPacket(applications);
    }

    /**
     * Queues packets that need an update or have no file yet, deleting stale files first, and runs
     * them as one batch. An empty batch returns without callbacks, so PublicFunctionListEvent is
     * posted only when at least one packet was queued.
     */
    private void downloadPublicPacket(List<SpaceApplication> applications) {
        List<DownloadItem<Function>> downloads = new ArrayList<>();
        for (SpaceApplication app : applications) {
            Function function = new Function(app);
            DownloadItem<Function> item = new DownloadItem<>(function);
            File file = item.getFile();
            if (function.needDownload() || !file.exists()) {
                if (file.exists()) {
                    file.delete();
                }
                downloads.add(item);
            }
        }
        downloadZip(downloads, new FunctionDownloadListener() {
            @Override
            public void allCommonDownload(boolean isSuccess) {
                //公共包下载完成
                EventBus.getDefault().post(new PublicFunctionListEvent());
                Log.e("workspace", "公共包全部完成: 状态 》》》》 " + isSuccess);
            }

            @Override
            public void oneCommonDownload(DownloadItem<Function> downloadItem, boolean isSuccess) {
                Log.e("workspace", "公共包下载完成:" + downloadItem.getFunction().getZipUrl() + " 状态 》》》》 " + isSuccess);
                // A failed packet is only logged. A successful one is read back by local id and
                // saved with package state 0 and its local path.
                if (!isSuccess) {
                    return;
                }
                Function function = downloadItem.getFunction();
                long localId = function.getLocalId();
                SpaceApplication application = mDBHelper.getSpaceApplication(localId);
                if (application != null) { //数据库中可能查不到该应用
                    application.setPackageState(0);
                    application.setLocalPath(downloadItem.getPath());
                    mDBHelper.insertOrReplaceSpaceApplication(application);
                }
            }
        });
    }

    //插入或替换数据库中的应用
    public void insertOrReplaceSpaceApplication(SpaceApplication spaceApplication) {
        // Null is ignored; otherwise the helper inserts or replaces the row.
        if (spaceApplication == null) {
            return;
        }
        mDBHelper.insertOrReplaceSpaceApplication(spaceApplication);
    }

    public void deleteWebApp(Function function, XCallback<Boolean, ErrorResult> callback) {
        // The server subscription is cancelled first. Only after that succeeds are the local row
        // and its categories removed, so a failed request leaves the app stored.
        MxmCancelApplicationSubscriptionEntity entity = new MxmCancelApplicationSubscriptionEntity(function.getApplicationId(), LogicEngine.getInstance().getEngineParameter().appKey);
        LogicEngine.getInstance().getSystemController().cancelSubscription(entity, new XCallback<Object, ErrorResult>() {
            @Override
            public void onSuccess(Object r) {
                SpaceApplication spaceApplication = function.getSpaceApplication();
                mDBHelper.deleteApplicationAndCategory(spaceApplication);
                callback.onSuccess(true);
            }

            @Override
            public void onFail(ErrorResult error) {
                callback.onFail(error);
            }
        });
    }

    public Function getAppStoreInfo() { //直接从数据库表获取appStore的数据，不通过网络
        // Looks up the row with the fixed key app-center and returns null when no such row is
        // stored.
        SpaceApplication appStoreApp = mDBHelper.querySpaceApplicationByKey("app-center");
        if (appStoreApp == null) {
            return null;
        }
        return new Function(appStoreApp);
    }

    //修改工作台中的应用停用状态
    public void updateDisableStatusByKey(String key, String operate, UpdateDBCallback updateDBCallback) {
        // Any operate value other than exactly ADD, case-sensitive, disables the app. When no row
        // matches, nothing is saved and the callback is not called.
        SpaceApplication appStoreApp = mDBHelper.querySpaceApplicationByKey(key);
        if (appStoreApp != null) {
            if (TextUtils.equals(operate, "ADD")) { //ADD 表示启用，其他表示停用
                appStoreApp.setStopUsed("N");
            } else {
                appStoreApp.setStopUsed("Y");
            }
            mDBHelper.insertOrReplaceSpaceApplication(appStoreApp);
            updateDBCallback.success();
        }
    }

    //修改工作台中的应用停用状态
    public void updateDisableStatusById(String appId, String operate, UpdateDBCallback updateDBCallback) {
        // Same rule as the key variant, but the row is matched by app id.
        SpaceApplication appStoreApp = mDBHelper.querySpaceApplicationByAppid(appId);
        if (appStoreApp != null) {
            if (TextUtils.equals(operate, "ADD")) { //ADD 表示启用，其他表示停用
                appStoreApp.setStopUsed("N");
            } else {
                appStoreApp.setStopUsed("Y");
            }
            mDBHelper.insertOrReplaceSpaceApplication(appStoreApp);
            updateDBCallback.success();
        }
    }

    // 卸载应用
    public void uninstallApp(String appId) {
        // Removes only the database row for this app id.
        mDBHelper.deleteSpaceApplicationByAppId(appId);
    }

    //更新工作台应用显示文字
    public void updateNewText(String key, String text) {
        // Does nothing when no app has this key; otherwise the new-message text is saved.
        SpaceApplication appStoreApp = mDBHelper.querySpaceApplicationByKey(key);
        if (appStoreApp != null) {
            appStoreApp.setNewMsgText(text);
            mDBHelper.insertOrReplaceSpaceApplication(appStoreApp);
        }
    }

    /**
     * Launch pipeline for an all-apps item. The checks run in order, and any step that handles the
     * tap or shows a dialog ends the pipeline: permission, the MyFile key, disabled state, URL
     * app, native app, empty zip URL, missing public libraries, missing package. Both download
     * checks call startApp again with the same arguments after a successful download, so the later
     * checks run again.
     */
    public void startApp(Context context, String moduleName, String sapeUri, String html, String option, FunctionGroup functionGroup, RouterCallback callback) {
        Log.e("Tag", sapeUri);
        if (functionGroup == null) {
            showPromptDialog(context, context.getResources().getString(R.string.work_without_permission) + moduleName, callback);
            return;
        }
        if (functionGroup.isHeader) {
            return;
        }
        // A null module name becomes empty so that the permission message does not end in the word
        // null.
        moduleName = TextUtils.isEmpty(moduleName) ? "" : moduleName;
        Log.e("Tag", sapeUri);
        DownloadItem<Function> downloadItem = functionGroup.getDownloadItem();
        if (downloadItem == null) {
            showPromptDialog(context, context.getResources().getString(R.string.work_without_permission) + moduleName, callback);
            return;
        }
        Function function = downloadItem.getFunction();
        if (function == null) {
            showPromptDialog(context, context.getResources().getString(R.string.work_without_permission) + moduleName, callback);
            return;
        }
        // The analytics event is sent before the disabled check, so taps on disabled apps are
        // counted too.
        CORAgent.onEvent("8e366fbd", function.getKey(), function.getApplicationName());
        if ("MyFile".equals(function.getKey())) { //我的文件单独处理
            openJmFileActivity(context);
            return;
        }
        if (function.getDisabled()) {
            showPromptDialog(context, context.getResources().getString(R.string.work_error_function_disabled), callback);
            return;
        }
        if (isUrlFunction(context, functionGroup, callback)) { //默认在Brower中打开
            return;
        }
        if (isNativeApp(context, functionGroup, callback)) {
            return;
        }
        // A package app without a zip URL cannot be opened. Besides showing the message, this step
        // deletes its row and categories.
        if (TextUtils.isEmpty(function.getZipUrl())) {
            showPromptDialog(context, context.getResources().getString(R.string.work_error_download_url_empty), callback);
            SpaceApplication spaceApplication = function.getSpaceApplication();
            mDBHelper.deleteApplicationAndCategory(spaceApplication);
            return;
        }
        if (!isCommonAllExist(context, moduleName, sapeUri, html, option, functionGroup, callback)) {
            return;
        }
        if (!checkSpaceApplication(context, moduleName, sapeUri, html, option, functionGroup, callback)) {
            return;
        }
        if (function.getDisabled()) {
            showPromptDialog(context, context.getResources().getString(R.string.work_app_has_been_disabled), callback);
            return;
        }
        // Opening clears the package state and the new-message count and saves both.
        function.setPackageState(0);
        function.setNewMsgCount(0);
        function.update();
        String uri = downloadItem.getStartUri();
        Log.i("Zachary1", "===1===html=====" + uri);
        if (!TextUtils.isEmpty(html)) {  //html为空时直接打开业务包startUrl
            if (html.startsWith("/" + downloadItem.getFunction().getKey())) {
                html = html.replaceFirst("/" + downloadItem.getFunction().getKey(), "");
            }
            uri = "file://" + downloadItem.getPath() + html;
        }
        Log.i("Zachary1", "===2===downloadItem.getPath()=====" + downloadItem.getPath());
        Log.i("Zachary1", "===2===javaScript=====" + html);
        Log.i("Zachary1", "===2===html=====" + uri);
        // Widget packages open in the widget engine, which casts context to Activity. Other
        // packages open in the web view with the row's navigation flag and start page.
        if (downloadItem.isWeWidget()) {
            CorWeEngine.getInstance().startCustomWidget((Activity) context, null, downloadItem.getPath());
        } else {
            int showNavigation = function.getSpaceApplication().getShowNavigation();
            String startPage = function.getSpaceApplication().getStartPageIcon();
            startWebBrowser(context, uri, function.getSpaceApplication().getAppCode(), showNavigation, startPage, callback);
        }
    }

    /**
     * Opens the file screen through the router with a callback of its own, so the startApp
     * caller's callback gets no result on this path.
     */
    private void openJmFileActivity(Context context){
        StringBuilder corUri = new StringBuilder("CorComponentICalnelor://activity/openMyFileActivity");
        CorRouter.getCorRouter().getmClient().invoke(context, new CorUri(corUri.toString()), new RouterCallback() {
            @Override
            public void callback(Result result) {

                int code =result.getCode();

            }
        });
    }
    public void startCommonApp(Context context, String moduleName, String sapeUri, CommonFunctionGroup functionGroup, RouterCallback callback) {
        if (functionGroup.isHeader) {
            return;
        }
        moduleName = TextUtils.isEmpty(moduleName) ? "" : moduleName;
        DownloadCommonItem<CommonFuntion> downloadItem = functionGroup.getDownloadItem();
        if (downloadItem == null) {
            showPromptDialog(context, context.getResources().getString(R.string.work_without_permission) + moduleName, callback);
            return;
        }
        CommonFuntion function = downloadItem.getFunction();
        if (function == null) {
            showPromptDialog(context, context.getResources().getString(R.string.work_without_permission) + moduleName, callback);
            return;
        }
        CORAgent.onEvent("8e366fbd", function.getKey(), function.getApplicationName()); //敏捷HAT统计数据
        if (function.getDisabled()) {
            showPromptDialog(context, context.getResources().getString(R.string.work_error_function_disabled), callback);
            return;
        }
        if (isUrlFunction(context, functionGroup, callback)) { //默认在Brower中打开
            return;
        }
        if (isNativeApp(context, functionGroup, callback)) {
            return;
        }
        if (TextUtils.isEmpty(function.getZipUrl())) {
            showPromptDialog(context, context.getResources().getString(R.string.work_error_download_url_empty), callback);
            return;
        }

        if (function.getDisabled()) {
            showPromptDialog(context, context.getResources().getString(R.string.work_app_has_been_disabled), callback);
            return;
        }
        function.setPackageState(0);
        function.setNewMsgCount(0);

        String uri = downloadItem.getStartUri();
        // A sapeUri that does not start with '/' is ignored, and the item's default start URI is
        // used.
        if (!TextUtils.isEmpty(sapeUri) && sapeUri.startsWith("/")) {
            uri = "file://" + downloadItem.getPath() + sapeUri;
        }
        if (downloadItem.isWeWidget()) {
            CorWeEngine.getInstance().startCustomWidget((Activity) context, null, downloadItem.getPath());
        } else {
            int showNavigation = function.getSpaceApplication().getShowNavigation();
            String startPage = function.getSpaceApplication().getStartPageIcon();
            startWebBrowser(context, uri, function.getSpaceApplication().getAppCode(), showNavigation, startPage, callback);
        }
    }

    /**
     * Convenience form with empty strings and no callback: dialogs still appear, but no result is
     * reported.
     */
    public void startApp(Context context, FunctionGroup functionGroup) {
        startApp(context, "", "", "", "", functionGroup, null);
    }

    /**
     * Convenience form for common-area items, with empty names and no callback.
     */
    public void startApp(Context context, CommonFunctionGroup functionGroup) {
        startCommonApp(context, "", "", functionGroup, null);
    }


    /**
     * Returns whether the item is a native app, and handles it in that case. An installed app is
     * launched and reported as success. One package name gets an explicit route activity with the
     * item's goto code as type, started from the application context, which is why
     * FLAG_ACTIVITY_NEW_TASK is set. A missing app gets a download prompt.
     */
    private boolean isNativeApp(Context context, FunctionGroup commonFunctionGroup, RouterCallback callback) {
        boolean isNativeApp = false;
        Function function = commonFunctionGroup.getDownloadItem().getFunction();
        String scheme = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getPackName();
        String gotoCode = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getGotoCode();
        String download = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getDownload();
        isNativeApp = function.isNativeApp();
        if (isNativeApp) {
            boolean isInstalled = PhoneUtil.isAppInstalled(context, scheme);
            if (isInstalled) {
                if(scheme.equals("cn.com.thit.integration")){
                    ComponentName componentName = new ComponentName("cn.com.thit.integration", "cn.com.thit.integration.activity.RouteActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("type",gotoCode);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else{
                    // Other installed apps start through their launcher intent from the caller's
                    // context.
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(scheme);
                    context.startActivity(intent);
                }
                success(callback);
                function.setPackageState(0);
                function.update();
            } else {
                // The title uses the Wi-Fi string on Wi-Fi and the no-Wi-Fi string otherwise. The
                // message formats the zip size through formatFileLen.
                boolean iswifi = isWifi(context);
                String cancel = context.getResources().getString(R.string.work_download_no_wifi);
                String title = iswifi
                        ? context.getResources().getString(R.string.work_download_is_wifi)
                        : cancel;
                long fileSize = function.getZipSize();
                String str = context.getResources().getString(R.string.work_download_apk_size);
                String message = String.format(str, FilePathUtils.formatFileLen(fileSize));
                new PromptDialog.Builder(context)
                        .setTitle(title)
                        .setTitlePadding(new int[]{16, 30, 16, 0})
                        .setMessage(message)
                        .setMessageTextGravity(Gravity.CENTER)
                        .setMessagePadding(new int[]{16, 0, 16, 16})
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel(context, callback);
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (TextUtils.isEmpty(download)) {
                                    showPromptDialog(context, context.getResources().getString(R.string.work_error_download_url_empty), callback);
                                    return;
                                }
                                showToast(context, context.getResources().getString(R.string.work_app_downloading));
                                // The full base is prefixed here, and the file name is the text
                                // after the last '/'. For example, download pkg/demo.apk gives the
                                // name demo.apk.
                                String url = String.format("%s%s", LogicEngine.getMxmUrl(), download);
                                String name = url.substring(url.lastIndexOf("/") + 1, url.length());

                                // The analytics event is sent only when the update task started;
                                // success is reported to the caller either way.
                                boolean isSucessful = UpdateManager.getInstance().startNotiUpdateTask(context, url, name);
                                if (isSucessful) {
                                    CORAgent.onEvent("731bbc09", function.getKey(), function.getApplicationName());
                                }
                                success(callback);
                            }
                        })
                        .create()
                        .show();
            }
        }
        return isNativeApp;
    }

    /**
     * Same flow as the FunctionGroup overload, for common-area items.
     */
    private boolean isNativeApp(Context context, CommonFunctionGroup commonFunctionGroup, RouterCallback callback) {
        boolean isNativeApp = false;
        CommonFuntion function = commonFunctionGroup.getDownloadItem().getFunction();
        String scheme = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getPackName();
        String goto_code = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getGotoCode();
        String download = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getDownload();
        isNativeApp = function.isNativeApp();
        if (isNativeApp) {
            boolean isInstalled = PhoneUtil.isAppInstalled(context, scheme);
            if (isInstalled) {
                if(scheme.equals("cn.com.thit.integration")){
                    ComponentName componentName = new ComponentName("cn.com.thit.integration", "cn.com.thit.integration.activity.RouteActivity");
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    intent.putExtra("type",goto_code);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(scheme);
                    context.startActivity(intent);
                }
                success(callback);
                function.setPackageState(0);
                function.update();
            } else {
                boolean iswifi = isWifi(context);
                String cancel = context.getResources().getString(R.string.work_download_no_wifi);
                String title = iswifi
                        ? context.getResources().getString(R.string.work_download_is_wifi)
                        : cancel;
                long fileSize = function.getZipSize();
                String str = context.getResources().getString(R.string.work_download_apk_size);
                String message = String.format(str, FilePathUtils.formatFileLen(fileSize));
                new PromptDialog.Builder(context)
                        .setTitle(title)
                        .setTitlePadding(new int[]{16, 30, 16, 0})
                        .setMessage(message)
                        .setMessageTextGravity(Gravity.CENTER)
                        .setMessagePadding(new int[]{16, 0, 16, 16})
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel(context, callback);
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (TextUtils.isEmpty(download)) {
                                    showPromptDialog(context, context.getResources().getString(R.string.work_error_download_url_empty), callback);
                                    return;
                                }
                                showToast(context, context.getResources().getString(R.string.work_app_downloading));
                                String url = String.format("%s%s", LogicEngine.getMxmUrl(), download);
                                String name = url.substring(url.lastIndexOf("/") + 1, url.length());

                                boolean isSucessful = UpdateManager.getInstance().startNotiUpdateTask(context, url, name);
                                if (isSucessful) {
                                    CORAgent.onEvent("731bbc09", function.getKey(), function.getApplicationName());
                                }
                                success(callback);
                            }
                        })
                        .create()
                        .show();
            }
        }
        return isNativeApp;
    }

    /**
     * A non-empty URL marks a URL app. It opens in the web view with the function key as app code
     * and the row's navigation flag and start page, and returning true stops the launch pipeline.
     */
    private boolean isUrlFunction(Context context, FunctionGroup commonFunctionGroup, RouterCallback callback) {
        String url = commonFunctionGroup.getDownloadItem().getFunction().getUrlApp();
        String startPage = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getStartPageIcon();
        int showNavigation = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getShowNavigation();
        if (!TextUtils.isEmpty(url)) {
            startWebBrowser(context, url, commonFunctionGroup.getDownloadItem().getFunction().getKey(), showNavigation, startPage, callback);
            return true;
        }
        return false;
    }

    /**
     * Same rule as the FunctionGroup overload, for common-area items.
     */
    private boolean isUrlFunction(Context context, CommonFunctionGroup commonFunctionGroup, RouterCallback callback) {
        String url = commonFunctionGroup.getDownloadItem().getFunction().getUrlApp();
        String startPage = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getStartPageIcon();
        int showNavigation = commonFunctionGroup.getDownloadItem().getFunction().getSpaceApplication().getShowNavigation();
        if (!TextUtils.isEmpty(url)) {
            startWebBrowser(context, url, commonFunctionGroup.getDownloadItem().getFunction().getKey(), showNavigation, startPage, callback);
            return true;
        }
        return false;
    }

    /**
     * Plain web-view open with an empty app code and start page, navigation flag 0 and no
     * callback.
     */
    public void startWebBrowser(Context context, String url) {
        startWebBrowser(context, url, "", 0, "", null);
    }

    /**
     * This overload takes url before appCode and passes them on in the full form's order, appCode
     * first, with empty page params.
     */
    public void startWebBrowser(Context context, String url, String appCode, int showNavigation, String startPage, RouterCallback callback) {
        startWebBrowser(context, appCode, url, "", showNavigation, startPage, callback);
    }

    public void startWebBrowser(final Context context, String appCode, String url, String pageParams, int showNavigation, String startPage, RouterCallback callback) {
        // Routes to the home component's web activity. Each value is sent as a named string
        // parameter; showNavigation is turned into text and a null or empty pageParams is sent as
        // empty.
        CorUri corUri = new CorUri("CorComponentHome",
                CorUri.Patten.ENUM.activity,
                "startWebActivity1",
                new CorUri.Param("HTML_URL", url),
                new CorUri.Param("APP_CODE", appCode),
                new CorUri.Param("SHOW_NAVIGATION", showNavigation + ""),
                new CorUri.Param("START_PAGE", startPage),
                new CorUri.Param("pageParams", TextUtils.isEmpty(pageParams) ? "" : pageParams));
        // The router's result is forwarded to the caller's callback when there is one.
        CorRouter.getCorRouter().getmClient().invoke(context, corUri, new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (callback != null) {
                    callback.callback(result);
                }
            }
        });
    }

    /**
     * Returns true when no public library file is missing. Otherwise it shows a download prompt
     * and returns false at once. Confirming downloads the missing libraries as one batch behind a
     * progress dialog; when all succeed it calls startApp again, and otherwise it shows the
     * failure message. The cancel listener reports -2.
     */
    private boolean isCommonAllExist(Context context, String moduleName, String sapeUri, String html, String option, FunctionGroup functionGroup, RouterCallback callback) {
        List<DownloadItem<Function>> needDownloads = checkAndNeedDownloadCommon();
        if (needDownloads == null || needDownloads.isEmpty()) {
            //公共库包都已存在
            return true;
        }
        new PromptDialog.Builder(context)
                .setMessage(context.getString(R.string.work_download_now))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //取消任务不继续往下走
                        cancel(context, callback);
                    }
                })
                .setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialog progressDialog = ProgressDialog.createDialog(context, false);
                        progressDialog.show();
                        downloadZip(needDownloads, new FunctionDownloadListener() {
                            @Override
                            public void allCommonDownload(boolean isSuccess) {
                                progressDialog.dismiss();
                                if (isSuccess) {
                                    startApp(context, moduleName, sapeUri, html, option, functionGroup, callback);
                                } else {
                                    showPromptDialog(context, context.getResources().getString(R.string.work_public_downloaded_fail), callback);
                                }
                            }

                            @Override
                            public void oneCommonDownload(DownloadItem<Function> downloadItem, boolean isSuccess) {

                            }
                        });
                    }
                })
                .show();
        return false;
    }

    /**
     * Passes when both the package file and its index page exist. Otherwise it prompts; confirming
     * downloads only this item, posts a refresh event so the list redraws, and then relaunches on
     * success or shows the failure message.
     */
    private boolean checkSpaceApplication(Context context, String moduleName, String sapeUri, String html, String option, FunctionGroup functionGroup, RouterCallback callback) {
        //业务包下载更新
        DownloadItem<Function> downloadItem = functionGroup.getDownloadItem();
        if (downloadItem.getFile().exists() && new File(downloadItem.getIndexPath()).exists()) {
            return true;
        }
        new PromptDialog.Builder(context)
                .setMessage(context.getResources().getString(R.string.work_download_now))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        //取消任务不继续往下走
                        cancel(context, callback);
                    }
                })
                .setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ProgressDialog progressDialog = ProgressDialog.createDialog(context, false);
                        progressDialog.show();
                        downloadZip(downloadItem, new FunctionDownloadListener() {
                            @Override
                            public void allCommonDownload(boolean isSuccess) {
                                progressDialog.dismiss();
                                //更新完成，刷新页面
                                EventBus.getDefault().post(new OnRefreshWorkspaceEvent("notifyItemChanged"));
                                if (isSuccess) {
                                    startApp(context, moduleName, sapeUri, html, option, functionGroup, callback);
                                } else {
                                    showPromptDialog(context, context.getResources().getString(R.string.work_public_downloaded_fail), callback);
                                }
                            }

                            @Override
                            public void oneCommonDownload(DownloadItem<Function> downloadItem, boolean isSuccess) {

                            }
                        });
                    }
                })
                .show();
        return false;
    }

    /**
     * Shows the message with a confirm button and immediately reports -1 with the message to the
     * callback, without waiting for the dialog to close.
     */
    public void showPromptDialog(Context context, String msg, RouterCallback callback) {
        new PromptDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.confirm), null)
                .show();
        if (callback != null) {
            callback.callback(new RouterCallback.Result(-1, msg, ""));
        }
    }

    private void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when an active network exists and its type is Wi-Fi; having no connection counts
     * as not Wi-Fi.
     */
    private boolean isWifi(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        NetworkInfo mobNetInfo = connectMgr.getActiveNetworkInfo();
        if (mobNetInfo != null && mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Result code -2 with the user-cancel string marks a cancel by the user, apart from -1 for
     * errors and 0 for success.
     */
    private void cancel(Context context, RouterCallback callback) {
        if (callback != null) {
            RouterCallback.Result result = new RouterCallback.Result(-2, context.
                    getString(R.string.work_user_cancel), "");
            callback.callback(result);
        }
    }

    /**
     * Code 0 with an empty message and empty data reports success.
     */
    private void success(RouterCallback callback) {
        if (callback != null) {
            RouterCallback.Result result = new RouterCallback.Result(0, "", "");
            callback.callback(result);
        }
    }

    /**
     * Empty or null keys return null without querying.
     */
    public SpaceApplication querySpaceApplicationByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return mDBHelper.querySpaceApplicationByKey(key);
    }

    public List<SpaceApplication> querySpaceApplication() {
        return mDBHelper.querySpaceApplication();
    }

    /**
     * Same download, unzip and reporting steps as CommonDownHandler, for common-area items. It has
     * only the three-argument constructor.
     */
    public class CommonAppDownHandler extends SingDownNetWorkTask {
        CommonFunctionDownloadListener functionDownloadListener;
        DownloadCommonMarker marker;
        DownloadCommonItem<CommonFuntion> downloadItem;

        public CommonAppDownHandler(DownloadCommonItem<CommonFuntion> downloadItem, CommonFunctionDownloadListener functionDownloadListener, DownloadCommonMarker marker) {
            this.downloadItem = downloadItem;
            this.functionDownloadListener = functionDownloadListener;
            this.marker = marker;
        }

        @Override
        public ResponseBody getNetResponseBody() {
            // With no package description there is no path to request, so the body is null.
            if (mFileSubPackage == null) {
                return null;
            }
            try {
                String netPath = mFileSubPackage.getNetPath();
                return LogicEngine.getInstance().getSystemController().downloads(netPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public FileSubPackage setFileSubPackage() {
            // 填充数据包信息
            FileSubPackage fileSubPackage = new FileSubPackage();
            fileSubPackage.setCompulsive(true);
            fileSubPackage.setFunction(2);
            // The zip is written to the common item's zip path and unpacked from there later.
            fileSubPackage.setLocalPath(downloadItem.getZip().getPath());
            //http
            String url = downloadItem.getUrl();
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            //mxmUrl 末尾带 "/"，去掉后再拼接下载地址
            String netPath = String.format("%s%s", LogicEngine.getMxmUrl().substring(0, LogicEngine.getMxmUrl().length() - 1), url);
            fileSubPackage.setNetPath(netPath);
            return fileSubPackage;
        }

        @Override
        public void doInBackgroud(boolean result) {
            super.doInBackgroud(result);
            if (result) {
                //解压缩
                long startTime = System.currentTimeMillis();
                // The archive is deleted only after a successful unpack.
                if (FilePathUtils.unZipResourcePackage(downloadItem.getZip(), downloadItem.getUnzipDir())) {
                    if (downloadItem.getZip().exists()) {
                        boolean delete = downloadItem.getZip().delete();
                        Log.e("workspace", "删除》》》 " + downloadItem.getZip().getPath() + "\n消耗：" + (System.currentTimeMillis() - startTime) + "\n结果：" + delete);
                    }
                }
            }
        }

        @Override
        public SingNetFileTransferListener setSingNetFileTransferListener() {
            return null;
        }

        @Override
        public void onPostExecute(Boolean result) {
            //下载结束 连同解压
            if (result) {
                downloadItem.setProgress(100);
                downloadItem.getFunction().updateDownloadstate(1);
            } else {
                downloadItem.getFunction().updateDownloadstate(-1);
                downloadItem.setProgress(0);
            }
            if (functionDownloadListener == null) {
                return;
            }
            functionDownloadListener.oneCommonDownload(downloadItem, result);
            if (marker != null) {
                if (marker != null) {
                    // Same AND rule as CommonDownHandler: one false result makes the whole batch
                    // report false.
                    marker.result &= result;
                    marker.mark(downloadItem);
                    if (marker.isAllMark()) {
                        functionDownloadListener.allCommonDownload(marker.result);
                    }
                } else {
                    functionDownloadListener.allCommonDownload(result);
                }
            }
        }

        @Override
        public void onProgressUpdate(long downSize) {
            // Passes the downloaded size on to the common item.
            downloadItem.setmProgress(downSize);
        }
    }
}
