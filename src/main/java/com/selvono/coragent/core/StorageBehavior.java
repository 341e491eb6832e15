/*
 * Turns app events into LogInfo records, stores them through the agent's DBManager and uploads
 * them to the agent's upload server. Construction runs stepUp, which asks the server for the
 * upload switch and also sends device details. When the switch reply is "opened", an UploadTask
 * reads every stored record, groups the records by service name, posts each group, deletes what
 * was accepted and then starts the duration timer. Any other reply starts the timer directly, and
 * each timer tick writes a timeDuration record. Subclasses supply the event entry points and use
 * the build methods to fill records with the agent's current session, user and device values.
 */
package com.selvono.coragent.core;

import android.os.AsyncTask;

import com.selvono.coragent.Agent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StorageBehavior {
    // 应用页面停留定时器
    protected Map<String, Long> mPageTimer = new HashMap<>();
    // 主键临时存储
    private Long primaryKey;
    // 系统定时器
    protected DurationTimer mDurationTimer;
    // 应用Agent
    protected Agent mAgent;
    // 日志存储数据管理类
    protected DBManager mDBManager;
    // dateFormat
    protected SimpleDateFormat mDataFormat;

    /**
     * The agent must already provide its DBManager, because mDBManager is read here and later used
     * by uploads and timer ticks. stepUp is called at the end of this constructor, so its requests
     * start before any subclass constructor body runs.
     */
    public StorageBehavior(Agent agent) {
        mAgent = agent;
        mDBManager = agent.getDBManager();
        // Fourteen digits from year down to second, with no separators, used for every eventTime.
        // SimpleDateFormat is not thread-safe, so this shared instance should be used from one
        // thread at a time.
        mDataFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // start
        stepUp();
    }

    /**
     * record page open and close times.
     *
     * @param pageName pageName is the app's page.
     */
    public abstract void onPageStart(String pageName);

    public abstract void onPageEnd(String pageName);

    /**
     * check upload policy file
     */
    public void stepUp() {
        // 获取上传开关，是否开启日志上传
        checkUploadEntry();
        //上报设备信息
        uploadDeviceInfo();
    }

    /**
     * build app log info
     */
    protected LogInfo buildBehaviorLog(String eventKey, String remark) {
        // Fills a record with service name "app" from the agent's current session, device and user
        // values, stamped with the current time. The remark is stored, while the light app code
        // and name are left unset.
        LogInfo appLog = new LogInfo();
        appLog.setServiceName("app");
        appLog.setSessionId(mAgent.getSessionId());
        appLog.setEventKey(eventKey);
        appLog.setAppKey(mAgent.getAppKey());
        appLog.setAppVersion(mAgent.getAppVersion());
        appLog.setDeviceSystemVersion(mAgent.getSysVersion());
        appLog.setDeviceKey(mAgent.getDeviceId());
        appLog.setDeviceOperator(mAgent.getDeviceOpeartor());
        appLog.setUserId(mAgent.getUserId());
        appLog.setUserName(mAgent.getUsername());
        appLog.setPhone(mAgent.getUserPhone());
        appLog.setDepartment(mAgent.getUserDepartment());
        appLog.setPosition(mAgent.getUserPosition());
        appLog.setEventTime(mDataFormat.format(new Date()));
        appLog.setRemark(remark);
        appLog.setIp(mAgent.getLocalIp());
        appLog.setPositionId(mAgent.getPositionPath());
        appLog.setDepartmentId(mAgent.getOrgPath());
        return appLog;
    }

    /**
     * build behavior log
     */
    protected LogInfo buildBehaviorLog(String eventKey, String lightAppCode, String lightAppName) {
        // Builds the same "app" record as the two-argument overload, but it carries the light app
        // code and name and leaves remark unset.
        LogInfo appLog = new LogInfo();
        appLog.setServiceName("app");
        appLog.setSessionId(mAgent.getSessionId());
        appLog.setEventKey(eventKey);
        appLog.setAppKey(mAgent.getAppKey());
        appLog.setAppVersion(mAgent.getAppVersion());
        appLog.setDeviceSystemVersion(mAgent.getSysVersion());
        appLog.setDeviceKey(mAgent.getDeviceId());
        appLog.setDeviceOperator(mAgent.getDeviceOpeartor());
        appLog.setUserId(mAgent.getUserId());
        appLog.setUserName(mAgent.getUsername());
        appLog.setPhone(mAgent.getUserPhone());
        appLog.setDepartment(mAgent.getUserDepartment());
        appLog.setPosition(mAgent.getUserPosition());
        appLog.setEventTime(mDataFormat.format(new Date()));
        appLog.setIp(mAgent.getLocalIp());
        appLog.setLightAppCode(lightAppCode);
        appLog.setLightAppName(lightAppName);
        appLog.setPositionId(mAgent.getPositionPath());
        appLog.setDepartmentId(mAgent.getOrgPath());
        return appLog;
    }

    /**
     * build error log
     */
    protected LogInfo buildErrorLog(String eventKey, EventType type, String errorCode, String errorDetail, String remark) {
        // A null type is rejected before anything is built, because type.getType() supplies
        // logType below.
        if (type == null) {
            throw new IllegalArgumentException("errorType == null");
        }
        // Error records carry platformKey, the log type, the error code and the error detail. They
        // set none of the app version, device key, system version or operator fields.
        LogInfo errorInfo = new LogInfo();
        errorInfo.setServiceName("errorLog");
        errorInfo.setSessionId(mAgent.getSessionId());
        errorInfo.setAppKey(mAgent.getAppKey());
        errorInfo.setEventKey(eventKey);
        errorInfo.setUserId(mAgent.getUserId());
        errorInfo.setUserName(mAgent.getUsername());
        errorInfo.setPhone(mAgent.getUserPhone());
        errorInfo.setDepartment(mAgent.getUserDepartment());
        errorInfo.setPosition(mAgent.getUserPosition());
        errorInfo.setEventTime(mDataFormat.format(new Date()));
        errorInfo.setRemark(remark);
        errorInfo.setIp(mAgent.getLocalIp());
        errorInfo.setPlatformKey(mAgent.getPlatform());
        errorInfo.setLogType(String.valueOf(type.getType()));
        errorInfo.setLogErrorCode(errorCode);
        errorInfo.setLogErrorDetail(errorDetail);
        errorInfo.setPositionId(mAgent.getPositionPath());
        errorInfo.setDepartmentId(mAgent.getOrgPath());
        return errorInfo;
    }

    /**
     * build DurationTimer log
     */
    protected LogInfo buildDurationTimerLog(String eventKey, long duration) {
        // The service name "timeDuration" sends this record to the third upload group in
        // UploadTask.
        LogInfo info = new LogInfo();
        info.setServiceName("timeDuration");
        info.setEventKey(eventKey);
        info.setSessionId(mAgent.getSessionId());
        info.setAppKey(mAgent.getAppKey());
        info.setAppVersion(mAgent.getAppVersion());
        info.setDeviceKey(mAgent.getDeviceId());
        info.setDeviceSystemVersion(mAgent.getSysVersion());
        info.setDeviceOperator(mAgent.getDeviceOpeartor());
        info.setUserId(mAgent.getUserId());
        info.setUserName(mAgent.getUsername());
        info.setPhone(mAgent.getUserPhone());
        info.setDepartment(mAgent.getUserDepartment());
        info.setPosition(mAgent.getUserPosition());
        info.setEventTime(mDataFormat.format(new Date()));
        info.setIp(mAgent.getLocalIp());
        // String concatenation stores the decimal text of duration, so 30000 becomes "30000".
        info.setTimeDuration(duration + "");
        info.setPositionId(mAgent.getPositionPath());
        info.setDepartmentId(mAgent.getOrgPath());
        return info;
    }

    /**
     * Remark and both light app keys are always present in the map. This lets one upload list hold
     * records from either buildBehaviorLog overload.
     */
    public Map<String, String> covertBuildAppLogToMap(LogInfo log) {
        Map<String, String> buildLog = new HashMap<>();
        buildLog.put("eventKey", log.getEventKey());
        buildLog.put("remark", log.getRemark());
        buildLog.put("sessionId", log.getSessionId());
        buildLog.put("appKey", log.getAppKey());
        buildLog.put("appVersion", log.getAppVersion());
        buildLog.put("deviceSystemVersion", log.getDeviceSystemVersion());
        buildLog.put("deviceKey", log.getDeviceKey());
        buildLog.put("deviceOperator", log.getDeviceOperator());
        buildLog.put("userId", log.getUserId());
        buildLog.put("userName", log.getUserName());
        buildLog.put("phone", log.getPhone());
        buildLog.put("department", log.getDepartment());
        buildLog.put("position", log.getPosition());
        buildLog.put("eventTime", log.getEventTime());
        buildLog.put("lightAppCode", log.getLightAppCode());
        buildLog.put("lightAppName", log.getLightAppName());
        buildLog.put("departmentId", log.getDepartmentId());
        buildLog.put("positionId", log.getPositionId());
        return buildLog;
    }

    /**
     * Builds the seventeen keys for "errorLog" uploads, including ip, platformKey and the three
     * log type and error fields.
     */
    public Map<String, String> covertBuildErrorLogToMap(LogInfo log) {
        HashMap<String, String> buildLog = new HashMap<>();
        buildLog.put("appKey", log.getAppKey());
        buildLog.put("sessionId", log.getSessionId());
        buildLog.put("eventKey", log.getEventKey());
        buildLog.put("userId", log.getUserId());
        buildLog.put("userName", log.getUserName());
        buildLog.put("phone", log.getPhone());
        buildLog.put("department", log.getDepartment());
        buildLog.put("position", log.getPosition());
        buildLog.put("eventTime", log.getEventTime());
        buildLog.put("remark", log.getRemark());
        buildLog.put("ip", log.getIp());
        buildLog.put("platformKey", log.getPlatformKey());
        buildLog.put("logType", log.getLogType());
        buildLog.put("logErrorCode", log.getLogErrorCode());
        buildLog.put("logErrorDetail", log.getLogErrorDetail());
        buildLog.put("departmentId", log.getDepartmentId());
        buildLog.put("positionId", log.getPositionId());
        return buildLog;
    }

    /**
     * Builds the keys for "timeDuration" uploads; timeDuration holds the decimal string written by
     * buildDurationTimerLog.
     */
    public Map<String, String> covertBuildTimeDurationToMap(LogInfo log) {
        HashMap<String, String> buildLog = new HashMap<>();
        buildLog.put("sessionId", log.getSessionId());
        buildLog.put("appKey", log.getAppKey());
        buildLog.put("eventKey", log.getEventKey());
        buildLog.put("appVersion", log.getAppVersion());
        buildLog.put("deviceKey", log.getDeviceKey());
        buildLog.put("deviceSystemVersion", log.getDeviceSystemVersion());
        buildLog.put("deviceOperator", log.getDeviceOperator());
        buildLog.put("userId", log.getUserId());
        buildLog.put("userName", log.getUserName());
        buildLog.put("phone", log.getPhone());
        buildLog.put("department", log.getDepartment());
        buildLog.put("position", log.getPosition());
        buildLog.put("eventTime", log.getEventTime());
        buildLog.put("ip", log.getIp());
        buildLog.put("timeDuration", log.getTimeDuration());
        buildLog.put("departmentId", log.getDepartmentId());
        buildLog.put("positionId", log.getPositionId());
        return buildLog;
    }

    /**
     * 用户事件点触发
     */
    public abstract void onEvent(String eventKey, String remark);

    /**
     * 判断上传服务状态表，是否可上传日志，否则开启定时器，定时保存日志
     */
    private void checkUploadEntry() {
        // The switch query sends no parameters; only its service name "appTactics" is supplied.
        Request request = new Request(mAgent) {
            @Override
            public List<Map<String, String>> getRequestParams() {
                return null;
            }

            @Override
            public String getServiceName() {
                return "appTactics";
            }
        };
        RequestTask requestTask = new RequestTask(mAgent.getUploadServer(), request, new Callback() {
            @Override
            public void onSuccess(String data) {
                // Only the exact data string "opened" enables uploading. Any other text, including
                // null or an empty string, goes to the timer branch.
                boolean flag = "opened".equals(data);
                if (flag) {
                    // 开关打开后立即上传一次数据，上传完成后开启定时器
                    new UploadTask().execute();
                } else {
                    // 如果当前设置关闭上传，启动定时器
                    startTimer();
                }
            }

            // On failure neither UploadTask nor startTimer runs, so this round starts no timer.
            @Override
            public void onFail() {
            }
        });
        requestTask.execute();
    }

    private void uploadDeviceInfo() {
        // Sends one map under service "init" with device, platform, session and location fields.
        // deviceKey and deviceImei both take getDeviceId.
        Request request = new Request(mAgent) {
            @Override
            public List<Map<String, String>> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("deviceKey", mAgent.getDeviceId());
                map.put("deviceFirm", mAgent.getDeviceBrand());
                map.put("deviceMac", mAgent.getMacAddress());
                map.put("deviceImei", mAgent.getDeviceId());
                map.put("platformKey", mAgent.getPlatform());
                map.put("sessionId", mAgent.getSessionId());
                // getLocation always returns an object, so location is never null here. The region
                // it passes when building that object is always empty.
                LocationInfo location = Utils.getLocation(mAgent.getContext());
                map.put("longitude", location.getLon());
                map.put("latitude", location.getLat());
                map.put("region", location.getRegion());
                // The resolution is height, then "*", then width, so a 1920 by 1080 screen gives
                // "1920*1080".
                map.put("deviceDpi", Utils.getDeviceResolution(mAgent.getContext(), "*"));
                return Arrays.asList(map);
            }

            @Override
            public String getServiceName() {
                return "init";
            }
        };
        // A null callback means the reply to this request is not examined.
        RequestTask requestTask = new RequestTask(mAgent.getUploadServer(), request, null);
        requestTask.execute();
    }

    /**
     * 上传日志异步任务
     */
    class UploadTask extends AsyncTask<Void, Void, Void> {
        // The highest _id read per service name; a successful post deletes only up to it.
        private final Map<String, Long> mLastIds = new HashMap<>();

        /**
         * Runs off the main thread. It reads all stored records once, notes the highest _id for
         * each service name and splits the records into the three upload lists. Records with any
         * other service name still update mLastIds, but they are never posted or deleted here.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            List<LogInfo> logInfoList = mDBManager.queryLogInfo();
            List<Map<String, String>> appLogList = new ArrayList<>();
            List<Map<String, String>> errorLogList = new ArrayList<>();
            List<Map<String, String>> timeDurationList = new ArrayList<>();
            for (LogInfo info : logInfoList) {
                String type = info.getServiceName();
                Long last = mLastIds.get(type);
                // Keeping the maximum rather than the last id seen makes the cutoff independent of
                // the order queryLogInfo returns; for example, ids 7, 3 and 9 for "app" leave 9.
                mLastIds.put(type, last == null ? info.get_id() : Math.max(last, info.get_id()));
                if ("app".equals(type)) {
                    appLogList.add(covertBuildAppLogToMap(info));
                } else if ("errorLog".equals(type)) {
                    errorLogList.add(covertBuildErrorLogToMap(info));
                } else if ("timeDuration".equals(type)) {
                    timeDurationList.add(covertBuildTimeDurationToMap(info));
                }
            }

            // The three groups are posted one after another on this thread. A non-200 reply for
            // one group does not stop the next group from being posted.
            doUploadBuffer("app", appLogList);
            doUploadBuffer("errorLog", errorLogList);
            doUploadBuffer("timeDuration", timeDurationList);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs after all three posts whatever their outcome, so each UploadTask starts the
            // timer once, even when nothing was sent or deleted.
            super.onPostExecute(aVoid);
            // 一轮上传完成之后，开启定时器
            startTimer();
        }

        void doUploadBuffer(final String serviceName, final List<Map<String, String>> buffer) {
            // An empty group makes no request, so a service with no stored records sends nothing
            // and deletes nothing.
            if (buffer == null || buffer.isEmpty()) {
                // do nothing.
            } else {
                Request request = new Request(mAgent) {
                    @Override
                    public String getServiceName() {
                        return serviceName;
                    }

                    @Override
                    public List<Map<String, String>> getRequestParams() {
                        return buffer;
                    }
                };
                // post returns the reply text directly to this background thread, and parseResult
                // reads that text.
                String response = RequestHelper.post(mAgent.getUploadServer(), request);
                ResponseResult result = parseResult(response);
                if (result != null) {
                    // Only a status of exactly "200" deletes the records of this service read for
                    // this round. A null result or any other status keeps them for a later round.
                    if ("200".equals(result.getStatus())) {
                        // mLastIds has an entry for serviceName here, because a group is non-empty
                        // only when at least one record with that name was read.
                        mDBManager.deleteLogInfo(serviceName, mLastIds.get(serviceName));
                    }
                }
            }

        }

        ResponseResult parseResult(String response) {
            // A null or empty reply gives null without any parsing.
            if (response == null || response.isEmpty()) {
                return null;
            }
            try {
                JSONObject res = new JSONObject(response);
                // optString yields an empty string for a missing key, so a reply without a status
                // fails the "200" check and the group is kept.
                String status = res.optString("status");
                String message = res.optString("message");
                String resData = res.optString("data");

                return new ResponseResult(status, message, resData);

            } catch (JSONException e) {
                // Malformed JSON is printed and treated like no reply, so the group's records stay
                // stored.
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * 开启定时器
     */
    private void startTimer() {
        // Each call builds a new timer, assigns it to mDurationTimer and starts it with 30000L.
        mDurationTimer = new DurationTimer() {
            @Override
            void onTimerInterval(long startTime, long endTime) {
                String eventKey = EventType.DURATION_TIMER.getType();
                // The duration is endTime minus startTime; for example, 1000 and 31000 give 30000.
                LogInfo durationInfo = buildDurationTimerLog(eventKey, endTime - startTime);
                // 已有记录时按主键写入同一条，否则插入新记录并保存主键
                if (primaryKey != null) {
                    durationInfo.set_id(primaryKey);
                    mDBManager.insertLogInfo(durationInfo);
                } else {
                    // The key returned by this first insert is kept in primaryKey. Every later
                    // tick sets that key as _id before inserting.
                    primaryKey = mDBManager.insertLogInfo(durationInfo);
                }
            }
        };
        // 开启timer
        mDurationTimer.start(30000L);
    }

    /**
     * 用户更新轻应用的点击触发
     */
    public abstract void onEvent(String lightAppCode, String lightAppName, String remark);

    /**
     * report error log
     */
    public abstract void reportEvent(String eventKey, EventType eventType, String errorCode, String errorDetail, String remark);

}
