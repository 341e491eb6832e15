/*
 * Invokes routes of the CorComponentICalnelor component with plain activities as callers, then
 * checks the answer each route returns, the screen it starts and what that screen does next. The
 * tests that record or share start the IM backend and log in through IMEngineTest helpers. The
 * backend is stopped after every test.
 */
package com.galdanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.calnelor.mobile.backend.Backend;

import com.galdanex.access.activity.AccessRecordActivity;
import com.galdanex.activity.ShareOutActivity;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.activity.MyFileActivity;
import com.selvono.activity.MyFileListActivity;
import com.selvono.xsimple.ijomoo.R;

import cor.com.module.util.FilePathUtils;
import cor.com.module.views.TitleBar;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The routes of the component CorComponentICalnelor (com.galdanex) and its recording screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentBridgeTest {

    @After
    public void stopBackend() {
        Backend.stop();
    }

    @Test
    public void areaPickerAnswersThePickedArea() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<RouterCallback.Result> answer = new AtomicReference<>();
        // The picked area comes back through answer::set once submit is pressed.
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri("CorComponentICalnelor", CorUri.Patten.ENUM.method,
                "openAreaPickerView", new CorUri.Param("areaCode", "440305")), answer::set);
        // btn_submit is looked up in the caller, so the picker is shown inside the calling
        // activity rather than on a screen of its own.
        caller.findViewById(R.id.btn_submit).performClick();

        assertEquals(0, answer.get().getCode());
        // The answer's data is a JSON object holding the code and the province, city and area
        // names resolved for it.
        JSONObject area = new JSONObject(answer.get().getData());
        assertEquals("440305", area.getString("code"));
        assertEquals("广东省", area.getString("provincee"));
        assertEquals("深圳市", area.getString("city"));
        assertEquals("南山区", area.getString("area"));
    }

    @Test
    public void workspaceMyFileOpensMyFilesByFolder() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<RouterCallback.Result> answer = new AtomicReference<>();
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri("CorComponentICalnelor://activity/openMyFileActivity"), answer::set);
        assertEquals(0, answer.get().getCode());
        // The route only starts MyFileActivity; the test then builds that screen from the same
        // intent.
        Intent opened = shadowOf(caller).getNextStartedActivity();
        assertEquals(MyFileActivity.class.getName(), opened.getComponent().getClassName());
        MyFileActivity files = Robolectric.buildActivity(MyFileActivity.class, opened).setup().get();
        // Tapping the native entry of the folder screen starts the file list screen.
        files.findViewById(R.id.llayout_native).performClick();
        assertEquals(MyFileListActivity.class.getName(), shadowOf(files).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordingIsKeptInAFileAndUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
        IMEngineTest.login(app, "zhangsan");
        // Granted up front so neither recording nor saving waits on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's answer is ignored; only the activity it starts is used.
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri("CorComponentICalnelor://activity/openRecordActivity"), answer -> { });
        AccessRecordActivity record = Robolectric.buildActivity(AccessRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // tvCenter starts a recording and tvSave saves it; the label of tvSave turns to the
        // business_okay text once the save has finished, which the loop waits for.
        record.findViewById(R.id.tvCenter).performClick();
        record.findViewById(R.id.tvSave).performClick();
        TextView save = record.findViewById(R.id.tvSave);
        for (long end = System.currentTimeMillis() + 20000; !save.getText().toString().equals(record.getString(R.string.business_okay))
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(record.getString(R.string.business_okay), save.getText().toString());
        // Exactly one file is kept in the record folder, named after the logged-in user followed
        // by an underscore.
        File[] kept = new File(FilePathUtils.getSDIntance().mkdirsSubFile("/record")).listFiles();
        assertEquals(1, kept.length);
        assertTrue(kept[0].getName().startsWith("zhangsan_"));

        // a second recording left unsaved: back, then 确定 closes the screen
        record.findViewById(R.id.tvCenter).performClick();
        ((TitleBar) record.findViewById(R.id.titleBar)).getLeftImageView().performClick();
        // ShadowDialog gives the most recently shown dialog, here the one raised by the back
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void aTextSharedToTheFileHelperArrivesWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
        IMEngineTest.login(app, "zhangsan");
        // &, =, ? and # carry meaning in URLs, so a text built from them shows whether the share
        // keeps it as one piece.
        String text = "a=1&b=2?c#d";
        ShareOutActivity share = Robolectric.buildActivity(ShareOutActivity.class, new Intent(app, ShareOutActivity.class)
                .putExtra("data", new JSONObject().put("type", "text").put("text", text).toString())).setup().get();
        // The llayout_pc entry sends the text to the file helper chat.
        share.findViewById(R.id.llayout_pc).performClick();
        // peekNextStartedActivity leaves the intent queued; any started activity is taken as the
        // sign that the send has been handled.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(share).peekNextStartedActivity() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The last message of the first chat kept under u1001 must carry the text unchanged.
        List<IMMessage> messages = IMEngine.getInstance(app).getChats("u1001").get(0).getIMMessages();
        assertEquals(text, messages.get(messages.size() - 1).getContent());
    }
}
