/*
 * Queues multipart file uploads on the shared NetFileTransferControl and reports progress and the
 * server reply to a NetUploadListenner. A single instance keeps the latest Context for optional
 * progress dialogs. uploadFile captures the call's arguments in a SingUploadNetWorkTask: its
 * setFileSubPackage records the file and URL, setRequestBody turns them into a form body, and its
 * uploadFile sends that body through the LogicEngine's WorkspaceController. The success and
 * failure callbacks dismiss the dialog created for that call before they notify the listener.
 */
package com.galdanex.network;

import android.content.Context;
import android.text.TextUtils;

import com.solsavan.controller.WorkspaceController;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.networkutil.interfaces.SingNetFileTransferListener;
import com.solsavan.networkutil.process.NetFileTransferControl;
import com.solsavan.networkutil.process.SingUploadNetWorkTask;

import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件工具类，调用okhttp
 */


public class UploadUtil {

    /**
     * Holds the most recently created dialog; each task's callbacks dismiss the dialog created
     * for that task.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the first getInstance call and reused by later calls.
     */
    private static UploadUtil instance;

    private Context mContext;

    private UploadUtil(Context context) {
        this.mContext = context;
    }

    /**
     * The Context from the most recent call is kept and used for progress dialogs.
     */
    public static UploadUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UploadUtil(context);
        } else if (context != null) {
            instance.mContext = context;
        }
        return instance;
    }

    /**
     * 上传文件第一个参数为文件
     *
     * @param file               文件
     * @param RequestURL         URL地址
     * @param netUploadListenner 回调
     */
    public void uploadFile(File file, String RequestURL, NetUploadListenner netUploadListenner, boolean showPro, String title) {
        // Uses the default part name "files" and sends no extra form fields or caller headers.
        uploadFile(file, RequestURL, null, null, null, netUploadListenner, showPro, title);
    }

    /**
     * 上传文件第一个参数为文件
     *
     * @param file               文件
     * @param RequestURL         URL地址
     * @param contentName        post文件参数名称
     * @param netUploadListenner 回调
     */
    public void uploadFileWithName(File file, String RequestURL, String contentName, NetUploadListenner netUploadListenner, boolean showPro, String title) {
        // Works like uploadFile, except that the file part is named contentName when that name is
        // not empty.
        uploadFile(file, RequestURL, contentName, null, null, netUploadListenner, showPro, title);
    }


    /**
     * 上传文件，加入传输队列执行
     *
     * @param file               文件
     * @param RequestURL         URL地址
     * @param contentName        post文件参数名称
     * @param params             文本参数
     * @param headMap            请求头参数
     * @param netUploadListenner 回调
     */
    public void uploadFile(final File file,
                           final String RequestURL,
                           final String contentName,
                           final Map<String, String> params,
                           final Map<String, String> headMap,
                           final NetUploadListenner netUploadListenner,
                           boolean showPro,
                           String title) {

        // A missing URL or file is reported through the listener before anything is queued, so the
        // listener must not be null here.
        if(TextUtils.isEmpty(RequestURL)||file==null){
            netUploadListenner.responseException("file not exist");
            return;
        }
        ProgressDialog createdDialog = null;
        // Any exception while creating or showing the dialog is swallowed, so the upload is still
        // queued; createdDialog then stays null, or holds a dialog that may not be showing.
        if (showPro) {
            try {
                progressDialog = ProgressDialog.createDialog(mContext, null, false);
                createdDialog = progressDialog;
                if (!TextUtils.isEmpty(title)) {
                    progressDialog.setMessage(title);
                }
                if (progressDialog != null) {
                    progressDialog.show();
                }
            } catch (Exception e) {

            }
        }
        // The anonymous task needs a final copy in order to capture it.
        final ProgressDialog taskDialog = createdDialog;
        NetFileTransferControl.getFileTransferControl().onSingExecute(new SingUploadNetWorkTask() {
            @Override
            public SingNetFileTransferListener setSingNetFileTransferListener() {
                return new SingNetFileTransferListener() {
                    @Override
                    public void onFileTransferLoading(FileSubPackage item) {
                        // Progress is forwarded without touching the dialog.
                        netUploadListenner.progress(item.getLocalPath(), item.getPos());
                    }

                    @Override
                    public void onFileTransferSuccess(FileSubPackage item) {
                        if (taskDialog != null) {
                            taskDialog.dismiss();
                        }
                        netUploadListenner.responseResult(item.getNetResult());
                    }

                    @Override
                    public void onFileTransferFailed(FileSubPackage item) {
                        if (taskDialog != null) {
                            taskDialog.dismiss();
                        }
                        // Failures carry an empty message, unlike the "file not exist" message
                        // used for bad input.
                        netUploadListenner.responseException("");
                    }
                };
            }

            @Override
            public FileSubPackage setFileSubPackage() {
                FileSubPackage fileSubPackage = new FileSubPackage();
                // The package spans the whole file, from 0 to file.length(), with no progress yet;
                // params travel on it to setRequestBody.
                fileSubPackage.setStart(0);
                fileSubPackage.setEnd(file.length());
                fileSubPackage.setPos(0);
                fileSubPackage.setLocalPath(file.getAbsolutePath());
                fileSubPackage.setName(file.getName());
                fileSubPackage.setParameter(params);
                fileSubPackage.setNetPath(RequestURL);
                return fileSubPackage;
            }

            /**
             * 构建上传文件的RequestBody对象
             */
            @Override
            public RequestBody setRequestBody() {
                // Builds a multipart/form-data body from the package: each text parameter as a
                // field, then the file as application/octet-stream. Returns null if there is no
                // package or the file is no longer on disk.
                if (mFileSubPackage != null) {
                    Map<String, String> param = mFileSubPackage.getParameter();
                    File file = new File(mFileSubPackage.getLocalPath());
                    if (file.exists()) {
                        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
                        multiBuilder.setType(MultipartBody.FORM);
                        if (param != null && !param.isEmpty()) {
                            for (Map.Entry<String, String> entry : param.entrySet()) {
                                multiBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                            }
                        }
                        // Without a contentName, the file part is named "files".
                        String tmpContentName = "files";
                        if (!TextUtils.isEmpty(contentName)) {
                            tmpContentName = contentName;
                        }
                        multiBuilder.addFormDataPart(tmpContentName, mFileSubPackage.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        return multiBuilder.build();
                    }
                }
                return null;
            }

            /**
             * 上传文件方法
             */
            @Override
            public String uploadFile(RequestBody requestBody) {
                // A null body, which comes from a missing file, yields an empty string; a missing
                // engine or controller, or an IOException, yields null.
                if (requestBody == null) {
                    return "";
                }
                LogicEngine engine = LogicEngine.getInstance();
                if (engine == null) {
                    return null;
                }
                WorkspaceController workspaceController = engine.getWorkspaceController();
                if (workspaceController == null) {
                    return null;
                }
                try {
                    Map<String, String> headers = headMap;
                    // Without caller headers a fresh map is used, so the authorization header can
                    // still be added.
                    if (headMap == null) {
                        headers = new HashMap<>();
                    }
                    LogicEngine logicEngine = LogicEngine.getInstance();
                    // X-Authorization is set from the engine's gwAgent only when that value is not
                    // empty.
                    if (logicEngine != null && logicEngine.getEngineParameter() != null && !TextUtils.isEmpty(logicEngine.getEngineParameter().gwAgent)) {
                        headers.put("X-Authorization", logicEngine.getEngineParameter().gwAgent);
                    }
                    // URLs containing "mxm" go through uploadFile; every other URL goes through
                    // uploadFileNoCookie.
                    return mFileSubPackage.getNetPath().contains("mxm") ? workspaceController.uploadFile(mFileSubPackage.getNetPath(), headers, requestBody) : workspaceController.uploadFileNoCookie(mFileSubPackage.getNetPath(), headers, requestBody);
                } catch (IOException e) {
                    return null;
                }
            }
        });
    }

    /**
     * taskId values are local file paths, and responseResult receives the net result stored on the
     * package.
     */
    public interface NetUploadListenner {

        void begin(String taskId, long end);

        void progress(String taskId, long pos);

        void responseResult(String result);

        void responseException(String errorMsg);
    }

}
