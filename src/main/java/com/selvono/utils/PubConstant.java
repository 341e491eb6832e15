/*
 * Holds shared keys and settings: preference and cache keys, broadcast action names, server
 * endpoints and the push app key. Every value built from BASE_KEY starts with the app's package
 * name and a dot.
 */
package com.selvono.utils;

import com.selvono.AppContext;

public class PubConstant {
    /**
     * Not final: LogUtil.init compares it with "test" to decide whether debug-level logs are
     * stored.
     */
    public static String BUILD_VERSION_TYPE="usable";
    
	/**
	 * Computed during class initialization through AppContext.getInstance(), so the application
	 * object must be available before this class is first initialized.
	 */
	private static final String BASE_KEY = AppContext.getInstance().getPackageName()+".";
	
    public static final String USER_INFO = "user_info";
    public static final String ROLE_INFO = "role_info";
    public static final String LAST_LOGIN_TIME = "last_login_time";
    
    public static final String IS_CLEAR_CLIENT = "clear_client";
    
    public static final String REFRESH_WORKSHOP = BASE_KEY+"refresh_workshop";
    public static final String TYPE_WORKSHOP = BASE_KEY+"workspace";
    /**
     * PushMsgReceiver accepts a push whose appkey is empty, "im" or equal to this value.
     */
    public static final String APP_KEY = "YOUR_APP_KEY";
    
    public static final String ACTION_REMOVE_EMP = BASE_KEY+"update_emp";
	public static final String ACTION_CHANGE_EMP_ADMIN = BASE_KEY+"change_emp_admin";

	
	/**
	 * Action of the broadcast LogUtil sends for each stored log entry, with time, level, tag and
	 * msg extras.
	 */
	public static final String ACTION_NEW_LOG = BASE_KEY+"new_log";
	public static final String REFRESH_SCAN = BASE_KEY + "refresh_scan";
	public static final String REFRESH_QIPAO = BASE_KEY + "refresh_qipao";
	public static final String SHOW_UPDATA_SOFT = BASE_KEY + "show_update_soft";
	
	public static final String CLEAR_FUNC_NUM = BASE_KEY + "clear.func.num";
	public static final String NOTIFICATION_CLICK = BASE_KEY + "notification.click";
    public static final String UPDATE_HEAD = BASE_KEY + "update_head";


    public static final String XMPP_HOST_KEY = "xmpp_host_key";
    public static final String XMPP_PORT_KEY = "xmpp_port_key";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String FROM_SYS_KEY = "from_sys_key";
    public static final String FROM_SYS = "ExampleCo";
    public static final String MCHL_HOST_KEY = "mchl_host_key";
    public static final String APP_KEY_KEY = "app_key_key";
    public static final String MXM_HOST_KEY = "host_key";
    public static final String MCHL_HOST="https://mobile.company.example:8443/mchl/jsse";
    public static final String MXM_HOST="https://mobile.company.example:8443/mxm";
    
    public static final String MQTT_SERVER = "tcp://mobile.company.example:2883";
    public static final String MQTT_SERVER_KEY = "mqtt_server_key";
    
    public static final String PLATEFORM = "android";
	public static final String FUNCTION_KEY = "function_key";
	public static final String PUBLIC_FUNCTION_KEY = "public_function_key";
	
	public static final String UPDATE_URL = "update_url";
    public static final String UPDATE_VF = "update_vf";
    /**
     * PushMsgReceiver resets this DataCache entry to an empty string on upgrade_0 and upgrade_1
     * pushes.
     */
    public static final String UPDATE_REMARK = "update_remark";

    /**
     * GuideUtil keeps the pipe-separated list of guided page names under this preference key.
     */
    public static final String GUIDED_PAGE_SHOW = "IsGuidedPage";// 是否已经引导过
    
    public static final String IS_LOGINED = "is_logined";
    public static final String LOGIN_STATE_UPDATE = BASE_KEY + "login_state_update";
    /**群聊最大人数**/
    public static final int IM_MAX_GROUP_USER = 500;
}
