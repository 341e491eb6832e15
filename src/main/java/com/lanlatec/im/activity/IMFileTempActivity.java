/*
 * Shows a file attachment described by a JSON MediaResource passed in the intent. It lets the user
 * download the file, open it, forward it to another chat or add it to favourites. init parses the
 * resource, registers this screen with IMFileManager under a key of class name plus net path, and
 * labels the main button Download, Open or use-other-app depending on whether the local file
 * exists with the expected length. The button's current label decides what a click does.
 * handleMessage receives download progress, completion and failure and updates the shared FileInfo
 * path and the label; onDestroy unregisters with the same key.
 */
package com.lanlatec.im.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvono.xsimple.MenuDialog;
import com.solsavan.entity.CollectContent;
import com.solsavan.entity.CollectStatus;
import com.solsavan.entity.CollectionsEntity;
import com.solsavan.entity.CollectionsResult;
import com.solsavan.entity.FileInfo;
import com.solsavan.entity.FileSubPackage;
import com.solsavan.media.MediaResource;
import com.lanlatec.im.R;
import com.lanlatec.im.R2;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.file.DoInitSubPackage;
import com.lanlatec.im.engine.file.IMFileManager;
import com.lanlatec.im.event.UpdateMediaResourceEvent;
import com.lanlatec.im.utils.FilePathUtils;

import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xsimple.moduleExpression.widget.ShowStateDialog;

