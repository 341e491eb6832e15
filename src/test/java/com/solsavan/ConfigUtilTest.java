/*
 * Parses the shipped assets/config.xml with the framework pull parser under Robolectric, hands the
 * parser to ConfigUtil.init, and checks the values its getters then return.
 */
package com.solsavan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Xml;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigUtilTest {

    @Test
    public void readsTheShippedConfig() throws Exception {
        try (InputStream is = RuntimeEnvironment.getApplication().getAssets().open("config.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            // The stream closes when the try block ends, so the getters below must answer from
            // what init already read.
            ConfigUtil.init(parser);
        }
        assertEquals("http://127.0.0.1:8380", ConfigUtil.getMxmHost());
        assertEquals("http://127.0.0.1:8380", ConfigUtil.getMpmHost());
        assertEquals("http://127.0.0.1:8380", ConfigUtil.getMchlHost());
        assertEquals("false", ConfigUtil.getEncrypt());
        assertEquals(PubConstant.APP_KEY, ConfigUtil.getAppKey());
        // The shipped file yields an empty string, not null, for getTabContent(2).
        assertEquals("", ConfigUtil.getTabContent(2));
    }
}
