/*
 * Checks that a message pushed over MQTT reaches the user's session without a pull result. Each
 * test starts an in-memory moquette broker on a free port and starts the backend with config.xml
 * pointing at that broker. The test publishes a retained message on lisi's topic before lisi logs
 * in. The pull then starts the push client, and the test polls until lisi's session appears with
 * the pushed text. stop shuts down the push client, then the backend, then the broker.
 */
package com.lanlatec.im.engine;

import static com.lanlatec.im.engine.IMEngineTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.db.datatable.IMChat;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

/**
 * A message pushed on the user's topic of the broker (moquette here, on a free port that
 * config.xml's mqttServer is pointed at) reaches the user's session without a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class IMPushTest {
    /**
     * A new broker is created for each test instance, so no retained message carries over between
     * tests.
     */
    private final Server broker = new Server();
    private String brokerUri;

    @Before
    public void startBrokerAndBackend() throws Exception {
        int port;
        // Opens and closes a ServerSocket on port 0 only to learn a free port number for the
        // broker.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Allows anonymous clients, since neither side sends credentials, and keeps the broker's
        // state in memory only.
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        broker.startServer(new MemoryConfig(properties));
        brokerUri = "tcp://127.0.0.1:" + port;
        // The broker URI replaces the shipped broker address in config.xml, so the app's push
        // client connects to this broker.
        IMEngineTest.startBackend(RuntimeEnvironment.getApplication(), brokerUri);
    }

    @After
    public void stop() {
        // The app's push client is stopped before the broker goes down.
        IMEngine.getInstance(RuntimeEnvironment.getApplication()).stopPush();
        Backend.stop();
        broker.stopServer();
    }

    @Test
    public void aPushedMessageReachesTheUsersSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // kept by the broker for the app's client, which subscribes once the pull started it
        MqttClient publisher = new MqttClient(brokerUri, "publisher", new MemoryPersistence());
        publisher.connect();
        String payload = "{\"param\":{\"senderId\":\"u1001\",\"sender\":\"u1001\",\"sendTime\":\"" + System.currentTimeMillis()
                + "\",\"msgID\":\"9\",\"virtualMsgId\":\"pushed-1\",\"withdrawFlag\":\"0\",\"chatType\":\"chat\",\"type\":\"IM_txt\"},"
                + "\"msgContent\":{\"type\":\"IM_txt\",\"chatType\":\"chat\",\"content\":\"pushed hello\",\"senderName\":\"Zhang San\","
                + "\"receiverName\":\"Li Si\",\"rids\":\"u1002\",\"virtualMsgId\":\"pushed-1\"}}";
        // Published with QoS 1 and the retain flag, so under MQTT's retain rule the broker
        // delivers it when the app's client subscribes later.
        publisher.publish("/push/im/u/u1002", payload.getBytes(StandardCharsets.UTF_8), 1, true);
        publisher.disconnect();

        login(app, "lisi");
        // The null callback ignores the pull's own result; the test only needs the push client to
        // start.
        IMEngine.getInstance(app).getNewMessages(null);
        List<IMChat> chats = IMEngine.getInstance(app).getChats("u1002");
        // Re-reads lisi's sessions every round for up to 20 s until the pushed message creates
        // one.
        for (long end = System.currentTimeMillis() + 20000; chats.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            chats = IMEngine.getInstance(app).getChats("u1002");
        }
        assertEquals(1, chats.size());
        assertEquals("u1001", chats.get(0).getTargeId());
        // The session targets sender u1001 and shows the pushed text as its last message, counted
        // as one unread.
        assertEquals("pushed hello", chats.get(0).getLastMsgContent());
        assertEquals(1, chats.get(0).getUnReadCount());
    }
}
