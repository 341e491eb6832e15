/*
 * Before each test, starts the local backend, points the app's configuration at it, logs in, and
 * adds HomeFragment4_0 to a bare AppCompatActivity. The tests then drive the fragment's views and
 * read back what was shown or which activity was started. Network answers arrive on other threads
 * and reach the views through the main looper, so each wait idles that looper between short sleeps
 * until a condition holds or 20 seconds pass. The backend is stopped after each test.
 */
package com.calnelor.home.msy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.calnelor.mobile.backend.Backend;

import com.calnelor.home.msy.activity.SearchActivity;
import com.calnelor.home.msy.fragment.HomeFragment4_0;
import com.calnelor.home.msy.widget.banner.MyBanner;
import com.selvono.xsimple.login.LoginLogic;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

/**
 * The home tab after a login against the backend replacement: its banner and notices come from
 * homePage/getHomeList, its workspace entries from the workspace module.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragment4_0Test {
    private AppCompatActivity host;
    private HomeFragment4_0 home;

    @Before
    public void loginAndShowTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // Every host in the bundled config names port 8380; swapping in the returned port
            // sends the app's requests to the backend just started.
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // The configuration is parsed before LoginLogic runs, so the login request already uses
        // the rewritten hosts.
        ConfigUtil.init(parser);

        // Stays null until a callback fires, then holds the Member on success or the ErrorResult
        // on failure, which is what waitFor polls for.
        final AtomicReference<Object> login = new AtomicReference<>();
        new LoginLogic(app).init("zhangsan", "123456", new XCallback<Member, ErrorResult>() {
            @Override
            public void onSuccess(Member member) {
                login.set(member);
            }

            @Override
            public void onFail(ErrorResult error) {
                login.set(error);
            }
        });
        waitFor(login);
        // Comparing classes makes a failed login fail here with ErrorResult named in the message.
        assertEquals(Member.class, login.get().getClass());

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment4_0();
        // commitNow attaches the fragment synchronously, so requireView works as soon as setUp
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private static void waitFor(AtomicReference<?> result) throws InterruptedException {
        // Gives up silently after 20 seconds; callers check the result themselves afterwards.
        for (long end = System.currentTimeMillis() + 20000; result.get() == null && System.currentTimeMillis() < end; ) {
            // Idling runs callbacks posted to the main thread, and the short sleep gives
            // background network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the home list has filled the banner. */
    private ViewPager bannerPages() throws InterruptedException {
        MyBanner banner = home.requireView().findViewById(R.id.banner_home);
        // The banner's first child is its ViewPager, whose adapter stays null until the home list
        // has arrived.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        for (long end = System.currentTimeMillis() + 20000; pages.getAdapter() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return pages;
    }

    @Test
    public void showsTheBannerAndNoticesOfTheHomeList() throws Exception {
        assertEquals(2, bannerPages().getAdapter().getCount());
        assertEquals(View.VISIBLE, home.requireView().findViewById(R.id.ly_notice).getVisibility());
        TextSwitcher notices = home.requireView().findViewById(R.id.textSwitcher4_0);
        assertEquals("Welcome to Calnelor", ((TextView) notices.getCurrentView()).getText().toString());

        // the workspace module's entries under them: zhangsan's common apps in data.json
        RecyclerView apps = home.requireView().findViewById(R.id.rv_web_apps_4_0);
        // Waits for at least two rows, the two entries expected below; with fewer after 20 seconds
        // the list comparison fails.
        for (long end = System.currentTimeMillis() + 20000; apps.getChildCount() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            names.add(((TextView) apps.getChildAt(i).findViewById(R.id.tv_model_name)).getText().toString());
        }
        assertEquals(List.of("Notices", "Products"), names);
    }

    @Test
    public void aBannerWithoutProductOpensItsUrl() throws Exception {
        ViewPager pages = bannerPages();
        // Robolectric lays nothing out on its own; with an exact width of 1080 each page sits at a
        // multiple of 1080, so page 1's left edge is 1080.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 500);
        // false jumps without animation, so the pages are in place after a single idle.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View second = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == 1080) {
                second = pages.getChildAt(i);
            }
        }
        // Folding the null check into the assertion fails the test both when no page sat at 1080
        // and when the page had no click listener.
        assertTrue(second != null && second.performClick());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The banner entry without a product opens its URL through ACTION_VIEW with that URL as
        // the data.
        assertEquals("https://www.example.com/", opened.getDataString());
    }

    @Test
    public void theScanButtonOpensTheScanScreenForItsResult() throws Exception {
        // Granted beforehand so the click goes straight to the scan screen instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertTrue(home.requireView().findViewById(R.id.iv_scan_code).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The scan screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.selvono.access.zxing.activity.CaptureActivity", scan.getComponent().getClassName());
        assertEquals("1", scan.getStringExtra("scan_protocol"));
    }

    @Test
    public void aClearedSearchFieldAsksForAKeywordInsteadOfSearchingTheOldOne() throws Exception {
        assertTrue(home.requireView().findViewById(R.id.iv_btn_search).performClick());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();
        TextView keyword = search.findViewById(R.id.et_keyword);
        // Setting text and then clearing it checks that the search reads the field as it is now,
        // not a keyword entered earlier.
        keyword.setText("abcde");
        keyword.setText("");
        search.findViewById(R.id.tv_search).performClick();

        // No activity may start; the toast shows the prompt to enter a keyword instead.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        assertEquals(search.getString(R.string.home_search_input_content), ShadowToast.getTextOfLatestToast());
    }
}
