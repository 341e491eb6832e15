/*
 * Checks that the advert screen shows the advert set on LogicEngine and that clicking its
 * countdown opens the main tabs and finishes the screen. The advert is set statically before the
 * activity is built, so the activity reads it on setup. The next started activity is read from the
 * application's shadow.
 */
package com.selvono.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.selvono.widget.CountDownProgressView;
import com.selvono.xsimple.activity.MainActivity;
import com.selvono.xsimple.login.R;
import com.solsavan.engine.LogicEngine;
import com.solsavan.entity.MxmAdvertiseVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdvertActivityTest {

    /**
     * The advert is static and shared, so clearing it keeps it out of later tests.
     */
    @After
    public void clearAdvert() {
        LogicEngine.mxmAdvertiseVo = null;
    }

    @Test
    public void showsTheAdvertAndItsCountDownSkipsToTheMainTabs() {
        // Set before building, since the screen reads the static advert when it is set up.
        LogicEngine.mxmAdvertiseVo = new MxmAdvertiseVo("/files/advert.png", false, "ENABLE", "");
        AdvertActivity activity = Robolectric.buildActivity(AdvertActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.ad_image));
        CountDownProgressView countDown = activity.findViewById(R.id.countdownProgressView);

        countDown.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes clicks again once the click's frame is over

        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Clicking the countdown skips straight to the main tabs instead of waiting for it to end.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The advert screen finishes, so going back doesn't return to it.
        assertEquals(true, activity.isFinishing());
    }
}
