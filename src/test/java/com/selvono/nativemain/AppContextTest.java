/*
 * Checks the application that Robolectric builds from the manifest and what its start leaves
 * behind. The SDK context must be the wrapped real application, and the router must resolve a
 * business-center route to CaptureActivity. The route's answer is collected through a
 * RouterCallback into a list, and the started intent is read from the application's shadow.
 */
package com.selvono.nativemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.access.zxing.activity.CaptureActivity;

import cor.com.module.CoracleSdk;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @Test
    public void startsTheManifestApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SophixStubApplication);
    }

    @Test
    public void startRunsTheListedComponents() {
        Application app = RuntimeEnvironment.getApplication();
        // com.solsavan.Initializer, first in res/xml/component.xml, ran in AppContext's onCreate.
        assertSame(((SophixStubApplication) app).getRealApplication(), CoracleSdk.getSelvonoSdk().getContext());

        List<RouterCallback.Result> results = new ArrayList<>();
        // Invoking with the application as context records the started activity on the
        // application's shadow. The query parameter scan_protocol arrives as a string extra, which
        // is why the test expects "1".
        CorRouter.getCorRouter().getmClient().invoke(app,
                new CorUri("CorComponentBussinessCenter://activity/starCaptureActivityOne?scan_protocol=1&requestCode=7"), results::add);
        assertEquals(0, results.get(0).getCode());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("scan_protocol"));
    }
}
