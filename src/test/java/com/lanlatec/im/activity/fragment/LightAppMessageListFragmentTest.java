package com.lanlatec.im.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.R;
import com.lanlatec.im.engine.IMEngineTest;
import com.solsavan.ConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * The messages tab lists the sessions with their last message and unread badge.
 */
@RunWith(RobolectricTestRunner.class)
public class LightAppMessageListFragmentTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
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
        IMEngineTest.send(app, "u1002", "first");
        IMEngineTest.send(app, "u1002", "second");
        IMEngineTest.login(app, "lisi");
        IMEngineTest.pull(app);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LightAppMessageListFragment fragment = new LightAppMessageListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_im_sessions);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Zhang San", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("second", ((TextView) row.findViewById(R.id.new_content)).getText().toString());
        TextView badge = row.findViewById(R.id.un_read_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }
}
