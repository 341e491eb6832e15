/*
 * Keeps the older app's session with the IM server. Settings and login state live in the
 * "msgSyncCenter" preferences; each request posts JSON on a new thread and reports back on the
 * main thread; an MQTT client is made by startService and used only after it. initConfig must run
 * before any request, since post builds each URL from HTTP_HOST. login stores the user id that
 * isLogined checks, and startGetMsg reads and advances MAX_MSG_ID so each pull asks only for newer
 * messages.
 */
package com.selvono.msgsync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.selvono.msgsync.util.MqttUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The older app's message sync with the IM server (MCHL): its HTTP calls (JSON in, {code, msg,
 * data} out), the pull of new messages, and the MQTT push that tells when to pull. Its settings
 * stay in the preferences "msgSyncCenter", which MqttUtils reads too.
 */
public class MsgSyncCenter {

    public interface RequstListener {
        void success(JSONObject responce);

        void faild(JSONObject error);
    }

    public interface GetMsgCallback {
        void newMsg(JSONArray msgs);

        void err(JSONObject err);
    }

    private static MsgSyncCenter instance;

    private final Context context;
    private final SharedPreferences sp;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until startService runs with an MQTT address set; while it is null, addTopic,
     * deleteTopic and logout do nothing to MQTT.
     */
    private MqttUtils mqtt;

    private MsgSyncCenter(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("msgSyncCenter", Context.MODE_PRIVATE);
    }

    public static synchronized MsgSyncCenter getInstance(Context context) {
        if (instance == null) {
            instance = new MsgSyncCenter(context);
        }
        return instance;
    }

    public void initConfig(String httpHost, String mqttServer, String mqttUserId, String appKey) {
        sp.edit().putString("HTTP_HOST", httpHost).putString("MQTT_ADDRESS", mqttServer)
                .putString("MQTT_USERID", mqttUserId).putString("APP_APPKEY", appKey).commit();
    }

    /** The IM id of the signed-in user. */
    public String getHttpUser() {
        return sp.getString("HTTP_USER", "");
    }

    public boolean isLogined() {
        // Logged in means a stored user id and USER_LOGOUT false; USER_LOGOUT defaults to true, so
        // a fresh install reads as logged out.
        return !TextUtils.isEmpty(getHttpUser()) && !sp.getBoolean("USER_LOGOUT", true);
    }

    /** Signs in to the IM server with args (loginName, appKey, device facts); keeps the user's IM id. */
    public void login(final JSONObject args, final RequstListener l) {
        final String loginName = args.optString("loginName");
        // Stored before the request because post sends it as a header on this request and on every
        // later one.
        sp.edit().putString("LOGIN_NAME", loginName).commit();
        // One try only; a failed login leaves the login name stored but HTTP_USER and USER_LOGOUT
        // as they were.
        requstInBackground("/mchl/login", args, 1, new RequstListener() {
            @Override
            public void success(JSONObject responce) {
                sp.edit().putString("HTTP_USER", responce.optString("userId"))
                        .putBoolean("USER_LOGOUT", false).commit();
                if (l != null) {
                    l.success(responce);
                }
            }

            @Override
            public void faild(JSONObject error) {
                if (l != null) {
                    l.faild(error);
                }
            }
        });
    }

    public void logout() {
        sp.edit().putBoolean("USER_LOGOUT", true).remove("HTTP_USER").commit();
        if (mqtt != null) {
            mqtt.disconnect();
        }
    }

    /** Connects the push (MQTT) of this device; without an MQTT server messages are only pulled. */
    public void startService(String deviceId) {
        // Clears USER_LOGOUT here too, and keeps the device id even when no MQTT server is set.
        sp.edit().putString("DEVICE_ID", deviceId).putBoolean("USER_LOGOUT", false).commit();
        if (TextUtils.isEmpty(sp.getString("MQTT_ADDRESS", ""))) {
            return;
        }
        if (mqtt == null) {
            mqtt = new MqttUtils(context);
        }
        // A later call reuses the same MqttUtils, so repeated starts ask it to check its
        // connection rather than make a second client.
        mqtt.checkConnection();
    }

    /** Also receives the pushes of topic (a group: "g/<id>"). */
    public void addTopic(String topic) {
        if (mqtt != null) {
            mqtt.subscribeToTopic(topic);
        }
    }

    public void deleteTopic(String topic) {
        if (mqtt != null) {
            mqtt.unsubscribeToTopic(topic);
        }
    }