public class IMFileTempActivity extends IMBaseActivity implements Handler
    .Callback {
    /**
     * Intent extra holding the MediaResource as JSON. init finishes the screen when it does not
     * parse.
     */
    public static final String FILE_RESOURCE = "file_resource";
    /**
     * Intent extra passed through unchanged into the UpdateMediaResourceEvent posted after a
     * completed download.
     */
    public static final String CALLER_TAG = "caller";
    @BindView(R2.id.tv_is_can_open)
    TextView mTvIsCanOpen;
    @BindView(R2.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R2.id.tv_file_size)
    TextView mTvFileSize;
    @BindView(R2.id.rl_progress_layout)
    LinearLayout mRlProgressLayout;
    @BindView(R2.id.ll_buttom_layout)
    LinearLayout mLlButtomLayout;
    @BindView(R2.id.iv_down_cancel)
    ImageView mIVCancel;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.iv_file_img)
    ImageView mIvFileImg;
    @BindView(R2.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.tv_progress_size)
    TextView mTvProgressSize;
    @BindView(R2.id.bt_down_or_open_file)
    Button mBbDownOrOpenFile;
    private MediaResource mMediaResource;
    /**
     * Set by the cancel icon so that the failure message (state -1) following a cancel shows no
     * error dialog. handleMessage resets it after each failure.
     */
    private boolean isCancelDownload;//是否是取消下载

    /**
     * fileResource must be JSON that MediaResource.jsonToMediaResource can parse, or the screen
     * closes on start. caller is only echoed back in the completion event.
     */
    public static void startMe(Context context, String fileResource,
                               String caller) {
        Intent intent = new Intent(context, IMFileTempActivity.class);
        intent.putExtra(FILE_RESOURCE, fileResource);
        intent.putExtra(CALLER_TAG, caller);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_im_file_temp);
    }

    @Override
    protected void init() {
        mMediaResource = MediaResource.jsonToMediaResource(getIntent().getStringExtra(FILE_RESOURCE));
        // A null parse result ends the activity before any registration. That is why onDestroy
        // checks mMediaResource before unregistering.
        if (mMediaResource == null) {
            finish();
            return;
        }

        // Passes this activity, a Handler.Callback, under the class-name-plus-net-path key. The
        // same key is set as the download's callback key in downLoadFile and removed in onDestroy.
        IMFileManager.getImFileManager(this).registEventDot(this.getClass().getSimpleName()
            + mMediaResource.getNetPath(), this);

        mTitleBar.setOnRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectSessionDialog();
            }
        });
        mTitleBar.setTitle(mMediaResource.getFileInfo().getName());
        mIvFileImg.setImageResource(FilePathUtils.getFileIcon(mMediaResource.getFileInfo().getName()));
        mTvFileName.setText(mMediaResource.getFileInfo().getName());
        // The size string must be a decimal number. Long.parseLong throws NumberFormatException
        // otherwise, and the screen fails to start.
        long fileSize = Long.parseLong(mMediaResource.getFileInfo().getSize());
        mTvFileSize.setText(FilePathUtils.formatFileLen(fileSize));

        // Three cases show Download: no stored path, a path whose file is missing, or a file whose
        // length differs from the expected size, for example size 1048576 with 1000000 bytes on
        // disk. Only an existing file of exactly that length gets Open, or the use-other-app label
        // when its type cannot be opened locally.
        if (TextUtils.isEmpty(mMediaResource.getFileInfo().getPath())) {
            mBbDownOrOpenFile.setText(getString(R.string.im_str_download));
            if (!isCanOpen(mMediaResource.getFileInfo().getName())) {
                mTvIsCanOpen.setVisibility(View.VISIBLE);
            }
        } else {
            if (!new File(mMediaResource.getFileInfo().getPath()).exists()) {
                mBbDownOrOpenFile.setText(getString(R.string.im_str_download));
                if (!isCanOpen(mMediaResource.getFileInfo().getName())) {
                    mTvIsCanOpen.setVisibility(View.VISIBLE);
                }
            } else if (new File(mMediaResource.getFileInfo().getPath()).length() != fileSize) {
                mBbDownOrOpenFile.setText(getString(R.string.im_str_download));
                if (!isCanOpen(mMediaResource.getFileInfo().getName())) {
                    mTvIsCanOpen.setVisibility(View.VISIBLE);
                }
            } else {
                if (isCanOpen(mMediaResource.getFileInfo().getName())) {
                    mBbDownOrOpenFile.setText(getString(R.string.im_txt_open));
                } else {
                    mBbDownOrOpenFile.setText(getString(R.string.im_str_use_other_open));
                    mTvIsCanOpen.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mMediaResource != null) {
            IMFileManager.getImFileManager(this).unregistEventDot(IMFileTempActivity.this.getClass().getSimpleName()
                + mMediaResource.getNetPath());
        }
    }

    private boolean isCanOpen(String fileName) {
       return FilePathUtils.icCanOpenByLocal(fileName);
    }

    @SuppressWarnings("unused")
    @OnClick({R2.id.bt_down_or_open_file, R2.id.iv_down_cancel})
    void click(View view) {
        int src = view.getId();
        if (src == R.id.bt_down_or_open_file) {
            // The visible label is the state. Download starts a transfer; any other label (Open or
            // the use-other-app text) opens the local file.
            if (getString(R.string.im_str_download).equals(mBbDownOrOpenFile.getText())) {
                // Files over 2 * 1024 * 1024 = 2097152 bytes need Wi-Fi or a confirmation. A
                // 3000000-byte file on mobile data shows the warning, while a 1000000-byte file
                // downloads at once.
                boolean isOutLimit = Long.valueOf(mMediaResource.getFileInfo().getSize())
                    > 2 * 1024 * 1024;
                if (isWifi(this) || !isOutLimit) {
                    downLoadFile();
                } else {
                    showWiFiWarning();
                }
            } else {
                openFile();
            }
        } else if (src == R.id.iv_down_cancel) {
            // The cancel key is the net path plus the local path, the same form downLoadFile uses
            // for isContainTask, so it names the transfer started there.
            isCancelDownload = true;
            IMFileManager.getImFileManager(this).cancel(mMediaResource
                .getNetPath() + mMediaResource.getFileInfo().getPath());
        }
    }

    private boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as not Wi-Fi, so a large download then goes through the warning
        // dialog.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
            && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    private void showWiFiWarning() {
        PromptDialog.Builder builder = new PromptDialog.Builder(this);
        builder.setMessage(R.string.im_str_wifi_warning);
        builder.setPositiveButton(R.string.im_str_continue_to_download,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    downLoadFile();
                }
            });
        builder.setNegativeButton(android.R.string.cancel,
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        builder.create().show();
    }

    /**
     * 执行下载文件
     */
    private void downLoadFile() {
        // The progress panel replaces the buttons before any check. If a task already exists, the
        // panel stays up and is driven by that task's messages.
        mLlButtomLayout.setVisibility(View.GONE);
        mRlProgressLayout.setVisibility(View.VISIBLE);
        mTvProgressSize.setText(0 + "");
        mProgressBar.setProgress(0);

        String localPath = mMediaResource.getFileInfo().getPath();

        // Without a stored path, the file goes to the receive folder under the name returned by
        // getLocalFileName. The chosen path is written back to FileInfo so later cancel and open
        // calls use it.
        if (TextUtils.isEmpty(localPath))
            localPath = String.format("%s%s%s", FilePathUtils.getIntance(this).getRecvFilePath(), "/",
                getLocalFileName(mMediaResource.getFileInfo().getName()));
        mMediaResource.getFileInfo().setPath(localPath);

        // A task with the same net-path-plus-local-path key is already queued, so no second
        // download is started.
        if (IMFileManager.getImFileManager(this)
            .isContainTask(mMediaResource.getNetPath() + localPath)) {
            return;
        }

        Map<String, String> parameterMap = new HashMap<>();
        // The request parameter sha carries the net path, which is also set as the package's sha.
        parameterMap.put("sha", mMediaResource.getNetPath());

        DoInitSubPackage downloadPackage = new DoInitSubPackage();
        downloadPackage
            .setSize(Long.parseLong(mMediaResource.getFileInfo().getSize()))
            .setLocalPath(localPath)
            .setNetPath(mMediaResource.getNetPath())
            .setParameterMap(parameterMap)
            .setCallbackKey(this.getClass().getSimpleName()
                            + mMediaResource.getNetPath())
            .setSha(mMediaResource.getNetPath());

        IMFileManager.getImFileManager(this).singDownLoadImFile(downloadPackage, null);
    }

    private void openFile() {
        // Opens whatever path FileInfo holds; handleMessage updates that path on progress and
        // completion.
        FilePathUtils.openFiles(getContext(), new File(mMediaResource.getFileInfo().getPath()));
    }

    /**
     * Keeps only the last path component, so 'a/b/report.pdf' becomes 'report.pdf' and the file
     * stays inside the receive folder. A bare '.' or '..' becomes '_', and null stays null.
     */
    private String getLocalFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return "_";
        }
        return name;
    }

    private void showSelectSessionDialog() {

        MenuDialog.Builder builder = new MenuDialog.Builder(getContext());
        builder.setMenus(
            new String[]{getString(R.string.im_chat_multi_choise_func_transpond),
                getString(R.string.im_chat_multi_choise_func_collection)});
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 forwards the file: a new FileInfo, with the net path as sha and status
                // "1", is wrapped as an IM_file send item. Item 1 adds the file to favourites.
                if (which == 0) {
                    String fileName = mMediaResource.getFileInfo().getName();
                    FileInfo fileInfo =  new FileInfo();
                    fileInfo.setSha(mMediaResource.getNetPath());
                    fileInfo.setName(fileName);
                    fileInfo.setSize(String.valueOf(mMediaResource.getFileInfo().getSize()));
                    fileInfo.setPath(mMediaResource.getFileInfo().getPath());
                    fileInfo.setStatus(String.valueOf(1));
                    if (!TextUtils.isEmpty(fileName)) {
                        // The type is the text after the last dot: 'report.pdf' gives 'pdf'. A
                        // name with no dot gives the whole name, because lastIndexOf returns -1.
                        fileInfo.setType(fileName.substring(fileName.lastIndexOf(".") + 1));
                    }
                    IMEngine.SendMsgItem sendMsgItem = new IMEngine
                            .SendMsgItem("IM_file",
                            fileInfo);
                    ArrayList<IMEngine.SendMsgItem> sendMsgItems = new ArrayList<>();
                    sendMsgItems.add(sendMsgItem);

                    IMSelectObjectActivity.startMeForTrans(IMFileTempActivity.this
                            .getContext(), sendMsgItems, null);
                } else if (which == 1) {
                    collection();
                }
            }
        });
        builder.show();

    }

    private void collection() {
        MediaResource.From from = mMediaResource.getFrom();
        // A resource with no sender information cannot be collected, so the failed dialog shows
        // without sending any request.
        if (from == null) {
            showStateDialog(getString(R.string.im_collect_failed));
            return;
        }

        List<CollectStatus> collectStatuses = new ArrayList<>();
        CollectContent collectContent = new CollectContent();
        collectContent.setSha(mMediaResource.getNetPath());
        collectContent.setFileName(mMediaResource.getFileInfo().getName());
        collectContent.setFileSize(mMediaResource.getFileInfo().getSize() + "");

        CollectStatus collectStatu = new CollectStatus(collectContent, from
                .getName(), "file");
        // 从哪个Tag进入
        collectStatu.setSource(from.getTag());
        collectStatu.setUserId(from.getId());

        collectStatuses.add(collectStatu);

        final ProgressDialog progressDialog = showProgressDialog();
        CollectionsEntity collectionsEntity = new CollectionsEntity
                (collectStatuses);

        // The progress dialog is closed on both outcomes. A response that is not successful closes
        // it with no message; only onFailure shows the failed dialog.
        IMEngine.getInstance(this).getIMController().addToFavourites
                (collectionsEntity, new Callback<CollectionsResult>() {
                    @Override
                    public void onResponse(Call<CollectionsResult> call, Response<CollectionsResult>
                            response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            showStateDialog(getString(R.string.im_collect_successfully));
                        }
                    }

                    @Override
                    public void onFailure(Call<CollectionsResult> call, Throwable t) {
                        progressDialog.dismiss();
                        showStateDialog(getString(R.string.im_collect_failed));
                    }
                });
    }


    private void showStateDialog(String message) {
        ShowStateDialog.Builder builder = new ShowStateDialog.Builder(this);
        builder.setShowMessage(message);
        final ShowStateDialog dialog = builder.create();
        dialog.show();
        //延迟消失
        Handler handler = new Handler();
        // The status dialog closes itself after 1000 ms through a Handler bound to the calling
        // thread's looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    private ProgressDialog showProgressDialog() {
        ProgressDialog progressDialog = ProgressDialog.createDialog(this, null, false);
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // msg.what carries the state: 0 for progress, 1 for finished, -1 for failed. msg.obj must
        // be a FileSubPackage, and any other state changes nothing.
        if (msg == null) {
            return false;
        }

        int state = msg.what;
        FileSubPackage subPackage = (FileSubPackage) msg.obj;


        if (state == 0) {
            mMediaResource.getFileInfo().setPath(subPackage.getLocalPath());

            mRlProgressLayout.setVisibility(View.VISIBLE);
            mLlButtomLayout.setVisibility(View.GONE);

            long total = subPackage.getTotal();
            long downLoadSize = subPackage.getPos();
            // Integer percent with the multiply done first: pos 512 of total 2048 gives
            // 512*100/2048 = 25. Dividing first would truncate to 0.
            long percent = downLoadSize * 100 / total;
            mTvProgressSize.setText(percent + "%");
            mProgressBar.setProgress(new Long(percent).intValue());

        } else if (state == 1) {
            mMediaResource.getFileInfo().setPath(subPackage.getLocalPath());

            mTvProgressSize.setText("100%");
            mProgressBar.setProgress(100);

            mLlButtomLayout.setVisibility(View.VISIBLE);
            mRlProgressLayout.setVisibility(View.GONE);

            // Through EventBus, completion sends the net path, the new local path and the caller
            // tag, so listeners can update their copy of the resource. The file is then opened
            // straight away.
            UpdateMediaResourceEvent event = new UpdateMediaResourceEvent(mMediaResource.getNetPath(),
                    mMediaResource.getFileInfo().getPath(), getIntent().getStringExtra(CALLER_TAG));
            EventBus.getDefault().post(event);

            if (isCanOpen(mMediaResource.getFileInfo().getName())) {
                mBbDownOrOpenFile.setText(getString(R.string.im_txt_open));
            } else {
                mBbDownOrOpenFile.setText(getString(R.string.im_str_use_other_open));
            }
            openFile();
        } else if (state == -1) {
            // Failure clears the path, so a later download picks a fresh path in the receive
            // folder.
            mMediaResource.getFileInfo().setPath("");

            mLlButtomLayout.setVisibility(View.VISIBLE);
            mRlProgressLayout.setVisibility(View.GONE);

            if (!isCancelDownload) {
                showStateDialog(getString(R.string.im_download_failed));
            }
            isCancelDownload = false;
        }
        // Returning false lets the Handler that dispatched the message also run its own
        // handleMessage.
        return false;
    }

}
