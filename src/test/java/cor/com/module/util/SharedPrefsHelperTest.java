/*
 * Checks that SharedPrefsHelper stores values by key and returns them typed like the default that
 * is passed in, using Robolectric's application.
 */
package cor.com.module.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    @Test
    public void readsBackWhatWasPut() {
        // Through the application that com.solsavan.Initializer (res/xml/component.xml) handed to
        // CoracleSdk when Robolectric started it from the manifest.
        SharedPrefsHelper.put("lightAppFunkey", "1700000000000");
        // A Long that is put is read back as a Long when a Long default is given.
        SharedPrefsHelper.put("lastTime", Long.valueOf(1700000000123L));

        assertEquals("1700000000000", SharedPrefsHelper.get("lightAppFunkey", ""));
        assertEquals(Long.valueOf(1700000000123L), SharedPrefsHelper.get("lastTime", Long.valueOf(0L)));
        // A key that was never written yields the given default.
        assertEquals(Long.valueOf(0L), SharedPrefsHelper.get("neverPut", Long.valueOf(0L)));
    }
}
