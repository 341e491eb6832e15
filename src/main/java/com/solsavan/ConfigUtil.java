package com.solsavan;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * The settings of assets/config.xml: server hosts, the IM push broker, the encrypt flag, the app key and
 * the tab titles.
 * Hosts are kept without a trailing slash, as callers append paths that start with one.
 */
public class ConfigUtil {

    private static String mxmHost = "";
    private static String mpmHost = "";
    private static String mpmHosts = "";
    private static String mchlHost = "";
    private static String encrypt;
    private static String appKey = "";
    private static String mqttServer = "";
    private static Map<Integer, String> tabContents = new HashMap<>();

    public static void init(XmlPullParser parser) throws Exception {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("mxmHost".equals(name)) {
                    mxmHost = host(parser.nextText());
                } else if ("mpmHost".equals(name)) {
                    mpmHost = host(parser.nextText());
                } else if ("mpmHosts".equals(name)) {
                    mpmHosts = host(parser.nextText());
                } else if ("mchlHost".equals(name)) {
                    mchlHost = host(parser.nextText());
                } else if ("encrypt".equals(name)) {
                    encrypt = parser.nextText().trim();
                } else if ("mqttServer".equals(name)) {
                    mqttServer = parser.nextText().trim();
                } else if ("appKey".equals(name)) {
                    appKey = parser.nextText().trim();
                } else if ("tab".equals(name)) {
                    int index = Integer.parseInt(parser.getAttributeValue(null, "index"));
                    tabContents.put(index, parser.nextText().trim());
                }
            }
            eventType = parser.next();
        }
    }

    private static String host(String text) {
        String host = text.trim();
        while (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host;
    }

    public static String getMxmHost() {
        return mxmHost;
    }

    public static String getMpmHost() {
        return mpmHost;
    }

    public static String getMpmHosts() {
        return mpmHosts;
    }

    public static String getMchlHost() {
        return mchlHost;
    }

    public static String getEncrypt() {
        return encrypt;
    }

    public static String getAppKey() {
        return appKey;
    }

    /**
     * The MQTT broker of the IM push (tcp://host:port), or "" when none is set.
     */
    public static String getMqttServer() {
        return mqttServer;
    }

    /**
     * The title configured for the tab at index, or "" when none is.
     */
    public static String getTabContent(int index) {
        String content = tabContents.get(index);
        return TextUtils.isEmpty(content) ? "" : content;
    }
}
