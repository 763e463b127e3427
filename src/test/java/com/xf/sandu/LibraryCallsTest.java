package com.xf.sandu;

import android.widget.ImageView;

import com.xf.sandu.utils.GlideHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** GlideHelper's loads (jobs.md section 5): main thread only, null-safe, placeholder at once. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    @Test
    public void glideHelperLoadsOnlyOnMainThread() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:9/cover.png";
        Thread worker = new Thread(() -> GlideHelper.INSTANCE.load(view.getContext(), url, view, 1, 4f));
        Throwable[] failure = new Throwable[1];
        worker.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        worker.start();
        worker.join();
        assertNull(failure[0]);
        GlideHelper.INSTANCE.load(view.getContext(), null, view, 7, Float.valueOf(4f));
        GlideHelper.INSTANCE.loadPicasso(view.getContext(), "", view, 1);
        assertNull(view.getDrawable());

        GlideHelper.INSTANCE.load(view.getContext(), url, view, 7, 4f);
        assertNotNull(view.getDrawable());
    }
}
