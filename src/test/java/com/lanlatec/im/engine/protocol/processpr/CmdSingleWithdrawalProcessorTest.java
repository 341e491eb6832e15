/*
 * Checks that recalling a sent text message turns the receiver's copy into a recall line and
 * clears its unread count. The sender sends one text to u1002, and the receiver pulls exactly that
 * one message. The sender then recalls its own copy and gets it back with the sender-side recall
 * text. After the receiver pulls again, its copy's type, kept original type, content, unread count
 * and session preview are all checked.
 */
package com.lanlatec.im.engine.protocol.processpr;

import static com.lanlatec.im.engine.IMEngineTest.await;
import static com.lanlatec.im.engine.IMEngineTest.login;
import static com.lanlatec.im.engine.IMEngineTest.pull;
import static com.lanlatec.im.engine.IMEngineTest.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A recall reaches the receiver as MESSAGE_WITHDRAWAL_SINGLE_CHAT: the received message becomes
 * the recall line and no longer counts unread.
 */
@RunWith(RobolectricTestRunner.class)
public class CmdSingleWithdrawalProcessorTest {

    @Before
    public void startBackend() throws Exception {
        IMEngineTest.startBackend(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aRecalledMessageBecomesTheRecallLineForItsReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(app, "zhangsan");
        send(app, "u1002", "to be recalled");
        login(app, "lisi");
        // The receiver must hold the message before the recall, so the recall changes a stored
        // message rather than arriving first.
        assertEquals(1, pull(app).size());

        login(app, "zhangsan");
        // The sender's own copy is the first message of its first chat, under its own id u1001.
        IMMessage sent = IMEngine.getInstance(app).getChats("u1001").get(0).getIMMessages().get(0);
        // Typed Object so it can hold either the updated message or a failure reason string.
        final AtomicReference<Object> recalled = new AtomicReference<>();
        IMEngine.getInstance(app).withdrawMessage(sent, new IMEngine.IMCallback<IMMessage, String>() {
            @Override
            public void sendSuccess(IMMessage message) {
                recalled.set(message);
            }

            @Override
            public void sendFail(String reason) {
                recalled.set(reason);
            }
        });
        // A String here means the recall failed.
        assertTrue(await(recalled) instanceof IMMessage);
        // On the sender's side the content becomes "You recalled a message".
        assertEquals("你撤回了一条消息", ((IMMessage) recalled.get()).getContent());

        login(app, "lisi");
        pull(app);
        IMChat chat = IMEngine.getInstance(app).getChats("u1002").get(0);
        IMMessage received = chat.getIMMessages().get(0);
        // The received message keeps its place but changes type, and the original type IM_txt is
        // kept apart.
        assertEquals("MESSAGE_WITHDRAWAL_SINGLE_CHAT", received.getContentType());
        assertEquals("IM_txt", received.getRecallContentType());
        // The receiver's line quotes the sender's display name: "Zhang San" recalled a message.
        assertEquals("\"Zhang San\"撤回了一条消息", received.getContent());
        // The message counted as unread after the first pull; the recall takes it out of the
        // count.
        assertEquals(0, chat.getUnReadCount());
        assertEquals(received.getContent(), chat.getLastMsgContent());
    }
}
