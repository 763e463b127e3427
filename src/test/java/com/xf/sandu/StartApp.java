/*
 * Starts a BackendServer loaded with the bundled sample JSON and the app's video string array,
 * sets the API and WeChat base-URL system properties to its addresses, then builds the activity
 * the package manager names as launcher and draws its decor view into a PNG under target. The
 * properties are set before the activity is built, so anything created during setup already sees
 * the server's URLs.
 */
package com.xf.sandu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/**
 * Starts the app in its host (Robolectric): the backend stand-in with the sample data on 127.0.0.1,
 * the app's base-URL settings pointed at it, then the manifest's launcher as the system launches it.
 * Writes a PNG of the screen shown. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server;
        // getResourceAsStream returns null when the resource is absent from the test classpath,
        // which would fail at readAllBytes; try-with-resources closes the stream once the JSON is
        // read into a UTF-8 string.
        try (InputStream in = StartApp.class.getResourceAsStream("/server/sample-data.json")) {
            server = new BackendServer(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    app.getResources().getStringArray(R.array.video));
        }
        server.start();
        System.setProperty("sandu.api.url", server.baseUrl());
        System.setProperty("sandu.wx.url", server.wxBaseUrl());

        // The returned intent targets the manifest's MAIN/LAUNCHER activity, and its class is
        // loaded reflectively, so the test never hard-codes which activity opens the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs work that setup queued on the main looper, so the drawn screen includes it.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Under w360dp-h640dp at xhdpi's 2x density the screen is 720x1280 pixels; the bitmap
        // takes the size the decor view was laid out to.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect; the relative path resolves
            // against the JVM's working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Backend stand-in: " + server.baseUrl());
        System.out.println("Activity shown: " + activity.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }
}
