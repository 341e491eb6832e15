package cor.com.module.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cor.com.module.CoracleSdk;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    @Test
    public void readsBackWhatWasPut() {
        // The application Robolectric started from the manifest; com.solsavan.Initializer hands it
        // to CoracleSdk at start once it is listed in res/xml/component.xml.
        Application app = RuntimeEnvironment.getApplication();
        CoracleSdk.init(app);

        SharedPrefsHelper.put("lightAppFunkey", "1700000000000");
        SharedPrefsHelper.put("lastTime", Long.valueOf(1700000000123L));

        assertEquals("1700000000000", SharedPrefsHelper.get("lightAppFunkey", ""));
        assertEquals(Long.valueOf(1700000000123L), SharedPrefsHelper.get("lastTime", Long.valueOf(0L)));
        assertEquals(Long.valueOf(0L), SharedPrefsHelper.get("neverPut", Long.valueOf(0L)));
    }
}
