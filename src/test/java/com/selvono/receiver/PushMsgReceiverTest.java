/*
 * Checks that a push broadcast makes the old IM pull a chat message from the Backend and announce
 * it. As in the other Backend tests, config.xml's port is rewritten to a Backend that is started
 * for each test and stopped after it. The test signs the message sync in as one user and sends a
 * text message to u1001. It then signs in as the recipient, sets LoginUtil's current user to match
 * and sends the push broadcast. Finally it scans the broadcasts recorded on the application's
 * shadow for a new-message action that carries the IMMessage.
 */
package com.selvono.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.selvono.AppContext;
import com.selvono.im.entity.IMMessage;
import com.selvono.im.entity.User;
import com.selvono.im.util.IMPubConstant;
import com.selvono.msgsync.MsgSyncCenter;
import com.selvono.utils.LoginUtil;
import com.solsavan.ConfigUtil;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class PushMsgReceiverTest {

    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Signs the old message sync in as name and waits for the answer. */
    private void login(String name) throws Exception {
        MsgSyncCenter center = MsgSyncCenter.getInstance(app);
        // The host and app key come from AppContext, and initConfig runs before every login so
        // that the sync is set up for the given name.
        center.initConfig(AppContext.getInstance().getMchlHost(), "", name, AppContext.getInstance().getAppKey());
        final AtomicReference<JSONObject> done = new AtomicReference<>();
        center.login(new JSONObject().put("loginName", name), new MsgSyncCenter.RequstListener() {
            public void success(JSONObject responce) { done.set(responce); }
            public void faild(JSONObject error) { done.set(error); }
        });
        // The answer is not checked here. A failure also ends the wait, and a timeout simply
        // returns with done still null.
        await(done);
    }

    /**
     * Runs up to 100 rounds of 50 ms of looper time followed by a 50 ms sleep. It returns the
     * value, or null if none arrived, which the caller's assertNotNull or a NullPointerException
     * then exposes.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return ref.get();
    }

    @Test
    public void pushBroadcastPullsTheChatMessageIntoTheOldIm() throws Exception {
        login("lisi");
        final AtomicReference<JSONObject> sent = new AtomicReference<>();
        JSONObject content = new JSONObject().put("type", "IM_text").put("mk", "chat").put("rids", "u1001").put("content", "hello");
        // The message is addressed through rids to u1001, the same id that is set as the current
        // user below, so the later pull is made for the recipient.
        MsgSyncCenter.getInstance(app).requstInBackground("/mchl/sendMsg", new JSONObject().put("msgContent", content), 1,
                new MsgSyncCenter.RequstListener() {
                    public void success(JSONObject responce) { sent.set(responce); }
                    public void faild(JSONObject error) { sent.set(error); }
                });
        // The send counts only if its answer carries a virtualMsgId. If await timed out, it
        // returns null and optString throws here.
        assertNotNull(await(sent).optString("virtualMsgId", null));

        login("zhangsan");
        // LoginUtil's current user is set to u1001, which matches the rids of the message sent
        // above.
        LoginUtil.curUser = new User("u1001", "Zhang San", 0);
        app.sendBroadcast(new Intent("cn.calnelor.mobile.pushmsg").putExtra("package", app.getPackageName()));

        final AtomicReference<IMMessage> received = new AtomicReference<>();
        // Every recorded broadcast is scanned in each round, so a matching one is found however
        // many others were sent. If there are several matches, the last one is kept.
        for (int i = 0; i < 100 && received.get() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            for (Intent it : shadowOf(app).getBroadcastIntents()) {
                if (IMPubConstant.ACTION_NEW_MESSAGE.equals(it.getAction())) {
                    received.set((IMMessage) it.getParcelableExtra(IMMessage.IMMESSAGE_KEY));
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(received.get());
        // The sender is expected to be u1002, and the content field of the message body holds the
        // text that was sent.
        assertEquals("u1002", received.get().senderId);
        assertEquals("hello", received.get().content.optString("content"));
    }
}
