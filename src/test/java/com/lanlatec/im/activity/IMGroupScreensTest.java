/*
 * Drives the group, message-search and light-app activities under Robolectric the way a user
 * would: each test creates data through IMEngine after the @Before method has started the backend,
 * launches each activity from the Intent the previous screen fired, clicks real views, and asserts
 * on what the next screen or the stored data shows. The helpers share this pattern. start checks
 * that a captured Intent names the expected class before building the activity, and layout
 * measures a RecyclerView on a fixed 1080 by 1920 frame so its rows exist. Polling loops idle the
 * main looper until a condition holds or 20 seconds pass. Every test depends on startBackend
 * having run first and on login choosing the acting account before engine calls.
 */
package com.lanlatec.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.google.gson.Gson;
import com.lanlatec.im.IMRouterServiceImp;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.collection.adapter.CollectionAdapter;
import com.lanlatec.im.activity.collection.model.Collection;
import com.lanlatec.im.activity.collection.view.CollectionActivity;
import com.lanlatec.im.db.datatable.IMGroup;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lorrilin.router.RouterCallback;
import com.solsavan.entity.BaseGroupEntity;
import com.solsavan.entity.CollectContent;
import com.solsavan.entity.GetMsgsEntity;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.RequestGroupAddOrRemovePersonParams;
import com.solsavan.entity.Result;

