/*
 * Checks that the @-mention picker returns the member the user chose. As zhangsan, the test
 * creates a discussion group with u1002 and u1003 and waits for the group id. It opens
 * IMSelectActivity with a group-member request for that id and polls until u1002's row is laid
 * out. It then clicks that row and confirms from the title bar. The finished picker must return
 * RESULT_OK with the encoded mention in its result intent.
 */
package com.lanlatec.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.calnelor.mobile.backend.Backend;

import com.lanlatec.im.R;
import com.lanlatec.im.activity.atpeople.function.FunSelectGroupUserAiTe;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.engine.IMEngineTest;
import com.lanlatec.im.engine.option.model.ModelRequest;
import com.solsavan.entity.MemEntity;

import cor.com.module.views.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import xsimple.moduleExpression.utils.AtUtil;

/** The @-mention picker lists the group's other members and hands back the one picked. */
@RunWith(RobolectricTestRunner.class)
public class IMSelectActivityTest {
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

    @Test
    public void returnsThePickedMember() throws Exception {
        IMEngineTest.login(app, "zhangsan");
        // sendFail leaves the id null. await then runs its full 20 s, and the picker is opened
        // with a null group id.
        final AtomicReference<String> group = new AtomicReference<>();
        IMEngine.getInstance(app).createDiscussGroup(Arrays.asList(new MemEntity("u1002", "Li Si", 0), new MemEntity("u1003", "Wang Wu", 0)),
                new IMEngine.IMCallback<String, String>() {
                    @Override
                    public void sendSuccess(String id) {
                        group.set(id);
                    }

                    @Override
                    public void sendFail(String reason) {
                    }
                });
        IMEngineTest.await(group);

        Intent intent = new Intent(app, IMSelectActivity.class);
        // The engine-option FunSelectGroupUserAiTe is written out in full because the imported
        // class of the same name, from atpeople.function, supplies the result key checked below.
        intent.putExtra(IMSelectActivity.IM_SELECT_AC_REQUEST, new ModelRequest(
                com.lanlatec.im.engine.option.function.FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_TYPE_AITE, group.get()));
        intent.putExtra(IMSelectActivity.TARGETID, group.get());
        Activity picker = Robolectric.buildActivity(IMSelectActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.im_select_recrclr_view);
        View row = null;
        // Polls for up to 20 s. Each round drains the main looper, then remeasures at exactly
        // 1080x1920 and lays out so newly loaded members get child views. It then scans the
        // children for u1002's name. If the name never appears, row stays null and the click below
        // throws.
        for (long end = System.currentTimeMillis() + 20000; row == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.im_select_tv_name1);
                if (name != null && "Li Si".contentEquals(name.getText())) {
                    row = list.getChildAt(i).findViewById(R.id.im_select_model);
                }
            }
            Thread.sleep(20);
        }
        // The click selects the member and the title bar's right text confirms. Both must happen,
        // in this order, before the picker sets its result.
        row.performClick();
        ((TitleBar) picker.findViewById(R.id.ly_title_bar)).getRightTextView().performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Expects the mention as AtUtil encodes the name and id, minus its first character.
        assertEquals(AtUtil.encode("Li Si", "u1002").substring(1),
                shadowOf(picker).getResultIntent().getStringExtra(FunSelectGroupUserAiTe.FUN_SELECT_GROUPUSER_RETURN_AITE));
    }
}
