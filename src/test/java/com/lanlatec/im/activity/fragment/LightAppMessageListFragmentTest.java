/*
 * Checks the messages tab of LightAppMessageListFragment. zhangsan sends u1002 a text and then a
 * file. As lisi, the test stores a light-app notice and shows the fragment, which lists two rows.
 * Handling a group-join application while the fragment is shown adds a third row. The session row
 * shows the sender's name, a file summary and an unread badge of 2. The second and third rows
 * start IMSysMessageListActivity and LightAppMessageActivity.
 */
package com.lanlatec.im.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.google.gson.Gson;
import com.lanlatec.im.IMRouterServiceImp;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.IMSysMessageListActivity;
import com.lanlatec.im.activity.LightAppMessageActivity;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lorrilin.router.RouterCallback;
import com.solsavan.ConfigUtil;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.MemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The messages tab lists the sessions with their last message (a summary for a file) and unread
 * badge, and again when a notice arrives; the system and light-app rows open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LightAppMessageListFragmentTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Does what IMEngineTest.startBackend(app, "") does: starts the server on a free port,
        // points config.xml's 8380 URLs at it and blanks the push broker address.
        int port = Backend.start(0);
        app = RuntimeEnvironment.getApplication();
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/")
                    .replace("tcp://127.0.0.1:1883", "");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listsTheSessionsWithTheirUnreadBadge() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // This text plus the file below give lisi two unread messages in one session, which is
        // where the badge's 2 comes from.
        IMEngineTest.send(app, "u1002", "first");
        // A small text file is enough for an IM_file message; it only needs to exist with some
        // content.
        File file = new File(app.getFilesDir(), "minutes.txt");
        Files.write(file.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity("u1002", "Li Si", 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_file", file.getPath())), false, sent::set);
        assertEquals(0, IMEngineTest.await(sent).getCode());
        IMEngineTest.login(app, "lisi");
        // Index 1 is the file message. Its content is empty, so the list row can't show it and
        // must show the file summary string instead.
        assertEquals("", IMEngineTest.pull(app).get(1).getContent());
        GetMsgsEntity notice = new Gson().fromJson("{\"param\":{\"sendTime\":\"1\"},\"msgContent\":{\"type\":\"funcNotice\",\"funcKey\":\"leave\",\"funcName\":\"Leave\",\"msgTitle\":\"Leave approved\"}}",
                GetMsgsEntity.class);
        // Stores a light-app notice as if the router service had received it. This gives the list
        // its light-app row.
        new IMRouterServiceImp().saveLightAppMessage(app, notice, null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LightAppMessageListFragment fragment = new LightAppMessageListFragment();
        // commitNow creates the fragment's view before returning, so getView() is not null on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_im_sessions);
        // Two rows before the join application arrives: the session with zhangsan and the
        // light-app row.
        assertEquals(2, list.getAdapter().getItemCount());
        // an application to join arrives while the tab is shown
        IMEngine.getInstance(app).handleMessages(Collections.singletonList(new Gson().fromJson("{\"param\":{\"sendTime\":\"2\",\"type\":\"FIXGROUP_APPLY\"},"
                + "\"msgContent\":{\"type\":\"FIXGROUP_APPLY\",\"g_id\":\"g1\",\"g_name\":\"Team\",\"applyId\":\"u1003\",\"applyName\":\"Wang Wu\",\"content\":\"Wang Wu applied\"}}",
                GetMsgsEntity.class)));
        // Measure and layout attach the rows as children. The list is at its top, so child indexes
        // 0 to 2 match adapter positions 0 to 2.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Handling FIXGROUP_APPLY while the fragment is shown adds the system row without
        // re-creating the fragment, giving three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Zhang San", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        // The last message is the file, so the row shows R.string.im_file rather than its empty
        // content.
        assertEquals(app.getString(R.string.im_file), ((TextView) row.findViewById(R.id.new_content)).getText().toString());
        TextView badge = row.findViewById(R.id.un_read_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // the system row and the light app's row open their own screens
        list.getChildAt(1).performClick();
        // getNextStartedActivity returns started intents in order and consumes each one, so each
        // click is checked against its own intent.
        assertEquals(IMSysMessageListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(2).performClick();
        Intent lightApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(LightAppMessageActivity.class.getName(), lightApp.getComponent().getClassName());
    }
}
