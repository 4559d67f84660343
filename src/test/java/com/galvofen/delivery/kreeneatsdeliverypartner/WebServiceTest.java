package com.galvofen.delivery.kreeneatsdeliverypartner;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a mock web service on the port that the build reserved; the app reaches it through the
 * delivery.domain setting.
 */
public abstract class WebServiceTest {

    protected MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("test.port"));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Takes the next request, checks its endpoint and that its JSON body holds each given part. */
    protected void expectRequest(String endpoint, String... bodyParts) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        if (request == null) fail("no request to " + endpoint);
        assertEquals("/service/delivery_executive/" + endpoint, request.getPath());
        String body = request.getBody().readUtf8();
        for (String part : bodyParts) assertTrue(body, body.contains(part));
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }
}
