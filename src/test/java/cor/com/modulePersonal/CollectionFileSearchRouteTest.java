/*
 * Exercises the personal component's search over collected files against the in-process Backend.
 * Before each test, setup starts the server on a free port, points ConfigUtil at it, logs in as
 * zhangsan and waits for the Member. The tests then collect files through the workspace controller
 * and open CollectionFileSearchActivity with a keyword. Once its list fills, they either check the
 * name shown or tap a row and check which activity it starts. The into and await pair carries
 * every asynchronous answer, and Backend.stop after each test ends the server that setup started.
 */
package cor.com.modulePersonal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Xml;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.ConfigUtil;
import com.solsavan.controller.PubURL;
import com.solsavan.controller.callback.ErrorResult;
import com.solsavan.controller.callback.XCallback;
import com.solsavan.database.table.Member;
import com.solsavan.engine.EngineBuilder;
import com.solsavan.engine.LogicEngine;

import cor.com.modulePersonal.activity.CollectionFileSearchActivity;

import cn.jzvd.VideoPlayActivity;

import com.galdanex.access.activity.AccessLookTXTActivity;
import com.galdanex.access.js.VideoFunc;
import com.galdanex.network.presenter.UploadOBSHelper;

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
import java.nio.file.Files;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The personal component's route to the collected-file search, against the backend replacement
 * (started here on a free port that the shipped assets/config.xml is pointed at).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionFileSearchRouteTest {

    /**
     * Order matters here: the server must be up and ConfigUtil re-read before the engine logs in,
     * because login is the first request sent.
     */
    @Before
    public void login() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Backend.start(0);
        String config;
        try (InputStream in = app.getAssets().open("config.xml")) {
            // Replaces each ":8380/" with the bound port, for example ":40123/", so the parsed
            // hosts reach this test's server.
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(":8380/", ":" + port + "/");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(config));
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
        }.build().login(into(login));
        // Anything other than a Member fails setup before a test starts: an ErrorResult fails the
        // comparison, and a null from a timeout throws on getClass.
        assertEquals(Member.class, await(login).getClass());
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    private static <T> XCallback<T, ErrorResult> into(final AtomicReference<Object> result) {
        return new XCallback<T, ErrorResult>() {
            @Override
            public void onSuccess(T value) {
                // A null success value is stored as "" because await waits for a non-null
                // reference; a successful collect is then recognised by the String class.
                result.set(value == null ? "" : value);
            }

            @Override
            public void onFail(ErrorResult error) {
                result.set(error);
            }
        };
    }

    /**
     * Idles the main looper every 20 ms for at most 20 s, so callbacks posted there run; returns
     * the stored answer, or null if none came in time.
     */
    private static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    @Test
    public void searchRouteListsTheCollectedFilesMatchingTheKeyword() throws Exception {
        // The user collects the backend's one file (topicid 1) the way the home module's file screens do.
        AtomicReference<Object> collected = new AtomicReference<>();
        // The request is built from the full saveordelete URL on the MPM host, an empty map and a
        // JSON body naming topicid 1, and its answer is routed through into().
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(PubURL.postPubURLByJson(
                ConfigUtil.getMpmHost() + "/api/v1/filecollectys/saveordelete", new HashMap<String, String>(),
                "{\"topicid\":\"1\"}"), into(collected));
        // Success arrives as a String (or "" for a null value); an ErrorResult here means the
        // collect failed.
        assertEquals(String.class, await(collected).getClass());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<RouterCallback.Result> answer = new AtomicReference<>();
        // Asks the router for the "startFileSearchResultActivity" action of "CorComponentCenter"
        // with keyword "manual", and answer::set receives the result.
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri("CorComponentCenter", CorUri.Patten.ENUM.activity,
                "startFileSearchResultActivity", new CorUri.Param("keyword", "manual")), answer::set);
        // answer is read right after invoke, so the result must already have been delivered during
        // the call; code 0 is what the test takes as success.
        assertEquals(0, answer.get().getCode());
        // Robolectric records the routed start on the caller instead of launching it, so the
        // intent is taken from there and checked for the target class.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(CollectionFileSearchActivity.class.getName(), started.getComponent().getClassName());

        // Building the activity with the router's intent gives the screen the same extras the
        // router put in, including the keyword.
        CollectionFileSearchActivity search = Robolectric.buildActivity(CollectionFileSearchActivity.class, started).setup().get();
        RecyclerView files = search.findViewById(R.id.rvFiles);
        // The list is filled asynchronously from the backend, so this polls until it has any item;
        // the count is then expected to be exactly 1.
        for (long end = System.currentTimeMillis() + 20000; files.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, files.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout then creates the holder
        // for position 0; without it, findViewHolderForAdapterPosition returns null.
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        // The single row must show "K1 manual.pdf", which contains the keyword "manual".
        assertEquals("K1 manual.pdf", ((TextView) files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFileName)).getText().toString());
    }

    /** Uploads the file as the bridge's modules upload, collects it as the user, and answers its url. */
    private String uploadAndCollect(File file) throws Exception {
        AtomicReference<Object> url = new AtomicReference<>();
        new UploadOBSHelper(new VideoFunc.UploadCallback() {
            public void onSuccess(String path) { url.set(path); }
            public void onFail() { url.set(new Object()); }
        }).upload(1, file.getPath());
        // The file id is the last path segment of the URL, so ".../files/42" gives "42", which is
        // then sent as the topicid.
        String id = ((String) await(url)).substring(((String) url.get()).lastIndexOf('/') + 1);
        AtomicReference<Object> collected = new AtomicReference<>();
        LogicEngine.getInstance().getWorkspaceController().requestForCorComponent(PubURL.postPubURLByJson(
                ConfigUtil.getMpmHost() + "/api/v1/filecollectys/saveordelete", new HashMap<String, String>(),
                "{\"topicid\":\"" + id + "\"}"), into(collected));
        assertEquals(String.class, await(collected).getClass());
        // Returns the upload URL so a test can compare it with what a started player receives.
        return (String) url.get();
    }

    /** Searches the collected files for the keyword and taps the first one found. */
    private CollectionFileSearchActivity searchAndTapTheFirst(String keyword) throws Exception {
        // Starts the search screen directly with the keyword extra, skipping the router that the
        // first test covers.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), CollectionFileSearchActivity.class).putExtra("keyword", keyword);
        CollectionFileSearchActivity activity = Robolectric.buildActivity(CollectionFileSearchActivity.class, search).setup().get();
        RecyclerView files = activity.findViewById(R.id.rvFiles);
        for (long end = System.currentTimeMillis() + 20000; files.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        files.measure(0, 0);
        files.layout(0, 0, 1080, 1920);
        // Clicking the first row triggers whatever the screen does to open that file, and the
        // caller checks the intent that results.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    @Test
    public void collectedFileIsDownloadedFromTheBackendAndOpened() throws Exception {
        // A file on the backend (uploaded as the bridge's modules upload), collected by the user.
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "meeting at ten".getBytes(StandardCharsets.UTF_8));
        uploadAndCollect(notes);
        // The local copy is deleted after the upload, so the text read later from the opened path
        // must come from a download.
        notes.delete();
        CollectionFileSearchActivity activity = searchAndTapTheFirst("notes");

        Intent opened = null;
        // Downloading is asynchronous, so the test polls for a started activity while idling the
        // looper.
        for (long end = System.currentTimeMillis() + 20000; opened == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(AccessLookTXTActivity.class.getName(), opened.getComponent().getClassName());
        // The "path" extra points at the downloaded file, whose bytes must equal the uploaded
        // text.
        assertEquals("meeting at ten", new String(Files.readAllBytes(new File(opened.getStringExtra("path")).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void collectedVideoPlaysInTheVideoPlayer() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // The content is three arbitrary bytes; the test only checks that the player receives the
        // uploaded URL.
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        String url = uploadAndCollect(clip);
        CollectionFileSearchActivity activity = searchAndTapTheFirst("clip");
        // There is no polling loop here, only a single idle, so the player is expected to start
        // without waiting on a download.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        // The video is handed over by its uploaded URL in the "url" extra, not as a local path.
        assertEquals(url, opened.getStringExtra("url"));
    }
}
