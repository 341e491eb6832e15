/*
 * Routes requests for opening files, picking photos, capturing pictures, video and audio, scanning
 * codes, reading business cards, choosing contacts and sharing, all through one process-wide
 * instance. Files are dispatched by file suffix or by a type name to the image viewer (reached
 * through the router), the text, zip and recording screens, the package installer, or the generic
 * opener in Util. Each capture, record or scan entry point stores the caller's callback in a field
 * and then starts a screen. The field is exposed through a getter and is replaced by the next
 * request. Contact picking and sharing send JSON to router components, and router results come
 * back through RouterCallback.
 */
package com.galdanex.access;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.ijomoo.R;
import com.selvono.xsimple.widget.AlertDialogEx;
import com.galdanex.access.activity.AccessCustomPictureActivity;
import com.galdanex.access.activity.AccessLookTXTActivity;
import com.galdanex.access.activity.AccessLookZipActivity;
import com.galdanex.access.activity.AccessPictureActivity;
import com.galdanex.access.activity.AccessRecordActivity;
import com.galdanex.access.activity.AccessRecordDialog;
import com.galdanex.access.activity.CameraActivity;
import com.galdanex.access.util.Util;
import com.galdanex.access.util.VCardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsavan.entity.MemEntity;
import com.solsavan.media.MediaResource;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import xsimple.modulepictureedit.manager.OnSelectedPhotoListener;
import xsimple.modulepictureedit.manager.PictureManager;

public class AccessInstance {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static AccessInstance instance;
    /**
     * Set by startChooseImage. The album listener reads this field rather than its parameter, so a
     * second call made before the first album returns sends both results to the newer callback.
     */
    private NativeImgCallBack mImgCallBack = null;
    /**
     * Callback of the most recent capture, record or scan request. Each entry point overwrites it,
     * and getAccessCallBack returns it.
     */
    private AccessCallBack mAccessCallBack = null;
    private Context mContext;
    /**
     * Read by goScanContinue to choose between starting a new scan screen and refreshing an open
     * one by broadcast. Nothing in this class assigns it.
     */
    public static boolean isShowScan;
    /**
     * Static, so it is shared across every use of the class. It is set by share and returned by
     * getShareCallBack.
     */
    static   ShareCallBack shareCallBack;

