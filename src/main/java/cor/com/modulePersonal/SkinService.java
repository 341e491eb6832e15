/*
 * Serves the skin-related router calls. downloadHolidaySkinInfo asks the system controller for the
 * holiday skin list and turns each entry into a HolidaySkinInfo with parsed dates and a full
 * download URL. It stores the batch in the database, then queues one zip download per entry into
 * the skin directory. getSkin reads back the stored holiday skin when the current time is inside
 * its effect window, and otherwise the user's selected common skin; it rewrites the zip name to a
 * local path and hands the skin to the callback as JSON. SKIN_DIR is shared by the download target
 * paths and the directory check.
 */
package cor.com.modulePersonal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.annotations.RouterParam;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.MxmSkinDetailResult;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.modulePersonal.activity.EmpInfoActivity;
import cor.com.modulePersonal.db.manager.DBManager;
import cor.com.modulePersonal.db.table.HolidaySkinInfo;
import cor.com.modulePersonal.db.table.SkinInfo;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class SkinService {
    /**
     * Resolved once per instance from mkdirsSubFile("/skin"). Every local zip path and the
     * directory check build on it.
     */
    private String SKIN_DIR = FilePathUtils.getSDIntance().mkdirsSubFile("/skin");
    public void downloadHolidaySkinInfo(RouterCallback callback, @RouterParam("pushDate") String pushDate) {
        // Read before the request. Each stored download URL is this base followed directly by the
        // entry's Android skin URL, with no separator added.
        final String MXM_URL = LogicEngine.getMxmUrl();

        LogicEngine.getInstance().getSystemController().getHolidaySkinList(new XCallback<List<MxmSkinDetailResult>, ErrorResult>() {
            @Override
            public void onSuccess(List<MxmSkinDetailResult> mxmSkinDetailResultList) {
                // A null list ends the call without touching the database or starting downloads.
                if (mxmSkinDetailResultList == null) {
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ArrayList<HolidaySkinInfo> holidaySkinInfoList = new ArrayList<>();
                for (MxmSkinDetailResult mxmSkinDetailResult : mxmSkinDetailResultList) {
                    Date startDate = null;
                    Date endDate = null;
                    // An unparseable begin or end date falls back to the current time, so a
                    // malformed entry gets a window that starts or ends now instead of being
                    // dropped.
                    try {
                        startDate = simpleDateFormat.parse(mxmSkinDetailResult.getEffectBeginDate());
                    } catch (ParseException e) {
                        startDate = new Date();
                    }
                    try {
                        endDate = simpleDateFormat.parse(mxmSkinDetailResult.getEffectEndDate());
                    } catch (ParseException e) {
                        endDate = new Date();
                    }

                    HolidaySkinInfo holidaySkinInfo = new HolidaySkinInfo(mxmSkinDetailResult.getId(), startDate, endDate, mxmSkinDetailResult.getTitle(), mxmSkinDetailResult.getBgColor(), mxmSkinDetailResult.getTextColor(), mxmSkinDetailResult.getGuidePicNum(), MXM_URL + mxmSkinDetailResult.getAndroidSkinUrl(), mxmSkinDetailResult.getAndroidZipName());
                    holidaySkinInfoList.add(holidaySkinInfo);
                }
                // The whole batch is written in one transaction, replacing rows with the same key,
                // before any download is queued. The downloads then read their URL and zip name
                // from these same objects.
                DBManager.Companion.getInstance(Initializer.getInstance().getContext()).getMHolidaySkinInfoDao().insertOrReplaceInTx(holidaySkinInfoList);
                downloadHolidaySkin(holidaySkinInfoList);
            }

            @Override
            public void onFail(ErrorResult errorResult) {
            }
        });
    }

    private void downloadHolidaySkin(ArrayList<HolidaySkinInfo> holidaySkinInfoList) {
        for (HolidaySkinInfo holidaySkinInfo : holidaySkinInfoList) {
            // An entry whose zip name would resolve outside the skin directory is logged and
            // skipped, but its row stays in the database.
            if (!isInsideSkinDir(holidaySkinInfo.getAndroidZipName())) {
                Log.d("download", "invalid holiday skin file name");
                continue;
            }
            // 直接更新下载
            SingDownNetWorkTask singDownNetWorkTask = new SingDownNetWorkTask() {
                @Override
                public ResponseBody getNetResponseBody() {
                    // A failed request is logged and returns a null body instead of throwing.
                    try {
                        return LogicEngine.getInstance().getFileTransController().downloads(holidaySkinInfo.getAndroidSkinUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("download", "exception:" + e.getMessage());
                    }
                    return null;
                }

                @Override
                public FileSubPackage setFileSubPackage() {
                    FileSubPackage fileSubPackage = new FileSubPackage();
                    fileSubPackage.setNetPath(holidaySkinInfo.getAndroidSkinUrl());
                    // The target is SKIN_DIR plus the zip name, the same path that isInsideSkinDir
                    // checked.
                    fileSubPackage.setLocalPath(SKIN_DIR + File.separator + holidaySkinInfo.getAndroidZipName());
                    fileSubPackage.setFunction(5);
                    return fileSubPackage;
                }

                @Override
                public SingNetFileTransferListener setSingNetFileTransferListener() {
                    // Success and failure are only logged, and progress updates are ignored.
                    return new SingNetFileTransferListener() {
                        @Override
                        public void onFileTransferSuccess(FileSubPackage fileSubPackage) {
                            Log.d("download", "download holiday skin successfully");
                        }

                        @Override
                        public void onFileTransferFailed(FileSubPackage fileSubPackage) {
                            Log.d("download", "download holiday skin failed");
                        }

                        @Override
                        public void onFileTransferLoading(FileSubPackage fileSubPackage) {

                        }
                    };
                }
            };
            NetFileTransferControl.getFileTransferControl().onSingExecute(singDownNetWorkTask);
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved first. With SKIN_DIR
     * "/sd/skin", "red.zip" gives "/sd/skin/red.zip", which starts with "/sd/skin/", so the result
     * is true; "../red.zip" gives "/sd/red.zip", so it is false. The added separator also rejects
     * a sibling such as "/sd/skin2/x.zip". An IOException counts as outside.
     */
    private boolean isInsideSkinDir(String zipName) {
        try {
            String base = new File(SKIN_DIR).getCanonicalPath();
            String target = new File(SKIN_DIR + File.separator + zipName).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void getSkin(@RouterParam("context") Context context, RouterCallback callback) {
        // Without a callback there is nowhere to send a result, so nothing is read.
        if (callback == null) {
            return;
        }
        HolidaySkinInfo holidaySkin = DBManager.Companion.getInstance(context).getHolidaySkin();
        // The holiday skin is passed over when it is absent, when its window starts after now, or
        // when it ends before now. Both bounds are inclusive, so a skin whose end equals now still
        // applies.
        if (holidaySkin == null || holidaySkin.getEffectBeginDate().getTime() > new Date().getTime() || holidaySkin.getEffectEndDate().getTime() < new Date().getTime()) {
            // The common skin is looked up by the id stored under "selected_skin_id" in shared
            // preferences.
            SkinInfo selectedSkin = DBManager.Companion.getInstance(context).getSelectedCommonSkin(SharedPrefsHelper.get("selected_skin_id", ""));
            if (selectedSkin == null) {
                // Code 1 with an empty payload is sent only when neither skin applies. Both other
                // paths send code 0 with the skin serialized by Gson.
                callback.callback(new RouterCallback.Result(1, "", ""));
                return;
            }
            // The zip name is first prefixed with the skin directory. If the skin URL contains
            // "/", it is then replaced by the skin directory followed by the URL's last segment,
            // so ".../skins/red.zip" gives "<skin dir>/red.zip".
            selectedSkin.setAndroidZipName(FilePathUtils.getSDIntance().mkdirsSubFile("/skin") + File.separator + selectedSkin.getAndroidZipName());
            if (!TextUtils.isEmpty(selectedSkin.getAndroidSkinUrl()) && selectedSkin.getAndroidSkinUrl().contains("/")) {
                selectedSkin.setAndroidZipName(FilePathUtils.getSDIntance().mkdirsSubFile("/skin") + File.separator + selectedSkin.getAndroidSkinUrl().substring(selectedSkin.getAndroidSkinUrl().lastIndexOf("/") + 1));
            }
            callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(selectedSkin)));
        } else {
            // Same local path rewrite as the common skin branch. The change is made on the loaded
            // object and is not written back to the database here.
            holidaySkin.setAndroidZipName(FilePathUtils.getSDIntance().mkdirsSubFile("/skin") + File.separator + holidaySkin.getAndroidZipName());
            if (!TextUtils.isEmpty(holidaySkin.getAndroidSkinUrl()) && holidaySkin.getAndroidSkinUrl().contains("/")) {
                holidaySkin.setAndroidZipName(FilePathUtils.getSDIntance().mkdirsSubFile("/skin") + File.separator + holidaySkin.getAndroidSkinUrl().substring(holidaySkin.getAndroidSkinUrl().lastIndexOf("/") + 1));
            }
            callback.callback(new RouterCallback.Result(0, "", new Gson().toJson(holidaySkin)));
        }

    }

    /**
     * Only opens EmpInfoActivity for the given member; the callback is never invoked.
     */
    public void startEmpInfoActivity(@RouterParam("context") Context context, @RouterParam("memEntity") MemEntity memEntity, RouterCallback callback) {
        EmpInfoActivity.startMe(context, memEntity);
    }
}
