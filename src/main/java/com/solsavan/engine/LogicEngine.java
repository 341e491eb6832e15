package com.solsavan.engine;

import android.content.Context;

import com.solsavan.ConfigUtil;
import com.solsavan.controller.ContactController;
import com.solsavan.controller.FileTransController;
import com.solsavan.controller.IMController;
import com.solsavan.controller.SystemController;
import com.solsavan.controller.WorkspaceController;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.SelvonoCallback;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.entity.BaseResult;
import com.solsavan.entity.MxmAdvertiseVo;
import com.solsavan.entity.MxmInitEntity;
import com.solsavan.entity.MxmInitResult;
import com.solsavan.entity.MxmLoginEntity;
import com.solsavan.entity.MxmMessageShareVo;
import com.solsavan.entity.MxmSecurityWatermarkVo;
import com.solsavan.httpApi.Api;
import com.solsavan.httpApi.MchlApiService;
import com.solsavan.httpApi.MxmApiService;

import cor.com.module.CoracleSdk;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The session: the signed-in user, the engine parameters, the API clients and the controllers,
 * and what api/v4/init told about watermarks, sharing and the start advert. Built by an
 * EngineBuilder; until one is built, getInstance() makes one without an account.
 */
public class LogicEngine {

    /** Watermark bits of getWatermarkStatus(). */
    public static final int WATERMARK_CHAT = 1;
    public static final int WATERMARK_ADDRESS_BOOK = 2;
    public static final int WATERMARK_PERSON_INFO = 4;

    /** The start advert of the last api/v4/init, read by the advert page. */
    public static MxmAdvertiseVo mxmAdvertiseVo;

    private static LogicEngine instance;

    private final Context context;
    private final EngineParameter engineParameter;
    private Member user;
    private MxmInitResult initResult;

    private SystemController systemController;
    private WorkspaceController workspaceController;
    private FileTransController fileTransController;
    private IMController imController;
    /** The user's PC client is on line, and this phone alerts meanwhile (IMEngine keeps them). */
    private boolean pcOnline;
    private boolean alertOnPCOnline = true;

    LogicEngine(Context context, EngineParameter engineParameter) {
        this.context = context;
        this.engineParameter = engineParameter;
    }

    static synchronized void setInstance(LogicEngine engine) {
        instance = engine;
    }

    public static synchronized LogicEngine getInstance() {
        if (instance == null) {
            new NologinBuilder(CoracleSdk.getSelvonoSdk().getContext()).build();
        }
        return instance;
    }

    /** The MXM server's address, ending with "/". */
    public static String getMxmUrl() {
        return ConfigUtil.getMxmHost() + "/";
    }

    /** The IM server's address, ending with "/". */
    public static String getMchlUrl() {
        return ConfigUtil.getMchlHost() + "/";
    }

    /** Where the IM file with this sha is downloaded from. */
    public static String getMchlDownLoadPath(String sha) {
        return getMchlUrl() + "files/" + sha;
    }

    /** The path, under getMxmUrl(), of the attachments. */
    public static String getAttachmentUrl() {
        return "files/";
    }

    /** Where the pictures of the users are, by user id: getImgPrefix() + id + ".jpg". */
    public static String getImgPrefix() {
        return getMxmUrl() + "files/head/";
    }

    public Context getContext() {
        return context;
    }

    public EngineParameter getEngineParameter() {
        return engineParameter;
    }

    public Member getUser() {
        return user;
    }

    public void setUser(Member user) {
        this.user = user;
    }

    /** The MXM client of the session. */
    public MxmApiService getMxmClient() {
        return Api.mxmApiService(true);
    }

    /** The MXM client for the calls made before login (codes, passwords, registration). */
    public MxmApiService getNoLoginMxmClient(Context context) {
        return Api.mxmApiService(false);
    }

    public MchlApiService getMchlClient() {
        return Api.mchlApiService();
    }

    public synchronized SystemController getSystemController() {
        if (systemController == null) {
            systemController = new SystemController(context);
        }
        return systemController;
    }

    public ContactController getContactController() {
        return getSystemController().getContactController();
    }

    public synchronized WorkspaceController getWorkspaceController() {
        if (workspaceController == null) {
            workspaceController = new WorkspaceController();
        }
        return workspaceController;
    }

    public synchronized FileTransController getFileTransController() {
        if (fileTransController == null) {
            fileTransController = new FileTransController();
        }
        return fileTransController;
    }

