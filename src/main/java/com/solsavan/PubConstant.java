package com.solsavan;

/**
 * Constants of the core module.
 */
public class PubConstant {
    /**
     * The app's key; the same as appKey in assets/config.xml. It also prefixes the app's QR codes.
     */
    public static final String APP_KEY = "calnelor";

    /**
     * Where CORAgent reports to (CORAgent.init).
     */
    public static class CorAgentParams {
        public static final String key = APP_KEY;
        public static final String url = "http://127.0.0.1:8380/coragent";
    }
}
