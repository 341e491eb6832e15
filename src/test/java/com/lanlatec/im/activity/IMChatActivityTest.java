/*
 * Exercises the chat screen and the screens around it (message list, member picker, forward
 * picker, chat record, file list) through the ways the app reaches them: a tapped session in the
 * messages tab, router URIs and activity results. The backend is started before and stopped after
 * each test. IMEngineTest helpers log a user in, send and pull messages, so a test acts as one
 * user, switches to another and pulls what arrived. Asynchronous work is awaited with until, and
 * lists are laid out by hand with laidOut before their rows are read or clicked.
 */
package com.lanlatec.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.atpeople.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.activity.fragment.LightAppMessageListFragment;
import com.lanlatec.im.activity.fragment.myfile.model.MyFileItem;
import com.lanlatec.im.db.DbManager;
import com.lanlatec.im.db.datatable.IMChatRecordInfo;
import com.lanlatec.im.db.datatable.IMFileInfo;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lanlatec.im.widget.ChatVoiceInputView;
import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.solsavan.entity.MemEntity;
import com.solsavan.entity.ReplyInfo;

import cor.com.module.widget.recycleview.adapter.BaseQuickAdapter;

import xsimple.moduleExpression.utils.AtUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import cn.calnelor.mobile.backend.Backend;

