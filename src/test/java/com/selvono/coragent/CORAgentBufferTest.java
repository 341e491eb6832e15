/*
 * Checks that, with the BUFFER upload strategy, an event recorded while an upload is in flight is
 * not deleted along with the events that upload carried. A loopback HttpServer answers the agent's
 * posts. When a request body carries an app-service event, the handler records a further event,
 * "late", before it answers, so that event lands in the database during the post. The test then
 * polls the agent's database through DBManager until "first" is gone. It expects "late" to be the
 * only app-service row left.
 */
package com.selvono.coragent;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.selvono.coragent.core.DBManager;
import com.selvono.coragent.core.LogInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The agent with the BUFFER strategy, in a sandbox of its own (as CORAgentTest, other instrumented
 * packages), so that it starts anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.selvono.coragent.core")
public class CORAgentBufferTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void bufferedEventStoredWhileTheUploadIsPostedIsKeptForTheNextRound() throws Exception {
        // Port 0 on the loopback address picks a free port, which is read back below to build the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/agent", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String text = body.toString(StandardCharsets.UTF_8.name());
            if (text.contains("\"serviceName\":\"app\"")) {
                CORAgent.onEvent("late", "stored during the post");
            }
            // Requests whose body mentions appTactics get data "opened", and every other request
            // gets empty data. Each answer carries status "200".
            byte[] answer = ("{\"status\":\"200\",\"data\":\"" + (text.contains("appTactics") ? "opened" : "") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/agent";

        CORAgent.init(RuntimeEnvironment.getApplication(), "test-app-key", url, new AgentConfig.Builder()
                .setCatchUncaughtExceptions(false).setUploadStrategy(UploadStrategy.BUFFER).build());
        CORAgent.onEvent("first", "stored before the upload");
        DBManager stored = new DBManager(RuntimeEnvironment.getApplication());
        // Waits up to 20 seconds for "first" to leave the database, idling the main looper so that
        // posted work runs and sleeping 20 ms between checks. If "first" never leaves, the
        // assertion below fails and shows every key still stored.
        for (long end = System.currentTimeMillis() + 20000; keys(stored).contains("first") && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("late"), keys(stored));
    }

    /**
     * Collects the event keys of stored rows whose service name is app, in the order queryLogInfo
     * returns them. Rows with any other service name are skipped, so only events recorded through
     * onEvent are counted.
     */
    private static List<String> keys(DBManager stored) {
        List<String> keys = new ArrayList<>();
        for (LogInfo info : stored.queryLogInfo()) {
            if ("app".equals(info.getServiceName())) keys.add(info.getEventKey());
        }
        return keys;
    }
}
