/*
 * Checks the "me" tab fragment after a real login against the in-process Backend. Setup starts the
 * server on a free port, rewrites ":8380/" in the config to that port, logs in as zhangsan, and
 * adds MeFragment4_0 to a bare AppCompatActivity. The tests read the views, recreate the view, and
 * drive the language dialog. They also open EmpInfoActivity4_0 from the head image to save a job
 * title or send a cropped picture, pumping the main looper until LogicEngine's user shows the
 * change. Backend.stop after each test closes what setup started.
 */
package cor.com.modulePersonal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Xml;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.solsavan.ConfigUtil;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;
import com.solsavan.engine.LogicEngine;

import cor.com.module.util.SharedPrefsHelper;
import cor.com.modulePersonal.activity.ClipActivity;
import cor.com.modulePersonal.activity.EmpInfoActivity4_0;
import cor.com.modulePersonal.fragment.MeFragment4_0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The "me" tab (the last main tab) after a login against the backend replacement, which is started
 * here on a free port that the shipped assets/config.xml is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragment4_0Test {
    /**
     * Set in setup and used by every test; host also records the activities the fragment starts.
     */
    private AppCompatActivity host;
    private MeFragment4_0 me;

    @Before
    public void loginAndShowTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
        // Must come before the login, so its request goes to the rewritten host.
        ConfigUtil.init(parser);

        final AtomicReference<Object> login = new AtomicReference<>();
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
            public void onSuccess(Member user) {
                login.set(user);
            }

            @Override
            public void onFail(ErrorResult error) {
                login.set(error);
            }
        });
        // Pumps the main looper every 20 ms for at most 20 s until login answers.
        for (long end = System.currentTimeMillis() + 20000; login.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A Member here means onSuccess ran; an ErrorResult or a timeout fails setup.
        assertEquals(Member.class, login.get().getClass());

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        me = new MeFragment4_0();
        // commitNow adds the fragment to the activity's content view synchronously, and the idle
        // then runs work posted to the main looper, so the tests find the user already shown.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void showsTheLoggedInUser() {
        assertEquals("Zhang San", ((TextView) me.requireView().findViewById(R.id.tvName)).getText().toString());
        assertEquals("zhangsan", ((TextView) me.requireView().findViewById(R.id.tvLoginName)).getText().toString());
    }

    @Test
    public void theTabShowsTheUserAgainWhenItsViewIsMadeAnew() throws Exception {
        // Detaching and attaching destroys and recreates the fragment's view, so the name must be
        // filled in again on the new view.
        host.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Zhang San", ((TextView) me.requireView().findViewById(R.id.tvName)).getText().toString());
        xsimple.moduleExpression.ExpressionHelpTest.drainImageLoads();
    }

    @Test
    public void settingsLanguageDialogStoresEnglish() {
        // The click opens a dialog, and idling lets it show before ShadowDialog.getLatestDialog
        // reads it.
        me.requireView().findViewById(R.id.lySettingsLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertNotNull(rows);
        rows.measure(0, 0);
        // Measuring with UNSPECIFIED specs and then laying out at 1080x1920 creates the rows that
        // findViewHolderForAdapterPosition needs.
        rows.layout(0, 0, 1080, 1920);
        // The test expects row 2 to select English, which is stored as "en" under
        // "language_select".
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("en", SharedPrefsHelper.get("language_select", ""));
    }

    @Test
    public void savingANewJobKeepsTheSexThatWasNotTouched() throws Exception {
        me.requireView().findViewById(R.id.ivHead).performClick();
        // The head click starts EmpInfoActivity4_0 from the host; the test takes that intent from
        // Robolectric and builds the activity with it.
        EmpInfoActivity4_0 info = Robolectric.buildActivity(EmpInfoActivity4_0.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView job = info.findViewById(R.id.edtJob);
        // The job field is filled asynchronously, so editing starts only after the loaded value is
        // in place.
        for (long end = System.currentTimeMillis() + 20000; job.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        job.setText("Lead");
        info.findViewById(R.id.btnSave).performClick();
        // Saving is asynchronous, and the loop ends once LogicEngine's current user has the new
        // position name.
        for (long end = System.currentTimeMillis() + 20000; !"Lead".equals(LogicEngine.getInstance().getUser().getPositionName())
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Lead", LogicEngine.getInstance().getUser().getPositionName());
        // The sex was not edited on the screen, so it must still be "M" after the save.
        assertEquals("M", LogicEngine.getInstance().getUser().getSex());
    }

    @Test
    public void aCroppedHeadPictureOfNormalSizeIsSent() throws Exception {
        me.requireView().findViewById(R.id.ivHead).performClick();
        EmpInfoActivity4_0 info = Robolectric.buildActivity(EmpInfoActivity4_0.class, shadowOf(host).getNextStartedActivity()).setup().get();
        File picture = new File(host.getFilesDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60x60 ARGB_8888 bitmap is written as a PNG to serve as the picture to crop.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // startClip with the picture's path starts the crop screen, whose intent is taken next.
        info.startClip(picture.getPath());
        Intent crop = shadowOf(info).getNextStartedActivity();
        ClipActivity clip = Robolectric.buildActivity(ClipActivity.class, crop).setup().get();
        // confirm is called with a null argument, and its result intent is then delivered back to
        // the info screen as a RESULT_OK crop result.
        clip.confirm(null);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // Reflection reads the private "bmp" field of EmpInfoActivity4_0 to check the bitmap that
        // is sent.
        java.lang.reflect.Field sent = EmpInfoActivity4_0.class.getDeclaredField("bmp");
        sent.setAccessible(true);
        assertFalse(((Bitmap) sent.get(info)).isRecycled()); // the crop itself is recycled once scaled
        // Polls until the upload has set the user's image address; a non-empty address means the
        // server took the picture.
        for (long end = System.currentTimeMillis() + 20000; LogicEngine.getInstance().getUser().getImageAddress().isEmpty()
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(LogicEngine.getInstance().getUser().getImageAddress().isEmpty());
        // the screens load it by the user's id
        java.net.HttpURLConnection head = (java.net.HttpURLConnection) new java.net.URL(LogicEngine.getImgPrefix()
                + LogicEngine.getInstance().getUser().getUserId() + ".jpg").openConnection();
        // The picture must be served at the image prefix plus the user id and ".jpg", with status
        // 200 and a non-empty body.
        assertEquals(200, head.getResponseCode());
        assertFalse(head.getInputStream().readAllBytes().length == 0);
    }
}
