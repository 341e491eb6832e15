/*
 * Checks the work tab against a local backend replacement while signed in as zhangsan. Before each
 * test, signIn starts the backend and points config.xml at its port. It then logs in through
 * EngineBuilder, and stopBackend shuts the backend down afterwards. The first test reads the
 * fragment's grid, opens the last app and edits the common apps in WorkSpaceActivity. It then
 * waits for the still-live tab to show the saved list. The second test drives the CorComponentWork
 * router methods in sequence and reads each answer by its call order.
 */
package cor.com.moduleWorking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;

import cor.com.module.util.FilePathUtils;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The workspace against the backend replacement (started here, assets/config.xml pointed at its
 * port), signed in as zhangsan; the module is registered by the program's start (component.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkCommonFragmentTest {

    /**
     * Set in signIn; the router test passes it as the context of every invoke.
     */
    private Application app;

    @Before
    public void signIn() throws Exception {
        // The returned port replaces :8380 in the config below, so the program's requests reach
        // this backend rather than the address the asset names.
        int port = Backend.start(0);
        app = RuntimeEnvironment.getApplication();
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // Every ":8380" is replaced; with port 41000, for example, "host:8380/x" becomes
            // "host:41000/x".
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380", ":" + port);
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // ConfigUtil is loaded before the engine is built, so the login below already uses the
        // rewritten addresses.
        ConfigUtil.init(parser);
        // A one-element array lets the anonymous callbacks store a result; it holds a Member on
        // success, an ErrorResult on failure, and stays null until a callback runs.
        final Object[] login = new Object[1];
        new EngineBuilder(app) {
            @Override
            public String setUserName() {
                return "zhangsan";
            }

            @Override
            public String setPwd() {
                return "123456";
            }
        }.build().login(new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                login[0] = member;
            }

            @Override
            public void onFail(ErrorResult error) {
                login[0] = error;
            }
        });
        // await gives up after 20 s without failing; if no callback came by then, login[0] is
        // still null and the next line throws, so setup fails.
        await(() -> login[0] != null);
        // The assertion message is the error's text when login failed; the check requires the
        // result's class to be exactly Member.
        assertEquals(String.valueOf(login[0] instanceof ErrorResult ? ((ErrorResult) login[0]).getMessage() : login[0]), Member.class, login[0].getClass());
    }

    @After
    public void stopBackend() {
        // The backend stops after each test, so the next signIn starts a fresh one on a new port.
        Backend.stop();
    }

    /**
     * Polls for up to 20000 ms; each round first runs the main looper's pending tasks, so
     * callbacks posted there can set the condition, then sleeps 20 ms. On timeout it returns
     * quietly and the caller's assertions decide.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void tabShowsTheCommonAppsTheBackendServes() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkCommonFragment tab = new WorkCommonFragment();
        // commitNow creates the fragment's view at once, so getView on the next line is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final RecyclerView grid = tab.getView().findViewById(R.id.rv_web_apps);
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);

        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Labels are read in child order, which the list assertion below depends on.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_model_name)).getText().toString());
        }
        // data.json: zhangsan's common apps are a1 and a2.
        assertEquals(List.of("Notices", "Products"), names);
        // and their packages are fetched and unpacked where startApp opens them
        final File page = new File(FilePathUtils.getDefaultUnzipFile(), "Notice/index.html");
        await(page::exists);
        assertTrue(page.exists());
        // with 8 apps or fewer there is no all-apps entry: the last app opens itself
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // A null intent also passes here, since the comparison becomes null against the class
        // name.
        assertNotEquals(WorkSpaceActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());

        // all apps: the edit screen starts with both common apps, Card case is added and saved
        WorkSpaceActivity all = Robolectric.buildActivity(WorkSpaceActivity.class).setup().get();
        final RecyclerView apps = all.findViewById(R.id.rv_web_apps);
        // find measures and lays out the list on each call, so rows the adapter has bound become
        // children it can search.
        await(() -> find(apps, "Card case") != null);
        all.findViewById(R.id.layout_setting_work_common).performClick();
        RecyclerView common = all.findViewById(R.id.common_function);
        // Opening the editor shows the two current common apps before any change.
        assertEquals(2, common.getAdapter().getItemCount());
        find(apps, "Card case").performClick();
        // Tapping Card case in the all-apps list adds it to the common list, so the count goes
        // from 2 to 3.
        assertEquals(3, common.getAdapter().getItemCount());
        all.findViewById(R.id.tv_work_common_settings_complete).performClick();
        // the tab refreshes from what the backend stored
        await(() -> grid.getChildCount() == 3);
        assertEquals("Card case", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_model_name)).getText().toString());
    }

    /**
     * Lays the list out at 720 by 4000 pixels so its rows exist as children. It returns the first
     * row whose label matches the name exactly, or null when no row matches or a row has no label.
     */
    private static View find(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_model_name);
            if (label != null && name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void getFunctionRouteAnswersTheStoredApp() throws Exception {
        final List<RouterCallback.Result> results = new ArrayList<>();
        // Each invoke appends one result, so indexes follow call order: 0 refresh, 1 lookup, 2
        // missing key, 3 uninstall, 4 second lookup.
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentWork://method/onRefreshWorkspace"), results::add);
        // Only the refresh is awaited; the later results are read right after invoke returns, so
        // those calls must answer before returning.
        await(() -> !results.isEmpty());
        assertEquals(0, results.get(0).getCode());

        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentWork://method/getFunction?key=cardcase"), results::add);
        assertEquals(0, results.get(1).getCode());
        JsonObject stored = JsonParser.parseString(results.get(1).getData()).getAsJsonObject();
        assertEquals("Card case", stored.get("appName").getAsString());
        assertEquals("m2", stored.get("moduleId").getAsString());

        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentWork://method/getFunction?key=nothing"), results::add);
        // An unknown key answers code -1 together with a message.
        assertEquals(-1, results.get(2).getCode());
        assertNotNull(results.get(2).getMsg());

        // data.json: Card case is a3
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentWork://method/uninstallApp?lightAppId=a3"), results::add);
        assertEquals(0, results.get(3).getCode());
        CorRouter.getCorRouter().getmClient().invoke(app, new CorUri("CorComponentWork://method/getFunction?key=cardcase"), results::add);
        // After a3 is uninstalled, the same lookup that gave code 0 before now gives -1.
        assertEquals(-1, results.get(4).getCode());
    }
}
