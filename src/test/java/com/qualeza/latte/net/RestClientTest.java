/*
 * Exercises RestClient end to end against a local BackendServer, with a Robolectric activity set
 * up so the client's interceptors find a screen on top. Each test fires an asynchronous request,
 * then waitFor polls a shared AtomicReference while advancing the paused main looper, because
 * answers are posted to the main thread. Results reach the test through answer, which the success
 * or error callbacks fill, or through event, which holds the action of a MessageEvent posted on
 * the default EventBus. The test instance is subscribed to that bus between setup and teardown.
 */
package com.qualeza.latte.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualeza.latte.app.ConfigKeys;
import com.qualeza.latte.app.Latte;
import com.qualeza.latte.app.MessageEvent;
import com.qualeza.latte.ec.GlobleError;
import com.qualeza.latte.ec.database.DatabaseManager;
import com.qualeza.latte.ec.database.UserProfile;
import com.sun.net.httpserver.HttpServer;
import com.tormevel.yrg.server.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The network layer as the app configures it (ExampleApp: API host and interceptors) against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    /**
     * Each test instance gets its own server, started in startServer and stopped in stopServer,
     * always on the fixed DEFAULT_PORT.
     */
    private final BackendServer server = new BackendServer();
    /**
     * Stays null until a success or error callback fills it; waitFor treats null as "nothing
     * arrived yet".
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    /**
     * Filled only by onMessageEvent, so it stays null unless something is posted on the default
     * EventBus.
     */
    private final AtomicReference<String> event = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server.start(BackendServer.DEFAULT_PORT);
        // the interceptors read the device state through the screen on top, as in the app
        Robolectric.buildActivity(Activity.class).setup();
        // EventBus.getDefault() is process-wide, so the instance must unregister in stopServer or
        // it would keep receiving events from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent<?> messageEvent) {
        // Only the action string is kept; the event's payload is not checked by any test.
        event.set(messageEvent.getAction());
    }

    /**
     * Loops up to 200 times, sleeping 20 ms so the network thread can work and then idling the
     * main looper by 20 ms. That gives about 4 s of wall time and 4 s of looper time before the
     * test fails with "no answer".
     */
    private static void waitFor(AtomicReference<String> value) {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on, so the wait still ends by
                // its count.
                Thread.currentThread().interrupt();
            }
            // Robolectric keeps the main looper paused, so callbacks posted to it run only when it
            // is idled here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("no answer", value.get());
    }

    private String signIn() {
        RestClient.builder()
                .url("v1/member/labour-login")
                .params("account", "13800138000")
                .params("password", "yrg123456")
                .success(answer::set)
                .build()
                .postRaw();
        waitFor(answer);
        // The token is read from data.member.accessToken. getAndSet(null) clears answer so the
        // calling test can wait on it again for its own request.
        return JSON.parseObject(answer.getAndSet(null)).getJSONObject("data").getJSONObject("member").getString("accessToken");
    }

    @Test
    public void signInAnswerReachesSuccessOnMainThread() {
        AtomicReference<String> thread = new AtomicReference<>();
        RestClient.builder()
                .url("v1/member/labour-login")
                .params("account", "13800138000")
                .params("password", "yrg123456")
                .success(response -> {
                    thread.set(Thread.currentThread().getName());
                    answer.set(response);
                })
                .build()
                .postRaw();
        waitFor(answer);
        JSONObject body = JSON.parseObject(answer.get());
        assertEquals(200, body.getIntValue("code"));
        assertTrue(body.getJSONObject("data").getJSONObject("member").getString("accessToken").length() > 0);
        // Proves the client hands the answer to the main looper's thread rather than calling back
        // from its network thread.
        assertEquals(Looper.getMainLooper().getThread().getName(), thread.get());
    }

    @Test
    public void wrongPasswordReachesErrorWithServerMessage() {
        RestClient.builder()
                .url("v1/member/labour-login")
                .params("account", "13800138000")
                .params("password", "wrong-one")
                .success(answer::set)
                .error((code, msg) -> answer.set(code + ":" + msg))
                .build()
                .postRaw();
        waitFor(answer);
        // The error callback joins code and message with a colon. The regex needs digits, a colon
        // and a non-empty message: "400:x" passes, while "200:x" and "400:" fail.
        assertTrue(answer.get(), answer.get().matches("\\d+:.+") && !answer.get().startsWith("200"));
    }

    @Test
    public void missingTokenPostsLogoutToken() {
        // No UserProfile is stored here, so the request goes out without a token; GlobleError must
        // turn the answer into a logout_token event.
        RestClient.builder()
                .url("v1/member/member-infonew")
                .success(answer::set)
                .error(new GlobleError())
                .build()
                .get();
        waitFor(event);
        assertEquals("logout_token", event.get());
        // The success callback must not run at all when the request fails this way.
        assertEquals(null, answer.get());
    }

    @Test
    public void postRawSendsParamsAsJsonBody() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the OS pick a free port, which is read back through getAddress().getPort().
        HttpServer capture = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        capture.createContext("/", exchange -> {
            // Content-Type and body are stored as one string joined by a space; the assertions
            // below split them at the first '{'.
            received.set(exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            byte[] body = "{\"code\":200,\"message\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        capture.start();
        // The API host is shared configuration, so it is saved here and restored in finally;
        // otherwise later tests would keep calling the capture server.
        String host = Latte.getConfiguration(ConfigKeys.API_HOST);
        try {
            Latte.getConfigurator().withApiHost("http://127.0.0.1:" + capture.getAddress().getPort() + "/");
            RestClient.builder().url("v1/message/set-tag").params("cid", "abc").success(answer::set).build().postRaw();
            waitFor(answer);
        } finally {
            Latte.getConfigurator().withApiHost(host);
            capture.stop(0);
        }
        assertTrue(received.get(), received.get().startsWith("application/json"));
        // For a stored value like "application/json {\"cid\":\"abc\"}", the substring from '{' is
        // parsed and its cid must be "abc".
        assertEquals("abc", JSON.parseObject(received.get().substring(received.get().indexOf('{'))).getString("cid"));
    }

    @Test
    public void uploadsSendsEveryFileAsAPart() throws Exception {
        String token = signIn();
        UserProfile profile = new UserProfile();
        profile.setUserId(1);
        profile.setAccessToken(token);
        // The stored profile carries the token obtained by signIn; insertOrReplace keyed on userId
        // 1 keeps reruns from adding duplicate rows.
        DatabaseManager.getInstance().getDao().insertOrReplace(profile);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = write(new File(dir, "a.txt"), "first");
        File second = write(new File(dir, "b.txt"), "second");

        RestClient.builder().url("v1/index/upload-files").name("avatar")
                .filePaths(Arrays.asList(first.getPath(), second.getPath()))
                .success(answer::set).build().uploads();
        waitFor(answer);

        // The answer's data array holds one URL per file, in filePaths order. Each URL is fetched
        // back and must return exactly the text written to that file.
        String[] urls = JSON.parseObject(answer.get()).getJSONArray("data").toArray(new String[0]);
        assertEquals(2, urls.length);
        assertEquals("first", new String(readAll(new URL(urls[0]).openStream()), StandardCharsets.UTF_8));
        assertEquals("second", new String(readAll(new URL(urls[1]).openStream()), StandardCharsets.UTF_8));
    }

    private static File write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads in 4096-byte chunks until read returns -1 (or 0), and closes the stream
        // afterwards.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
