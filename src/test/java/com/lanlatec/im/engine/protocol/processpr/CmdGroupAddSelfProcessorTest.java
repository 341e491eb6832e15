/*
 * Checks that a discussion group created by one user reaches a member as a stored group and a
 * group session. The sender creates the group with one member and waits for the callback's group
 * id. The test then logs in as the member and pulls. It checks the group, the single chat keyed by
 * that id, its type, its name and the server's invitation line as last message.
 */
package com.lanlatec.im.engine.protocol.processpr;

import static com.lanlatec.im.engine.IMEngineTest.await;
import static com.lanlatec.im.engine.IMEngineTest.login;
import static com.lanlatec.im.engine.IMEngineTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.solsavan.entity.MemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A discussion group made by one user reaches a member as GROUP_ADD: the member keeps the group
 * and gets a session of it with the server's line.
 */
@RunWith(RobolectricTestRunner.class)
public class CmdGroupAddSelfProcessorTest {

    @Before
    public void startBackend() throws Exception {
        IMEngineTest.startBackend(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aNewGroupReachesItsMembersSessions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login(app, "zhangsan");
        // Holds the group id on success or a prefixed reason on failure, so the wait ends either
        // way.
        final AtomicReference<String> made = new AtomicReference<>();
        IMEngine.getInstance(app).createDiscussGroup(Collections.singletonList(new MemEntity("u1002", "Li Si", 0)),
                new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String groupId) {
                        made.set(groupId);
                    }

                    @Override
                    public void sendFail(String reason) {
                        // The prefix keeps a failure distinct; the group lookups below then fail
                        // on it instead of passing.
                        made.set("failed: " + reason);
                    }
                });
        String groupId = await(made);
        // The group name joins the creator's and member's display names with "、", giving "Zhang
        // San、Li Si".
        assertEquals("Zhang San、Li Si", IMEngine.getInstance(app).getIMGroup(groupId).getName());

        // The group only reaches the member's store through this login and pull.
        login(app, "lisi");
        pull(app);
        assertNotNull(IMEngine.getInstance(app).getIMGroup(groupId));
        // These are the chats of u1002, the member; the group must be its only session.
        List<IMChat> chats = IMEngine.getInstance(app).getChats("u1002");
        assertEquals(1, chats.size());
        assertEquals(groupId, chats.get(0).getTargeId());
        // 2 is the session type the test expects for a group, unlike a one-to-one chat.
        assertEquals(2, chats.get(0).getType());
        assertEquals("Zhang San、Li Si", chats.get(0).getName());
        // The last message is the invitation line: "Zhang San invited Zhang San、Li Si to join the
        // group chat".
        assertEquals("Zhang San邀请Zhang San、Li Si加入了群聊", chats.get(0).getLastMsgContent());
    }
}
