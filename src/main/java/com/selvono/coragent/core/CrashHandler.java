/*
 * Once enabled, replaces the process-wide uncaught-exception handler: a crash's stack trace is
 * reported through the Agent as a CRASH_ERROR event, and then the previous handler still gets the
 * exception.
 */
package com.selvono.coragent.core;

import android.os.SystemClock;

import com.selvono.coragent.Agent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Agent mAgent;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static volatile CrashHandler sInstance = new CrashHandler();

    public static CrashHandler getInstance() {
        return sInstance;
    }

    /**
     * With isOpen false nothing is installed and mAgent stays null.
     */
    public void init(Agent agent, boolean isOpen) {
        if (isOpen) {
            mAgent = agent;
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Renders the full stack trace, causes included, to one string.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        printWriter.close();
        String errorDetail = stringWriter.toString();
        mAgent.reportEvent("", "", EventType.CRASH_ERROR, errorDetail, "");
        // give the report a moment to be sent before the process dies
        SystemClock.sleep(2000);
        // Passing the exception on keeps the platform's normal crash handling.
        mDefaultHandler.uncaughtException(t, e);
    }
}