    public synchronized IMController getIMController() {
        if (imController == null) {
            imController = new IMController(getMchlClient());
        }
        return imController;
    }

    /**
     * Signs in with the engine's user name and password (api/v4/login), then reads the app's
     * settings (api/v4/init). The callback gets the user once both are done; a failed init leaves
     * the defaults.
     */
    public void login(final XCallback<Member, ErrorResult> callback) {
        MxmLoginEntity entity = new MxmLoginEntity();
        entity.setLoginName(engineParameter.userName);
        entity.setPassword(engineParameter.pwd);
        entity.setAppKey(engineParameter.appKey);
        entity.setAppVersion(engineParameter.appVersion);
        entity.setImei(engineParameter.imei);
        entity.setOs(engineParameter.os);
        entity.setOsVersion(engineParameter.osVersion);
        entity.setDevice(engineParameter.device);
        getNoLoginMxmClient(context).mxmLogin(entity).enqueue(new SelvonoCallback<Member>() {
            @Override
            public void onSuccess(final Member member) {
                if (member == null) {
                    callback.onFail(ErrorResult.error(ErrorResult.CODE_NO_DATA));
                    return;
                }
                setUser(member);
                engineParameter.gwAgent = member.getUserToken();
                loadInit(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(member);
                    }
                });
            }

            @Override
            public void onFailed(ErrorResult result) {
                callback.onFail(result);
            }
        });
    }

    private void loadInit(final Runnable then) {
        MxmInitEntity entity = new MxmInitEntity();
        entity.setAppKey(engineParameter.appKey);
        entity.setAppVersion(engineParameter.appVersion);
        entity.setOs(engineParameter.os);
        getMxmClient().mxmInit(entity).enqueue(new retrofit2.Callback<BaseResult<MxmInitResult>>() {
            @Override
            public void onResponse(Call<BaseResult<MxmInitResult>> call, Response<BaseResult<MxmInitResult>> response) {
                BaseResult<MxmInitResult> body = response.body();
                if (body != null && body.getRes() == BaseResult.RES_SUCCESS && body.getData() != null) {
                    initResult = body.getData();
                    mxmAdvertiseVo = initResult.getAdvertiseVo();
                }
                then.run();
            }

            @Override
            public void onFailure(Call<BaseResult<MxmInitResult>> call, Throwable t) {
                then.run();
            }
        });
    }

    /** Where watermarks show: WATERMARK_CHAT, WATERMARK_ADDRESS_BOOK and WATERMARK_PERSON_INFO bits. */
    public int getWatermarkStatus() {
        MxmSecurityWatermarkVo vo = initResult == null ? null : initResult.getSecurityWatermarkVo();
        if (vo == null) {
            return 0;
        }
        int status = 0;
        if (vo.isChatWindowWatermark()) {
            status |= WATERMARK_CHAT;
        }
        if (vo.isAddressBookWatermark()) {
            status |= WATERMARK_ADDRESS_BOOK;
        }
        if (vo.isPersonInfoWatermark()) {
            status |= WATERMARK_PERSON_INFO;
        }
        return status;
    }

    /** The watermark's text: the user's name and login name, or "" without a user. */
    public String getWatermarkContent() {
        if (user == null) {
            return "";
        }
        return (user.getUserName() == null ? "" : user.getUserName()) + " "
                + (user.getLoginName() == null ? "" : user.getLoginName());
    }

    /** Where messages may be shared to, or null before api/v4/init answered. */
    public MxmMessageShareVo getshareType() {
        return initResult == null ? null : initResult.getMessageShareVo();
    }

    public MxmAdvertiseVo getAdvertData() {
        return initResult == null ? null : initResult.getAdvertiseVo();
    }

    /** Whether the user is one of the company's own employees (type "emp"), not of a dealer or supplier. */
    public boolean isCalnelor() {
        return user != null && "emp".equalsIgnoreCase(user.getType());
    }

    public boolean isPCOnline() {
        return pcOnline;
    }

    public void setPCOnline(boolean pcOnline) {
        this.pcOnline = pcOnline;
    }

    public boolean isAlertOnPCOnline() {
        return alertOnPCOnline;
    }

    public void setAlertOnPCOnline(boolean alertOnPCOnline) {
        this.alertOnPCOnline = alertOnPCOnline;
    }
}