/**
 * The chat screen, reached as the program reaches it (the messages tab, the IM routes), against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatActivityTest {
    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        IMEngineTest.startBackend(app);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /**
     * Robolectric lays no views out by itself, and a RecyclerView creates no rows until it has a
     * size, so this measures and lays out the list at an exact 1080 × 1920 and returns it for
     * chaining.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Runs the main looper until the supplier gives a value (20 s at most). */
    static <T> T until(Supplier<T> value) throws InterruptedException {
        // Checked once before the loop, so a value already present returns without idling; on
        // timeout the result is null and callers assert on it.
        T result = value.get();
        // The supplier is called again at the end of each round, after the idle and the sleep.
        for (long end = System.currentTimeMillis() + 20000; result == null && System.currentTimeMillis() < end; result = value.get()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result;
    }

    /** Long-presses the bubble of a chat row and taps the item of that text in the menu it opens. */
    static void longPressMenu(View row, int text) {
        // The long press on the bubble opens a popup whose content is a RecyclerView of menu
        // items.
        row.findViewById(R.id.message_chat_content).performLongClick();
        RecyclerView items = laidOut((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            // Compares the resource text with each item's label and clicks every match; the loop
            // does not stop at the first one.
            if (RuntimeEnvironment.getApplication().getString(text).contentEquals(((TextView) item.findViewById(R.id.message_chat_menu_text)).getText())) {
                item.findViewById(R.id.message_chat_menu).performClick();
            }
        }
    }

    private static RouterCallback.Result invoke(Activity caller, String uri) {
        AtomicReference<RouterCallback.Result> answer = new AtomicReference<>();
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri(uri), answer::set);
        // Null if the router has not answered by the time invoke returns.
        return answer.get();
    }

    @Test
    public void aSessionTappedInTheMessagesTabOpensItsChatWhereASentTextReachesTheOtherUser() throws Exception {
        IMEngineTest.login(app, "lisi");
        // One user sends, then the test logs in as the receiver and pulls, leaving the message
        // unread on this device.
        IMEngineTest.send(app, "u1001", "hello");
        IMEngineTest.login(app, "zhangsan");
        IMEngineTest.pull(app);

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LightAppMessageListFragment tab = new LightAppMessageListFragment();
        // The messages tab is hosted in a bare FragmentActivity and committed at once, so its view
        // exists immediately.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Row 0 is the only session, the one created by the pulled message.
        laidOut((RecyclerView) tab.getView().findViewById(R.id.rv_im_sessions)).getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), started.getComponent().getClassName());

        // The controller is kept so the chat screen can be taken through pause, stop and destroy
        // before the user is switched.
        ActivityController<IMChatActivity> chatScreen = Robolectric.buildActivity(IMChatActivity.class, started).setup();
        IMChatActivity chat = chatScreen.get();
        RecyclerView messages = laidOut(((com.lanlatec.im.widget.xrecycle.RefreshView) chat.findViewById(R.id.chat_centre_view)).getChatView());
        assertEquals(1, messages.getAdapter().getItemCount());
        // Opening the chat clears the unread count; the supplier answers 0 once the count is 0 and
        // null otherwise, so until waits for it.
        assertEquals(Integer.valueOf(0), until(() -> IMEngine.getInstance(app).getUnreadMessageCount() == 0 ? 0 : null));
        ((EditText) chat.findViewById(R.id.base_chat_et_msg)).setText("hi Li Si");
        chat.findViewById(R.id.base_chat_btn_send).performClick();
        // Polls the last message of the chat with u1001; refresh reloads it so its status reflects
        // the send, and status 1 is the state the test waits for.
        IMMessage sent = until(() -> {
            List<IMMessage> list = IMEngine.getInstance(app).getChats("u1001").get(0).getIMMessages();
            IMMessage last = list.get(list.size() - 1);
            last.refresh();
            return last.getStatus() == 1 ? last : null;
        });
        assertEquals("hi Li Si", sent.getContent());
        laidOut(messages);
        assertEquals(2, messages.getAdapter().getItemCount());
        // The new text is at position 0, so the list shows its newest message there.
        assertEquals("hi Li Si", ((TextView) messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.message_chat_text)).getText().toString());

        // merged forward: 多选 on the row, 转发, 合并转发, Li Si's chat, 发送
        mergeForwardToTheLatestSession(chat, messages.getLayoutManager().findViewByPosition(0));
        chatScreen.pause().stop().destroy();

        IMEngineTest.login(app, "lisi");
        // Pulled in sending order: the text first, then the merged record, whose content lines
        // start with the sender's name.
        List<IMMessage> received = IMEngineTest.pull(app);
        assertEquals("hi Li Si", received.get(0).getContent());
        assertEquals("IM_ChatRecord", received.get(1).getContentType());
        assertEquals("Zhang San: hi Li Si", received.get(1).getIMChatRecordInfo().getContent());
    }

    @Test
    public void startIMChatAsTheAddressBookCallsItOpensTheChatWithThatMember() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The target is a MemEntity as JSON, and scrollToMsg is left empty.
        String target = new Gson().toJson(new MemEntity("u1002", "Li Si", 0));
        invoke(caller, "CorComponentIM://method/startIMChat?target=" + target + "&scrollToMsg=");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), started.getComponent().getClassName());

        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, started).setup().get();
        // Opening the chat stored a chat with the target among the chats of u1001.
        assertEquals("u1002", IMEngine.getInstance(app).getChats("u1001").get(0).getTargeId());
        assertEquals(false, chat.isFinishing());

        ChatVoiceInputView voice = chat.findViewById(R.id.kim_chat_voice_view);
        // onUpdate with 2000 as its second argument shows 00:02, so that value is read as
        // milliseconds.
        voice.onUpdate(0, 2000);
        assertEquals("00:02", ((TextView) voice.findViewById(R.id.tv_voice_timer)).getText().toString());
    }

    @Test
    public void getNewMsgCountAnswersTheUnreadCount() throws Exception {
        IMEngineTest.login(app, "lisi");
        IMEngineTest.send(app, "u1001", "one");
        IMEngineTest.send(app, "u1001", "two");
        IMEngineTest.login(app, "zhangsan");
        IMEngineTest.pull(app);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterCallback.Result answer = invoke(caller, "CorComponentIM://method/getNewMsgCount");
        assertEquals(0, answer.getCode());
        // The count comes back as text in the answer's data, two for the two messages sent.
        assertEquals("2", answer.getData());
    }

    @Test
    public void aChatWithNoMessagesHereShowsItsHistoryFromTheServer() throws Exception {
        IMEngineTest.login(app, "lisi");
        IMEngineTest.send(app, "u1001", "before this phone");
        // The receiver logs in but does not pull, so the message exists only on the server when
        // the chat opens.
        IMEngineTest.login(app, "zhangsan");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        invoke(caller, "CorComponentIM://method/startIMChat?target=" + new Gson().toJson(new MemEntity("u1002", "Li Si", 0)) + "&scrollToMsg=");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        final RecyclerView messages = ((com.lanlatec.im.widget.xrecycle.RefreshView) chat.findViewById(R.id.chat_centre_view)).getChatView();
        until(() -> messages.getAdapter().getItemCount() > 0 ? messages : null);
        laidOut(messages);
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("before this phone", ((TextView) messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.message_chat_text)).getText().toString());
        // Loading the history leaves nothing unread.
        assertEquals(0, IMEngine.getInstance(app).getUnreadMessageCount());
    }

    @Test
    public void aMemberPickedAfterAnAtIsMentionedToHimInTheGroup() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<RouterCallback.Result> built = new AtomicReference<>();
        // buildGroup answers later with the new group as a MemEntity in JSON, which await waits
        // for.
        CorRouter.getCorRouter().getmClient().invoke(caller, new CorUri("CorComponentIM://method/buildGroup?initUsers="
                + new Gson().toJson(Collections.singletonList(new MemEntity("u1002", "Li Si", 0)))), built::set);
        MemEntity group = new Gson().fromJson(IMEngineTest.await(built).getData(), MemEntity.class);
        invoke(caller, "CorComponentIM://method/startIMChat?target=" + new Gson().toJson(group) + "&scrollToMsg=");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        EditText input = chat.findViewById(R.id.base_chat_et_msg);
        // Appending @ to the input, as typing does, starts the member picker for a result.
        input.getText().append("@");
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(IMSelectActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(
                FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_RETURN_AITE, AtUtil.encode("Li Si", "u1002").substring(1)));
        assertEquals("@Li Si ", AtUtil.decode(input.getText().toString()));
        chat.findViewById(R.id.base_chat_btn_send).performClick();
        until(() -> {
            // Waits until the last message of the group chat reaches status 1, the same sent state
            // as in the first test.
            List<IMMessage> list = IMEngine.getInstance(app).getChat(group.getUserId(), 2).getIMMessages();
            IMMessage last = list.get(list.size() - 1);
            last.refresh();
            return last.getStatus() == 1 ? last : null;
        });

        IMEngineTest.login(app, "lisi");
        IMMessage received = IMEngineTest.pull(app).get(0);
        assertEquals("@Li Si ", received.getContent());
        // The receiver's copy is flagged as mentioning him.
        assertEquals(true, received.getIsAiteMe());
    }

    @Test
    public void aReceivedReplyForwardedReachesTheThirdUserAndTheRecordOfAFileNamesIt() throws Exception {
        IMEngineTest.login(app, "lisi");
        AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        // A reply message whose JSON quotes lunch? and answers at noon; the forwarded copy is
        // later checked for the answer alone.
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity("u1001", "Zhang San", 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_Reply", new Gson().toJson(new ReplyInfo("v0", "u1001", "Zhang San", "lunch?", "at noon")))),
                false, sent::set);
        assertEquals(0, IMEngineTest.await(sent).getCode());
        File file = new File(app.getFilesDir(), "minutes.txt");
        Files.write(file.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        sendFile("u1001", "IM_file", file);
        IMEngineTest.login(app, "zhangsan");
        IMEngineTest.pull(app);
        // A message to u1003 makes that chat the newest session, the one forwardToTheLatestSession
        // picks.
        IMEngineTest.send(app, "u1003", "hi Wang Wu");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        invoke(caller, "CorComponentIM://method/startIMChat?target=" + new Gson().toJson(new MemEntity("u1002", "Li Si", 0)) + "&scrollToMsg=");
        ActivityController<IMChatActivity> chatScreen = Robolectric.buildActivity(IMChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        IMChatActivity chat = chatScreen.get();
        RecyclerView messages = laidOut(((com.lanlatec.im.widget.xrecycle.RefreshView) chat.findViewById(R.id.chat_centre_view)).getChatView());
        // the newest first: 转发 on the reply, and the file merged into a record (多选, 转发, 合并转发), each to Wang Wu
        longPressMenu(messages.getLayoutManager().findViewByPosition(1), R.string.im_transpond);
        forwardToTheLatestSession(chat);
        mergeForwardToTheLatestSession(chat, messages.getLayoutManager().findViewByPosition(0));
        chatScreen.pause().stop().destroy();

        IMEngineTest.login(app, "wangwu");
        List<IMMessage> received = IMEngineTest.pull(app);
        // Index 0 is the greeting sent directly; the forwarded reply arrives as a plain text
        // holding only its answer.
        assertEquals("IM_txt", received.get(1).getContentType());
        assertEquals("at noon", received.get(1).getContent());
        IMChatRecordInfo record = received.get(2).getIMChatRecordInfo();
        // The record carries the title, receiver and message ids the record screen needs.
        IMChatRecordActivity.startMe(caller, record.getTitle(), record.getReceiverId(), record.getMsgIds());
        Activity recordScreen = Robolectric.buildActivity(IMChatRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rows = recordScreen.findViewById(R.id.rv_im_chat_record_data);
        until(() -> rows.getAdapter().getItemCount() > 0 ? rows : null);
        // The file's row in the record shows the file name.
        assertEquals("minutes.txt", ((TextView) laidOut(rows).getChildAt(0).findViewById(R.id.tv_item_chat_record_content_text)).getText().toString());
    }

    /** 多选 on the row, 转发, 合并转发, then the latest session. */
    private static void mergeForwardToTheLatestSession(Activity chat, View row) throws InterruptedException {
        longPressMenu(row, R.string.im_multiple_choice);
        // With the row selected, the first button of the multi-choice bar forwards, and the second
        // entry of the menu dialog it opens is the merged forward.
        laidOut((RecyclerView) chat.findViewById(R.id.base_chat_multi_choise_function)).getChildAt(0).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.layout_dialog_menu_content)).getChildAt(1)
                .findViewById(R.id.tv_item_dialog_menu_content).performClick();
        forwardToTheLatestSession(chat);
    }

    static void forwardToTheLatestSession(Activity chat) throws InterruptedException {
        // The forward picker is built from the intent the chat just started.
        Activity picker = Robolectric.buildActivity(IMSelectObjectActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Row 1 is taken as the newest session; the positive button of the confirmation dialog
        // then sends.
        laidOut((RecyclerView) picker.findViewById(R.id.rv_im_select_object_data)).getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Waits for the picker to finish, the sign that the forward was sent.
        assertEquals(Boolean.TRUE, until(() -> picker.isFinishing() ? true : null));
    }

    private void sendFile(String to, String type, File file) throws InterruptedException {
        AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        // The member's name is set to its id; the send must answer with code 0.
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity(to, to, 0)),
                Collections.singletonList(new IMEngine.SendMsgItem(type, file.getPath())), false, sent::set);
        assertEquals(0, IMEngineTest.await(sent).getCode());
    }

    @Test
    public void theFileScreenListsTheFilesReceivedButNotTheTextsOrPictures() throws Exception {
        IMEngineTest.login(app, "lisi");
        IMEngineTest.send(app, "u1001", "hello");
        File file = new File(app.getFilesDir(), "minutes.txt");
        Files.write(file.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        sendFile("u1001", "IM_file", file);
        File picture = new File(app.getFilesDir(), "photo.png");
        // A 4 × 4 PNG is enough for an image message.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sendFile("u1001", "IM_img", picture);
        IMEngineTest.send(app, "u1001", "bye");
        // The receiver logs in without pulling; the file screen loads its list itself.
        IMEngineTest.login(app, "zhangsan");

        IMSendFileActivity files = Robolectric.buildActivity(IMSendFileActivity.class).setup().get();
        BaseQuickAdapter<?, ?> received = (BaseQuickAdapter<?, ?>) ((RecyclerView) files.findViewById(R.id.recyview_file)).getAdapter();
        until(() -> received.getData().isEmpty() ? null : received);
        // Of the text, file, picture and text sent, only the file is listed.
        assertEquals(1, received.getData().size());
        assertEquals("minutes.txt", ((MyFileItem) received.getData().get(0)).getFileName());
    }

    @Test
    public void aRecordImageWithoutFileInfoShowsAndOpensTheViewer() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // Messages are written straight into the database rather than sent, so one can lack file
        // info.
        DbManager db = DbManager.getInstance(app);
        IMFileInfo info = new IMFileInfo();
        info.setName("a.png");
        info.setSha("abc");
        info.setType("IM_img");
        long fId = db.insertIMFileInfo(info);
        // v-bare has no file id and time 1; v-img points at the stored file info and has time 2.
        for (String vId : new String[]{"v-bare", "v-img"}) {
            IMMessage image = new IMMessage();
            image.setCId(-1L);
            image.setVId(vId);
            image.setContentType("IM_img");
            image.setSenderId("u1002");
            image.setSenderName("Li Si");
            image.setTime("v-bare".equals(vId) ? 1 : 2);
            if ("v-img".equals(vId)) image.setFId(fId);
            db.saveChatHisMsg(image);
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IMChatRecordActivity.startMe(caller, "record", "u1002", new ArrayList<>(Arrays.asList("v-bare", "v-img")));
        Activity recordScreen = Robolectric.buildActivity(IMChatRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView rows = recordScreen.findViewById(R.id.rv_im_chat_record_data);
        until(() -> rows.getAdapter().getItemCount() > 0 ? rows : null);
        laidOut(rows).getChildAt(0).performClick();
        assertEquals(IMImageViewPagerActivity.class.getName(), shadowOf(recordScreen).getNextStartedActivity().getComponent().getClassName());
    }

    /** FileProvider keeps the folders of the first test that used it, and each test has its own. */
    public static void forgetFileProviderRoots() throws Exception {
        // The field is private and static, so it is opened with setAccessible and read with a null
        // instance; if it is renamed, getDeclaredField throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void tappingMyFileWhoseUploadFailedKeepsMyCopy() throws Exception {
        // Cleared first because the file is shared through FileProvider later in this test.
        forgetFileProviderRoots();
        IMEngineTest.login(app, "zhangsan");
        File file = new File(app.getFilesDir(), "minutes.txt");
        Files.write(file.toPath(), "the minutes".getBytes(StandardCharsets.UTF_8));
        // Stopping the backend before the send makes the upload fail.
        Backend.stop();
        AtomicReference<RouterCallback.Result> sent = new AtomicReference<>();
        IMEngine.getInstance(app).multipleSendMessage(app, Collections.singletonList(new MemEntity("u1002", "Li Si", 0)),
                Collections.singletonList(new IMEngine.SendMsgItem("IM_file", file.getPath())), false, sent::set);
        // Only the answer's arrival is awaited; the failed upload is what the rest checks.
        IMEngineTest.await(sent);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        invoke(caller, "CorComponentIM://method/startIMChat?target=" + new Gson().toJson(new MemEntity("u1002", "Li Si", 0)) + "&scrollToMsg=");
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView messages = laidOut(((com.lanlatec.im.widget.xrecycle.RefreshView) chat.findViewById(R.id.chat_centre_view)).getChatView());
        // Tapping the failed file's bubble opens the local copy.
        messages.getLayoutManager().findViewByPosition(0).findViewById(R.id.message_chat_content).performClick();
        assertTrue(file.exists());
        // The copy is handed on through a content URI rather than a file path, and the file is
        // still there.
        assertEquals("content", shadowOf(chat).getNextStartedActivity().getData().getScheme());
    }
}
