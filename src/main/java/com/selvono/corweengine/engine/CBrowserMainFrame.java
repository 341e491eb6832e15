package com.selvono.corweengine.engine;

/**
 * Messages the browser frame sends to the IDE console over WeWebSocket, as JSON through Gson:
 * {"code":..., "content":{"type":..., "msg":{"error":..., "url":..., "line":...}}}.
 */
public class CBrowserMainFrame {

    public static class ConsoleLog {
        public String code;
        public ContentBean content;

        public static class ContentBean {
            public String type;
            public WindowMsg msg;
        }
    }

    /**
     * One console line: the same fields as the object that the page's window.onerror hook prints
     * with console.error, so that object parses straight into this class.
     */
    public static class WindowMsg {
        public String error;
        public String url;
        public int line;

        public WindowMsg(String error, String url, int line) {
            this.error = error;
            this.url = url;
            this.line = line;
        }
    }
}