    private AccessInstance(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The context is replaced on every call, so toasts, dialogs and started activities use the
     * context from the latest caller. For example, after a call from screen A and then one from
     * screen B, B's context is used.
     */
    public static AccessInstance getInstance(Context mContext) {
        if (instance == null) {
            instance = new AccessInstance(mContext);
        }
        instance.mContext = mContext;
        return instance;
    }
    /*********************************************相册***********************************************/
    /**
     * 选图(回调里判断图片宽高，可以用BitmapFactory.decodeFile(imgPath)来获取bitmap对象)
     *
     * @param num
     * @param imgCallBack
     */
    public void startChooseImage(int num, final NativeImgCallBack imgCallBack) {
        // The callback is stored before the album opens, because the listener below reports
        // through the field.
        mImgCallBack = imgCallBack;
        PictureManager pm = new PictureManager(mContext);
        pm.openPhotoAlbum(new OnSelectedPhotoListener() {
            @Override
            public void onSelectePhoto(List<String> list, boolean b) {
                // The selection is passed on with select always true and the album's own flag as
                // isOriginal.
                mImgCallBack.resultImgCall(list,true,b);
            }

            // A single bitmap result is not forwarded to the callback.
            @Override
            public void onSelectedPhoto(Bitmap bitmap) {

            }

            @Override
            public void onNullSelect() {
                // When nothing is chosen, the callback receives an empty message.
                mImgCallBack.error("");
            }
        }, num);
    }

    /*********************************************打开文件***********************************************/
    public void openFile(String path) {
        File file = new File(path);
        openFile(file);
    }

    /**
     * Dispatches on the text after the last dot in the whole path, ignoring case. For
     * "/sdcard/a/Photo.JPG" the suffix is ".JPG", so the file opens as an image. For
     * "/sdcard/v1.2/readme" the suffix is ".2/readme", so the file falls through to Util.openFile.
     */
    public void openFile(File file) {
        if (!isExists(file)) {
            return;
        }
        String path = file.getAbsolutePath();
        // 无后缀名时按未知类型处理
        int dot = path.lastIndexOf(".");
        // The suffix keeps the leading dot, which is why the comparisons below include it.
        String suffix = dot < 0 ? "" : path.substring(dot, path.length());

        if (".gif".equalsIgnoreCase(suffix) || ".png".equalsIgnoreCase(suffix) || ".jpg".equalsIgnoreCase(suffix)
                || ".jpeg".equalsIgnoreCase(suffix)) {
            openImage(path);
        } else if (".txt".equalsIgnoreCase(suffix)) {
            openTxt(path);
        } else if (".apk".equalsIgnoreCase(suffix)) {
            installApk(new File(path));
        } else if (".zip".equalsIgnoreCase(suffix) || ".jar".equalsIgnoreCase(suffix) || ".rar".equalsIgnoreCase(suffix)) {
            openZip(file);
        } else if (".amr".equalsIgnoreCase(suffix) || ".wav".equalsIgnoreCase(suffix) || ".mp3".equalsIgnoreCase(suffix)) {
            // Audio files open the record dialog in playback mode.
            openRecord(path);
        } else {
            // Any suffix not matched above, including an empty one, uses the generic opener.
            Util.openFile(mContext, new File(path));
        }
    }

    public void openFileByType(String type, String path) {
        File file = new File(path);
        openFileByType(type, file);
    }

    public enum FILE_TYPE {
        IMAGE,
        AUDIO,
        VEDIO,
        TEXT,
        OFFICE,
        WEBSITE,
        INSTALL,
        ZIP

    }

    /**
     * Matches the caller's type string against the enum constant names, ignoring case, so "image"
     * selects IMAGE. VEDIO, OFFICE and any unknown string fall through to Util.openFile.
     */
    public void openFileByType(String type, File file) {
        if (!isExists(file)) {
            return;
        }
        String path = file.getAbsolutePath();
        if (FILE_TYPE.IMAGE.toString().equalsIgnoreCase(type)) {
            openImage(path);
        } else if (FILE_TYPE.TEXT.toString().equalsIgnoreCase(type)) {
            openTxt(path);
        } else if (FILE_TYPE.INSTALL.toString().equalsIgnoreCase(type)) {
            installApk(new File(path));
        } else if (FILE_TYPE.ZIP.toString().equalsIgnoreCase(type)) {
            openZip(file);
        } else if (FILE_TYPE.AUDIO.toString().equalsIgnoreCase(type)) {
            openRecord(path);
        } else if (FILE_TYPE.WEBSITE.toString().equalsIgnoreCase(type)) {
            // endsWith("html") matches ".html" as well as any name that ends in those letters. A
            // ".htm" file goes to the generic opener.
            if (path.endsWith("html")) {
                // Uses an implicit intent whose action is the package name plus ".WebActivity".
                // startActivity throws ActivityNotFoundException if no activity declares that
                // action.
                Intent intent = new Intent(mContext.getPackageName() + ".WebActivity");
                intent.putExtra("HTML_URL", "file://" + path);
                mContext.startActivity(intent);
            } else {
                Util.openFile(mContext, new File(path));
            }
        } else {
            Util.openFile(mContext, new File(path));
        }
    }

    /**
     * Wraps a single path so it opens in the list viewer at index 0.
     */
    public void openImage(String path) {
        List<String> arr = new ArrayList<String>();
        arr.add(path);
        openImage(arr);
    }

    public void openImage(List<String> nets) {
        openImageByCurIndex(nets,0);
    }
    /**
     * Each string becomes a MediaResource holding a network path. The list is serialized to JSON
     * and sent to the image viewer method through the router, with the index as a string. A
     * negative index is not reset and is passed through unchanged.
     */
    public void openImageByCurIndex(List<String> nets,int curIndex) {
        // An index equal to or greater than the list size is reset to 0.
        if (curIndex >= nets.size()) {
            curIndex = 0;
        }
        // The list is declared as a raw type because it is handed to mediaResourceListToJson.
        List  list=new ArrayList<MediaResource>();
        for (String url:nets){
            MediaResource bean= new MediaResource();
            bean.setNetPath(url);
            list.add(bean);
        }
        CorUri corUri = new CorUri("CorComponentIM", CorUri.Patten.ENUM.method, "startImageViewer",
                new CorUri.Param("resources", MediaResource.mediaResourceListToJson(list)),
                new CorUri.Param("index", curIndex+""));
        CorRouter.getCorRouter().getmClient().invoke(mContext, corUri, new RouterCallback() {
                @Override
                public void callback(Result result) {
                    // A result code of 0 means success. Any other code shows the router's message
                    // as a toast.
                    if(result.getCode() !=0 ){
                        Toast.makeText(mContext,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }
    /**********************************************录音*******************************************/
    /**
     * 跳转至自定义录音界面
     */
    public void goRecord(final AccessCallBack accessCallBack) {
        // If external storage is not mounted, this returns after the toast and does not store the
        // callback.
        if (!isSD()) {
            return;
        }
        mAccessCallBack = accessCallBack;

        // The dialog is created without a path, which selects recording. openRecord passes a path
        // to select playback.
        final AccessRecordDialog dialog = new AccessRecordDialog(mContext);
        dialog.show();
    }
    /**
     * 跳转录音部分
     */
    public void goRecordActivity(String Uid,String storeId,String tourSignId,final AccessCallBack accessCallBack) {
        // Unlike goRecord, this does not check storage first. The Uid argument is sent under the
        // extra key "channelId".
        mAccessCallBack = accessCallBack;
        Intent intent = new Intent(mContext,AccessRecordActivity.class);
        intent.putExtra("channelId",Uid);
        intent.putExtra("storeId",storeId);
        intent.putExtra("tourSignId",tourSignId);
        mContext.startActivity(intent);
    }

    /**
     * 播放录音
     *
     * @param path
     */
    private void openRecord(String path) {
        File file = new File(path);
        // The file is checked again here because openRecord is private and the existence check
        // toasts on its own.
        if (!isExists(file)) {
            return;
        }
        // Passing the path opens the dialog for playing an existing recording.
        AccessRecordDialog dialog = new AccessRecordDialog(mContext, path);
        dialog.show();

    }

    /**********************************************拍照*******************************************/
    /**
     * 拍照
     *
     * @param accessCallBack
     */
    public void goPicture(AccessCallBack accessCallBack) {
        // No storage check is made here, unlike goCustomPicture and goVideo.
        mAccessCallBack = accessCallBack;

        // The file name is a timestamp to the second plus ".jpg". Two calls within the same second
        // therefore produce the same target path.
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        String path = sdFormatter.format(date) + ".jpg";
        // The photo goes into the "/image" subdirectory supplied by FilePathUtils, and
        // CameraActivity receives the absolute path.
        File file = new File(FilePathUtils.getSDIntance().mkdirsSubFile("/image"), path);
        Intent intent = new Intent(mContext, CameraActivity.class);
        intent.putExtra("path", file.getAbsolutePath());// 添加拍摄的照片路径
        mContext.startActivity(intent);
    }

    /**********************************************自定义拍照*****不带录像**********************************/
    /**
     * 自定义拍照
     */
    public void goCustomPicture(final AccessCallBack accessCallBack) {
        if (!isSD()) {
            return;
        }

        mAccessCallBack = accessCallBack;

        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The custom capture saves as ".png", while goPicture uses ".jpg".
        String path = sdFormatter.format(date) + ".png";
        File file = new File(FilePathUtils.getSDIntance().mkdirsSubFile("/image"), path);
        Intent intent = new Intent(mContext, AccessCustomPictureActivity.class);
        intent.putExtra("path", file.getAbsolutePath());// 添加拍摄的照片路径
        // The "type" extra selects the mode: "1" here for photo only, while goVideo, goScan and
        // goScanContinue send "2", "3" and "4" to AccessPictureActivity.
        intent.putExtra("type", "1");
        mContext.startActivity(intent);

    }

    /*****************************************自定义拍照*****带录像********************************************/
    /**
     * @param time      时间
     * @param size      质量
     * @param a
     */
    public void goVideo(int time, int size, AccessCallBack a) {
        if (!isSD()) {
            return;
        }
        mAccessCallBack = a;
        Intent intent = new Intent(mContext, AccessPictureActivity.class);
        // The time and size arguments are sent as the "time" and "quality" extras.
        intent.putExtra("time", time);
        intent.putExtra("quality", size);
        intent.putExtra("type", "2");
        mContext.startActivity(intent);
    }
    /*****************************************二维码********************************************/
    public void goScan(String msg, AccessCallBack a) {
        mAccessCallBack = a;
        Intent intent = new Intent(mContext, AccessPictureActivity.class);
        // Mode "3" is a single scan, with the caller's message sent under "value".
        intent.putExtra("type", "3");
        intent.putExtra("value", msg);
        mContext.startActivity(intent);
    }

    /**
     * 连续扫描
     *
     * @param a
     * @param msg
     */
    public void goScanContinue(AccessCallBack a, String msg) {
        // The callback is replaced before either branch, so a refresh also redirects results to
        // the newest callback.
        mAccessCallBack = a;

        //判断当前扫描页面是否存在，调起只刷新数据
        if(!isShowScan) {
            Intent intent = new Intent(mContext, AccessPictureActivity.class);
            intent.putExtra("type", "4");
            intent.putExtra("value", msg);
            mContext.startActivity(intent);
        }else {

      // The broadcast action is the package name plus ".refresh_scan". Only receivers registered
      // for that action receive the new "value".
      Intent intent = new Intent(mContext.getPackageName()
                    + ".refresh_scan");
            intent.putExtra("value", msg);
            mContext.sendBroadcast(intent);
        }
    }

    /*****************************************名片识别********************************************/
    /**
     * 名片识别
     */
    public void goVCardDiscern(int from,final AccessCallBack callBack) {
        // A from value of 1 takes a photo with the camera. Any other value opens the album limited
        // to one image.
        if (from == 1) {//摄像
            goPicture(new AccessCallBack() {
                @Override
                public void success(String path) {
                    // The caller's callback goes straight to upVCard, so the recognition result or
                    // error reaches the caller without passing through this class.
                    VCardUtils cardUtils = VCardUtils.getInstance();
                    cardUtils.upVCard(path, callBack);
                }

                @Override
                public void error(String msg) {
                    callBack.error(msg);
                }
            });
        } else {
            startChooseImage(1,new NativeImgCallBack() {
                @Override
                public void resultImgCall(List<String> imgPath, boolean select, boolean isOriginal) {
                    VCardUtils cardUtils = VCardUtils.getInstance();
                    // This reads the first path only. Album errors, including an empty selection,
                    // are passed on to callBack.
                    cardUtils.upVCard(imgPath.get(0), callBack);
                }

                @Override
                public void error(String msg) {
                    // Album errors reach the caller with the album's message.
                    callBack.error(msg);
                }
            });
        }
    }

    /**
     * 识别声音
     */
    public void goVoiceDiscern(AccessCallBack accessCallBack, int inputType) {

           }
    /***********************************************************************************/
    /**
     * 打开txt格式的文件
     *
     * @param path
     */
    private void openTxt(String path) {
        File file = new File(path);
        if (!isExists(file)) {
            return;
        }
        String title = "txt";
        try {
            int start = path.lastIndexOf("/");
            int end = path.lastIndexOf(".");
            title = path.substring(start + 1, end);
        } catch (Exception e) {
        }
        Intent intent = new Intent(mContext, AccessLookTXTActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        mContext.startActivity(intent);
    }


    /**
     * 安装  .apk格式的文件
     *
     * @param file
     */
    private void installApk(File file) {
        if (!isExists(file)) {
            return;
        }
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 执行的数据类型
        intent.setDataAndType(FilePathUtils.getUri(mContext, file),
                "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an activity. The read grant lets the
        // installer open the URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }


    /************************************公共部分**********************************************/
    /**
     * 打开zip格式的文件
     *
     * @param file
     */
    private void openZip(File file) {
        if (!isExists(file)) {
            return;
        }
        // The viewer receives only the absolute path.
        Intent intent = new Intent(mContext, AccessLookZipActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        mContext.startActivity(intent);
    }


    /**
     * 判断文件是否存在
     *
     * @param file
     * @return
     */
    private boolean isExists(File file) {
        // A null or missing file shows a toast and returns false, so every caller stops without an
        // error callback.
        if (file != null && file.exists()) {
            return true;
        }
        Toast.makeText(mContext, "文件不存在！", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * 判断SD卡是否存在
     */
    private boolean isSD() {
        // Only MEDIA_MOUNTED counts as present. A card mounted read-only is reported as missing.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(mContext, "SD卡不存在，请插入SD卡！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }

    /**************************************选择联系人****************************************************/
    /**
     * 选择人员，maxCount>1 时可选择按部门或按人员选择
     *
     * @param context
     * @param users
     * @param minCount
     * @param maxCount
     * @param callBack
     */
    public void goSelUsers(Context context, final List<MemEntity> users, final int minCount, final int maxCount, final SeleUsersCallBack callBack) {
        // The router data is parsed as a JSON array of MemEntity. A null or empty list is reported
        // as "cancel", the same message the dialog's cancel button sends, so callers cannot tell
        // the two apart. With a null callBack, the results are dropped.
        final RouterCallback routerCallback = new RouterCallback() {
            @Override
            public void callback(Result result) {
                if (callBack == null)
                    return;
                if (result.getCode() == 0) {
                    Type type = new TypeToken<ArrayList<MemEntity>>() {
                    }.getType();
                    ArrayList<MemEntity> user = new Gson().fromJson(result.getData(), type);
                    if (user == null || user.isEmpty()) {
                        callBack.error("cancel");
                    } else {
                        callBack.success(user);
                    }

                } else {
                    callBack.error(result.getMsg());
                }
            }
        };
        // When more than one user may be chosen, a dialog offers a choice between picking by
        // department and picking by person. With maxCount 1 or less, the address book opens
        // directly.
        if (maxCount > 1) {
            final AlertDialogEx.Builder builder = new AlertDialogEx.Builder(context);
            final View view = View.inflate(context, R.layout.jm_dlg_choose_member, null);
            builder.setView(view);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callBack != null)
                        callBack.error("cancel");
                }
            });
            final AlertDialogEx dlg = builder.create();
            view.findViewById(R.id.llayout_dept).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is started before the chooser dialog is dismissed. Both branches
                    // share routerCallback, so they report results the same way.
                    startOrganization(minCount, maxCount, users, routerCallback);
                    dlg.dismiss();
                }
            });
            view.findViewById(R.id.llayout_emp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAddressBook(minCount, maxCount, users, routerCallback);
                    dlg.dismiss();
                }
            });
            dlg.show();
        } else {
            startAddressBook(minCount, maxCount, users, routerCallback);
        }


    }

    private void startOrganization(final int minCount, final int maxCount, List<MemEntity> users, RouterCallback callBack) {
        // The preselected users are serialized with Gson and appended as the initUsers query
        // value. excludeUsers is always an empty array.
        final String initUsers = new Gson().toJson(users);
        CorRouter.getCorRouter().getmClient().invoke(mContext,
                new CorUri("CorComponentContact://method/startOrganization?minCount=" + minCount + "&maxCount=" + maxCount + "&excludeUsers=[]&initUsers=" + initUsers)
                , callBack);
    }

    private void startAddressBook(final int minCount, final int maxCount, List<MemEntity> users, RouterCallback callBack) {
        // Builds the same query shape as startOrganization but calls the startAddressBook method.
        final String initUsers = new Gson().toJson(users);
        CorRouter.getCorRouter().getmClient().invoke(mContext, new CorUri("CorComponentContact://method/startAddressBook?minCount=" + minCount + "&maxCount=" + maxCount + "&excludeUsers=[]&initUsers=" + initUsers)
                , callBack);
    }


    /**
     * 回调
     */
    public interface AccessCallBack {
        void success(String path);

        void error(String msg);
    }

    /**
     * Returns the callback from the latest capture, record or scan request, or null if none has
     * been made yet.
     */
    public AccessCallBack getAccessCallBack() {
        return mAccessCallBack;
    }

    /**
     * 图片回调接口
     */
    public interface NativeImgCallBack {
        void resultImgCall(List<String> imgPath, boolean select, boolean isOriginal);
        void error(String msg);
    }

    /**
     * Returns the callback of the most recent startChooseImage call, or null before the first
     * call.
     */
    public NativeImgCallBack getImgCallBack() {
        return mImgCallBack;
    }


    /**
     * 回调
     */
    public interface SeleUsersCallBack {
        void success(ArrayList<MemEntity> users);

        void error(String msg);
    }

    /****************************************************分享***************************************************/

    /**
     * 分享
     *
     * @param shareCallBack
     */
    public void share(JSONObject json, ShareCallBack shareCallBack) {
        // The callback is stored statically before routing. The router's result is ignored here,
        // and nothing in this class calls success or error on it.
        AccessInstance.shareCallBack = shareCallBack;
        CorUri corUri = new CorUri("CorComponentShare", CorUri.Patten.ENUM.method, "startShare",
                new CorUri.Param("shareData", new Gson().toJson(json)),
        new CorUri.Param("showType", "text"));
        CorRouter.getCorRouter().getmClient().invoke(mContext, corUri, new RouterCallback() {
            @Override
            public void callback(Result result) {
            }
        });
    }


    public interface ShareCallBack {
        void success();

        void error(String msg);
    }

    /**
     * Returns the static callback set by the last share call, whichever instance or context made
     * that call.
     */
    public ShareCallBack getShareCallBack() {
        return shareCallBack;
    }
}