import cor.com.module.util.SharedPrefsHelper;
import cor.com.module.views.TitleBar;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;
import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import xsimple.moduleExpression.ExpressionHelpTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The group screens, the message search and the light-app screens, reached as the program reaches
 * them, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class IMGroupScreensTest {
    /**
     * Application context, set in startBackend before each test and passed to every engine, file
     * and intent call below.
     */
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend must be up before any test logs in or creates a group; it is paired with
        // Backend.stop in the @After method.
        IMEngineTest.startBackend(app);
    }

    @After
    public void stopBackend() {
        // Runs after every test whether it passed or failed; the fixed-group test also stops the
        // backend itself partway through.
        Backend.stop();
    }

    /** Zhang San makes a discussion group with Li Si; its id. */
    private String newGroup() throws Exception {
        // The group is made while logged in as zhangsan, so the tests that dissolve it or publish
        // its notices act as that same account.
        IMEngineTest.login(app, "zhangsan");
        // Filled by either callback branch; an AtomicReference carries the value from the callback
        // back to the test thread.
        final AtomicReference<String> group = new AtomicReference<>();
        IMEngine.getInstance(app).createDiscussGroup(Collections.singletonList(new MemEntity("u1002", "Li Si", 0)),
                new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String id) {
                        group.set(id);
                    }

                    @Override
                    public void sendFail(String reason) {
                        // The failure branch stores the reason with a prefix, so the reference is
                        // filled on both paths and a failure cannot read as a plain id.
                        group.set("failed: " + reason);
                    }
                });
        // The value returned is whatever the callback stored, an id or the prefixed failure text.
        return IMEngineTest.await(group);
    }

    /**
     * Launches the screen a click asked for: the Intent must be non-null and name exactly this
     * class, so a click that opened the wrong screen, or none, fails here.
     */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so its views and
        // listeners are ready for clicks.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The session detail the chat's title bar opens. */
    private Activity openDetail(Activity chat) {
        ((TitleBar) chat.findViewById(R.id.ly_title_bar)).getRightImageView().performClick();
        // getNextStartedActivity removes the Intent from the chat's queue, so each call consumes
        // one start; the notice test calls this twice on the same chat and needs the second click
        // to fire a new start.
        return start(IMChatSessionDetailActivity.class, shadowOf(chat).getNextStartedActivity());
    }

    /**
     * Forces a RecyclerView to create its rows: pending main-looper work, such as adapter updates
     * posted by callbacks, runs first, then an exact measure and layout attaches children. Returns
     * the attached row count, 0 while the data is still empty.
     */
    private static int layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    @Test
    public void theSessionDetailRenamesTheGroupForItsMembersAndTheChat() throws Exception {
        final String group = newGroup();
        Activity chat = start(IMChatActivity.class, IMChatActivity.getStartIntent(app, new MemEntity(group, "", 2)));
        Activity detail = openDetail(chat);

        // The group-name row starts the rename screen for a result, so its Intent is read from the
        // for-result queue and kept to deliver the answer.
        detail.findViewById(R.id.im_ly_group_name_item).performClick();
        Intent renameIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity rename = start(IMModifyGroupNameActivity.class, renameIntent);
        ((EditText) rename.findViewById(R.id.et_input)).setText("Project X");
        ((TitleBar) rename.findViewById(R.id.ly_title_bar)).getRightTextView().performClick();
        // The two activities were built separately, so the rename screen's result is handed to the
        // detail by hand; without this the detail never receives it.
        shadowOf(detail).receiveResult(renameIntent, Activity.RESULT_OK, shadowOf(rename).getResultIntent());

        final AtomicReference<String> renamed = new AtomicReference<>();
        // Polls for up to 20 s, idling the main looper each round so posted callbacks run, until
        // the engine's stored group carries the new name; on timeout renamed stays null and the
        // assertion below fails.
        for (long end = System.currentTimeMillis() + 20000; renamed.get() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            IMGroup kept = IMEngine.getInstance(app).getIMGroup(group);
            if (kept != null && "Project X".equals(kept.getName())) renamed.set(kept.getName());
        }
        assertEquals("Project X", renamed.get());
        // The chat stayed open throughout, so its title showing the new name proves the rename
        // reached an already-open chat.
        assertEquals("Project X", ((TitleBar) chat.findViewById(R.id.ly_title_bar)).getTitleTextView().getText().toString());

        // Switching to the other member's login and fetching through getGroupInfo checks the name
        // from that member's side.
        IMEngineTest.login(app, "lisi");
        final AtomicReference<IMGroup> seen = new AtomicReference<>();
        IMEngine.getInstance(app).getGroupInfo(group, new IMEngine.IMCallback<IMGroup, String>() {
            @Override
            public void sendSuccess(IMGroup g) {
                seen.set(g);
            }

            // The empty failure branch leaves seen unset.
            @Override
            public void sendFail(String reason) {
            }
        });
        assertEquals("Project X", IMEngineTest.await(seen).getName());
    }

    @Test
    public void theGroupListOpensAGroupsChat() throws Exception {
        String group = newGroup();
        // A bare Activity serves only as the caller of startMe, whose started Intent is then
        // checked and launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IMGroupListActivity.startMe(host, 2, 0, null, null);
        Activity list = start(IMGroupListActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.rv_im_group_list_data);
        // Layout creates the row for the group made above; the EXTRA_TARGET assertion below
        // confirms row 0 was that group.
        layout(rows);
        rows.getChildAt(0).performClick();

        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), opened.getComponent().getClassName());
        // The chat is keyed by the MemEntity passed as EXTRA_TARGET; for a group chat its user id
        // holds the group id.
        assertEquals(group, ((MemEntity) opened.getSerializableExtra("EXTRA_TARGET")).getUserId());
    }

    /**
     * Sends one message of the given type to a single group target through multipleSendMessage;
     * content is the text itself or a file path, depending on type.
     */
    private void sendToGroup(String group, String type, String content) throws Exception {
        final AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity(group, "", 2)),
                Collections.singletonList(new IMEngine.SendMsgItem(type, content)), false, new RouterCallback() {
                    @Override
                    public void callback(Result result) {
                        sent.set(result);
                    }
                });
        // A router result code of 0 is the only outcome accepted.
        assertEquals(0, IMEngineTest.await(sent).getCode());
    }

    @Test
    public void aFileAndAPictureSentToTheGroupAreListedInTheGroupFilesAndPicturesCollectedByNameAndTheOwnerDissolvesTheGroup() throws Exception {
        String group = newGroup();
        // A real file under the app's files directory, since the file message is built from its
        // path and the file list shows its name.
        File file = new File(app.getFilesDir(), "minutes.txt");
        Files.write(file.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        sendToGroup(group, "IM_file", file.getPath());
        Activity chat = start(IMChatActivity.class, IMChatActivity.getStartIntent(app, new MemEntity(group, "", 2)));
        Activity detail = openDetail(chat);

        detail.findViewById(R.id.im_tv_share_resource_file).performClick();
        Activity files = start(IMGroupFileActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView rows = files.findViewById(R.id.list_recycle_view);
        TextView name = null;
        // The file list fills asynchronously; each round lays out the rows again and keeps the
        // last row that has a file-name view, skipping rows built without one.
        for (long end = System.currentTimeMillis() + 20000; name == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            layout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).findViewById(R.id.tv_file_name) != null) name = rows.getChildAt(i).findViewById(R.id.tv_file_name);
            }
        }
        // On timeout name is still null, so this line throws rather than comparing.
        assertEquals("minutes.txt", name.getText().toString());

        // collected from the chat's long-press menu, it lists in the collections by its name and the group's
        RecyclerView messages = ((com.lanlatec.im.widget.xrecycle.RefreshView) chat.findViewById(R.id.chat_centre_view)).getChatView();
        // Long-presses that row and picks the collection entry from the menu the press opens.
        IMChatActivityTest.longPressMenu(IMChatActivityTest.laidOut(messages).getLayoutManager().findViewByPosition(0), R.string.im_collection);
        // This until, from IMChatActivityTest, stops on a non-null value: the lambda yields true
        // once the collect-success toast is the latest toast, null before that.
        IMChatActivityTest.until(() -> app.getString(R.string.im_collect_successfully).equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        Activity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rows2 = collections.findViewById(R.id.rv_collection_list);
        // The same helper returns the first row as soon as layout reports at least one child.
        View row = IMChatActivityTest.until(() -> layout(rows2) > 0 ? rows2.getChildAt(0) : null);
        assertEquals("minutes.txt", ((TextView) row.findViewById(R.id.tv_collection_title)).getText().toString());
        // The source reads as the from-string followed by the group's stored name, so the
        // expectation takes that name from the engine instead of fixing it.
        assertEquals(app.getString(R.string.im_from) + IMEngine.getInstance(app).getIMGroup(group).getName(),
                ((TextView) row.findViewById(R.id.tv_collection_source)).getText().toString());

        // A 4 by 4 ARGB bitmap compressed to PNG gives a small, valid image file for the picture
        // message.
        File picture = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sendToGroup(group, "IM_img", picture.getPath());
        detail.findViewById(R.id.im_tv_share_resource_picture).performClick();
        IMGroupFileActivity media = (IMGroupFileActivity) start(IMGroupFileActivity.class, shadowOf(detail).getNextStartedActivity());
        // The picture tab is reached through the activity's mIMGroupImgFragment field, and its
        // adapter is cast to BaseQuickAdapter to read its data list.
        final BaseQuickAdapter<?, ?> pictures = (BaseQuickAdapter<?, ?>) ((RecyclerView) media.mIMGroupImgFragment.getView().findViewById(R.id.list_recycle_view)).getAdapter();
        // This is the local until, which also advances the looper clock while it waits.
        until(() -> pictures.getData().size() == 2);
        assertEquals(2, pictures.getData().size()); // the month's header and the picture

        // the owner dissolves the group: the success notice shows, then the detail closes
        detail.findViewById(R.id.im_btn_dissolve_group_chat).performClick();
        // Confirms the dissolve dialog through its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // idleFor advances the main looper's clock by 100 ms per round, so work posted with a
        // delay, such as closing after the notice, gets to run.
        for (long end = System.currentTimeMillis() + 20000; !detail.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPictureForwardedOneByOneFromTheGroupPicturesIsSent() throws Exception {
        String group = newGroup();
        File picture = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sendToGroup(group, "IM_img", picture.getPath());
        Activity detail = openDetail(start(IMChatActivity.class, IMChatActivity.getStartIntent(app, new MemEntity(group, "", 2))));
        // The search-history row opens the group message search.
        detail.findViewById(R.id.im_search_his_item).performClick();
        Activity search = start(IMSearchGroupMsgActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView results = search.findViewById(R.id.im_rv_group_search_result_list);
        ((BaseQuickAdapter<?, ?>) results.getAdapter()).getEmptyView().findViewById(R.id.tv_search_pic).performClick();
        IMGroupFileActivity media = (IMGroupFileActivity) start(IMGroupFileActivity.class, shadowOf(search).getNextStartedActivity());
        View fragment = media.mIMGroupImgFragment.getView();
        RecyclerView pictures = fragment.findViewById(R.id.list_recycle_view);
        // Two items are expected, the month header and the picture, as in the previous test.
        until(() -> pictures.getAdapter().getItemCount() == 2);

        // 选择, tick the picture, 转发, 逐条转发, then the group's own session
        media.top_menu.performClick();
        // Rows are laid out after selection mode turns on, so row 1, the picture after the header
        // at row 0, exists with its check box.
        layout(pictures);
        ((CheckBox) pictures.getChildAt(1).findViewById(R.id.cb_select_image)).setChecked(true);
        // The transmit button acts on the ticked picture and opens the dialog whose first menu
        // entry is clicked next.
        fragment.findViewById(R.id.img_transmit).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_menu_content)).getChildAt(0)
                .findViewById(R.id.tv_item_dialog_menu_content).performClick();
        IMChatActivityTest.forwardToTheLatestSession(media);
        // Waits, with the looper clock running, for the send-success toast.
        until(() -> app.getString(R.string.im_send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.im_send_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessageSearchFindsASentTextAndOpensItInTheChat() throws Exception {
        String group = newGroup();
        // The text holds the word searched for below.
        sendToGroup(group, "IM_txt", "the plan is ready");
        Activity chat = start(IMChatActivity.class, IMChatActivity.getStartIntent(app, new MemEntity(group, "", 2)));
        Activity detail = openDetail(chat);

        detail.findViewById(R.id.im_search_his_item).performClick();
        Activity search = start(IMSearchGroupMsgActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.im_search_group_msg_et_search_filter)).setText("plan");
        RecyclerView results = search.findViewById(R.id.im_rv_group_search_result_list);
        layout(results);
        // One hit yields two items, so the hit itself is read at index 1, not 0.
        assertEquals(2, results.getAdapter().getItemCount());
        View hit = results.getChildAt(1);
        assertEquals("the plan is ready", ((TextView) hit.findViewById(R.id.tv_im_search_chat_message)).getText().toString());
        hit.performClick();

        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(group, ((MemEntity) opened.getSerializableExtra("EXTRA_TARGET")).getUserId());
    }

    @Test
    public void aSavedLightAppMessageShowsInTheLightAppScreens() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // sendTime is the current time in milliseconds as a string; the content carries the
        // funcName and msgTitle that the list rows are checked against below.
        GetMsgsEntity notice = new Gson().fromJson("{\"param\":{\"sendTime\":\"" + System.currentTimeMillis() + "\"},"
                + "\"msgContent\":{\"type\":\"funcNotice\",\"funcKey\":\"leave\",\"funcName\":\"Leave\",\"msgTitle\":\"Leave approved\",\"msgContent\":\"3 days\",\"msgIcon\":\"\",\"funcIcon\":\"\",\"url\":\"/leave.html\",\"msgType\":\"notice\"}}",
                GetMsgsEntity.class);
        // Stores the notice through the router service directly, as the program does when one
        // arrives.
        new IMRouterServiceImp().saveLightAppMessage(app, notice, null);

        // Built without an Intent; the list can only show what saveLightAppMessage stored.
        Activity apps = Robolectric.buildActivity(LightAppMessageListActivity.class).setup().get();
        RecyclerView appRows = apps.findViewById(R.id.rl_light_messages);
        layout(appRows);
        assertEquals(1, appRows.getAdapter().getItemCount());
        // The app row is titled with funcName, and its latest text is msgTitle.
        assertEquals("Leave", ((TextView) appRows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        assertEquals("Leave approved", ((TextView) appRows.getChildAt(0).findViewById(R.id.new_content)).getText().toString());

        appRows.getChildAt(0).performClick();
        // Clicking the row opens that app's own message list.
        Activity messages = start(LightAppMessageActivity.class, shadowOf(apps).getNextStartedActivity());
        RecyclerView rows = messages.findViewById(R.id.rvLightApps);
        layout(rows);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Leave approved", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Runs the main looper, its clock too, until the condition holds (20 s at most). */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Unlike IMChatActivityTest.until, this takes a BooleanSupplier and returns nothing, so
        // callers assert afterwards. Each round advances the looper clock 20 ms and also sleeps 20
        // ms of real time, so work on other threads can finish.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void anApplicationToAFixedGroupReachesItsOwnerWhoAgreesAndRemovesTheMemberAgain() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // Parameters for addOrUpdateGroup: a name and the fixGroup type this test is about.
        Map<String, Object> param = new HashMap<>();
        param.put("name", "Team");
        param.put("type", "fixGroup");
        final AtomicReference<String> group = new AtomicReference<>();
        IMEngine.getInstance(app).getIMController().addOrUpdateGroup(param, new Callback<Result<BaseGroupEntity>>() {
            @Override
            public void onResponse(Call<Result<BaseGroupEntity>> call, Response<Result<BaseGroupEntity>> response) {
                // The created group's id comes from the data of the Result body.
                group.set(response.body().getData().getId());
            }

            // The empty failure branch leaves group null.
            @Override
            public void onFailure(Call<Result<BaseGroupEntity>> call, Throwable t) {
            }
        });
        IMEngineTest.await(group);

        // The other account applies, so the application has to reach the owner through the
        // backend.
        IMEngineTest.login(app, "lisi");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IMFindGroupListActivity.startMe(host, null);
        Activity find = start(IMFindGroupListActivity.class, shadowOf(host).getNextStartedActivity());
        final RecyclerView groups = find.findViewById(R.id.im_rv_group_list);
        // Groups load asynchronously; the wait ends once the adapter exists and holds at least one
        // group.
        until(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        layout(groups);
        groups.getChildAt(0).findViewById(R.id.im_tv_apply_join).performClick();
        // Any toast means the apply request has answered; the test does not check its text.
        until(() -> ShadowToast.getTextOfLatestToast() != null);

        IMEngineTest.login(app, "zhangsan");
        // IMEngineTest.pull runs before the notice list opens, so the application sent while the
        // other account was logged in can be in place.
        IMEngineTest.pull(app);
        IMSysMessageListActivity.startMe(host, 1);
        Activity system = start(IMSysMessageListActivity.class, shadowOf(host).getNextStartedActivity());
        final RecyclerView notices = system.findViewById(R.id.im_rv_messages);
        until(() -> notices.getAdapter() != null);
        layout(notices);
        // The expected text is exact, starting with the applicant's display name.
        assertEquals("Li Si申请加入群组", ((TextView) notices.getChildAt(0).findViewById(R.id.im_tv_message_content)).getText().toString());
        notices.getChildAt(0).findViewById(R.id.im_tv_agree).performClick();
        // The already-agreed toast marks the end of the agree request.
        until(() -> app.getString(R.string.im_str_already_agreed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.im_str_already_agreed), ShadowToast.getTextOfLatestToast());

        final AtomicReference<String> removed = new AtomicReference<>();
        // The member who just joined, u1002, is taken out again through removeGroupMoreMember.
        IMEngine.getInstance(app).removeGroupMoreMember(group.get(), Collections.singletonList(new RequestGroupAddOrRemovePersonParams.MembersParams("u1002", "Li Si")),
                new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String message) {
                        removed.set(message);
                    }

                    @Override
                    public void sendFail(String reason) {
                        removed.set("failed: " + reason);
                    }
                });
        // The success branch must carry exactly this text; a failure stores the prefixed reason
        // and fails the comparison.
        assertEquals("移除成功", IMEngineTest.await(removed));

        // Without the server the notice list still shows the stored notice.
        Backend.stop();
        // Reopened with the backend stopped, so only notices already stored can be listed.
        IMSysMessageListActivity.startMe(host, 1);
        Activity offline = start(IMSysMessageListActivity.class, shadowOf(host).getNextStartedActivity());
        final RecyclerView stored = offline.findViewById(R.id.im_rv_messages);
        until(() -> stored.getAdapter() != null);
        // One notice is expected: the application handled above.
        assertEquals(1, stored.getAdapter().getItemCount());
    }

    @Test
    public void aNoticePublishedByTheOwnerShowsInTheSessionDetailAndTheNoticeList() throws Exception {
        String group = newGroup();
        Activity chat = start(IMChatActivity.class, IMChatActivity.getStartIntent(app, new MemEntity(group, "", 2)));
        Activity detail = openDetail(chat);
        // The notice list is editable once the members, and with them the owner, are in.
        until(() -> detail.findViewById(R.id.im_ly_group_notice_item).isShown()
                && ((TextView) detail.findViewById(R.id.im_tv_numbers_list)).length() > 0);
        // The notice row starts the notice list for a result; its Intent is kept to deliver the
        // answer and to reopen the list later.
        detail.findViewById(R.id.im_ly_group_notice_item).performClick();
        Intent listIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity list = start(IMGroupRemarkListActivity.class, listIntent);
        ((TitleBar) list.findViewById(R.id.ly_title_bar)).getRightTextView().performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        Activity edit = start(IMModifyGroupRemarkActivity.class, editIntent);
        ((TextView) edit.findViewById(R.id.et_input_title)).setText("Meeting");
        ((EditText) edit.findViewById(R.id.et_input)).setText("at ten");
        ((TitleBar) edit.findViewById(R.id.ly_title_bar)).getRightTextView().performClick();
        // Confirms publishing through the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // edit::isFinishing serves as the condition, so the wait ends once the editor closes after
        // publishing.
        until(edit::isFinishing);
        assertEquals(true, edit.isFinishing());
        // Results travel by hand between separately built activities: first the editor's code and
        // data go to the list.
        shadowOf(list).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The list closes as soon as it receives the editor's result.
        assertEquals(true, list.isFinishing());
        // Then the list's result goes on to the detail, which shows the new notice title from it.
        shadowOf(detail).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Meeting", ((TextView) detail.findViewById(R.id.im_tv_notice_content)).getText().toString());

        // Reusing the kept Intent opens a fresh list, which loads the notices again.
        Activity again = start(IMGroupRemarkListActivity.class, listIntent);
        final RecyclerView notices = again.findViewById(R.id.recycler_im_group_remark_list);
        until(() -> ((BaseQuickAdapter<?, ?>) notices.getAdapter()).getData().size() > 0);
        layout(notices);
        assertEquals("Meeting", ((TextView) notices.getChildAt(0).findViewById(R.id.tv_remark_title)).getText().toString());
        // A second detail from the same chat must load the notice on its own, so its text is
        // polled.
        final TextView row = openDetail(chat).findViewById(R.id.im_tv_notice_content);
        until(() -> "Meeting".equals(row.getText().toString()));
        assertEquals("Meeting", row.getText().toString());
    }

    @Test
    public void aCollectedVideoRowKeepsItsOwnThumbnail() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // One thumbnail image and one video file, both under the app's files directory.
        File thumb = new File(app.getFilesDir(), "thumb.png"), clip = new File(app.getFilesDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(thumb)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The clip must exist on disk for row 1, which points at it as its local path.
        assertTrue(clip.createNewFile());
        // A thumbnail path saved under key shown in the videoThumbnail prefs gives row 0 a saved
        // thumbnail.
        SharedPrefsHelper.put("videoThumbnail", "shown", thumb.getPath());
        // Three rows: sha shown with a saved thumbnail, sha saving with a local clip, and sha none
        // with neither.
        CollectionAdapter adapter = new CollectionAdapter(screen, Arrays.asList(collectedVideo("shown", ""),
                collectedVideo("saving", clip.getPath()), collectedVideo("none", "")));
        RecyclerView parent = new RecyclerView(screen);
        // The parent exists only so onCreateViewHolder has a RecyclerView with a layout manager.
        parent.setLayoutManager(new LinearLayoutManager(screen));

        // a saved thumbnail is not covered by the black box
        BaseViewHolder video = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(video, 0);
        // For the row with a saved thumbnail, the picture view's width stays WRAP_CONTENT.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, video.getView(R.id.img_collection_video_pic).getLayoutParams().width);

        // reused for a row without one before row 1's thumbnail is saved: it stays the black box
        adapter.onBindViewHolder(video, 1);
        adapter.onBindViewHolder(video, 2);
        // Queued image loads are drained so any result for row 1 lands before the check.
        ExpressionHelpTest.drainImageLoads();
        // 0xFF000000 is opaque black: the holder now showing row 2 keeps the black box even after
        // row 1's load completed.
        assertEquals(0xFF000000, ((ColorDrawable) video.getView(R.id.img_collection_video_pic).getBackground()).getColor());
    }

    /**
     * Builds a video collection keyed by sha. A non-empty localPath also sets the argument after
     * it to "1", an empty one to "0"; the size "1024", the time "00:05" and the sender are the
     * same for every row.
     */
    private static Collection collectedVideo(String sha, String localPath) {
        CollectContent content = new CollectContent();
        content.setSha(sha);
        content.setFileSize("1024");
        content.setTime("00:05");
        return new Collection("1", "0", "video", new MemEntity("u1001", "Zhang San"), "", false, content, localPath,
                localPath.isEmpty() ? "0" : "1", "0", 0);
    }
}
