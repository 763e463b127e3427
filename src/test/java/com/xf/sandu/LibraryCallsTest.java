/*
 * Runs GlideHelper and the two corner transforms under Robolectric. The first test sends a load
 * from a worker thread, which must not throw. Along with a null URL and an empty Picasso URL, that
 * load must leave the view without a drawable. A main-thread load, by contrast, puts a drawable in
 * the view before the call returns. The last test runs real bitmaps through the transforms with
 * native graphics, so pixel colours show the corner style that each instance applies.
 */
package com.xf.sandu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.view.GlideCircleTransform;
import com.xf.sandu.view.GlideRoundTransform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** GlideHelper's loads: main thread only, null-safe, placeholder at once; its corner transforms. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void glideHelperLoadsOnlyOnMainThread() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:9/cover.png";
        // The lambda captures the view created on the test thread, but load is called from the
        // worker.
        Thread worker = new Thread(() -> GlideHelper.INSTANCE.load(view.getContext(), url, view, 1, 4f));
        Throwable[] failure = new Throwable[1];
        // The handler is set before start(), so anything thrown inside load is stored here. After
        // join() the assertion reads it and fails the test instead of losing the crash on the
        // worker.
        worker.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        worker.start();
        worker.join();
        assertNull(failure[0]);
        // A boxed Float selects the nullable-rounding overload. Style 7 is used with a null URL
        // here and with a real URL below.
        GlideHelper.INSTANCE.load(view.getContext(), null, view, 7, Float.valueOf(4f));
        GlideHelper.INSTANCE.loadPicasso(view.getContext(), "", view, 1);
        // None of the three calls above, the worker-thread load, the null URL and the empty
        // Picasso URL, may have set a drawable.
        assertNull(view.getDrawable());

        GlideHelper.INSTANCE.load(view.getContext(), url, view, 7, 4f);
        // The check runs with no waiting, so the drawable must have been set in the call itself,
        // before any network reply.
        assertNotNull(view.getDrawable());
    }

    /** A rounding of 0 (the nullable overload's default) loads with square corners in both overloads. */
    @Test
    public void zeroRoundingLoads() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Float.valueOf picks the boxed overload and the plain 0f below picks the primitive one,
        // so each overload is covered with a rounding of 0.
        GlideHelper.INSTANCE.load(view.getContext(), "http://127.0.0.1:9/a.png", view, 1, Float.valueOf(0f));
        assertNotNull(view.getDrawable());
        ImageView other = new ImageView(RuntimeEnvironment.getApplication());
        GlideHelper.INSTANCE.load(other.getContext(), "http://127.0.0.1:9/b.png", other, 1, 0f);
        assertNotNull(other.getDrawable());
    }

    /** Each corner transform draws with its own style, whatever was built after it (style 1: the top 100 px stay clear). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cornerTransformsKeepTheirOwnStyle() {
        BitmapTransformation[] first = {new GlideRoundTransform(4, 1), new GlideCircleTransform(4, 1)};
        // Instances with style 0 are built after the style-1 pair. If the style were held in state
        // shared between instances, these constructions would change the pair's output.
        new GlideRoundTransform(4, 0);
        new GlideCircleTransform(4, 0);
        for (BitmapTransformation t : first) {
            // The source is a 200x200 bitmap that is all red. With style 1, (100, 50) lies in the
            // top 100 px and must come out transparent, while (100, 150) keeps the source red.
            Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            BitmapPoolAdapter pool = new BitmapPoolAdapter();
            Bitmap out = t.transform(RuntimeEnvironment.getApplication(), BitmapResource.obtain(red, pool), 200, 200).get();
            assertEquals(Color.TRANSPARENT, out.getPixel(100, 50));
            assertEquals(Color.RED, out.getPixel(100, 150));
        }
    }
}
