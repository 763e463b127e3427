/*
 * Exercises screens whose behaviour hangs on callbacks that a web page or the system would
 * deliver: a JavaScript-interface call inside the pay page, a camera preview frame handed to the
 * QR ticket fragment, an activity recreation for the training-camp tabs, and clicks inside the
 * app's custom dialogs. Robolectric shadows simulate the WebView, camera and surface, and the main
 * looper's clock is advanced by hand so polls and posted work run on demand. ReflectionHelpers
 * reads private fields such as the pay screen's handler and poll runnable and the camera manager's
 * camera, so these tests depend on those field names.
 */
package com.xf.sandu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xf.sandu.main.TrainingCampLiveDetailActivity;
import com.xf.sandu.main.base.WebPayShareActivity;
import com.xf.sandu.main.fragment.QRCodeTicketFragment;
import com.xf.sandu.utils.QRCode;
import com.xf.sandu.view.CustomDialog;
import com.xf.sandu.view.EnterDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay inside a web page, QR ticket scan, training-camp detail, dialogs. */
public class WebAndQrJobsTest extends AppTest {

    /**
     * Advances the main looper's clock by the given milliseconds, running messages due by then;
     * idle(0) runs only what is already due.
     */
    private static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void webPagePayOrderStaysUnpaidUntilServerSaysPaid() {
        login("10001", "s1");
        // The page is served by the local server; the WebView shadow records the loaded URL
        // without rendering it.
        String url = server.wxBaseUrl() + "page/tequan";
        WebPayShareActivity a = Robolectric.buildActivity(WebPayShareActivity.class,
                new Intent(app, WebPayShareActivity.class).putExtra("url", url).putExtra("name", "开通特权")
                        .putExtra("shareUrl", url)).setup().get();
        WebView web = a.findViewById(R.id.web_view_main);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("开通特权", ((TextView) a.findViewById(R.id.tv_set_titleName)).getText().toString());

        // the page's button: android.openSuperVipAndroid('298.00')
        ReflectionHelpers.callInstanceMethod(shadowOf(web).getJavascriptInterface("android"),
                "openSuperVipAndroid", ClassParameter.from(String.class, "298.00"));
        // mHandler and task are private fields read by name; the poll counts as scheduled while
        // the handler holds that runnable.
        Handler h = ReflectionHelpers.getField(a, "mHandler");
        Runnable poll = ReflectionHelpers.getField(a, "task");
        // Once the poll is queued, the amount is shown and the server holds exactly one privilege
        // order.
        waitFor(() -> h.hasCallbacks(poll));
        assertEquals("需付金额 ¥ 298.00", ((TextView) a.findViewById(R.id.tv_payMoney)).getText().toString());
        JsonObject orders = server.snapshot().getAsJsonObject("orders");
        assertEquals(1, orders.size());
        // With exactly one order, the first key is its order number.
        String sn = orders.keySet().iterator().next();
        assertEquals("privilege", orders.getAsJsonObject(sn).get("kind").getAsString());

        idle(1000);  // one poll: the server answers unpaid, so the screen keeps polling
        waitFor(() -> h.hasCallbacks(poll));
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.ll_pay_parent).isShown());
        // The server-side paid flag is still false after that poll.
        assertFalse(server.snapshot().getAsJsonObject("orders").getAsJsonObject(sn).get("paid").getAsBoolean());

        server.markPaid(sn);
        // After markPaid, the next one-second poll sees the order paid and the screen finishes
        // with the success toast.
        idle(1000);
        waitFor(a::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedShortCodeIsRejectedAndScanningGoesOn() {
        // A plain Activity hosts the fragment through the framework FragmentManager, so
        // QRCodeTicketFragment is a framework fragment.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeTicketFragment f = QRCodeTicketFragment.getInstance();
        // commitNow attaches synchronously, so the fragment's view exists on the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        SurfaceHolder holder = ((SurfaceView) f.getView().findViewById(R.id.preview_view)).getHolder();
        // The fragment registered itself as the surface's callback, so calling surfaceCreated by
        // hand mirrors the system's call.
        assertTrue(shadowOf((SurfaceView) f.getView().findViewById(R.id.preview_view))
                .getFakeSurfaceHolder().getCallbacks().contains(f));
        f.surfaceCreated(holder);  // the system reports the preview surface
        // A non-null handler shows scanning has started.
        assertNotNull(f.getHandler());

        // a 640x480 preview frame (the camera's default size) with a QR code of "ABC" in it
        Bitmap qr = QRCode.createQRCodeWithLogo5("ABC", 400, null);
        // One luminance byte per pixel, all 255, gives a white 640x480 frame.
        byte[] frame = new byte[640 * 480];
        Arrays.fill(frame, (byte) 255);
        // The 400x400 code is centred: (640-400)/2 = 120 columns and (480-400)/2 = 40 rows in; its
        // red channel serves as luminance because the code is black and white.
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 400; x++)
                frame[(y + 40) * 640 + x + 120] = (byte) Color.red(qr.getPixel(x, y));
        // Reads the manager's private camera field so the shadow camera can deliver the frame.
        Camera camera = ReflectionHelpers.getField(f.getCameraManager(), "camera");
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The decoded text is rejected with a toast, and the preview keeps running so the user can
        // scan again.
        assertEquals("该产品不是云课程，请确认后再使用", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(camera).isPreviewing());

        f.setUserVisibleHint(true);  // a pager shows the page again while it is resumed
        // Becoming visible again releases the old camera while the manager reports a camera open.
        assertTrue(shadowOf(camera).isReleased());
        assertTrue(f.getCameraManager().isOpen());
        host.getFragmentManager().beginTransaction().remove(f).commitNow();
        // Removing the fragment clears its camera manager reference.
        assertNull(f.getCameraManager());
    }

    @Test
    public void trainingCampTabsShowTitlesAndPagesAttach() {
        ActivityController<TrainingCampLiveDetailActivity> c = Robolectric.buildActivity(TrainingCampLiveDetailActivity.class).setup();
        c.recreate();  // the system rebuilds the pages, as after a rotation
        TrainingCampLiveDetailActivity a = c.get();
        // The strip's first child holds one title view per page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.slid_layout)).getChildAt(0);
        assertEquals("训练营", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("简介", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // Runs any work the tab click posted before the pager is checked.
        idle(0);
        ViewPager pager = a.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // Each restored page's view must sit inside the pager, so the pages are attached after
        // recreation.
        for (Fragment p : pages) assertSame(pager, p.getView().getParent());
    }

    @Test
    public void dialogButtonsReachTheListener() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        CustomDialog.DialogClickListener l = new CustomDialog.DialogClickListener() {
            public void confirm(Dialog d) { calls.add("confirm"); }
            public void cancel(Dialog d) { calls.add("cancel"); }
        };
        Dialog select = CustomDialog.showSelectDialog(a, "提示", "确定退出吗？", "取消", "确定", l);
        // The select dialog hides the single OK button and offers cancel and confirm.
        assertEquals(View.GONE, select.findViewById(R.id.ok).getVisibility());
        select.findViewById(R.id.cancel).performClick();
        idle(200);
        assertTrue(select.isShowing());  // cancel leaves closing to the listener
        select.findViewById(R.id.confirm).performClick();
        // Confirm dismisses the dialog itself, unlike cancel.
        assertFalse(select.isShowing());
        idle(200);
        // Each button reached the listener once, in the order pressed.
        assertEquals(Arrays.asList("cancel", "confirm"), calls);

        // With an empty left text only OK shows; pressing it dismisses the dialog and adds a third
        // listener call.
        Dialog radio = CustomDialog.showRadioDialog(a, "提示", "已保存", "", "知道了", l);
        assertEquals(View.GONE, radio.findViewById(R.id.cancel).getVisibility());
        radio.findViewById(R.id.ok).performClick();
        idle(200);
        assertFalse(radio.isShowing());
        assertEquals(3, calls.size());

        // The first ShowImageDialog call builds the dialog and shows it.
        Dialog img = CustomDialog.ShowImageDialog(a, "http://127.0.0.1/share", null, 40);
        assertTrue(img.isShowing());
        assertSame(img, CustomDialog.ShowImageDialog(a, "other", null, 40));
        assertFalse(img.isShowing());  // a later call only toggles the cached dialog
        // Clears the cached dialog so a later ShowImageDialog call builds a new one.
        CustomDialog.setDialogToNull();

        // With the last argument 1 the cancel view is hidden, as checked after show().
        EnterDialog enter = new EnterDialog(a, "购买课程", "确定购买？", "购买", "取消", 1);
        enter.setClicklistener(new EnterDialog.ClickListenerInterface() {
            public void doCancel() { calls.add("doCancel"); }
            public void doConfirm() { calls.add("doConfirm"); }
        });
        enter.show();
        assertEquals(View.GONE, enter.findViewById(R.id.tv_buycourse_cancel).getVisibility());
        enter.findViewById(R.id.tv_buycourse_buy).performClick();
        // Back goes to doCancel and dismisses the dialog, so the listener sees confirm then
        // cancel.
        enter.onBackPressed();
        assertFalse(enter.isShowing());
        // subList(3, 5) skips the three CustomDialog calls recorded earlier.
        assertEquals(Arrays.asList("doConfirm", "doCancel"), calls.subList(3, 5));
    }
}