    /**
     * A push arrived ({"msg": payload}, or "complete" once connected): tells the app's push
     * receiver (the broadcast named by the meta-data "pushmsg.action") to pull the new messages.
     */
    public void handlePushMsg(JSONObject json) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // The action comes from the manifest meta-data, and the intent is limited to this
            // package so only the app's own receiver gets it; the payload goes in the "msg" extra,
            // "" when the push has none.
            Intent it = new Intent(appInfo.metaData.getString("pushmsg.action"));
            it.putExtra("package", context.getPackageName());
            it.putExtra("msg", json.optString("msg"));
            it.setPackage(context.getPackageName());
            context.sendBroadcast(it);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Pulls the messages newer than the last one pulled and hands them to callback. */
    public void startGetMsg(final GetMsgCallback callback) {
        JSONObject args = new JSONObject();
        try {
            // The last id the server returned, or "0" before any pull has succeeded.
            args.put("clientMaxMsgId", sp.getString("MAX_MSG_ID", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requstInBackground("/api/v1/im/msg/get", args, 1, new RequstListener() {
            @Override
            public void success(JSONObject responce) {
                JSONArray msgs = responce.optJSONArray("data");
                // An item carries its sender, send time and ids at its top level, beside msgContent.
                for (int i = 0; msgs != null && i < msgs.length(); i++) {
                    JSONObject item = msgs.optJSONObject(i);
                    JSONObject param = item == null ? null : item.optJSONObject("param");
                    // Copies each key of param onto the item unless the item already has it, so
                    // top-level values win; e.g. {a:1, param:{a:2, b:3}} becomes {a:1, b:3,
                    // param:{...}}.
                    for (java.util.Iterator<String> it = param == null ? null : param.keys(); it != null && it.hasNext(); ) {
                        String key = it.next();
                        if (!item.has(key)) {
                            try {
                                item.put(key, param.opt(key));
                            } catch (JSONException ignored) {
                            }
                        }
                    }
                }
                // The mark moves only when the reply names one. When the reply's data is an array,
                // success gets {"data": [...]}, which has no clientMaxMsgId, so the mark stays
                // where it was.
                String max = responce.optString("clientMaxMsgId", "");
                if (!TextUtils.isEmpty(max)) {
                    sp.edit().putString("MAX_MSG_ID", max).commit();
                }
                callback.newMsg(msgs == null ? new JSONArray() : msgs);
            }

            @Override
            public void faild(JSONObject error) {
                callback.err(error);
            }
        });
    }

    /**
     * Posts args as JSON to the IM server's url, trying up to tryTime times; the reply's data (an
     * object, or {"data": ...}) goes to l.success on the main thread when its code is "0", the
     * reply to l.faild otherwise.
     */
    public void requstInBackground(final String url, final JSONObject args, final int tryTime, final RequstListener l) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject reply = null;
                // Stops at the first non-null reply; post returns null only on an exception, so an
                // error reply from the server is not retried. A tryTime of 0 or less still makes
                // one try.
                for (int i = 0; i < Math.max(tryTime, 1) && reply == null; i++) {
                    reply = post(url, args);
                }
                final JSONObject result = reply;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (l == null) {
                            return;
                        }
                        // Only a code read as "0" counts as success; e.g.
                        // {"code":"0","data":[1,2]} gives success({"data":[1,2]}), while
                        // {"code":"1",...} goes to faild unchanged.
                        if (result != null && "0".equals(result.optString("code"))) {
                            JSONObject data = result.optJSONObject("data");
                            if (data == null) {
                                data = new JSONObject();
                                try {
                                    data.put("data", result.opt("data"));
                                } catch (JSONException ignored) {
                                }
                            }
                            l.success(data);
                        } else {
                            l.faild(result != null ? result : error("no reply"));
                        }
                    }
                });
            }
        }).start();
    }

    private JSONObject post(String url, JSONObject args) {
        // An empty host leaves a relative URL, which new URL rejects, so the call ends in faild
        // with the "no reply" error.
        String host = sp.getString("HTTP_HOST", "");
        // Drops one slash so that "host/" plus "/api" joins as "host/api", not "host//api".
        if (host.endsWith("/") && url.startsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(host + url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            String login = sp.getString("LOGIN_NAME", "");
            if (!TextUtils.isEmpty(login)) {
                conn.setRequestProperty("X-xSimple-LoginName", login);
            }
            OutputStream os = conn.getOutputStream();
            os.write((args == null ? "{}" : args.toString()).getBytes("UTF-8"));
            os.close();
            // Codes of 400 and above are read from the error stream, so the server's error body is
            // still parsed rather than ending in an exception.
            InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (is != null && (n = is.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            if (is != null) {
                is.close();
            }
            String text = bos.toString("UTF-8");
            // A body that is not a JSON object comes back as {"code":"1","msg":text}, which
            // reaches faild; a body that starts with "{" but is not valid JSON throws, gives null
            // and counts as no reply, so it is retried.
            return text.trim().startsWith("{") ? new JSONObject(text) : error(text);
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static JSONObject error(String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", "1");
            json.put("msg", msg);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
