/*
 * Provides the helpers the other tests share, plus two end-to-end text tests. startBackend starts
 * the server on a free port and rewrites config.xml to use it. login, send and pull each wrap an
 * asynchronous engine call in an AtomicReference and block on await. await drains the main looper
 * so callbacks posted there can run. The tests send from zhangsan (u1001) to lisi (u1002) and
 * check both sides' sessions, message status, unread counts and a refused receiver.
 */
package com.lanlatec.im.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lorrilin.router.RouterCallback;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;
import com.solsavan.entity.MemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Messages between two users through the backend replacement, started here on a free port that
 * the shipped assets/config.xml is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class IMEngineTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        startBackend(app);
    }

    public static void startBackend(Application app) throws Exception {
        // Passing "" blanks the push broker address, so the tests that use this overload run
        // without a broker.
        startBackend(app, "");
    }

    /**
     * Starts the backend replacement on a free port and points the shipped config.xml at it, and
     * at this IM push broker ("" for none).
     */
    public static void startBackend(Application app, String mqttServer) throws Exception {
        // Backend.start(0) returns the port it actually bound, and that port goes into the config
        // below.
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/")
                    .replace("tcp://127.0.0.1:1883", mqttServer);
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // Runs before any test logs in, so every later engine call uses the rewritten addresses.
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /**
     * Polls every 20 ms for up to 20 s and drains the main looper each round, so results delivered
     * through it can arrive. On timeout it returns null rather than throwing, and callers fail on
     * that null.
     */
    public static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    /**
     * Logs in with a fixed password and blocks until the login finishes. Either outcome is stored,
     * and the assertion fails on an ErrorResult or on a timeout. Logging in again with another
     * name switches the engine's current user.
     */
    public static void login(Application app, final String name) throws InterruptedException {
        final AtomicReference<Object> done = new AtomicReference<>();
        new EngineBuilder(app) {
            @Override
            public String setUserName() {
                return name;
            }

            @Override
            public String setPwd() {
                return "123456";
            }
        }.build().login(new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                done.set(member);
            }

            @Override
            public void onFail(ErrorResult error) {
                done.set(error);
            }
        });
        assertTrue(await(done) instanceof Member);
    }

    /**
     * Sends one IM_txt item to a single receiver whose id also serves as its display name. Returns
     * the router result, or null after 20 s.
     */
    public static RouterCallback.Result send(Application app, String to, String text) throws InterruptedException {
        final AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity(to, to, 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_txt", text)), false, new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        sent.set(result);
                    }
                });
        return await(sent);
    }

    /**
     * Any failure reason is stored as a String, and the cast below then throws ClassCastException,
     * failing the caller. A timeout returns null.
     */
    public static List<IMMessage> pull(Application app) throws InterruptedException {
        final AtomicReference<Object> pulled = new AtomicReference<>();
        IMEngine.getInstance(app).getNewMessages(new IMEngine.IMCallback<List<IMMessage>, String>() {
            @Override
            public void sendSuccess(List<IMMessage> messages) {
                pulled.set(messages);
            }

            @Override
            public void sendFail(String reason) {
                pulled.set(reason);
            }
        });
        @SuppressWarnings("unchecked")
        List<IMMessage> messages = (List<IMMessage>) await(pulled);
        return messages;
    }

    @Test
    public void aTextSentToAnotherUserReachesThatUsersSession() throws Exception {
        login(app, "zhangsan");
        assertEquals(0, send(app, "u1002", "hello Li Si").getCode());
        // zhangsan's sessions are keyed by u1001. The first session targets u1002, and its message
        // has status 1 once the server accepted it.
        IMChat mine = IMEngine.getInstance(app).getChats("u1001").get(0);
        assertEquals("u1002", mine.getTargeId());
        assertEquals(1, mine.getIMMessages().get(0).getStatus());

        login(app, "lisi");
        List<IMMessage> received = pull(app);
        assertEquals(1, received.size());
        assertEquals("hello Li Si", received.get(0).getContent());
        // On the receiving side the session is keyed by lisi's id u1002 and takes the sender's
        // display name. It counts the new message as unread, both in the session and in the
        // engine's total.
        IMChat chat = IMEngine.getInstance(app).getChats("u1002").get(0);
        assertEquals("u1001", chat.getTargeId());
        assertEquals("Zhang San", chat.getName());
        assertEquals(1, chat.getUnReadCount());
        assertEquals(1, IMEngine.getInstance(app).getUnreadMessageCount());
        // A second pull returns nothing, so messages already pulled are not delivered twice.
        assertEquals(0, pull(app).size());
    }

    @Test
    public void aMessageTheServerRefusesStaysFailed() throws Exception {
        login(app, "zhangsan");
        RouterCallback.Result result = send(app, "nobody", "hello");
        // The server's refusal comes back as code 1 with its reason as the message.
        assertEquals(1, result.getCode());
        assertEquals("no such receiver", result.getMsg());
        IMMessage message = IMEngine.getInstance(app).getChats("u1001").get(0).getIMMessages().get(0);
        // The refused message stays stored in the session with status -1.
        assertEquals(-1, message.getStatus());
    }
}
