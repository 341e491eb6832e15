/*
 * Routes a file-open request, given as arguments or as JSON with path, type and suffix, to a
 * viewer. Web pages go to an in-app web activity and images to a photo preview. Remote or external
 * office, audio and video files are opened by the system, after a download when needed. Files in
 * assets or in the app's cache or files directory are first copied to a shared temp directory on a
 * background AsyncTask. Progress dialogs are shown before each async step and dismissed in
 * CallBack implementations, and downloads record a URL-to-local-path entry so later requests for
 * the same URL reuse the file while it exists.
 */
package com.selvono.access.control;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.solsavan.PubConstant;
import com.solsavan.R;
import com.solsavan.controller.PreviewConroller;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingDownNetWorkTask;

import cor.com.module.util.FilePathUtils;
import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.PromptDialog;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import xsimple.modulepictureedit.manager.PictureManager;

public class FileControl {

    private static String LOCAL_PREFIX = "file://";

    public FileControl() {
    }

    /**
     * 与文件相关的接口入口
     *
     * @param context
     * @param url      文件的url
     * @param fileType 文件的类型
     * @param parms
     */
    public void openFile(final Context context, final String url, final String fileType, final String parms) {
        // Packs the three arguments into the JSON form the other overload parses, with parms
        // stored as "suffix". If put throws, the stack trace is printed and nothing opens, with no
        // toast.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("path", url);
            jsonObject.put("type", fileType);
            jsonObject.put("suffix", parms);

            openFile(context, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 与文件相关的接口入口
     *
     * @param context
     * @param json    json格式的参数："{\"path\":\"文件路径\",\"type\":\"WEBSITE/IMAGE/OFFICE/AUDIO/VEDIO\",\"suffix\":\"文件后缀\"}"
     */
    public void openFile(final Context context, final String json) {
        // A null or empty string shows the empty-parameter toast and stops.
        if (TextUtils.isEmpty(json)) {
            showToast(context, context.getString(R.string.business_parameter_is_empty));
            return;
        }

        try {
            // optString yields "" for a missing key, so a missing path is stopped by the check
            // below and a missing type matches no branch.
            JSONObject jsonObject = new JSONObject(json);
            String path = jsonObject.optString("path");
            String type = jsonObject.optString("type");
            String suffix = jsonObject.optString("suffix");
            //参数有误，文件接口有错
            if (TextUtils.isEmpty(path)) {
                showToast(context, context.getString(R.string.business_file_url_is_empty));
                return;
            }

            //如果是网页直接打开
            if ("WEBSITE".equals(type)) {
                // No existence check is made for web pages; the web activity receives the prefixed
                // path as is.
                openWebView(context, LOCAL_PREFIX + path);
                return;
            }
            // The preview gets a one-element list and starts at index 0.
            if ("IMAGE".equals(type)) {
                //如果是图片，直接打开预览界面
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(path);
                PictureManager pictureManager = new PictureManager(context);
                pictureManager.openPhotoPreview(imgList,0);
                return;
            }
            //在其他能打开的文件夹中，直接打开
            if (isCanOpen(context, path)) {
                if ("OFFICE".equals(type)) {
                    openOffice(context, path, suffix);
                } else if ("AUDIO".equals(type)) {
                    openAudio(context, path, suffix);
                } else if ("VEDIO".equals(type)) {
                    openVedio(context, path, suffix);
                }
                return;
            }
            //文件在assets文件夹下
            if (isAssetsFile(path)) {
                copyAssetsFileAndOpen(context, path);
                return;
            }
            //文件在应用缓存或私有目录下，先copy到临时目录，再打开。
            copyLocalFileAndOpen(context, path);
        } catch (JSONException e) {
            showToast(context, context.getString(R.string.business_parameter_is_empty));
            e.printStackTrace();
        }
    }

    /**
     * Copies a private file to the temp directory and opens the copy. The canonical-path check
     * rejects paths that pass the plain prefix test in isCanOpen but resolve elsewhere; for
     * example, "<files>/../other/x" starts with the files path but its canonical form lies outside
     * it.
     */
    private void copyLocalFileAndOpen(final Context context, String filePath) {
        File file = new File(filePath);
        if (!isInsideDir(file, context.getCacheDir()) && !isInsideDir(file, context.getFilesDir())) {
            showToast(context, context.getString(R.string.business_parameter_is_empty));
            return;
        }
        // The copy keeps the source file's name, so opening the same file again targets the same
        // path, and FileCopyTask skips copying when that file's length already matches.
        final String saveDir = FilePathUtils.getSDIntance().mkdirsSubFile("/temp");

        String savePath = saveDir + "/" + file.getName();
        //复制进度等待
        final ProgressDialog mProgressDialog = ProgressDialog.createDialog(context, null, false);
        mProgressDialog.setMessage(context.getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Success opens the copy; failure only dismisses the dialog and shows no toast.
        new FileCopyLocalTask(savePath, new CallBack() {
            @Override
            public void success(String savePath) {
                mProgressDialog.dismiss();
                FilePathUtils.openFile(context, new File(savePath));
            }

            @Override
            public void unSuccess() {
                mProgressDialog.dismiss();
            }
        }).execute(filePath);
    }

    private void copyAssetsFileAndOpen(final Context context, String filePath) {

        // Takes the text after the last "/": "/android_asset/docs/a.pdf" gives "a.pdf". Subfolders
        // are dropped, so same-named assets in different folders share one temp target.
        final String saveName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        final String saveDir = FilePathUtils.getSDIntance().mkdirsSubFile("/temp");

        String savePath = saveDir + "/" + saveName;
        //复制进度等待
        final ProgressDialog mProgressDialog = ProgressDialog.createDialog(context, null, false);
        mProgressDialog.setMessage(context.getString(R.string.loading));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        new FileCopyAssetsTask(context, savePath, new CallBack() {
            @Override
            public void success(String savePath) {
                mProgressDialog.dismiss();
                FilePathUtils.openFile(context, new File(savePath));
            }

            @Override
            public void unSuccess() {
                mProgressDialog.dismiss();
            }
        }).execute(filePath);

    }

    /**
     * Compares canonical paths and appends the separator, so a sibling like "/d/files2/a" does not
     * match dir "/d/files", and the directory itself returns false. An IOException counts as
     * outside.
     */
    private boolean isInsideDir(File file, File dir) {
        try {
            String dirPath = dir.getCanonicalPath();
            String canonicalPath = file.getCanonicalPath();
            return canonicalPath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true when the path may be opened directly. It is a raw string prefix test with no
     * canonicalization, unlike isInsideDir.
     */
    private boolean isCanOpen(Context context, String filePath) {
        String cachePath = context.getCacheDir().getPath();
        String filePathStr = context.getFilesDir().getPath();
        return !(filePath.startsWith(cachePath) || filePath.startsWith(filePathStr) || isAssetsFile(filePath));
    }

    /**
     * 打开外部Office或专有软件成功，或展现其他应用选择列表引导用户选择，或计算机未安装对用的打开程序导致打开失败
     * 不支持的格式要下载到本地打开（如一些图片，压缩包之类的）
     *
     * @param context
     * @param filePath
     * @param suffix
     */
    private void openOffice(final Context context, final String filePath, final String suffix) {
        if (isLocalFile(filePath)) {
            FilePathUtils.openFile(context, new File(filePath));
            return;
        }
        // Looks up the local copy saved by an earlier successful download of this URL. If that
        // file was deleted, the code falls through and downloads again.
        String path = SharedPrefsHelper.get(filePath,"");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            FilePathUtils.openFile(context, new File(path));
            return;
        }
        // Exact lowercase match: "pdf" asks the user before downloading, while "PDF" or any suffix
        // not listed downloads at once.
        if ("doc".equals(suffix) || "docx".equals(suffix) || "xls".equals(suffix) || "xlsx".equals(suffix) || "ppt".equals(suffix) || "pptx".equals(suffix)
                || "pdf".equals(suffix) || "txt".equals(suffix) || "csv".equals(suffix) || "xml".equals(suffix)) {
            showFileDialog(context, filePath, suffix);
        } else {
            downLoadFile(context, filePath, suffix, new CallBack() {
                @Override
                public void success(String savePath) {
                    FilePathUtils.openFile(context, new File(savePath));
                }

                @Override
                public void unSuccess() {
                    showToast(context, context.getString(R.string.business_download_failed));
                }
            });
        }
    }

    /**
     * 提示是否下载文件
     *
     * @param context
     * @param path
     * @param fileType
     */
    public void showFileDialog(final Context context, final String path, final String fileType) {
        // Confirms before downloading; OK downloads and opens the file, and Cancel has no
        // listener, so it only closes the dialog.
        PromptDialog.Builder builder = new PromptDialog.Builder(context);
        builder.setTitle(context.getString(R.string.str_prompt));
        builder.setMessage(context.getString(R.string.business_whether_download));
        builder.setPositiveButton(context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downLoadFile(context, path, fileType, new CallBack() {
                            @Override
                            public void success(String savePath) {
                                FilePathUtils.openFile(context, new File(savePath));
                            }

                            @Override
                            public void unSuccess() {
                                showToast(context, context.getString(R.string.business_download_failed));
                            }
                        });
                    }
                });
        builder.setNegativeButton(context.getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * 提示用预览还是下载文件
     *
     * @param context
     * @param path
     * @param fileType
     */
    private void showPreViewAlert(final Context context, final String path, final String fileType) {
        // The download listener is passed first, so it goes to the negative button titled as
        // download. The preview listener goes to the positive button; it fetches preview HTML and
        // hands it to the web activity, and a failed preview falls back to showPreViewDownAalert.
        getAlertView(context, context.getString(R.string.prompt), context.getString(R.string.business_download_or_preview_file), context.getString(R.string.business_preview), context.getString(R.string.business_download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadFile(context, path, fileType, new CallBack() {
                    @Override
                    public void success(String savePath) {
                        FilePathUtils.openFile(context, new File(savePath));
                    }

                    @Override
                    public void unSuccess() {
                        showToast(context, context.getString(R.string.business_download_failed));
                    }
                });
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preViewHtml(context, path, new CallBack() {
                    @Override
                    public void success(String html) {
                        openWebView(context, html);
                    }

                    @Override
                    public void unSuccess() {
                        showPreViewDownAalert(context, path, fileType);
                    }
                });
            }
        }).show();
    }

    /**
     * Offers a download after a failed preview; its second listener is empty, so that button does
     * nothing beyond what the dialog does on a click.
     */
    private void showPreViewDownAalert(final Context context, final String path, final String fileType) {
        PromptDialog alert = getAlertView(context, context.getString(R.string.str_prompt), context.getString(R.string.business_preview_failed_download_file),
                context.getString(R.string.business_preview), context.getString(R.string.loading), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downLoadFile(context, path, fileType, new CallBack() {
                            @Override
                            public void success(String savePath) {
                                FilePathUtils.openFile(context, new File(savePath));
                            }

                            @Override
                            public void unSuccess() {
                                showToast(context, context.getString(R.string.business_download_failed));
                            }
                        });
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // The context must be an Activity here or the cast throws. The dialog is not shown while
        // that activity is finishing.
        if (!((Activity) context).isFinishing()) {
            alert.show();
        }
    }

    /**
     * Listeners are taken negative first, then positive. The dialog cannot be canceled by back or
     * by an outside touch.
     */
    private PromptDialog getAlertView(Context context, String title, String message,
                                      String posBtnTitle, String negBtnTitle,
                                      DialogInterface.OnClickListener negClickListener,
                                      DialogInterface.OnClickListener posClickListener) {
        PromptDialog.Builder builder = new PromptDialog.Builder(context);
        builder.setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setAutoDismiss(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(negBtnTitle, negClickListener)
                .setPositiveButton(posBtnTitle, posClickListener);
        return builder.build();
    }


    /**
     * Links async steps to their callers. The success value is a local file path for copies and
     * downloads, but the HTML text for preViewHtml; unSuccess carries no reason.
     */
    interface CallBack {
        void success(String savePath);

        void unSuccess();
    }

    /**
     * Downloads path to a new file and reports through callBack. The progress dialog can be
     * canceled, but nothing here stops the transfer then, and the callbacks still run.
     */
    private void downLoadFile(final Context context, final String path, final String suffix, final CallBack callBack) {
        final ProgressDialog mProgressDialog = ProgressDialog.createDialog(context, null, false);
        mProgressDialog.setMessage(context.getString(R.string.business_download_starting_prompt));
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();

        NetFileTransferControl.getFileTransferControl().onSingExecute(new SingDownNetWorkTask() {
            @Override
            public ResponseBody getNetResponseBody() {
                // An IOException from the request is logged and turned into a null body.
                try {
                    return LogicEngine.getInstance().getFileTransController().
                            downloads(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public FileSubPackage setFileSubPackage() {
                FileSubPackage fsp = new FileSubPackage();
                fsp.setNetPath(path);
                // Builds downFile dir + "/" + current millis + "." + suffix, e.g.
                // ".../downFile/12345.pdf". Every download gets a new name, and an empty suffix
                // leaves a trailing dot.
                String localPath = String.format("%s%s%d%s%s",
                        FilePathUtils.getSDIntance().mkdirsSubFile("/downFile"), "/", System.currentTimeMillis(), ".", suffix);
                fsp.setLocalPath(localPath);
                return fsp;
            }

            @Override
            public SingNetFileTransferListener setSingNetFileTransferListener() {
                return new SingNetFileTransferListener() {

                    @Override
                    public void onFileTransferSuccess(FileSubPackage fsp) {
                        // The mapping is stored before the callback, so the next open of this URL
                        // finds the file through SharedPrefsHelper.
                        SharedPrefsHelper.put(path,fsp.getLocalPath());
                        callBack.success(fsp.getLocalPath());
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFileTransferFailed(FileSubPackage fsp) {
                        callBack.unSuccess();
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onFileTransferLoading(FileSubPackage fsp) {
                    }
                };
            }

        });

    }

    /**
     * Asks PreviewConroller for an HTML preview of downloadUrl, sending the user's login name and
     * token, the app key, a browser-like user agent and a fixed platform type. An empty HTML
     * result counts as failure.
     */
    public void preViewHtml(Context context, String downloadUrl, final CallBack callBack) {
        final ProgressDialog mProgressDialog = ProgressDialog.createDialog(context, null, false);
        mProgressDialog.setMessage(context.getString(R.string.business_download_starting_prompt));
        mProgressDialog.show();

        String android_version = Build.VERSION.RELEASE;
        String deviceName = Build.MODEL;
        // The user agent embeds the device's Android release and model in a fixed mobile Safari
        // string with locale zh-cn.
        String userAgent = "Mozilla/5.0 (Linux; U; Android " + android_version + "; zh-cn; " + deviceName + ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";

        Map<String, String> params = new HashMap<>();
        params.put("loginName", LogicEngine.getInstance().getUser().getLoginName());
        params.put("authToken", LogicEngine.getInstance().getUser().getUserToken());
        params.put("appKey", PubConstant.APP_KEY);
        params.put("userAgent", userAgent);
        params.put("downLoadUrl", downloadUrl);
        params.put("platFormType", "xsimple");
        PreviewConroller previewConroller = new PreviewConroller();
        previewConroller.getPreViewHtml(params, new PreviewConroller.IPreviewConroller() {

            @Override
            public void onSuccess(String html) {
                // Here the dialog is dismissed before the callback; in onFail it is dismissed
                // after.
                mProgressDialog.dismiss();
                if (TextUtils.isEmpty(html)) {
                    callBack.unSuccess();
                } else {
                    callBack.success(html);
                }
            }

            @Override
            public void onFail(String json) {
                callBack.unSuccess();
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as openOffice without the suffix prompt: open in place, reuse the cached download,
     * or download and open.
     */
    private void openAudio(final Context context, final String filePath, final String suffix) {
        if (isLocalFile(filePath)) {
            FilePathUtils.openFile(context, new File(filePath));
            return;
        }
        String path = SharedPrefsHelper.get(filePath,"");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            FilePathUtils.openFile(context, new File(path));
            return;
        }
        downLoadFile(context, filePath, suffix, new CallBack() {
            @Override
            public void success(String savePath) {
                FilePathUtils.openFile(context, new File(savePath));
            }

            @Override
            public void unSuccess() {
                showToast(context, context.getString(R.string.business_download_failed));

            }
        });
    }

    /**
     * Identical to openAudio; failures show the download-failed toast.
     */
    private void openVedio(final Context context, final String filePath, final String suffix) {
        if (isLocalFile(filePath)) {
            FilePathUtils.openFile(context, new File(filePath));
            return;
        }
        String path = SharedPrefsHelper.get(filePath,"");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            FilePathUtils.openFile(context, new File(path));
            return;
        }
        downLoadFile(context, filePath, suffix, new CallBack() {
            @Override
            public void success(String savePath) {
                FilePathUtils.openFile(context, new File(savePath));
            }

            @Override
            public void unSuccess() {
                showToast(context, context.getString(R.string.business_download_failed));
            }
        });

    }

    private boolean isMchlFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(LogicEngine.getMchlUrl());
    }

    private boolean isLocalFile(String filePath) {
        if (!filePath.startsWith("http://") && !filePath.startsWith("https://")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isAssetsFile(String filePath) {
        // Matches only the exact leading "/android_asset/"; the same prefix is stripped in
        // FileCopyAssetsTask.
        if (filePath.startsWith("/android_asset/")) {
            return true;
        } else {
            return false;
        }
    }

    private void openWebView(Context context, String url) {
        // Uses an implicit intent whose action is the package name plus ".WebActivity", so an
        // activity must declare that action. The same HTML_URL extra carries both file URLs and
        // preview HTML, and FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        String action = context.getPackageName() + ".WebActivity";
        Intent intent = new Intent(action);
        intent.putExtra("toUrl", true);
        intent.putExtra("HTML_URL", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies the stream for params[0] to savePath off the UI thread. Subclasses open the source
     * and must set oldSize in getInputStream, because the reuse check runs after that call.
     */
    abstract class FileCopyTask extends AsyncTask<String, Void, Boolean> {

        private CallBack mCallBack;
        private String savePath;
        protected long oldSize;

        public FileCopyTask(String savePath, CallBack mCallBack) {
            this.savePath = savePath;
            this.mCallBack = mCallBack;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // An empty target path fails without opening the source.
            if (TextUtils.isEmpty(savePath)) {
                return false;
            }

            File file = new File(savePath);
            FileOutputStream fou = null;
            InputStream in = null;
            try {
                in = getInputStream(params[0]);
                if (in == null) {
                    return false;
                }

                // An existing target with the source's length is reused without copying; only the
                // size is compared, so different content of equal length is kept.
                if (file.exists() && file.length() == oldSize) {
                    return true;
                } else {
                    if (file.exists()) {
                        // Deleting and recreating gives an empty file before writing.
                        file.delete();
                    }
                    file.createNewFile();
                    fou = new FileOutputStream(file);

                    byte[] buffer = new byte[1024 * 4];
                    int len;
                    //write stream to file
                    while ((len = in.read(buffer)) != -1) {
                        fou.write(buffer, 0, len);
                        // Each chunk of up to 4 KB is flushed as it is written.
                        fou.flush();
                    }
                }
                return true;
            } catch (IOException e) {
                // An IOException from opening, creating or writing is logged, and the method
                // returns false after the streams are closed.
                e.printStackTrace();
            } finally {
                // The input is closed before the output; if closing the input throws, the output
                // close in this block is skipped.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (fou != null) {
                        fou.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        protected abstract InputStream getInputStream(String url) throws IOException;

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread, so callbacks may dismiss dialogs and start activities.
            // doInBackground returns only true or false, so unboxing never sees null.
            if (result) {
                mCallBack.success(savePath);
            } else {
                mCallBack.unSuccess();
            }
        }

    }


    /**
     * Reads the source from the app's assets.
     */
    class FileCopyAssetsTask extends FileCopyTask {

        private Context mContext;

        public FileCopyAssetsTask(Context context, String savePath, CallBack mCallBack) {
            super(savePath, mCallBack);
            mContext = context;
        }

        @Override
        protected InputStream getInputStream(String url) throws IOException {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // AssetManager.open takes a relative path: "/android_asset/docs/a.pdf" becomes
            // "docs/a.pdf". A missing asset throws IOException, so the copy fails.
            String assetsPath = url.replace("/android_asset/", "");
            InputStream in = mContext.getResources().getAssets().open(assetsPath);
            if (in == null) {
                return null;
            }
            // The stream's available() value on a fresh stream serves as the source size for the
            // reuse check.
            oldSize = in.available();
            return in;
        }

    }

    /**
     * Reads the source from a plain file path.
     */
    class FileCopyLocalTask extends FileCopyTask {

        public FileCopyLocalTask(String savePath, CallBack mCallBack) {
            super(savePath, mCallBack);
        }

        @Override
        protected InputStream getInputStream(String filePath) throws FileNotFoundException {
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                // A missing source yields null, which doInBackground reports as failure.
                return null;
            }
            // The file's length is the size the existing copy must match to be reused.
            oldSize = file.length();
            return new FileInputStream(file);
        }
    }

}
