/*
 * Checks that text shared in from another app is delivered to the session the user picks. The test
 * first sends a text as zhangsan so a recent chat with u1002 exists. An ACTION_SEND intent opens
 * IMShareInActivity, which starts IMSelectObjectActivity. The test builds that chooser from the
 * started intent and clicks the recent chat. It polls sent() until the shared text is stored with
 * status 1, then logs in as lisi and checks that it was the last message received.
 */
package com.lanlatec.im.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.R;
import com.lanlatec.im.db.datatable.IMChat;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A text another app shares in goes to the session the user chooses. */
@RunWith(RobolectricTestRunner.class)
public class IMShareInActivityTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void sharedTextGoesToTheChosenSession() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // Without this earlier message the chooser would have no recent chat to list at position
        // 1.
        assertEquals(0, IMEngineTest.send(app, "u1002", "hello").getCode());

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared from another app");
        Activity in = Robolectric.buildActivity(IMShareInActivity.class, share).setup().get();
        // The chooser gets the intent exactly as IMShareInActivity started it, so it carries
        // whatever that activity passed on.
        Intent started = shadowOf(in).getNextStartedActivity();
        Activity choose = Robolectric.buildActivity(IMSelectObjectActivity.class, started).setup().get();
        RecyclerView sessions = choose.findViewById(R.id.rv_im_select_object_data);
        // Measure and layout create the view holders that findViewHolderForAdapterPosition needs.
        sessions.measure(0, 0);
        sessions.layout(0, 0, 1080, 1920);
        // row 0 is the list's head (new chat, groups, ...); row 1 the recent chat with Li Si
        sessions.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for up to 20 s and asserts nothing itself. If the send never finishes, the check
        // on lisi's pull below fails instead.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !sent(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        IMEngineTest.login(app, "lisi");
        List<IMMessage> received = IMEngineTest.pull(app);
        assertEquals("shared from another app", received.get(received.size() - 1).getContent());
    }

    /** Whether the user's last message to Li Si is the shared text, sent. */
    private boolean sent() {
        // u1001 is zhangsan's id, as IMEngineTest shows, and the chat at index 0 is the one with
        // u1002. Status 1 marks a delivered message, matching IMEngineTest, where a successful
        // send gives 1 and a refused one gives -1. This throws if the chat or its message list is
        // empty.
        IMChat chat = IMEngine.getInstance(app).getChats("u1001").get(0);
        chat.resetIMMessages();
        List<IMMessage> messages = chat.getIMMessages();
        IMMessage last = messages.get(messages.size() - 1);
        return "shared from another app".equals(last.getContent()) && last.getStatus() == 1;
    }
}
