/*
 * Tests the address-book screens that the router opens. Each test that needs data starts Backend
 * from its bundled data.json, optionally with names replaced. It then points ConfigUtil at that
 * Backend and signs in through EngineBuilder before invoking a CorComponentContact route. Router
 * answers are collected in one list per test, so the picker tests can check what was returned to
 * the caller. Asynchronous results are awaited by idling the main looper and polling for up to 20
 * seconds. The last two tests set LoginUtil's static fields directly and drive the older company
 * and contact screens without signing in.
 */
package com.selvono.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.im.activity.CompanyActivity;
import com.selvono.im.entity.User;
import com.selvono.module.address.activity.AddressBookActivity;
import com.selvono.utils.LoginUtil;
import com.selvono.xsimple.swipe.SwipeMenuAdapter;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;
import com.solsavan.entity.MemEntity;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The address book through the program's start (component.xml registers CorComponentContact),
 * against the backend replacement started here on a free port that assets/config.xml is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the router answers from every route invoked in this test, in the order they arrive. A
     * picker's confirm is expected to add exactly one entry.
     */
    private final List<RouterCallback.Result> results = new ArrayList<>();

    /** Starts the backend (names replaced in its data, if given), then signs in and marks frequent contacts. */
    private void signIn(String loginName, String[] names, String... frequent) throws Exception {
        // data.json is read from Backend's classpath resources, so the replacements below change
        // only the copy written to the temporary file.
        String data = new String(Backend.class.getResourceAsStream("/data.json").readAllBytes(), StandardCharsets.UTF_8);
        // names holds pairs of an original followed by its replacement. For example,
        // {"A","B","C","D"} replaces every A with B and then every C with D. A trailing unpaired
        // entry is ignored because i + 1 must stay in range.
        for (int i = 0; i + 1 < names.length; i += 2) data = data.replace(names[i], names[i + 1]);
        File file = File.createTempFile("address", ".json");
        Files.write(file.toPath(), data.getBytes(StandardCharsets.UTF_8));
        // The property is set only around Backend.start and cleared right after, so only this
        // start is pointed at the edited file.
        System.setProperty("backend.data", file.getPath());
        int port = Backend.start(0);
        System.clearProperty("backend.data");
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        ConfigUtil.init(parser);

        final AtomicReference<Object> done = new AtomicReference<>();
        // An anonymous EngineBuilder supplies the login name and a fixed password. login reports
        // through into, which stores the Member on success or the ErrorResult on failure.
        new EngineBuilder(app) {
            @Override
            public String setUserName() {
                return loginName;
            }

            @Override
            public String setPwd() {
                return "123456";
            }
        }.build().login(into(done));
        await(done::get);
        // Checking the class rather than non-null turns a failed login, which stores an
        // ErrorResult, into a clear assertion failure. A timed-out await leaves null in done, and
        // calling getClass on it throws NullPointerException here.
        assertEquals(Member.class, done.get().getClass());
        // Marks each id as frequent one at a time. done is cleared first so that await waits for
        // this call's answer instead of returning the previous answer at once.
        for (String id : frequent) {
            done.set(null);
            com.solsavan.engine.LogicEngine.getInstance().getSystemController().setfrequentlyContact("Y", id, into(done));
            await(done::get);
        }
    }

    /**
     * Adapts an AtomicReference to XCallback. Success stores the value, with null replaced by an
     * empty string so that an empty successful answer still ends await. Failure stores the
     * ErrorResult.
     */
    private static <T> XCallback<T, ErrorResult> into(final AtomicReference<Object> result) {
        return new XCallback<T, ErrorResult>() {
            @Override
            public void onSuccess(T value) {
                result.set(value == null ? "" : value);
            }

            @Override
            public void onFail(ErrorResult error) {
                result.set(error);
            }
        };
    }

    /**
     * Each round idles the main looper, calls until, and then sleeps 20 ms, for up to 20 seconds
     * in total. It returns the first non-null value, or null on timeout, which callers then catch
     * through their own assertions.
     */
    private static <T> T await(Callable<T> until) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = until.call();
            if (value != null) return value;
        }
        return null;
    }

    /** Invokes the route from a screen and opens the activity it starts. */
    private Activity open(String uri) {
        // A plain activity serves as the caller, so the intent the route starts is recorded on its
        // shadow, and the route's answer goes to results.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri(uri), results::add);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Robolectric does not launch started intents by itself, so the captured intent is used to
        // build and set up AddressBookActivity. This requires the route to start that class.
        return Robolectric.buildActivity(AddressBookActivity.class, started).setup().get();
    }

    /** The member rows the contacts list shows, once the first page is in. */
    private List<MemEntity> rows(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_member_list);
        // The adapter fills after the member request returns, so the list is polled until it has
        // at least one row. Empty data keeps the wait going, and a timeout yields null.
        return await(() -> {
            List<MemEntity> data = ((BaseQuickAdapter<MemEntity, ?>) list.getAdapter()).getData();
            return data.isEmpty() ? null : data;
        });
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void contactsTabListsTheFrequentContactsTheBackendKeeps() throws Exception {
        signIn("zhangsan", new String[0], "u1002");
        // Only u1002 was marked frequent, so the contacts tab is expected to show just that one
        // row.
        Activity activity = open("CorComponentContact://method/startAddressBooks?showLeftArrow=true");

        List<MemEntity> rows = rows(activity);
        assertEquals(1, rows.size());
        assertEquals("u1002", rows.get(0).getUserId());
        assertEquals("Li Si", rows.get(0).getUserName());
    }

    @Test
    public void frequentContactsPickerAnswersTheSelectedMembersThroughTheRouterCallback() throws Exception {
        signIn("zhangsan", new String[0], "u1002", "u1003");
        // u1003 is marked frequent but is also listed in excludeUsers, so only u1002 should remain
        // in the list counted below.
        Activity activity = open("CorComponentContact://method/startFrequentlyContacts?minCount=1&maxCount=5"
                + "&excludeUsers=[{\"userId\":\"u1003\",\"userName\":\"Wang Wu\",\"type\":0}]&initUsers=[]");
        RecyclerView list = activity.findViewById(R.id.rv_member_list);
        assertEquals(1, rows(activity).size());

        // The list has no window size in this test, so it is measured and laid out at 480x800.
        // That creates the view holder for position 0, which is then clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(com.solsavan.R.id.btn_select_bar_confirm).performClick();

        assertEquals(1, results.size());
        // Code 0 is treated as success, and the data is a JSON array of MemEntity that holds the
        // picked member.
        assertEquals(0, results.get(0).getCode());
        List<MemEntity> picked = new Gson().fromJson(results.get(0).getData(), new TypeToken<List<MemEntity>>() {}.getType());
        assertEquals(1, picked.size());
        assertEquals("u1002", picked.get(0).getUserId());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void pickerRecreatedByARotationStillAnswersItsCaller() throws Exception {
        signIn("zhangsan", new String[0], "u1002");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri(
                "CorComponentContact://method/startFrequentlyContacts?minCount=1&maxCount=5&excludeUsers=[]&initUsers=[]"), results::add);
        ActivityController<AddressBookActivity> picker = Robolectric.buildActivity(AddressBookActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity the way a configuration change would, and
        // get() then returns the new instance. The confirm below must still reach the results list
        // captured by the original invoke.
        picker.recreate();
        Activity activity = picker.get();
        assertEquals(1, rows(activity).size());
        RecyclerView list = activity.findViewById(R.id.rv_member_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(com.solsavan.R.id.btn_select_bar_confirm).performClick();
        assertEquals(1, results.size());
    }

    @Test
    public void organizationPickerOpensWithoutExcludedOrPreselectedMembers() throws Exception {
        signIn("zhangsan", new String[0]);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CorRouter.getCorRouter().getmClient().invoke(caller,
                new CorUri("CorComponentContact://method/startOrganization?minCount=1&maxCount=5"), results::add);
        Intent started = shadowOf(caller).getNextStartedActivity();
        // The target class is read from the started intent rather than named in the test. Building
        // it with that intent must not make it finish at once.
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();

        assertEquals(false, picker.isFinishing());
    }

    @Test
    public void membersAreOrderedAndIndexedByThePinyinOfTheirNames() throws Exception {
        // By character code 张 comes before 李; by pinyin, li comes before zhang.
        signIn("wangwu", new String[] {"Zhang San", "张三", "Li Si", "李四"}, "u1001", "u1002");
        Activity activity = open("CorComponentContact://method/startAddressBooks?showLeftArrow=true");

        // Rows come back ordered by pinyin, so the two replaced names appear in the reverse of
        // their character-code order. getSubfield gives each row's index letter.
        List<MemEntity> rows = rows(activity);
        assertEquals("李四", rows.get(0).getUserName());
        assertEquals("张三", rows.get(1).getUserName());
        SwipeMenuAdapter<?, ?> adapter = (SwipeMenuAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_member_list)).getAdapter();
        assertEquals("L", adapter.getSubfield(0));
        assertEquals("Z", adapter.getSubfield(1));
    }

    @Test
    public void aDepartmentThatFailsToLoadLeavesTheOldCompanyScreenOnTheLevelItShows() throws Exception {
        int closed;
        // Binding a ServerSocket to port 0 takes a free port, and closing it at once leaves a port
        // on which nothing listens, so the department request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        try (InputStream in = app.getAssets().open("config.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + closed + "/")));
            ConfigUtil.init(parser);
        }
        // LoginUtil's static fields are set directly to a current user and a single top-level
        // organisation, which is the row clicked below.
        LoginUtil.curUser = new User("u1001", "Zhang San", 0);
        LoginUtil.listTopOrg = Collections.singletonList(new User("d1", "Sales", 1));
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class,
                new Intent(app, CompanyActivity.class).putExtra("name", "集团通讯录")).setup().get();
        ((ListView) company.findViewById(cn.calnelor.mobile.R.id.section_listview)).performItemClick(null, 0, 0);
        // The failed load is awaited through the toast it raises; await returns once any toast
        // text has been shown.
        await(ShadowToast::getTextOfLatestToast);
        // Back is expected to finish the screen, because the failed department did not add a new
        // level to it.
        company.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(company.isFinishing());
    }

    @Test
    public void theOldContactPickerReturnsNoMoreThanItsMaxValue() {
        // The picker gets three contacts, selectModel 1 and maxValue 2. Clicking all three rows
        // and confirming must keep it open and show the expected limit toast.
        LoginUtil.curUser = new User("u1001", "Zhang San", 0);
        LoginUtil.userInfoOK = true;
        LoginUtil.listContacts = Arrays.asList(new User("u1002", "Li Si", 0), new User("u1003", "Wang Wu", 0), new User("u1004", "Zhao Liu", 0));
        Activity picker = Robolectric.buildActivity(com.selvono.im.activity.AddressBookActivity.class,
                new Intent(app, com.selvono.im.activity.AddressBookActivity.class).putExtra("selectModel", 1).putExtra("maxValue", 2)).setup().get();
        ListView list = picker.findViewById(cn.calnelor.mobile.R.id.lv_user);
        // performItemClick takes a view, a position and an id. Here no row view is passed, and
        // both position and id are the row index.
        for (int i = 0; i < 3; i++) list.performItemClick(null, i, i);
        picker.findViewById(cn.calnelor.mobile.R.id.create_group_confirm).performClick();
        assertEquals(false, picker.isFinishing());
        assertEquals("最多选择2人", ShadowToast.getTextOfLatestToast());
    }
}
