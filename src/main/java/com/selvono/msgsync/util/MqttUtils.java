/*
 * Keeps one MQTT push connection for the signed-in user and passes every incoming message to
 * MsgSyncCenter. The constructor reads the app key, user id, device id and broker address once
 * from the "msgSyncCenter" preferences, and takes the sender id from the center.
 * sendMessageKeepAlive checks the network and, while holding a partial wake lock, calls
 * checkConnection, which builds or rebuilds the client and connects only when needed. A successful
 * connect() subscribes to the device, user and extra topics. messageArrived and connectComplete
 * both go through notify into handlePushMsg.
 */
package com.selvono.msgsync.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Log;

import com.selvono.msgsync.MsgSyncCenter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttUtils implements MqttCallbackExtended {

    private static String TAG = "MqttUtils";
    private static String USERID = "test";
    /**
     * Static, so topics added through any instance outlive it and are subscribed again by
     * subCribeTopic after a later connect(). Entries are full topic strings that already carry the
     * "/push/im/" prefix.
     */
    private static List<String> listTopic = new ArrayList();   //订阅多用户消息列表

    private String userId;
    private String appKey;
    private String deviceId;
    /**
     * Prefix for every topic: with appKey "k1" and deviceId "d9", the device topic is
     * "/push/k1/d9".
     */
    private String TOPIC_PUSH = "/push/";
    private Context mContext;

    private String mqttServer;
    private String senderId;

    private MsgSyncCenter center;
    SharedPreferences sp;

    MqttAndroidClient mClient;

    /**
     * These values are read once here, so later changes to the preferences reach only a new
     * instance. USER_LOGOUT is the exception: checkConnection reads it again on each call.
     */
    public MqttUtils(Context context) {
        this.mContext = context;
        center = MsgSyncCenter.getInstance(mContext);

        sp = context.getSharedPreferences("msgSyncCenter", Context.MODE_PRIVATE);

        appKey = sp.getString("APP_APPKEY", "");
        userId = sp.getString("MQTT_USERID", "");
        deviceId = sp.getString("DEVICE_ID", "");
        senderId = center.getHttpUser();
        mqttServer = sp.getString("MQTT_ADDRESS", "");
    }

    public void sendMessageKeepAlive() {
        if (!volidateNet()) {
            Log.d(TAG, "hasNetwork false");
        } else {
            // The partial wake lock keeps the CPU awake only while checkConnection runs. Paho's
            // connect returns before the broker answers, so the lock does not cover the handshake.
            // The finally block releases the lock even if checkConnection throws.
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MQTT");
            wl.acquire();
            try {
                checkConnection();
            } finally {
                wl.release();
            }
        }
    }

    public void checkConnection() {
        // The default of true means nothing connects until a login has stored false. While logged
        // out this method does nothing, and it does not disconnect an existing client.
        boolean logout = sp.getBoolean("USER_LOGOUT", true);
        if (!logout) {
            // Client id is "<userId>-<appKey>", e.g. userId "u1" and appKey "k1" give "u1-k1".
            String clientId = userId + "-" + appKey;
            // A client with another id is torn down by disconnect(), which also sets mClient to
            // null, so the next block builds a fresh one.
            if (mClient != null && !clientId.equals(mClient.getClientId())) {
                disconnect();
            }
            if (mClient == null) {
                mClient = new MqttAndroidClient(mContext, mqttServer, clientId);
                // Registers this object for connectionLost, messageArrived, deliveryComplete and
                // connectComplete.
                mClient.setCallback(this);
                Log.v(TAG, "initMqtt server=" + mqttServer + " clientId=" + clientId);
            }
            // A client that is already connected is left alone, so repeated keep-alive calls cost
            // only this check.
            if (mClient.isConnected()) {
                Log.d(TAG, "已连接,直接返回");
            } else {
                connect();
            }
        }
    }

    private void connect() {
        MqttConnectOptions option = new MqttConnectOptions();
        // With automatic reconnect, Paho restores a dropped link itself. Clean session false asks
        // the broker to keep this client id's session between connections.
        option.setAutomaticReconnect(true);
        option.setCleanSession(false);
        // The connect attempt times out after 30 seconds, and a keep-alive ping goes out every 30
        // seconds.
        option.setConnectionTimeout(30);
        option.setKeepAliveInterval(30);

        try {
            mClient.connect(option, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    // Subscriptions are made only here, after a connect() call succeeds. Links
                    // restored by automatic reconnect report through connectComplete, which does
                    // not subscribe.
                    subCribeTopic();
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {

                    Log.e(TAG, "连接失败:" + throwable.getMessage());
                }
            });
        } catch (MqttException e) {
            // Only failures thrown at once land here. Failures reported later by the broker go to
            // onFailure above.
            e.printStackTrace();
            Log.w(TAG, "connectException:" + e.getMessage());
        }
    }

    private void subCribeTopic() {
        try {
            // Device topic "/push/<appKey>/<deviceId>". All subscriptions use QoS 0 and have no
            // listener.
            mClient.subscribe(TOPIC_PUSH + appKey + "/" + deviceId, 0, null, null);
            Log.d(TAG, "subCribeTopic:" + TOPIC_PUSH + appKey + "/" + deviceId);
            // User topic within this app, followed by the same user's topic under "im" that is not
            // tied to an app key.
            mClient.subscribe(TOPIC_PUSH + appKey + "/u/" + senderId, 0, null, null);
            Log.d(TAG, "subCribeTopic:" + TOPIC_PUSH + appKey + "/u/" + senderId);

            mClient.subscribe(TOPIC_PUSH + "im/u/" + senderId, 0, null, null);
            Log.d(TAG, "subCribeTopic:" + TOPIC_PUSH + "im/u/" + senderId);

            for (String topic : listTopic) {
                mClient.subscribe(topic, 0, null, null);
                Log.v(TAG, "add Topic---------" + TOPIC_PUSH + "im/" + topic);
            }
        } catch (Exception e) {
            Log.d(TAG, "subCribeException:" + e.getMessage());
        }
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Log.e(TAG, "连接丢失");

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        Log.d(TAG, "发送成功");
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
        Log.d(TAG, "messageArrived Topic=" + topic + "====>" + new String(mqttMessage.getPayload()));
        // The payload bytes are decoded with the platform default charset and wrapped by notify as
        // {"msg": payload}.
        notify(new String(mqttMessage.getPayload()));
    }

    @Override
    public void connectComplete(boolean b, String s) {
        Log.d(TAG, "连接成功,URL=" + s);
        // The literal "complete" tells the center that a link is up. It is also sent after an
        // automatic reconnect.
        notify("complete");
    }

    //消息广播
    private void notify(String msg) {
        // If put fails, the error is printed and the object is passed on without the "msg" key.
        JSONObject json = new JSONObject();
        try {
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        center.handlePushMsg(json);
    }

    public void disconnect() {
        try {
            if (mClient != null) {
                if (mClient.isConnected()) {
                    // The argument is the quiesce timeout in milliseconds, so in-flight work gets
                    // only 1 ms to finish.
                    mClient.disconnect(1);
                }
                // Releases the client's tie to the Paho service. Nulling mClient makes the next
                // checkConnection build a new client.
                mClient.unregisterResources();
                mClient = null;
            }
        } catch (Exception e) {
            Log.w(TAG, "disconnect==>" + e.getMessage());
        }
    }

    /**
     * Returns true only when an active network exists, reports itself connected, is in state
     * CONNECTED and is available. A missing service or any exception gives false.
     */
    public boolean volidateNet() {
        try {
            ConnectivityManager con = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != con) {
                NetworkInfo networkInfo = con.getActiveNetworkInfo();
                if (null != networkInfo) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED && networkInfo.isAvailable()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w("error", e.toString());
        }
        return false;
    }

    public void subscribeToTopic(String topicName) {
        // The name is stored as a full topic, e.g. "abc" becomes "/push/im/abc". It is added even
        // while offline, so the next connect() subscribes to it. Calling twice stores it twice.
        listTopic.add(TOPIC_PUSH + "im/" + topicName);
        if (mClient != null && mClient.isConnected()) {
            try {
                mClient.subscribe(TOPIC_PUSH + "im/" + topicName, 0);
                Log.v(TAG, "add Topic---------" + TOPIC_PUSH + "im/" + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, "Connection error");
        }
    }

    public void unsubscribeToTopic(String topicName) {
        // ArrayList.remove drops only the first matching entry. Removing it here keeps it out of
        // the subscriptions made by the next connect().
        listTopic.remove(TOPIC_PUSH + "im/" + topicName);
        if (mClient != null && mClient.isConnected()) {
            try {
                mClient.unsubscribe(TOPIC_PUSH + "im/" + topicName);//取消订阅主题  参数：主题
                Log.v(TAG, "delete Topic---------" + TOPIC_PUSH + "im/" + topicName);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            Log.v(TAG, "Connection error");
        }
    }

}
