/*
 * Checks that an event recorded through CORAgent is posted to the URL the agent was initialised
 * with. A JDK HttpServer on a free loopback port answers every /agent request with status "200"
 * and empty data, and it queues each request body. The test initialises the agent against that
 * server and records one event. It then drains the queue for up to 20 seconds until a body shows
 * the app service, the event key and the app key.
 */
package com.selvono.coragent;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A plain Application, so that no start-up component initialises the agent first; and a sandbox of
 * its own (coragent instrumented), so that no earlier test's start left the agent initialised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.selvono.coragent")
public class CORAgentTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void postsRecordedEventToTheUrlItWasGiven() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/agent", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            byte[] answer = "{\"status\":\"200\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
            // The body is queued only after the response has been written, so any body taken from
            // the queue belongs to a request that was already answered.
            bodies.add(body.toString(StandardCharsets.UTF_8.name()));
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/agent";

        // Uncaught-exception catching is switched off for this agent; the test checks only the
        // event upload.
        CORAgent.init(RuntimeEnvironment.getApplication(), "test-app-key", url,
                new AgentConfig.Builder().setCatchUncaughtExceptions(false).build());
        CORAgent.onEvent("open_contacts", "from test");
        // A page that ends without having started is not timed, and does not throw.
        CORAgent.onPageEnd("never_started");

        String event = null;
        long end = System.currentTimeMillis() + 20000;
        // Bodies that lack any of the three marks, such as other uploads, are skipped, and polling
        // continues with the time that is left. Once that time runs out, poll returns null and the
        // loop ends with event still null.
        while (event == null && System.currentTimeMillis() < end) {
            String body = bodies.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            if (body != null && body.contains("\"serviceName\":\"app\"") && body.contains("open_contacts")
                    && body.contains("test-app-key")) {
                event = body;
            }
        }
        assertNotNull("no event posted to " + url, event);
    }
}
