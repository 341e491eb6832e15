/*
 * Robolectric tests that drive the older screens, their sign-in and the loading of work modules
 * against the local Backend. Setup starts a fresh backend for every test, rewrites the ":8380/"
 * hosts of assets/config.xml to the port Backend.start returns, and hands the result to
 * ConfigUtil.init. Teardown stops the backend. Helpers start a request or a login, then pump the
 * main looper and sleep until a callback or DataCache fills an AtomicReference, or the round limit
 * runs out. Tests share process-wide state through DataCache, LoginUtil's static flag and current
 * user, and the ConfigUtil hosts, so the test that overrides mxmLoginOK puts it back.
 */
package com.selvono.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Xml;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.calnelor.mobile.R;
import cn.calnelor.mobile.backend.Backend;

import com.selvono.RequestConfig;
import com.selvono.activity.ChannelActivity;
import com.selvono.activity.DefaultFragmentActivity;
import com.selvono.activity.FeedbackActivity;
import com.selvono.activity.MainFragmentActivity;
import com.selvono.activity.QrCodeResultActivity;
import com.selvono.activity.WebViewActivity;
import com.selvono.activity.fragment.EmpInfoFragment;
import com.selvono.adapter.ChannelAdapter;
import com.selvono.adapter.FeedbackAdapter;
import com.selvono.data.DataCache;
import com.selvono.entity.Module;
import com.selvono.network.manager.RequestTask;
import com.solsavan.ConfigUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class WorkFuncsTest {

    private Application app;

    @Before
    public void startBackend() throws Exception {
        // The application Robolectric builds for this test; the request tasks and LoginUtil below
        // are all given it as their context.
        app = RuntimeEnvironment.getApplication();
        // Backend.start returns the port it listens on, and the config text below is rewritten to
        // that port.
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // String.replace swaps every occurrence, so when start returns 41234 each ":8380/"
            // becomes ":41234/"; a host without that exact text keeps its port.
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // ConfigUtil is fed again on every setup because each test's backend can be on a different
        // port.
        ConfigUtil.init(parser);
    }

    @After
    public void stopBackend() {
        // Stops this test's backend so the next setup starts its own.
        Backend.stop();
    }

    /**
     * Runs one RequestTask for the given URL and returns whichever listener fired first: the
     * JSONObject result or the error string. It returns null if neither arrives within await's
     * rounds. The type argument goes to RequestTask unchanged.
     */
    private Object call(com.selvono.network.entity.PubURL url, String type) throws Exception {
        final AtomicReference<Object> done = new AtomicReference<>();
        new RequestTask(app, new RequestTask.RequestListener() {
            public void responseResult(JSONObject result) { done.set(result); }
            public void responseException(String error) { done.set(error); }
        }, false, "", type).execute(url);
        return await(done);
    }

    /** Signs in to the older screens' server as zhangsan. */
    private void signIn() throws InterruptedException {
        final AtomicReference<String> login = new AtomicReference<>();
        // The callback stores "ok" on success and the server's message on failure, so a failed
        // login shows its message in the assertion below.
        LoginUtil.getInstance(app).loginMxm("zhangsan", "123456", new LoginUtil.LoginResult() {
            public void success() { login.set("ok"); }
            public void fail(String code, String msg) { login.set(msg); }
        });
        assertEquals("ok", await(login));
    }

    /**
     * Polls up to 100 rounds, each running main-looper tasks due within 50 ms and then sleeping 50
     * ms of real time so work on other threads can finish. It returns the first non-null value, or
     * null after about 5 seconds of sleeping.
     */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return ref.get();
    }

    /**
     * Forces a fresh load of the work modules. The cached list is cleared first so a list left by
     * an earlier call can't end the poll at once. LoginUtil.getWorkFuncs then refills
     * PubConstant.FUNCTION_KEY, which the same 100-round poll as await reads back; the result is
     * null on timeout.
     */
    @SuppressWarnings("unchecked")
    private List<Module> workModules() throws Exception {
        DataCache.getInstance().put(PubConstant.FUNCTION_KEY, null);
        LoginUtil.getWorkFuncs(app, null);
        AtomicReference<List<Module>> modules = new AtomicReference<>();
        for (int i = 0; i < 100 && modules.get() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            modules.set((List<Module>) DataCache.getInstance().get(PubConstant.FUNCTION_KEY));
        }
        return modules.get();
    }

    @Test
    public void anUnsubscribedAppLeavesTheWorkModulesUntilSubscribedAgain() throws Exception {
        // Logs in as zhangsan through the GetCookie request; its answer isn't checked, only the
        // module counts that follow.
        RequestConfig.GetCookie login = new RequestConfig.GetCookie();
        login.param.put("loginName", "zhangsan");
        login.param.put("password", "123456");
        call(login, "login");
        assertEquals(2, workModules().size());

        // The same request object is reused for the resubscribe below, with only action changed
        // from delete to add while appId stays a3.
        RequestConfig.SubscribeInfo unsubscribe = new RequestConfig.SubscribeInfo();
        unsubscribe.param.put("appId", "a3");
        unsubscribe.param.put("action", "delete");
        assertEquals(true, ((JSONObject) call(unsubscribe, "")).optBoolean("status"));
        // With a3 removed, one of the two modules remains, and it must be the one titled Office.
        List<Module> left = workModules();
        assertEquals(1, left.size());
        assertEquals("Office", left.get(0).getModuleTitle());

        unsubscribe.param.put("action", "add");
        call(unsubscribe, "");
        // Adding a3 back must restore the full count of two.
        assertEquals(2, workModules().size());
    }

    @Test
    public void theOlderMainScreenClosesWithoutFailingWhenTheLoginFailed() {
        // mxmLoginOK is static, so its value is saved here and put back in finally; otherwise the
        // -1 would carry over into later tests in the same process.
        int was = LoginUtil.mxmLoginOK;
        LoginUtil.mxmLoginOK = -1;
        try {
            // Runs the full setup with the failed-login flag, then destroys the screen; the test
            // passes only if neither step throws and the activity has called finish.
            MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().destroy().get();
            assertTrue(main.isFinishing());
        } finally {
            LoginUtil.mxmLoginOK = was;
        }
    }

    @Test
    public void theOlderLoginAndScreensGetTheAnswersTheyRead() throws Exception {
        signIn();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View chats = main.findViewById(R.id.communicate_listview), msg = main.findViewById(R.id.main_btn_msg);
        // A positive height shows the chat list was laid out with room rather than collapsed.
        assertTrue(chats.getHeight() > 0);
        assertEquals(main.getString(R.string.main_msg), ((TextView) msg).getText().toString());
        // The message button and the "me" button must sit in one parent container.
        assertEquals(msg.getParent(), main.findViewById(R.id.main_btn_me).getParent());
        assertEquals(View.GONE, main.findViewById(R.id.tv_close).getVisibility());
        // A local asset page opened in WebViewActivity, whose webview id must resolve to the
        // com.tencent.smtt.sdk.WebView class rather than the platform one.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("htmlPath", "file:///android_asset/index.html")).setup().get();
        assertTrue(web.findViewById(R.id.webview) instanceof com.tencent.smtt.sdk.WebView);
        // a link out of a local page opens in the browser, away from the page's bridges
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        // Calls the page's WebViewClient directly with an outside https address; the expected
        // effect is an ACTION_VIEW intent started from the activity.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "https://example.com/");
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        // The QR result screen gets code pc1; after confirming, it should finish once the server
        // answers.
        QrCodeResultActivity qr = Robolectric.buildActivity(QrCodeResultActivity.class, new Intent().putExtra("code", "pc1")).setup().get();
        qr.findViewById(R.id.btn_confirm).performClick();
        // The dealer channel list and the feedback service list each load from the backend during
        // setup.
        ListView channels = Robolectric.buildActivity(ChannelActivity.class, new Intent().putExtra("type", "dealer")).setup().get().findViewById(R.id.section_listview);
        ListView services = Robolectric.buildActivity(FeedbackActivity.class).setup().get().findViewById(R.id.lv);
        // One loop waits for all three screens, whose requests are already in flight. It stops
        // once the QR screen is finishing and both lists have at least one row, or after 100
        // rounds.
        for (int i = 0; i < 100 && !(qr.isFinishing() && channels.getCount() > 0 && services.getCount() > 0); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(qr.isFinishing());
        // The first channel row must be Calnelor, marked as having a next level.
        ChannelAdapter.ChannelItem top = (ChannelAdapter.ChannelItem) channels.getItemAtPosition(0);
        assertEquals("Calnelor", top.name);
        assertTrue(top.hasNext);
        FeedbackAdapter.FeebackItem service = (FeedbackAdapter.FeebackItem) services.getItemAtPosition(0);
        assertEquals("Service desk", service.name);
        assertEquals("400-000-0000", service.phone);
    }

    @Test
    public void theOwnProfileStopsReloadingOnceItsScreenIsClosed() throws Exception {
        signIn();
        // from now on every load fails: the backend's port closes each connection, and counts it
        int port = java.net.URI.create(ConfigUtil.getMxmHost()).getPort();
        // The mxm host carries the port Backend.start returned. The backend is stopped first so
        // that port is free for the refusing socket below, which takes over the address the
        // profile screen loads from.
        Backend.stop();
        AtomicInteger tries = new AtomicInteger();
        // Bound to loopback with a backlog of 50. Closing it at the end of the try makes the
        // pending accept throw, which ends the counting thread.
        try (ServerSocket refusing = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        refusing.accept().close();
                        tries.incrementAndGet();
                    }
                } catch (IOException e) {
                    // closed at the end of the test
                }
            }).start();
            // Opens EmpInfoFragment for the signed-in user's own id, so its loads go to the
            // refusing port.
            ActivityController<DefaultFragmentActivity> profile = Robolectric.buildActivity(DefaultFragmentActivity.class, new Intent()
                    .putExtra("fragment", EmpInfoFragment.class.getName()).putExtra("id", LoginUtil.curUser.id)).setup();
            // 30 rounds of about 150 ms each; more than one connection means the fragment retried
            // after the first failure.
            idle(30);
            assertTrue(tries.get() > 1);
            // Runs the rest of the lifecycle down to destroy, as leaving the screen would.
            profile.pause().stop().destroy();
            // A grace period so a retry already scheduled or in flight lands before the count is
            // taken.
            idle(20);
            int afterLeaving = tries.get();
            idle(30);
            // 30 more rounds with no new connection show that no retry survives the destroy.
            assertEquals(afterLeaving, tries.get());
        }
    }

    @Test
    public void aPhotoTakenWhileTheOwnProfileWasRecreatedGoesOnToTheCrop() throws Exception {
        signIn();
        ActivityController<DefaultFragmentActivity> profile = Robolectric.buildActivity(DefaultFragmentActivity.class, new Intent()
                .putExtra("fragment", EmpInfoFragment.class.getName()).putExtra("id", LoginUtil.curUser.id)).setup();
        // Tapping the head image opens a choice dialog; clicking its first item starts the camera
        // for a result.
        profile.get().findViewById(R.id.iv_head).performClick();
        ((ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(profile.get()).getNextStartedActivityForResult();
        // The file the camera was told to write to; the crop must be given this same path.
        String photo = ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        // Recreation replaces the activity and its fragment with new instances, so the pending
        // photo path must survive in state the new ones restore.
        profile.recreate();
        // Delivers the camera's success to the new instance with a null data intent, so the photo
        // path can only come from what was kept across recreation.
        shadowOf(profile.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent crop = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(photo, ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
    }

    /**
     * Each round runs main-looper tasks due within 100 ms and then sleeps 50 ms, so 30 rounds move
     * the looper clock 3 seconds and take at least 1.5 seconds of real time.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
