/*
 * Checks that the expression panel loads the backend's packs as a second tab after the local
 * faces. Setup starts the backend replacement and points config.xml at its port, and every test
 * stops it afterwards. The test signs in, builds ExpressionHelp into a FrameLayout and polls until
 * the pager has two pages. It then lays out the pack page and checks its rows. drainImageLoads is
 * public and static, and PhotoSelectorActivityTest calls it too.
 */
package xsimple.moduleExpression;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Xml;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import xsimple.moduleExpression.Adapter.FragAdapter;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.engine.IMEngineTest;
import com.solsavan.ConfigUtil;
import com.solsavan.R;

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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The chat's expression panel: the packs the backend offers (emoticon/get_emoticon_list) come as a
 * tab after the local faces, each pack not yet downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressionHelpTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        int port = Backend.start(0);
        app = RuntimeEnvironment.getApplication();
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // Only ":8380/" followed by a slash is replaced; "host:8380/api" with port 41000
            // becomes "host:41000/api".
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

    @Test
    public void listsTheBackendPacksAfterTheLocalFaces() throws Exception {
        // Login comes before the panel is built, so the pack request is made as zhangsan.
        IMEngineTest.login(app, "zhangsan");
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final FrameLayout panel = new FrameLayout(activity);
        activity.setContentView(panel);
        // The anonymous Build supplies the files directory as base path, the host activity, the
        // frame to fill and no listener; build() puts the panel into that frame.
        new ExpressionHelp.Build() {
            public String setBasePath() { return app.getFilesDir().getPath(); }
            public FragmentActivity setFragmentActivity() { return activity; }
            public FrameLayout setFrameLayout() { return panel; }
            public ExpressionHelp.OnExpressionHelpListener setOnExpressionHelpListener() { return null; }
        }.build();
        ViewPager tabs = panel.findViewById(R.id.base_chat_face_viewpager);
        // Polls up to 20 s for a second page, running main-thread tasks between tries; the
        // assertion then requires exactly two.
        for (long end = System.currentTimeMillis() + 20000; tabs.getAdapter().getCount() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, tabs.getAdapter().getCount());

        // Idling after setCurrentItem lets the pager create the fragment for page 1 before its
        // view is read.
        tabs.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        panel.measure(0, 0);
        panel.layout(0, 0, 1000, 1000);
        // The pack page's fragment holds its own ViewPager with the same id, and child 0 of that
        // pager is the pack list.
        ViewPager packPages = ((FragAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.base_chat_face_viewpager);
        RecyclerView packs = (RecyclerView) packPages.getChildAt(0);
        // Laying the list out makes it bind rows, so getChildAt(0) below is a real row.
        packs.measure(0, 0);
        packs.layout(0, 0, 1000, 1000);
        assertEquals(2, packs.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.business_not_download),
                ((TextView) packs.getChildAt(0).findViewById(R.id.text_imag)).getText().toString());
        // The rows above asked for pictures, so these loads are waited for before the test ends.
        drainImageLoads();
    }

    /**
     * Waits for the pictures the rows asked for: ImageDisplayUtil fetches them on AsyncTask's shared
     * queue and each waits for the main thread, so a test must not leave them behind.
     */
    public static void drainImageLoads() throws InterruptedException {
        // SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs only after every
        // task queued before it. Idling the main looper meanwhile lets those tasks finish. After
        // 20 s it returns without failing.
        final AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            public void run() { done.set(true); }
        });
        for (long end = System.currentTimeMillis() + 20000; !done.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
