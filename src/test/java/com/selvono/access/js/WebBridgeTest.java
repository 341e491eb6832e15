/*
 * Drives the script bridges of a WebActivity page as the page's script would, and reads each
 * answer from the last URL the WebView loaded. Each test builds the activity on a local asset page
 * and finds its WebView. It calls a bridge method by module and method name with a JSON string,
 * then runs the main looper so posted answers land. Answers come back as
 * "javascript:<callback>(<json>);", and tests strip that wrapper to read the JSON. Flows that open
 * other screens are driven by building those activities from the started intents and passing
 * results back by hand.
 */
package com.selvono.access.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.TextView;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.galdanex.access.activity.AccessLookTXTActivity;
import com.galdanex.access.activity.AccessRecordDialog;
import com.selvono.access.activity.AccessAgentActivity;
import com.selvono.access.entity.WebViewHightEvent;
import com.selvono.activity.WebViewActivity;
import com.selvono.im.activity.FileChooserActivity;
import com.selvono.xsimple.R;
import com.selvono.xsimple.activity.WebActivity;
import com.selvono.xsimple.control.web.WebControl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import xsimple.modulepictureedit.PhotoSelectorActivityTest;
import xsimple.modulepictureedit.activity.PhotoSelectorActivity;

/**
 * A page in WebActivity calls the bridge's modules the way the page's script does
 * (window.module.method(json)) and gets its answer back as a call of the function it named.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    private WebActivity activity;
    private WebView webView;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebControl.HTML_URL, "file:///android_asset/index.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the first child of the content frame, not a view with its own id.
        webView = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_web_content)).getChildAt(0);
    }

    /** Calls window.<module>.<method>(json): only methods the page can see. */
    private String call(String module, String method, String json) throws Exception {
        // Fetches the object registered under the module name, as window.<module> would be. A null
        // means the page has no such module.
        Object bridge = shadowOf(webView).getJavascriptInterface(module);
        assertNotNull(module, bridge);
        Method m = bridge.getClass().getMethod(method, String.class);
        // Without the annotation the page couldn't call the method, so such a call would prove
        // nothing.
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        m.invoke(bridge, json);
        // Answers are posted to the main looper; running it lets the answer URL load before it is
        // read.
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void corNativeStoresAndAnswersThePagesValue() throws Exception {
        // The key named by __callback names the function the answer calls.
        call("corNative", "setPrefData", "{\"key\":\"draft\",\"value\":\"hello\",\"__callback\":\"saved\"}");
        String answer = call("corNative", "getPrefData", "{\"key\":\"draft\",\"__callback\":\"KND.got\"}");
        // The answer wraps status and the stored value, and the callback name may contain a dot.
        assertEquals("javascript:KND.got({\"status\":true,\"data\":\"hello\"});", answer);
    }

    @Test
    public void corNativeAnswersTheFilesThePagePicked() throws Exception {
        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "one".getBytes(StandardCharsets.UTF_8));
        call("corNative", "choiceFile", "{\"maxSize\":1,\"__callback\":\"picked\"}");
        // choiceFile starts an agent activity, which starts the chooser, which starts a picker.
        // Each is built from the intent the one before it started.
        AccessAgentActivity agent = Robolectric.buildActivity(AccessAgentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Intent choose = shadowOf(agent).getNextStartedActivity();
        FileChooserActivity chooser = Robolectric.buildActivity(FileChooserActivity.class, choose).setup().get();
        // Results go back in reverse order: the picker's Uri to the chooser, then the chooser's
        // result to the agent.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        shadowOf(agent).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();

        String answer = shadowOf(webView).getLastLoadedUrl();
        // Drops "javascript:picked(" at the front and ");" (2 chars) at the end to get the JSON.
        JSONObject picked = new JSONObject(answer.substring("javascript:picked(".length(), answer.length() - 2));
        assertEquals(true, picked.getBoolean("status"));
        // Paths come URL-encoded; the decoded path is a copy whose content must still be "one".
        File copy = new File(URLDecoder.decode(picked.getJSONObject("data").getJSONArray("filePaths").getString(0), "utf-8"));
        assertEquals("one", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Set by the bus subscriber below when the bridge posts the height event.
     */
    private int pageHeight;

    @Subscribe
    public void onPageHeight(WebViewHightEvent event) {
        pageHeight = event.getHeight();
    }

    @Test
    public void corNativeTellsTheNativeScreenThePagesHeight() throws Exception {
        // The test object listens only while the call runs, so later tests don't get this event.
        EventBus.getDefault().register(this);
        call("corNative", "setWebViewHeight", "{\"height\":320}");
        EventBus.getDefault().unregister(this);
        assertEquals(320, pageHeight);
    }

    @Test
    public void calendarFuncAnswersTheDateThePagePicked() throws Exception {
        // The submit button takes the date shown, which starts at initDTime, and answers it with
        // the tagID through sCallback.
        call("calendarfunc", "setKndTime", "{\"format\":\"yyyy-MM-dd\",\"initDTime\":\"2024-05-06\",\"tagID\":\"start\",\"sCallback\":\"picked\"}");
        activity.findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:picked({\"result\":\"2024-05-06\",\"tagID\":\"start\"});", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void sqliteFuncAnswersTheRowThePageStored() throws Exception {
        // params is a string of bare values here, "[n1,lunch,5,u1]", and success answers true.
        call("sqLitefunc", "execute", "{\"sql\":\"insert into alarm(id,msg,time,cur_user) values(?,?,?,?)\",\"params\":\"[n1,lunch,5,u1]\",\"sCallback\":\"stored\"}");
        assertEquals("javascript:stored(true);", shadowOf(webView).getLastLoadedUrl());
        String answer = call("sqLitefunc", "executeQuery", "{\"sql\":\"select id,msg from alarm where cur_user=?\",\"params\":\"[u1]\",\"sCallback\":\"rows\"}");
        // Rows come back as objects holding only the selected columns.
        assertEquals("javascript:rows([{\"id\":\"n1\",\"msg\":\"lunch\"}]);", answer);
    }

    @Test
    public void sqliteFuncKeepsNothingOfABatchThatFails() throws Exception {
        String insert = "insert into alarm(id,msg,time,cur_user) values(?,?,?,?)";
        // Two inserts share one params array [7,8,9,10]; the batch must fail through fCallback.
        String answer = call("sqLitefunc", "executeSqls", new JSONObject().put("sql", new org.json.JSONArray().put(insert).put(insert))
                .put("params", new org.json.JSONArray().put(new org.json.JSONArray("[7,8,9,10]"))).put("fCallback", "failed").toString());
        assertEquals(true, answer.startsWith("javascript:failed("));
        // No row with cur_user 10 remains, so the failed batch kept nothing of its first insert
        // either.
        assertEquals("javascript:rows([]);", call("sqLitefunc", "executeQuery", "{\"sql\":\"select id from alarm where cur_user=?\",\"params\":\"[10]\",\"sCallback\":\"rows\"}"));
    }

    @Test
    public void sqliteFuncBindsTheValuesOfAParamsArrayWhole() throws Exception {
        String insert = "insert into alarm(id,msg,time,cur_user) values(?,?,?,?)";
        call("sqLitefunc", "executeSqls", new JSONObject().put("sql", new org.json.JSONArray().put(insert).put("delete from alarm where time>5"))
                .put("params", new org.json.JSONArray().put(new org.json.JSONArray("[\"n2\",\"tea, cake\",5,\"u2\"]")).put(new org.json.JSONArray())).put("sCallback", "done").toString());
        assertEquals("javascript:done(true);", shadowOf(webView).getLastLoadedUrl());
        // params may also be a real JSON array, not only a string.
        assertEquals("javascript:rows([{\"msg\":\"tea, cake\"}]);", call("sqLitefunc", "executeQuery", "{\"sql\":\"select msg from alarm where cur_user=?\",\"params\":[\"u2\"],\"sCallback\":\"rows\"}"));
        // A batch without params and a single statement without params both still succeed.
        assertEquals("javascript:done(true);", call("sqLitefunc", "executeSqls", "{\"sql\":[\"delete from alarm where id='x'\"],\"sCallback\":\"done\"}"));
        assertEquals("javascript:done(true);", call("sqLitefunc", "execute", "{\"sql\":\"delete from alarm\",\"sCallback\":\"done\"}"));
    }

    @Test
    public void sqliteFuncAnswersAStatementThatFailsThroughTheFailureCallback() throws Exception {
        // The same id is inserted twice; the first succeeds and the second must fail.
        String insert = "{\"sql\":\"insert into alarm(id) values(?)\",\"params\":[\"n9\"],\"sCallback\":\"stored\",\"fCallback\":\"failed\"}";
        assertEquals("javascript:stored(true);", call("sqLitefunc", "execute", insert));
        assertEquals(true, call("sqLitefunc", "execute", insert).startsWith("javascript:failed(\""));
        // Malformed SQL in a query also answers through fCallback with a quoted message.
        assertEquals(true, call("sqLitefunc", "executeQuery", "{\"sql\":\"selec id from alarm\",\"fCallback\":\"failed\"}").startsWith("javascript:failed(\""));
    }

    @Test
    public void kndFuncAnswersAnImageItDownloadedWithItsPath() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below reads it back. The handler
        // serves three bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", ex -> { byte[] b = {1, 2, 3}; ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b); ex.close(); });
        server.start();
        List<String> loaded = new ArrayList<>();
        // Built directly with a collecting loadUrl instead of a WebView, so answers land in the
        // list.
        KndFunc knd = new KndFunc(activity, new Handler(Looper.getMainLooper()), new WebViewActivity.IfWebview() {
            public void loadUrl(String url) { loaded.add(url); }
            public void setGoBackJs(String str) { }
        });
        try {
            knd.getImagesDownload("{\"images\":[{\"flag\":\"1\",\"name\":\"a.png\",\"url\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/a.png\"}],\"sCallback\":\"done\"}");
        } finally {
            // Stops the server even if the call throws, so the port isn't held after the test.
            server.stop(0);
        }
        ShadowLooper.idleMainLooper();
        String answer = loaded.get(0).substring("javascript:done(".length(), loaded.get(0).length() - 2);
        // Each image entry answers its flag, here "1", inside "list".
        assertEquals("1", new JSONObject(answer).getJSONArray("list").getJSONObject(0).getString("flag"));
    }

    @Test
    public void captureFuncAnswersAPicturesBase64ButNotTheAppsOwnFiles() throws Exception {
        File picture = new File(cor.com.module.util.FilePathUtils.getSDIntance().mkdirsSubFile("/image"), "p.png");
        Files.write(picture.toPath(), "png".getBytes(StandardCharsets.UTF_8));
        File data = RuntimeEnvironment.getApplication().getDatabasePath("secret.db");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), "secret".getBytes(StandardCharsets.UTF_8));
        // "png" in Base64 is "cG5n"; a file under the app's image folder is read.
        assertEquals("javascript:got({\"base64\":\"cG5n\"});", call("capturefunc", "getImgBase64", new JSONObject().put("path", picture.getPath()).put("sCallback", "got").toString()));
        // A file under the app's database folder answers an empty Base64.
        assertEquals("javascript:got({\"base64\":\"\"});", call("capturefunc", "getImgBase64", new JSONObject().put("path", data.getPath()).put("sCallback", "got").toString()));
    }

    @Test
    public void captureFuncAnswersThePicturePickedFromTheAlbum() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 PNG is written so the album has a real image to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoSelectorActivityTest.picture = file.getPath();
        Robolectric.setupContentProvider(PhotoSelectorActivityTest.MediaStoreProvider.class, MediaStore.AUTHORITY);

        // wDivisor and hDivisor are given as "20", and the returned picture is expected to be 20
        // wide.
        call("capturefunc", "fromImgLibrary", "{\"source\":\"Album\",\"photoNumber\":1,\"backType\":\"2\",\"wDivisor\":\"20\",\"hDivisor\":\"20\",\"sCallback\":\"picked\"}");
        PhotoSelectorActivity album = Robolectric.buildActivity(PhotoSelectorActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        GridView photos = album.findViewById(com.solsavan.R.id.gv_photos_ar);
        // Polls the main looper for up to 10 seconds until the album grid has items.
        for (long end = System.currentTimeMillis() + 10000; photos.getCount() == 0 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Measuring and laying out the grid creates its child views, so item 0 can be clicked.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 1920);
        photos.getChildAt(0).findViewById(com.solsavan.R.id.cb_photo_lpsi).performClick();
        album.findViewById(com.solsavan.R.id.btn_right_lh).performClick();

        String answer = null;
        // Polls up to 10 seconds until the last loaded URL is the picked answer.
        for (long end = System.currentTimeMillis() + 10000; (answer == null || !answer.startsWith("javascript:picked(")) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            answer = shadowOf(webView).getLastLoadedUrl();
        }
        JSONObject picked = new JSONObject(answer.substring("javascript:picked(".length(), answer.length() - 2));
        assertEquals(true, picked.getBoolean("status"));
        JSONObject picture = picked.getJSONArray("result").getJSONObject(0);
        // The reported length must match the file actually at the returned path.
        assertEquals(new File(picture.getString("originalPicPath")).length(), picture.getLong("originalPicLength"));
        assertEquals(20, android.graphics.BitmapFactory.decodeFile(picture.getString("originalPicPath")).getWidth());
        xsimple.moduleExpression.ExpressionHelpTest.drainImageLoads();
    }

    @Test
    public void aFileInputIsAnsweredWhenNoAppCanTakeThePictureOrVideo() {
        List<Uri[]> answers = new ArrayList<>();
        // For option 0 (photo) and option 3 (video), opens the file input and clicks that option
        // in the dialog.
        for (int option : new int[] {0, 3}) { // 拍照, 录像
            shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);
            ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.xsimple_option_items);
            items.getChildAt(option).performClick();
        }
        // With no app to take a picture or video, each choice answers the file callback with null.
        assertEquals(Arrays.asList(null, null), answers);
    }

    @Test
    public void recordingFuncRecordsAndAccessoryFuncShowsATextFileLineByLine() throws Exception {
        // With storage reported as mounted, goRecord opens the record dialog.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        call("recordingfunc", "goRecord", "{\"sCallback\":\"recorded\"}");
        assertEquals(AccessRecordDialog.class, ShadowDialog.getLatestDialog().getClass());

        File notes = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        Files.write(notes.toPath(), "one\ntwo\n".getBytes(StandardCharsets.UTF_8));
        call("accessoryfunc", "openFile", new JSONObject().put("filePath", notes.getPath()).toString());
        AccessLookTXTActivity viewer = Robolectric.buildActivity(AccessLookTXTActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView text = viewer.findViewById(R.id.as_looktxt_message);
        // Polls up to 10 seconds until the viewer shows text.
        for (long end = System.currentTimeMillis() + 10000; text.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The text keeps its newlines, showing it line by line.
        assertEquals("one\ntwo\n", text.getText().toString());
    }

    @Test
    public void accessoryFuncHandsADownloadedApkToTheInstallerThroughTheFileProvider() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app.apk");
        Files.write(apk.toPath(), new byte[] {1});
        com.lanlatec.im.activity.IMChatActivityTest.forgetFileProviderRoots();
        call("accessoryfunc", "openFile", new JSONObject().put("filePath", apk.getPath()).toString());
        // The installer gets a content: URI for the APK, not a file: path.
        assertEquals("content", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void closingThePlayerOfARecordingKeepsTheFile() throws Exception {
        File voice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.amr");
        Files.write(voice.toPath(), new byte[] {1});
        com.selvono.access.AccessInstance.getInstance(activity).openFile(activity, voice);
        ShadowDialog.getLatestDialog().findViewById(com.solsavan.R.id.layout_btn_close).performClick();
        // Closing the player dialog must not delete the recording.
        assertEquals(true, voice.exists());
    }
}
