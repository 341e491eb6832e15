/*
 * Hosts one chat session with a single user or a group. startMe or getStartIntent put the target
 * MemEntity into the intent. init then finds or creates the IMChat row, builds an IMChatLogic
 * controller with this activity as its IMChatCallBack, and hands both to an IMChatViewHolder that
 * draws the message list and the input area. The controller reports message and file-transfer
 * changes back through the callback methods, which mostly pass a local item id to the view holder
 * so it can redraw that item. EventBus subscribers, registered in onCreate and unregistered in
 * onDestroy, handle group, forward, re-edit and clear-history events. Results from the camera,
 * file, location, @-selection and speech screens arrive in onActivityResult and become outgoing
 * messages or uploads.
 */
package com.lanlatec.im.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.coragent.CORAgent;
import com.selvono.xsimple.WatermarkUtil;
import com.google.gson.Gson;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.LocalInfo;
import com.solsavan.entity.MemEntity;
import com.lanlatec.im.bean.Constant;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.atpeople.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.activity.base.IMBaseActivity;
import com.lanlatec.im.activity.holder.IMChatViewHolder;
import com.lanlatec.im.bean.IMSendFileEntity;
import com.lanlatec.im.control.IMChatLogic;
import com.lanlatec.im.control.listener.IMChatCallBack;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMFunInfo;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.db.datatable.IMGroupRemark;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.event.ClearChatRecordEvent;
import com.lanlatec.im.event.ExitGroupEvent;
import com.lanlatec.im.event.IMChatEvent;
import com.lanlatec.im.event.ReEditEvent;
import com.lanlatec.im.event.RouterMsgEvent;
import com.lanlatec.im.event.TranspondToCurrentEvent;
import com.lanlatec.im.event.TranspondToCurrentSuccessEvent;
import com.lanlatec.im.utils.FilePathUtils;
import com.lanlatec.im.widget.HookHfView;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.util.LogUtil;
import cor.com.module.util.PermissionUtil;
import cor.com.module.views.PromptDialog;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xsimple.moduleExpression.event.RefreshExpressionEvent;

/**
 * 聊天界面
 */
public class IMChatActivity extends IMBaseActivity implements IMChatCallBack {

    /**
     * Intent key for the Serializable MemEntity that init reads back as the chat target.
     */
    private static final String EXTRA_TARGET = "EXTRA_TARGET";
    /**
     * Intent key for a local message id that the view holder scrolls to; it is null when the page
     * is opened through getStartIntent alone.
     */
    private static final String EXTRA_SCROLL_TO_MESSAGE = "EXTRA_SCROLL_TO_MESSAGE";

    public static final String ACTION_SCROLL_TO_MESSAGE = "im_virtual_id";

    /**
     * Built in init and used by almost every later method; if building it returns null, the
     * activity finishes at once.
     */
    private IMChatLogic mChatControl;
    /**
     * Created only after all startup checks in init pass, so it is still null when init ends early
     * through finish.
     */
    private IMChatViewHolder mImChatViewHolder;
    private IMEngine mImEngine;
    private RelativeLayout mChatRootView;
    private TitleBar mTitleBar;
    private HookHfView mHookHfView;
    private ImageView messageCount;
    /**
     * Chat target read from the intent; type 0 is a single chat and any other type takes the group
     * path, with 1 and 2 picking different removal toasts.
     */
    private MemEntity mMemEntity;

    /**
     * Static, so it is shared by every instance. startMe sets it before launch, init calls it once
     * with code 1 on failure or 0 on success, and onDestroy clears it. A launch through
     * getStartIntent alone keeps whatever value is already there.
     */
    private static RouterCallback routerCallback;

    public static void startMe(Context context, MemEntity mem, String messageLocalId, RouterCallback callback) {
        // Stored before startActivity so the new instance's init can report its outcome to this
        // callback.
        routerCallback = callback;
        Intent intent = getStartIntent(context, mem);
        intent.putExtra(EXTRA_SCROLL_TO_MESSAGE, messageLocalId);
        context.startActivity(intent);
    }

