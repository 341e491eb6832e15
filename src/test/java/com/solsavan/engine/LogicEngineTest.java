/*
 * Drives LogicEngine end to end against the in-process Backend. Each test starts the server on a
 * free port, feeds ConfigUtil a copy of assets/config.xml rewritten to that port, builds an engine
 * with fixed credentials, and waits for callbacks by pumping the Robolectric main looper. One test
 * logs in, syncs the address book, checks the members written through XDbManager and checks that a
 * repeated sync answers once. The other checks the message of a failed login. Backend.stop after
 * each test pairs with the start before it.
 */
package com.solsavan.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Xml;

import cn.calnelor.mobile.backend.Backend;

import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCacheCallback;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.XDbManager;
import com.solsavan.database.table.Member;
import com.solsavan.entity.MemberListInfo;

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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * LogicEngine's calls against the backend replacement, started here on a free port that the
 * shipped assets/config.xml is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class LogicEngineTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets Backend bind any free port, and the returned port is the one written into
        // the config.
        int port = Backend.start(0);
        app = RuntimeEnvironment.getApplication();
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // Runs before any engine is built, so the requests made in the test use the rewritten
        // hosts.
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        // Pairs with start(0) in startBackend, so each test runs against its own server.
        Backend.stop();
    }

    /**
     * An anonymous EngineBuilder whose setUserName and setPwd overrides supply the credentials;
     * build() returns the engine that login is then called on.
     */
    private LogicEngine engine(final String name, final String pwd) {
        return new EngineBuilder(app) {
            @Override
            public String setUserName() {
                return name;
            }

            @Override
            public String setPwd() {
                return pwd;
            }
        }.build();
    }

    /**
     * Polls every 20 ms for up to 20 s and idles the main looper each round, so callbacks posted
     * to it run; returns whatever was stored, or null if nothing arrived in time.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    /**
     * The success value and the ErrorResult go into one reference, so the caller tells them apart
     * by casting; a null success value would leave await waiting until its deadline.
     */
    private static <T> XCallback<T, ErrorResult> into(final AtomicReference<Object> result) {
        return new XCallback<T, ErrorResult>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onFail(ErrorResult error) {
                result.set(error);
            }
        };
    }

    @Test
    public void loginThenAddressBookSyncStoresTheMembers() throws Exception {
        AtomicReference<Object> login = new AtomicReference<>();
        engine("zhangsan", "123456").login(LogicEngineTest.<Member>into(login));
        // If login failed, the reference holds an ErrorResult and this cast throws, which surfaces
        // the failure.
        Member user = (Member) await(login);
        assertEquals("u1001", user.getId());
        assertEquals("1000", user.getBukrs().get(0).getCode());

        final AtomicReference<Object> synced = new AtomicReference<>();
        // The logged-in engine is reached through LogicEngine.getInstance(); onLoaderCache is left
        // empty, so only the network answer is counted.
        LogicEngine.getInstance().getContactController().getAllMember(new XCacheCallback<MemberListInfo>() {
            @Override
            public void onLoaderCache(MemberListInfo result) {
            }

            @Override
            public void onSuccess(MemberListInfo result) {
                synced.set(result);
            }

            @Override
            public void onFail(ErrorResult error) {
                synced.set(error);
            }
        });
        assertEquals(3, ((MemberListInfo) await(synced)).getAllMember().size());
        // The sync must also have written the members to the local database, checked here by
        // reading u1002 back.
        Member stored = XDbManager.getInstance(app).queryMember("u1002");
        assertNotNull(stored);
        assertEquals("Li Si", stored.getUserName());

        // a second sync, with nothing changed since the first, answers once
        final List<Object> again = new CopyOnWriteArrayList<>();
        LogicEngine.getInstance().getContactController().getAllMember(new XCacheCallback<MemberListInfo>() {
            @Override
            public void onLoaderCache(MemberListInfo result) {
            }

            @Override
            public void onSuccess(MemberListInfo result) {
                again.add(result);
            }

            @Override
            public void onFail(ErrorResult error) {
                again.add(error);
            }
        });
        // Waits the full 3 s instead of stopping at the first answer, so a second onSuccess or
        // onFail arriving later would still be counted.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, again.size());
        assertEquals(3, ((MemberListInfo) again.get(0)).getAllMember().size());
    }

    @Test
    public void wrongPasswordReachesErrorResultWithTheServersMessage() throws Exception {
        AtomicReference<Object> login = new AtomicReference<>();
        engine("zhangsan", "wrong").login(LogicEngineTest.<Member>into(login));
        // The failing login reports through onFail, and the message must be the server's text
        // passed through unchanged.
        ErrorResult error = (ErrorResult) await(login);
        assertEquals("wrong user name or password", error.getMessage());
    }
}
