package com.xf.sandu;

import android.app.Application;

import com.xf.sandu.http.Api;
import com.xf.sandu.http.WxApi;
import com.xf.sandu.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: starts the backend stand-in on 127.0.0.1 with the tests' own data
 * (test-data.json) and the app's video keys, and points Api and WxApi at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        try (InputStream in = AppTest.class.getResourceAsStream("/test-data.json")) {
            server = new BackendServer(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    app.getResources().getStringArray(R.array.video));
        }
        server.start();
        System.setProperty("sandu.api.url", server.baseUrl());
        System.setProperty("sandu.wx.url", server.wxBaseUrl());
        Api.instance = null;
        WxApi.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs the user of the test data in, as a login would leave the preferences. */
    protected void login(String uid, String sid) {
        SPUtils.put(app, "uid", uid);
        SPUtils.put(app, "sid", sid);
        SPUtils.put(app, "isLogin", "true");
    }

    /** Runs the main looper until the condition holds (replies arrive from the io thread). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