    public static Intent getStartIntent(Context context, MemEntity target) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this
        // activity in the task, so opening a chat from a deeper page does not stack another chat
        // page on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);

        // Sends an analytics event through CORAgent each time the page is created.
        CORAgent.onEvent("d9720a47", "会话");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.im_activity_im_new_chat);
        mChatRootView = (RelativeLayout) findViewById(R.id.chat_root_view);
        mHookHfView = (HookHfView) findViewById(R.id.chat_message_voice_hook_or_hf);
        messageCount = findViewById(R.id.iv_message_chat_new_count);
        //设置背景
        WatermarkUtil.setImChatBackground(mChatRootView);
    }

    @Override
    protected void init() {
        mImEngine = IMEngine.getInstance(this);
        mMemEntity = (MemEntity) getIntent().getSerializableExtra(EXTRA_TARGET);
        String scrollToMessageId = getIntent().getStringExtra(EXTRA_SCROLL_TO_MESSAGE);

        //查询sessionId如果为空则进行创建聊天对象
        String myid = IMEngine.getInstance(getContext()).getMyId();
        // A chat is keyed by own id, target id and type. When none exists, one is created and both
        // its last-message time and its time are set to now, so the new session carries the
        // current moment in both fields.
        IMChat chat = mImEngine.getDbManager().getChat(myid, mMemEntity.getUserId(), mMemEntity.getType());
        if (chat == null) {
            chat = mImEngine.getDbManager().createChat(myid, mMemEntity.getUserId(), mMemEntity.getType(), mMemEntity.getUserName());
            //刷新会话
            long currentTime = new Date().getTime();
            chat.setLastMsgTime(currentTime);
            chat.setTime(currentTime);
            chat.update();
        }
        // The event code string and registration code 1000 given here must match the pair passed
        // to unregistIMEngine in onDestroy.
        mChatControl = new IMChatLogic.Build() {
            @Override
            public MemEntity setTargetMem() {
                return mMemEntity;
            }

            @Override
            public IMChatCallBack setIMChatCallBack() {
                return IMChatActivity.this;
            }

            @Override
            public String setEventCode() {

                return "EVENT_RIGIST_CODE_CHAT_ACYIVITY";
            }

            @Override
            public int setRegistCode() {
                return 1000;
            }
        }.build(this);

        // Each of the three startup checks finishes and returns before the view holder is built.
        // Only the last two report code 1 to the router callback; a null controller shows a toast
        // instead.
        if (null == mChatControl) {
            Toast.makeText(this, "启动聊天页面失败", Toast.LENGTH_SHORT).show();
            LogUtil.e("聊天器控制器 is null");
            finish();
            return;
        }
        // 本地用户获取失败
        if (mChatControl.getMyUid() == null) {
            if (null != routerCallback) {
                routerCallback.callback(new RouterCallback.Result(1, getString(R.string.im_start_chat_failed), ""));
            }
            LogUtil.e("启动聊天页面失败>>>>用户为空----> 自己");
            finish();
            return;
        }
        // 当为群组聊天是查询不到群组对象
        if (mMemEntity.getType() != 0 && mChatControl.getIMGroup() == null) {
            if (null != routerCallback) {
                routerCallback.callback(new RouterCallback.Result(1, getString(R.string.im_start_chat_failed), ""));
            }
            LogUtil.e("启动聊天页面失败>>>>群组为空");
            finish();
            return;
        }
        mImChatViewHolder = new IMChatViewHolder(this, mChatRootView, mChatControl, scrollToMessageId);

        // 初始化视图
        mImChatViewHolder.initViewHolder();

        // 设置草稿
        if (chat != null) {
            mImChatViewHolder.setDrafts(chat.getDrafts());
        }

        //标题
        initTitleBar(mMemEntity);

        // 返回成功
        if (null != routerCallback) {
            // Code 0 with empty message and data strings signals a successful open.
            routerCallback.callback(new RouterCallback.Result(0, "", ""));
        }
    }

    private void initTitleBar(final MemEntity memEntity) {
        mTitleBar = findViewById(R.id.ly_title_bar);
        // A type-2 target with no name takes the group name from the engine; for example, an empty
        // name and a group named "Sales" give the title "Sales".
        if (TextUtils.isEmpty(memEntity.getUserName()) && memEntity.getType() == 2) {
            IMGroup imGroup = mImEngine.getIMGroup(memEntity.getUserId());
            mTitleBar.setTitle(imGroup.getName());
        } else {
            mTitleBar.setTitle(memEntity.getUserName());
        }
        // 设置右侧按钮
        getGroupNumber(memEntity);
        // Group types get the member icon. A single chat whose target id equals the logged-in
        // user's id is the file helper, which gets its own title and no icon; other single chats
        // get the personal icon.
        if (memEntity.getType() != 0) {
            mTitleBar.setRightActionDrawable(R.drawable.im_ic_action_member);
        } else {//当为单聊
            //文件助手
            if (TextUtils.equals(LogicEngine.getInstance().getUser().getId(), memEntity.getUserId())) {
                mTitleBar.setTitle(getString(R.string.im_file_helper));
                mTitleBar.setRightActionDrawable(null);
            } else {
                mTitleBar.setRightActionDrawable(R.drawable.im_ic_action_personal);
            }
        }
        mTitleBar.setOnRightImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMChatSessionDetailActivity.startMe(getContext(), memEntity);
            }
        });
        mTitleBar.setOnLeftImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draft is saved before finish so text typed but not sent survives leaving
                // through the title bar.
                mImChatViewHolder.setDrafts();
                finish();
                mImChatViewHolder.hindInput();
            }
        });

        ivCall = findViewById(R.id.iv_im_chat_call);
        // The call button stays hidden until loadEmpInfo finds a phone number, and is requested
        // only for single chats with another user.
        ivCall.setVisibility(View.GONE);
        if (memEntity.getType() == 0 &&
                !TextUtils.equals(LogicEngine.getInstance().getUser().getId(), memEntity.getUserId())) {
            //电话
            loadEmpInfo(memEntity.getUserId());
        }
    }

    private void loadEmpInfo(String userId) {
        // On success with a non-empty phone, the call button is shown and given a click handler;
        // changeSelectedMode later uses hasOnClickListeners to tell whether the button should
        // reappear.
        LogicEngine.getInstance().getSystemController().loadEmpInfo(userId,
                new XCallback<Member, ErrorResult>() {
                    @Override
                    public void onSuccess(final Member result) {
                        if (result == null) return;
                        if (!TextUtils.isEmpty(result.getPhone())) {
                            ivCall.setVisibility(View.VISIBLE);
                            ivCall.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new PromptDialog.Builder(getContext()).setMessage(result.getPhone())
                                            .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.business_call, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface arg0, int arg1) {
                                            // If CALL_PHONE is not granted, the user is shown a
                                            // dialog pointing to system settings; no runtime
                                            // permission request is made here.
                                            if (!checkPermissionAllGranted(new String[]{
                                                    Manifest.permission.CALL_PHONE
                                            })) {
                                                // 如果没有授予该权限，就去提示用户请求
                                                showCheckPermission(getString(R.string.im_go_system_settings));
                                                return;
                                            }
                                            //权限申请成功
                                            if (ActivityCompat.checkSelfPermission(getContext(),
                                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                                // ACTION_CALL with a tel: URI places the call
                                                // directly, without opening the dialer for
                                                // confirmation.
                                                startActivity(new Intent("android.intent.action.CALL",
                                                        Uri.parse("tel:" + result.getPhone())));
                                            }
                                        }
                                    }).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(ErrorResult param) {
                        // A failed profile load only shows a toast; the call button stays hidden.
                        Toast.makeText(getContext(), getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void routerMsgEvent(RouterMsgEvent event) {

        if (TextUtils.isEmpty(event.getLocalMsgId())) {
            return;
        }

        // Long.valueOf throws NumberFormatException if the id is not numeric; an empty id has
        // already returned above.
        IMMessage message = mImEngine.getDbManager().loadIMMessageByLocalId(Long.valueOf(event.getLocalMsgId()));

        if (message == null) {
            return;
        }
        // Messages that belong to another chat are ignored; only those whose chat id matches this
        // page's IMChat are appended.
        if (!message.getCId().equals(mChatControl.getIMChat().getId())) {
            return;
        }
        mImChatViewHolder.onRefresfItemAdd(message);
    }

    /**
     * 退出群组事件
     *
     * @param event 退出群组事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitGroup(ExitGroupEvent event) {
        // 删除这个session
        IMChat imChat = mChatControl.getIMChat();
        if (imChat != null) {
            imChat.delete();
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imChatEvent(IMChatEvent event) {
        //判断是否是当前页面
        if (!mChatControl.getTargetId().equals(event.getSessionId())) {
            return;
        }

        int code = event.getCode();

        // 群组
        if (code == 1000) {
            // Codes 1000 and 1001 do the same thing: reload the group members and query the member
            // count again.
            mChatControl.queryGroupMembers();
            getGroupNumber(mMemEntity);
        } else if (code == 1001) {
            mChatControl.queryGroupMembers();
            getGroupNumber(mMemEntity);
        } else if (code == 1002) {
            // Code 1002 shows a removal toast that depends on chat type, 1 or 2, and then closes
            // the page.
            if (mChatControl.getChatType() == 1) {
                showToast(R.string.im_have_been_removed_from_fix_group);
            } else if (mChatControl.getChatType() == 2) {
                showToast(R.string.im_have_been_removed_from_group);
            }
            finish();
        } else if (code == 1003) {
            // Code 1003 reads the group again and, when it exists, shows its name in the title and
            // saves that name on the chat row.
            IMGroup imGroup = mImEngine.getIMGroup(mChatControl.getTargetId());
            if (imGroup != null) {
                mTitleBar.setTitle(imGroup.getName());
                mChatControl.getIMChat().setName(imGroup.getName());
                mChatControl.getIMChat().update();
            }
        } else if (code == 1004) {
            if (mChatControl.getChatType() == 1) {

            } else if (mChatControl.getChatType() == 2) {

            }
            finish();
        } else if (code == 1006) {
            // Code 1006 reloads the message list through the view holder, and code 1007 calls its
            // onRefresh.
            mImChatViewHolder.imMessageListEvent();
        } else if (code == 1007) {
            mImChatViewHolder.onRefresh();
        }
    }

    /**
     * 清除聊天信息
     *
     * @param event 清除聊天消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearChatRecord(ClearChatRecordEvent event) {
        mImChatViewHolder.onRefreshClear();
    }

    /**
     * 刷新表情包
     *
     * @param event 刷新表情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshExpression(RefreshExpressionEvent event) {
        mImChatViewHolder.refreshExpressionData();
    }


    /**
     * 转发到当前会话
     *
     * @param event 转发事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranspondMsgToCurrent(TranspondToCurrentEvent event) {
        // The forwarded message is appended to this page's list without checking which session it
        // belongs to.
        mImChatViewHolder.onRefresfItemAdd(event.getMessage());
    }

    /**
     * 转发到当前会话发送成功
     *
     * @param event 转发成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranspondMsgToCurrentSuccess(TranspondToCurrentSuccessEvent event) {
        // A successful forward redraws the item found by the old message's local id.
        mImChatViewHolder.onRefreshItem(event.getOld().getLocalId());
    }

    /**
     * 再次编辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReEditEvent(ReEditEvent event) {
        // The re-edit key looks up the stored text in the engine, and that text is put back into
        // the input field.
        mImChatViewHolder.addEditTextViewValue(mImEngine.getRetraceValue(event.getReEditKey()));
    }


    @Override
    protected void onPause() {
        super.onPause();
        mImChatViewHolder.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static callback, then removes both the EventBus and the controller
        // registrations so this destroyed instance receives no further events.
        this.routerCallback = null;
        EventBus.getDefault().unregister(this);
        //停止走广播形式
        if (mChatControl != null) {
            mChatControl.unregistIMEngine(1000, "EVENT_RIGIST_CODE_CHAT_ACYIVITY");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 表情删除按钮
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Any other key is passed straight to the default handling.
            mImChatViewHolder.onDelKeyDown();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back saves the draft first; super.onKeyDown then runs the default back handling.
            mImChatViewHolder.setDrafts();
        }
        // Returning the super result keeps the platform's default handling for every key,
        // including the two above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that carries no intent is ignored whatever its code.
        if (data == null) {
            return;
        }
        // RESULT_OK and 111 are both treated as success. An empty @ or speech result is dropped.
        if (resultCode == Activity.RESULT_OK || resultCode == 111) {
            if (requestCode == Constant.CODE_CHOOSE_CAMERA) {
                sendCamera(data);
            } else if (requestCode == Constant.CODE_CHOOSE_SEND_FILE) {
                sendFile(data);
            } else if (Constant.CODE_SELECT_PLACE == requestCode) {
                sendLocation(data);
            } else if (Constant.CODE_AITE_GROUP_USER == requestCode) {
                // A non-empty @ selection from the group-member picker goes to the controller as
                // the chosen user.
                final String aiTe = data.getStringExtra(FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_RETURN_AITE);
                if (!TextUtils.isEmpty(aiTe)) {
                    mChatControl.atImUser(aiTe);
                }
            } else if (Constant.CODE_VOICE_INPUT == requestCode) {
                String speechRecResult = data.getStringExtra("speech_recognize_input");
                if (!TextUtils.isEmpty(speechRecResult)) {
                    // Recognised speech text is sent straight away as a text message.
                    mChatControl.sendMessage("IM_txt", speechRecResult);
                }
            }
        }
    }

    /**
     * 发送位置信息
     *
     * @param data 位置信息Intent
     */
    private void sendLocation(Intent data) {
        // 位置数据
        if (data == null) {
            Toast.makeText(this, getString(R.string.im_failed_to_choose_loaction), Toast.LENGTH_SHORT).show();
            return;
        }
        // The picker returns its values as string extras under these keys.
        String name = data.getStringExtra("poiTitle");
        String address = data.getStringExtra("poiAddrise");
        String lat = data.getStringExtra("lat");
        String lng = data.getStringExtra("lon");
        // An empty or missing name or address becomes the unknown-location string, and empty
        // coordinates are replaced by the fixed fallback values below, so the message always has
        // all four fields.
        if (name == null || name.equals("")) {
            name = getString(R.string.im_unknown_location);
        }
        if (address == null || address.equals("")) {
            address = getString(R.string.im_unknown_location);
        }
        if (lat == null || lat.equals("")) {
            lat = "39.993308";
        }
        if (lng == null || lng.equals("")) {
            lng = "116.473258";
        }

        LocalInfo localInfo = new LocalInfo();
        localInfo.setLatitude(lat);
        localInfo.setLongitude(lng);
        localInfo.setAddress(address);
        localInfo.setName(name);
        // LocalInfo is serialised to JSON with Gson and sent as the IM_location message body.
        Gson gson = new Gson();
        String localInfoStr = gson.toJson(localInfo);
        mChatControl.sendMessage("IM_location", localInfoStr);
    }

    @SuppressWarnings("unused")
    private void sendFun() {
        IMFunInfo imFunInfo = new IMFunInfo();
        imFunInfo.setKey("crm-sign");
        imFunInfo.setIcon("http://files.example:10129/mxm/api/v2/attachment/id/5aa7683522b1ad3980d3f86b.png");
        imFunInfo.setName("移动签到");
        imFunInfo.setContent("<span style=\"font-size:12px;color:#666666;\">我已签到：示例市示例区示例路1号</span>\n" +
                "<br/>\n" +
                "<span style=\"font-size:10px;color:#CCCCCC;\">03-12 18:10</span>\n" +
                "<br/>\n" +
                "<span style=\"color:#E53333;font-size:16px;\">亲们别忘了签到哦～</span>");
        imFunInfo.setUrl("/index.html");
        Gson gson = new Gson();
        String funStr = gson.toJson(imFunInfo);
        mChatControl.sendMessage("IM_function", funStr);
    }

    /**
     * 拍摄、视频录制返回后
     * 发送照片，发送视频
     *
     * @param data 图片或者视频自定义数据意图
     */
    private void sendCamera(Intent data) {
        if (data == null) {
            return;
        }
        //自定义参数
        String filePath = data.getStringExtra("parcelable_select_camera");
        String imType = data.getStringExtra("IM_message_type");

        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(imType)) {
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        // Images are uploaded as they are; every other type is treated as video and compressed
        // first.
        if ("IM_img".equals(imType)) {
            mChatControl.singUploadLocalFiles(filePath, imType);
        } else {
            compressVide(filePath, imType);
        }
    }

    private void compressVide(final String videoPath, final String type) {
        String dir = FilePathUtils.getIntance(this).getDefaultVideoFilePath();
        // The output name is the current millisecond time followed by _Compress.mp4, for example
        // 12345_Compress.mp4, in the default video folder.
        String fileName = String.format("%s%s.mp4", System.currentTimeMillis(), "_Compress");
        final File out = new File(dir, fileName);
        //弹出对话框
        final ProgressDialog pd = ProgressDialog.createDialog(getContext(), null, true);
        pd.show();
        String outPath = out.getPath();
        // The compression runs in another component reached through a router URI, with both paths
        // in its query string.
        CorRouter.getCorRouter().getmClient().invoke(getContext(), new CorUri("CorComponentFFmpeg://method/onCompress" + "?videoPath="
                + videoPath + "&outPath=" + outPath), new RouterCallback() {
            @Override
            public void callback(RouterCallback.Result result) {
                pd.dismiss();
                Log.e("ffmpeg", "视频压缩调用-----  " + result.getMsg());
                // Code 1 uploads the original video and code 0 uploads the compressed file; any
                // other code uploads nothing.
                if (1 == result.getCode()) {
                    mChatControl.singUploadLocalFiles(videoPath, type);
                } else if (result.getCode() == 0) {
                    mChatControl.singUploadLocalFiles(out.getPath(), type);
                }
            }
        });
    }

    /**
     * 发送文件
     *
     * @param data 文件意图
     */
    private void sendFile(Intent data) {
        if (data == null) {
            return;
        }
        //自定义文件数据
        List<IMSendFileEntity> sendFiles = data.getParcelableArrayListExtra("send_file");
        if (sendFiles == null || sendFiles.isEmpty()) {
            return;
        }
        //过滤重复项
        Set<String> localPaths = new HashSet<>();
        Map<String, IMSendFileEntity> shaPaths = new HashMap<>();

        for (int i = 0; i < sendFiles.size(); i++) {
            IMSendFileEntity sendFile = sendFiles.get(i);
            if (sendFile != null) {
                if (TextUtils.isEmpty(sendFile.getSha())) {
                    if (!localPaths.contains(sendFile.getLocalPath())) {
                        localPaths.add(sendFile.getLocalPath());
                    }
                } else {
                    shaPaths.put(sendFile.getSha(), sendFile);
                }
            }
        }
        //上传本地文件
        if (!localPaths.isEmpty()) {
            // Local paths go out in one batch as IM_file; HashSet gives no particular order.
            List<String> ps = new ArrayList<>();
            ps.addAll(localPaths);
            mChatControl.uploadLocalFiles(ps, "IM_file");
        }

        if (!shaPaths.isEmpty()) {
            //上传数据
            for (Map.Entry<String, IMSendFileEntity> entity : shaPaths.entrySet()) {
                IMSendFileEntity fileEntity = entity.getValue();
                // Each sha entry is handed to the controller separately.
                mChatControl.uploadShaFiles(fileEntity);
            }
        }
    }

    @Override
    public void onAddMessagerCallBack(List<IMMessage> mMessages) {
        // Skipped when the view holder has not been created yet.
        if (mImChatViewHolder != null) {
            mImChatViewHolder.onRefresfItemAddList(mMessages);
        }
    }

    @Override
    public void onSendMessageSuccessCallBack(long itemId) {
        // Success and failure callbacks carry only the local id, so both just redraw that item.
        mImChatViewHolder.onRefreshItem(itemId);
    }

    @Override
    public void onSendMessageFaileCallBack(long itemId) {
        mImChatViewHolder.onRefreshItem(itemId);    //重新改为失败状态
    }

    @Override
    public void onAddMessagerCallBack(IMMessage mIMMessage) {
        mImChatViewHolder.onRefresfItemAdd(mIMMessage);
    }

    @Override
    public void onDeleteMessageCallBack(IMMessage mIMMessage) {
        mImChatViewHolder.onRefreshItemDelete(mIMMessage);
    }

    @Override
    public void onDeleteMessagesCallback(List<IMMessage> deleteMsgs) {
        mImChatViewHolder.deleteMsgs(deleteMsgs);
    }

    @Override
    public void onUpdateMessageCallBack(long itemId) {
        mImChatViewHolder.onRefreshItem(itemId);
    }

    @Override
    public void onRefreshMessageCallBack(long itemId) {
        // Routed to a different view holder refresh than the other item callbacks.
        mImChatViewHolder.onRefreshItem2(itemId);
    }


    @Override
    public void onFileTransferLoading(long itemId) {
        //文件传输进行中
        mImChatViewHolder.onRefreshItemOnFileTransferLoading(itemId);
    }

    @Override
    public void onFileTransferSuccess(long itemId) {
        //文件传输成功
        mImChatViewHolder.onRefreshItem(itemId);
    }

    @Override
    public void onFileTransferFailed(long itemId) {
        //文件传输失败
        mImChatViewHolder.onRefreshItem(itemId);
    }


    @Override
    public void onFileTransferOnPause(long itemId) {
        // 文件传输暂停
        mImChatViewHolder.onRefreshItem(itemId);
    }

    @Override
    public void onFileTransferOnStart(long itemId) {
        // 文件开始传输
        mImChatViewHolder.onRefreshItem(itemId);
    }

    @Override
    public void playNextMedia(int position) {
        // The view holder handles media playback at the given list position.
        mImChatViewHolder.playNextMedia(position);
    }

    @Override
    public void showVoiceHFOrHook() {
        // Shows or hides the HookHfView overlay for voice output mode.
        mHookHfView.showVoiceHFOrHook();
    }

    @Override
    public void hideVoiceHFOrHook() {
        mHookHfView.hideVoiceHFOrHook();
    }

    @Override
    public void changeSelectedMode(IMMessage selectMsg, boolean mode) {
        // Entering selection mode hides the member button and call button and shows a cancel text.
        // Leaving restores the member button, and the call button only for single chats (type 0)
        // where it was given a click handler.
        if (mode) {
            mTitleBar.getRightImageView().setVisibility(View.GONE);
            mTitleBar.setRightActionText(getString(android.R.string.cancel));
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            mTitleBar.setOnRightTextClick(mRightTextOnClickListener);
            ivCall.setVisibility(View.GONE);
        } else {
            mTitleBar.getRightImageView().setVisibility(View.VISIBLE);
            mTitleBar.getRightTextView().setVisibility(View.GONE);
            IMChat imChat = mChatControl.getIMChat();
            if (imChat != null && imChat.getType() == 0 && ivCall.hasOnClickListeners()) {
                ivCall.setVisibility(View.VISIBLE);
            }
        }
        // The list switches its selection mode after the title bar has been updated.
        mImChatViewHolder.changeSelectedMode(selectMsg, mode);
    }

    @Override
    public void showGroupRemarkDialog(IMGroupRemark remark) {
        // Forwards a group remark to the view holder, which shows it in a dialog.
        mImChatViewHolder.showGroupRemarkDialog(remark);
    }

    @Override
    public void setAtView(String atUserId) {
        // The chosen user id from the controller goes to the view holder to insert an @ mention.
        mImChatViewHolder.onAiTeResult(atUserId);
    }

    @Override
    public void onReply(IMMessage msgEntity) {
        // Forwards the message the user is replying to, which the view holder shows in the input
        // area.
        mImChatViewHolder.onReply(msgEntity);
    }

    @Override
    public void scrollToMsg(String toLocalId) {
        // Scrolls the list to the message with the given local id.
        mImChatViewHolder.scrollToMsg(toLocalId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. An empty result array, as from an interrupted
        // request, counts as denied and shows the missing-permission dialog. The camera code
        // continues to the camera and the audio code to the text or voice switch.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 系统授予权限
            if (requestCode == mImChatViewHolder.REQUEST_CANMERA_PERMISSION_CODE) {
                mImChatViewHolder.chooseCamera();
            } else if (requestCode == mImChatViewHolder.REQUEST_AUDIO_PERMISSION_CODE) {
                mImChatViewHolder.setTextOrVoice();
            }
        } else {
            // 系统拒绝权限
            PermissionUtil.showMissingPermissionDialog(this);
        }
    }

    @Override
    protected void onResume() {
        // The unread-count icon is tinted with the current theme colour on every resume.
        ColorChangeUtil.changImageViewColor(messageCount, ColorChangeUtil.getThemeColor());
        if (null != mImChatViewHolder) {
            // The input is hidden before super.onResume; the null check covers resumes after an
            // early finish in init.
            mImChatViewHolder.hindInput();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any voice recording still running is cancelled once the page is no longer visible.
        mImChatViewHolder.cancelRecording();
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    private void showCheckPermission(String message) {
        // Informational only: the button just closes the dialog and requests nothing.
        new PromptDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.im_str_my_know, null)
                .show();
    }

    /**
     * Set up in initTitleBar and shown only after loadEmpInfo finds a phone number.
     */
    private ImageView ivCall;


    /**
     * 全局监听器
     */
    private View.OnClickListener mRightTextOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mChatControl.setCheckBoxVisibility(false);
            changeSelectedMode(null, false);
        }
    };

    /**
     * 获取群组成员数量
     */
    private void getGroupNumber(final MemEntity memEntity) {
        if (memEntity != null) {
            // Asks the engine for the member count of the target id. It is also called for single
            // chats and whenever code 1000 or 1001 arrives.
            mImEngine.queryGroupMembersCount(memEntity.getUserId(), new IMEngine.IMCallback<Integer, String>() {
                @Override
                public void sendSuccess(Integer result) {
                    // A null or zero count, or a title bar that is not bound yet, ends the
                    // callback early.
                    if (result == null || result == 0) {
                        return;
                    }
                    if (mTitleBar == null) {
                        return;
                    }
                    switch (memEntity.getType()) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void sendFail(String error) {

                }
            });
        }
    }

}
