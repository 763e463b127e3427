package com.xf.sandu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.xf.sandu.http.Api;
import com.xf.sandu.main.CommentActivity;
import com.xf.sandu.main.NewestCourseDetailActivity;
import com.xf.sandu.main.cursef.CourseCommentFrag;
import com.xf.sandu.main.cursef.CourseCommentFragRight;
import com.xf.sandu.main.cursef.CourseResumeFragRight;
import com.xf.sandu.main.cursef.OpenPrivilegeFrag;
import com.xf.sandu.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Course jobs: watching a lesson, its side panels, buying, the privilege, voice control, comments. */
public class CourseJobsTest extends AppTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Taps a view and lets the main looper run (ButterKnife re-enables its clicks there). */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** Destroys the screens, which leave EventBus and the voice receiver only then. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** Opens the course detail as the search results and home pages do, once the player has its URL. */
    private ActivityController<NewestCourseDetailActivity> open(String cid) {
        login("10001", "s1");
        ActivityController<NewestCourseDetailActivity> c = start(NewestCourseDetailActivity.class,
                new Intent(app, NewestCourseDetailActivity.class).putExtra("cid", cid));
        waitFor(() -> url(c.get()) != null && left(c.get()) != null);
        return c;
    }

    /** The left catalog panel (CourseMainFrag), opened with its arrow. */
    private static View left(NewestCourseDetailActivity a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.left_container);
        return f == null ? null : f.getView();
    }

    /** A tab's page inside the left panel: "catalog", "resume" or "comment". */
    private static View tab(NewestCourseDetailActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.left_container)
                .getChildFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    /** Opens the left panel with its arrow; its catalog list once all rows are shown. */
    private static RecyclerView catalog(NewestCourseDetailActivity a, int rows) {
        click(a.findViewById(R.id.left_arrow));
        waitFor(() -> tab(a, "catalog") != null
                && ((RecyclerView) tab(a, "catalog").findViewById(R.id.catalog_rv)).getChildCount() == rows);
        return tab(a, "catalog").findViewById(R.id.catalog_rv);
    }

    /** The WebView that AgentWeb put into a page. */
    private static WebView web(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    private static Object player(NewestCourseDetailActivity a, String name) {
        try {
            Field f = GSYVideoPlayer.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a.findViewById(R.id.m_player));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String url(NewestCourseDetailActivity a) {
        return (String) player(a, "mUrl");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject records() {
        return server.snapshot().getAsJsonObject("records");
    }

    private JsonArray comments(String cid) {
        JsonObject all = server.snapshot().getAsJsonObject("comments");
        return all.has(cid) ? all.getAsJsonArray(cid) : new JsonArray();
    }

    /** The only order of the user. */
    private JsonObject order() {
        JsonObject orders = server.snapshot().getAsJsonObject("orders");
        assertEquals(1, orders.size());
        return orders.entrySet().iterator().next().getValue().getAsJsonObject();
    }

    /** Lets the player and the 1 s payment poll run for this many seconds. */
    private static void play(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void voice(String cmd, int index) {
        app.sendBroadcast(new Intent("com.gsk.xirivoice.play.control").putExtra("cmd", cmd).putExtra("index", index));
        waitFor(() -> true);
    }

    /** The player gets the decrypted lesson URL; an unbought course stops after its trial; progress reaches the server. */
    @Test
    public void watchLessonWithTrialGate() {
        ActivityController<NewestCourseDetailActivity> c = open("102");
        NewestCourseDetailActivity a = c.get();
        assertEquals("http://127.0.0.1/video/1021.mp4", url(a));
        View overlay = a.findViewById(R.id.vip_Layout);
        play(58);
        assertEquals(View.GONE, overlay.getVisibility());
        play(10); // the trial is 60 s: the buy overlay shows and the player is released
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(0, player(a, "mCurrentState"));
        c.pause();
        waitFor(() -> records().has("10001/1021"));
        assertEquals(61, records().get("10001/1021").getAsInt());
    }

    /** A free course's catalog plays the tapped lesson; the intro tab loads the intro page, the check-in tab lists comments. */
    @Test
    public void sidePanels() {
        login("10001", "s1");
        Api.getInstance().courseCommnet("10001", URLEncoder.encode("讲得清楚", UTF_8), "5.0", "101", "s1").toBlocking().first();
        NewestCourseDetailActivity a = open("101").get();
        RecyclerView rv = catalog(a, 3);
        View panel = left(a);
        assertEquals("共3小节", text(panel, R.id.catalog_text));
        assertEquals("免费", text(rv.getChildAt(1), R.id.tag_text));
        click(rv.getChildAt(1));
        waitFor(() -> url(a).endsWith("/1012.mp4"));
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.status_text).getVisibility());

        ViewGroup tabs = panel.findViewById(R.id.tab_left);
        click(tabs.getChildAt(1));
        assertEquals("简介", text(panel, R.id.desc_text));
        assertEquals(server.wxBaseUrl() + "page/intro/101", shadowOf(web(tab(a, "resume"))).getLastLoadedUrl());

        click(tabs.getChildAt(2));
        RecyclerView list = tab(a, "comment").findViewById(R.id.common_recycler);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("讲得清楚", text(list.getChildAt(0), R.id.content_text));
    }

    /** Catalog gate: a locked lesson (looktime 0) is refused with a toast; a trial lesson of an unbought course plays. */
    @Test
    public void catalogGate() {
        ActivityController<NewestCourseDetailActivity> c = open("104");
        NewestCourseDetailActivity a = c.get();
        View row = catalog(a, 2).getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lock_img).getVisibility());
        click(row);
        assertEquals("该课程需要购买才能观看", toast());
        assertTrue(url(a).endsWith("/1041.mp4"));
        c.pause().stop().destroy();

        NewestCourseDetailActivity b = open("102").get();
        row = catalog(b, 2).getChildAt(1);
        assertEquals("试看", text(row, R.id.tag_text));
        click(row);
        waitFor(() -> url(b).endsWith("/1022.mp4"));
    }

    /** The buy bar opens a QR order whose code scans and stays unpaid; balance pay is refused by the server; a paid order unlocks. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyCourse() throws Exception {
        NewestCourseDetailActivity a = open("104").get();
        click(left(a).findViewById(R.id.tv_buy));
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_payMoney).equals("需付金额 ¥ 49.90"));
        View pay = a.findViewById(R.id.ll_pay_parent);
        assertEquals(View.VISIBLE, pay.getVisibility());
        JsonObject o = order();
        assertEquals("104", o.get("cid").getAsString());
        // the pay code scans: after the cross-fade, layer 1 is the loaded picture
        ImageView code = a.findViewById(R.id.pay_code);
        waitFor(() -> code.getDrawable() instanceof TransitionDrawable);
        Bitmap b = ((BitmapDrawable) ((TransitionDrawable) code.getDrawable()).getDrawable(1)).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        assertEquals("weixin://wxpay/bizpayurl?pr=" + o.get("orderSn").getAsString(), new QRCodeReader().decode(image).getText());
        play(3); // the poll asks three times

        click(a.findViewById(R.id.tv_enter)); // gift 10.00 + balance 39.90 of 50.00: sent to the server
        waitFor(() -> "余额支付失败，订单未支付".equals(toast()));
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertFalse(order().get("paid").getAsBoolean());

        server.markPaid(o.get("orderSn").getAsString());
        play(1);
        waitFor(() -> "购买成功".equals(toast()));
        assertEquals(View.GONE, pay.getVisibility());
        assertEquals(View.GONE, left(a).findViewById(R.id.buy_course_layout).getVisibility());
    }

    /** The privilege page's button opens a privilege order with a QR code; its poll keeps reporting unpaid. */
    @Test
    public void openPrivilege() throws Exception {
        NewestCourseDetailActivity a = open("102").get();
        View prompt = a.findViewById(R.id.open_vip_left);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        click(prompt);
        FragmentManager fm = a.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentById(R.id.left_vip_container) != null);
        WebView web = web(fm.findFragmentById(R.id.left_vip_container).getView());
        assertEquals(server.wxBaseUrl() + "page/tequan", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method m = bridge.getClass().getMethod("openSuperVipAndroid", String.class);
        m.setAccessible(true);
        m.invoke(bridge, "298.00"); // as the page's button calls it
        waitFor(() -> server.snapshot().getAsJsonObject("orders").size() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.vip_pay_parent).getVisibility());
        assertEquals("需付金额 ¥ 298.00", text(a.getWindow().getDecorView(), R.id.vip_price_text));
        assertEquals("privilege", order().get("kind").getAsString());
        play(3); // the poll asks three times
        waitFor(() -> true);
        assertFalse(order().get("paid").getAsBoolean());
        assertEquals(View.VISIBLE, a.findViewById(R.id.vip_pay_parent).getVisibility());
        assertFalse("购买成功".equals(toast()));

        // closed, then the trial overlay's buy button: its poll watches the course order, which the test pays
        click(a.findViewById(R.id.vip_pay_close));
        click(a.findViewById(R.id.open_vip));
        waitFor(() -> server.snapshot().getAsJsonObject("orders").size() == 2);
        for (String sn : server.snapshot().getAsJsonObject("orders").keySet()) {
            if (server.snapshot().getAsJsonObject("orders").getAsJsonObject(sn).get("kind").getAsString().equals("course")) {
                server.markPaid(sn);
            }
        }
        play(1);
        waitFor(() -> "购买成功".equals(toast()));
        assertEquals(View.GONE, a.findViewById(R.id.ll_pay_parent).getVisibility());
    }

    /** A course screen left with the pay panel open: its poll stops with the screen. */
    @Test
    public void leavingWithPayPanelOpen() {
        ActivityController<NewestCourseDetailActivity> c = open("104");
        click(left(c.get()).findViewById(R.id.tv_buy));
        waitFor(() -> server.snapshot().getAsJsonObject("orders").size() == 1);
        Handler h = ReflectionHelpers.getField(c.get(), "mHandler");
        Runnable poll = ReflectionHelpers.getField(c.get(), "runnable");
        assertTrue(h.hasCallbacks(poll));
        c.pause().stop().destroy();
        assertFalse(h.hasCallbacks(poll));
    }

    /** The voice broadcast seeks, moves to the next lesson and pauses (which reports progress). */
    @Test
    public void voiceControl() {
        NewestCourseDetailActivity a = open("101").get();
        voice("FAST_FORWARD", 120);
        play(1);
        assertEquals("121", SPUtils.get(app, "errorPosition", ""));
        assertEquals(View.GONE, a.findViewById(R.id.vip_Layout).getVisibility()); // free course: no trial stop
        voice("CHOOSE_NEXT", 10);
        assertEquals("即将为您播放下一个视频", toast());
        waitFor(() -> url(a).endsWith("/1012.mp4"));
        play(5);
        voice("PAUSE", 10);
        waitFor(() -> records().has("10001/1012"));
        assertEquals(SPUtils.get(app, "errorPosition", ""), records().get("10001/1012").getAsString());
        assertEquals(0, records().get("10001/1011").getAsInt());
    }

    /** A course screen in the background: a catalog that arrives after the screen saved its state still builds the panel. */
    @Test
    public void catalogArrivingInBackground() {
        login("10001", "s1");
        ActivityController<NewestCourseDetailActivity> c;
        synchronized (server) { // the server answers once the screen has gone to the background
            c = start(NewestCourseDetailActivity.class, new Intent(app, NewestCourseDetailActivity.class).putExtra("cid", "101"));
            c.pause().saveInstanceState(new Bundle()).stop();
        }
        waitFor(() -> left(c.get()) != null);
        assertEquals("共3小节", text(left(c.get()), R.id.catalog_text));
    }

    /** A second course screen opened later: the first one's lessons and check-ins stay its own. */
    @Test
    public void twoCourseScreensKeepTheirOwnCourse() {
        login("10001", "s1");
        Api.getInstance().courseCommnet("10001", URLEncoder.encode("讲得清楚", UTF_8), "5.0", "101", "s1").toBlocking().first();
        NewestCourseDetailActivity a = open("101").get();
        open("104");
        RecyclerView rv = catalog(a, 3);
        click(rv.getChildAt(1)); // 101's second lesson is free; 104's is locked
        waitFor(() -> url(a).endsWith("/1012.mp4"));
        click(((ViewGroup) left(a).findViewById(R.id.tab_left)).getChildAt(2));
        RecyclerView list = tab(a, "comment").findViewById(R.id.common_recycler);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("讲得清楚", text(list.getChildAt(0), R.id.content_text));
    }

    /** Catalog and privilege panels made for one course or page and shown later keep their own (their arguments). */
    @Test
    public void panelsKeepTheirOwnArguments() {
        login("10001", "s1");
        Api.getInstance().courseCommnet("10001", URLEncoder.encode("讲得清楚", UTF_8), "5.0", "101", "s1").toBlocking().first();
        String intro = server.wxBaseUrl() + "page/intro/";
        Fragment[] first = {CourseCommentFrag.getInstance("101"), CourseCommentFragRight.getInstance("101"),
                OpenPrivilegeFrag.getInstance(intro + "101"), CourseResumeFragRight.getInstance(intro + "101")};
        CourseCommentFrag.getInstance("102");
        CourseCommentFragRight.getInstance("102");
        OpenPrivilegeFrag.getInstance(intro + "102");
        CourseResumeFragRight.getInstance(intro + "102");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment f : first) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
        for (int i = 0; i < 2; i++) {
            RecyclerView list = first[i].getView().findViewById(R.id.common_recycler);
            waitFor(() -> list.getAdapter() != null && list.getChildCount() == 1);
        }
        for (int i = 2; i < 4; i++) {
            assertEquals(intro + "101", shadowOf(web(first[i].getView())).getLastLoadedUrl());
        }
    }

    /** The check-in tab offline: the failure is shown and a pull-up's spinner stops. */
    @Test
    public void checkInsFailToLoad() {
        NewestCourseDetailActivity a = open("101").get();
        catalog(a, 3);
        System.setProperty("sandu.api.url", "http://127.0.0.1:1/Api/");
        Api.instance = null;
        click(((ViewGroup) left(a).findViewById(R.id.tab_left)).getChildAt(2));
        waitFor(() -> "无法连接到服务器，请检查你的网络或稍后重试!".equals(toast()));
        RefreshLayout layout = tab(a, "comment").findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(layout.isRefreshing());
        waitFor(() -> !layout.isRefreshing());
    }

    /** A course screen left while the check-ins still load: the late reply reaches no destroyed panel (no crash). */
    @Test
    public void leavingWhileCheckInsLoad() throws Exception {
        ActivityController<NewestCourseDetailActivity> c = open("101");
        catalog(c.get(), 3);
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            synchronized (server) { // the reply comes after the screen is gone
                click(((ViewGroup) left(c.get()).findViewById(R.id.tab_left)).getChildAt(2));
                c.pause().stop().destroy();
            }
            Thread.sleep(500);
            waitFor(() -> true);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    /** Opens the editor as a push would (extras flag and cid or id), types, rates and submits. */
    private CommentActivity comment(String flag, String key, String content, float star) {
        login("10001", "s1");
        CommentActivity a = start(CommentActivity.class, new Intent(app, CommentActivity.class)
                .putExtra("flag", flag).putExtra(flag.equals("1") ? "cid" : "id", key)).get();
        ((EditText) a.findViewById(R.id.comment_et)).setText(content);
        if (star != 5) a.ratingChanged(star); // as the rating bar reports a change
        click(a.findViewById(R.id.rl_set_submit));
        return a;
    }

    /** A check-in (flag "1", cid) and a comment (id) reach the server under their course with the star rating. */
    @Test
    public void postCheckInAndComment() {
        CommentActivity a = comment("1", "101", "打卡第一天", 5);
        assertEquals("我要打卡", text(a.getWindow().getDecorView(), R.id.tv_set_titleName));
        waitFor(a::isFinishing);
        assertEquals("评论成功", toast());
        assertEquals(4321, shadowOf(a).getResultCode());
        JsonObject c = comments("101").get(0).getAsJsonObject();
        assertEquals(URLEncoder.encode("打卡第一天", UTF_8), c.get("content").getAsString());
        assertEquals("5.0", c.get("star").getAsString());

        CommentActivity b = comment("2", "102", "很实用", 5);
        assertEquals("发表评论", text(b.getWindow().getDecorView(), R.id.tv_set_titleName));
        waitFor(b::isFinishing);
        assertEquals(1, comments("102").size());
    }

    /** Comment input checks: empty and over-long text and a missing rating are refused with a toast; nothing is sent. */
    @Test
    public void commentInputChecks() {
        comment("2", "102", "  ", 5);
        assertEquals("请输入评论内容", toast());
        comment("2", "102", new String(new char[101]).replace('\0', '好'), 5);
        assertEquals("当前长度为101，最大长度100", toast());
        CommentActivity a = comment("2", "102", "很实用", 0);
        assertEquals("课程评分: 0.0分", text(a.getWindow().getDecorView(), R.id.pingfen_text));
        assertEquals("请对课程进行评分", toast());
        waitFor(() -> true);
        assertFalse(a.isFinishing());
        assertEquals(0, comments("102").size());
    }
}
