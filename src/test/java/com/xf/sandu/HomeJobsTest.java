/*
 * Robolectric tests that drive the start screen, agreement pages, home tabs with their course and
 * live carousels, the header's login state, usage reporting and the update check against the
 * inherited BackendServer. home() builds MainActivity and waits until the home pager has pages.
 * inPage finds a view inside a home page fragment and waits until a predicate accepts it; carousel
 * and subPager are built on inPage. Tests share the inherited server and app fields. serve swaps
 * in a running server and resets Api so that later requests go to it.
 */
package com.xf.sandu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ccr.version.constant.UpdateKey;
import com.google.gson.JsonObject;
import com.xf.sandu.http.Api;
import com.xf.sandu.main.LiveDatilActivity;
import com.xf.sandu.main.MainActivity;
import com.xf.sandu.main.NewestCourseDetailActivity;
import com.xf.sandu.main.fragment.HomeClassFragment;
import com.xf.sandu.main.fragment.HomeLiveFragment;
import com.xf.sandu.main.login.LoginActivity;
import com.xf.sandu.main.login.PrivacyActivity;
import com.xf.sandu.main.login.StartActivity;
import com.xf.sandu.main.login.UserCenterActivity;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.view.MultiStateView;
import com.xf.sandu.view.NoSlidingViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import cn.jpush.android.api.JPushInterface;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home group: start, agreements, home tabs and carousels, header, usage, update. */
public class HomeJobsTest extends AppTest {

    /**
     * Looks the id up under root, or under the window's decor view when root is null; a missing
     * view or a non-TextView fails with NullPointerException or ClassCastException.
     */
    private static String text(Activity a, View root, int id) {
        return ((TextView) (root != null ? root : a.getWindow().getDecorView()).findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a second call sees the
     * next start, or null when there is none.
     */
    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * setup() runs create, start and resume; the wait ends only once the home tabs reply has
     * filled the pager with at least one page.
     */
    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> pager(main).getAdapter() != null && pager(main).getAdapter().getCount() > 0);
        return main;
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    /** A view in the first home page of the given class, once it is ready. */
    private static <T extends View> T inPage(MainActivity main, Class<? extends Fragment> tab, int id, Predicate<T> ready) {
        // The lambda cannot assign a local, so the match is passed out through this list;
        // found.add returns true, which also ends the wait.
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            // Classes are compared exactly, so subclasses don't match; the first matching fragment
            // that has a view decides the pass, even when its view is not ready yet.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == tab && f.getView() != null) {
                    T v = f.getView().findViewById(id);
                    return v != null && ready.test(v) && found.add(v);
                }
            }
            return false;
        });
        // Assumes waitFor returned only after the condition held once; otherwise the list is empty
        // and this throws IndexOutOfBoundsException.
        return found.get(0);
    }

    /** The carousel of the first child page of the first home page of the given class, once it has items. */
    private static RecyclerView carousel(MainActivity main, Class<? extends Fragment> tab) {
        // Ready means the adapter reports at least one item; a carousel with no adapter yet would
        // throw here.
        return inPage(main, tab, R.id.item_picker, (RecyclerView rv) -> rv.getAdapter().getItemCount() > 0);
    }

    /** The sub-category pager of the home page of the given class, once its reply is in. */
    private static ViewPager subPager(MainActivity main, Class<? extends Fragment> tab) {
        // Ready as soon as an adapter is set, even one with zero pages, which
        // missingListsGiveEmptyPages relies on.
        return inPage(main, tab, R.id.s_view_pager, (ViewPager p) -> p.getAdapter() != null);
    }

    private static void click(RecyclerView rv, int position) {
        // Returns null for a position that has no laid-out holder, so the position must already be
        // on screen.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Starts the server again (after stop() or with other data) and points Api at it. */
    private void serve(BackendServer s) throws Exception {
        // Reassigning the inherited field makes later reply, snapshot and stop calls reach the new
        // instance.
        server = s;
        server.start();
        System.setProperty("sandu.api.url", server.baseUrl());
        // Cleared after the property is set, so the two changes go together.
        Api.instance = null;
    }

    @Test
    public void startConsentStartsSdksThenOpensHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        View panel = start.findViewById(R.id.cl_yinsi);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView notice = start.findViewById(R.id.tv_yinsi_content);
        Spanned s = (Spanned) notice.getText();
        // Taps the first clickable span in the notice; this expects type 1 on the PrivacyActivity
        // intent.
        s.getSpans(0, s.length(), ClickableSpan.class)[0].onClick(notice);
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("type", 0));
        // No jump and no SDK while the notice waits for an answer.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(started(start));
        assertEquals("", JPushInterface.getRegistrationID(app));

        start.findViewById(R.id.tv_i_know).performClick();
        // Registration ID goes from empty to non-empty on the tap, which shows the SDKs start at
        // this point.
        assertFalse("SDKs start in this run", JPushInterface.getRegistrationID(app).isEmpty());
        assertNotEquals(View.VISIBLE, panel.getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), started(start));
        assertTrue(start.isFinishing());

        // Next launch: consent is kept, straight to home.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotEquals(View.VISIBLE, again.findViewById(R.id.cl_yinsi).getVisibility());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), started(again));
    }

    @Test
    public void agreementTextByType() {
        // Each row pairs the expected title with a phrase from the HTML for agreement type t,
        // where row t-1 belongs to type t from 1 to 4.
        String[][] cases = {{"隐私政策", "不会向第三方出售"}, {"服务协议", "注册即表示"}, {"证照信息", "仅供演示"}, {"注销协议", "将无法恢复"}};
        for (int t = 1; t <= 4; t++) {
            PrivacyActivity a = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent(app, PrivacyActivity.class).putExtra("type", t)).setup().get();
            WebView rich = a.findViewById(R.id.rich);
            // Reading before the WebView has received loadDataWithBaseURL would give null.
            waitFor(() -> shadowOf(rich).getLastLoadDataWithBaseURL() != null);
            assertEquals(cases[t - 1][0], text(a, null, R.id.tv_title));
            assertTrue(shadowOf(rich).getLastLoadDataWithBaseURL().data.contains(cases[t - 1][1]));
            a.findViewById(R.id.iv_info_close).performClick();
            assertTrue("type " + t, a.isFinishing());
        }
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce is re-armed by a posted task
    }

    @Test
    public void courseTabsSubPagesCarouselAndLoginGate() {
        login("10001", "");
        MainActivity main = home();
        // The tab strip's first child holds one view per tab; three are expected, with the second
        // labelled 职场.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slid_layout)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("职场", ((TextView) tabs.getChildAt(1)).getText().toString());
        RecyclerView rv = carousel(main, HomeClassFragment.class);
        // The carousel's grandparent is its child page; lookups are scoped to it because several
        // pages can hold tv_SelectedNumber.
        View page = (View) rv.getParent().getParent();
        ViewGroup subTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.s_slid_layout)).getChildAt(0);
        assertEquals("语言学习", ((TextView) subTabs.getChildAt(1)).getText().toString());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("零基础学Python", text(main, rv.getChildAt(0), R.id.class_name));
        // Counter reads current/total; at the first of two items that is 1/2.
        waitFor(() -> "1/2".equals(text(main, page, R.id.tv_SelectedNumber)));

        click(rv, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewestCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("cid"));

        // The login flag is stored as the string "false", which makes the next tap hit the gate.
        SPUtils.put(app, "isLogin", "false");
        click(rv, 0);
        assertEquals(app.getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    /** Home tabs when the server leaves a list out (null): the pages are built empty, with no network error. */
    @Test
    public void missingListsGiveEmptyPages() {
        // cateData null makes every category list empty; both the course tab and the live tab
        // (child 2) must still build an adapter, with zero sub-pages.
        server.reply("cateList", "{\"result\":\"1\",\"message\":\"\",\"data\":{\"cateData\":null}}");
        MainActivity main = home();
        assertEquals(0, subPager(main, HomeClassFragment.class).getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slid_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(0, subPager(main, HomeLiveFragment.class).getAdapter().getCount());

        server.reply("titleTable", "{\"result\":\"1\",\"message\":\"\",\"data\":null}");
        // A fresh activity is built because home() waits for more than zero pages, which never
        // comes here; CONTENT rather than NETWORK shows the null list is not treated as a failure.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> pager(empty).getAdapter() != null);
        assertEquals(0, pager(empty).getAdapter().getCount());
        MultiStateView state = empty.findViewById(R.id.mainMultiStateView);
        assertEquals(MultiStateView.ViewState.CONTENT, state.getViewState());
    }

    /** Home tabs after the system recreates the home screen: the restored pages keep their categories. */
    @Test
    public void recreatedHomeKeepsItsCategories() {
        // The first carousel call waits for data before recreate, so the restored fragments start
        // from a loaded state.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        carousel(c.get(), HomeClassFragment.class);
        c.recreate();
        RecyclerView rv = carousel(c.get(), HomeClassFragment.class);
        // Item count alone doesn't mean views are laid out, so the wait also covers child views.
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals("零基础学Python", text(c.get(), rv.getChildAt(0), R.id.class_name));
    }

    /** Home tabs with the home pager made swipeable: a tap still reaches the course card under it. */
    @Test
    public void swipeablePagerLetsTapsThrough() {
        // With scrolling on, the pager may intercept touches; the test shows a tap still reaches
        // the card.
        login("10001", "");
        MainActivity main = home();
        RecyclerView rv = carousel(main, HomeClassFragment.class);
        NoSlidingViewPager pager = main.findViewById(R.id.view_pager);
        pager.setScrollable(true);
        View card = rv.findViewHolderForAdapterPosition(0).itemView;
        int[] at = new int[2], in = new int[2];
        card.getLocationInWindow(at);
        pager.getLocationInWindow(in);
        // Card centre in pager coordinates: window position minus the pager's, plus half the size;
        // for example, a card at (40,300) and a pager at (0,200), with the card 200 wide and 100
        // high, gives x=140, y=150.
        float x = at[0] - in[0] + card.getWidth() / 2f, y = at[1] - in[1] + card.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up at the same point 50 ms after down makes a tap, not a drag; idling runs the click
        // that is posted to the main looper.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("101", detail.getStringExtra("cid"));
    }

    @Test
    public void carouselCountsServerTotalPagesOnAndShowsEmpty() throws Exception {
        // Builds 12 courses with cids 1 to 12, all in category 11, so the total is larger than the
        // first load.
        StringBuilder courses = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            courses.append(i > 1 ? "," : "").append("{\"cid\":\"").append(i).append("\",\"fid\":\"11\",\"name\":\"课")
                    .append(i).append("\",\"price\":\"0\",\"number\":\"1\",\"point\":\"4\",\"course_type\":\"0\"}");
        }
        server.stop();
        // Category 11 holds every course and category 12 holds none, which gives one full carousel
        // and one empty page.
        serve(new BackendServer("{\"tabs\":[{\"fid\":\"1\",\"name\":\"推荐\"}],\"categories\":[{\"fid\":\"11\",\"tab\":\"1\",\"name\":\"全部\"},"
                + "{\"fid\":\"12\",\"tab\":\"1\",\"name\":\"空\"}],\"courses\":[" + courses + "]}", new String[0]));
        MainActivity main = home();
        RecyclerView rv = carousel(main, HomeClassFragment.class);
        View page = (View) rv.getParent().getParent();
        // Only 10 of the 12 are loaded first, yet the counter shows 1/12, so its total comes from
        // the server count.
        assertEquals(10, rv.getAdapter().getItemCount());
        waitFor(() -> "1/12".equals(text(main, page, R.id.tv_SelectedNumber)));

        // Scrolling to the last loaded item, index 9, brings the remaining two; scrolling to index
        // 11 then finds nothing more and shows the no_more_data toast.
        rv.scrollToPosition(9);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(11);
        waitFor(() -> app.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12/12", text(main, page, R.id.tv_SelectedNumber));

        // Scans every attached child page for an EMPTY state; the one for category 12 matches.
        waitFor(() -> {
            ViewGroup pages = main.findViewById(R.id.s_view_pager);
            for (int i = 0; i < pages.getChildCount(); i++) {
                MultiStateView v = pages.getChildAt(i).findViewById(R.id.childMultiStateView);
                if (v.getViewState() == MultiStateView.ViewState.EMPTY) return true;
            }
            return false;
        });
    }

    @Test
    public void liveListOpensLiveDetailBehindLoginGate() {
        login("10001", "");
        MainActivity main = home();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.slid_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        RecyclerView rv = carousel(main, HomeLiveFragment.class);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Python答疑直播", text(main, rv.getChildAt(0), R.id.class_name));
        assertEquals("直播", text(main, rv.getChildAt(0), R.id.tv_master_course));

        click(rv, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("201", open.getStringExtra("id"));
        LiveDatilActivity live = Robolectric.buildActivity(LiveDatilActivity.class, open).setup().get();
        waitFor(() -> text(live, null, R.id.tv_live_title).equals("Python答疑直播"));
        assertEquals("王老师", text(live, null, R.id.tv_live_publisher));
        assertEquals("开播时间：2025-01-01 19:30", text(live, null, R.id.tv_live_time));

        // Id 999 is not among the sessions, so only the 直播不存在 toast is checked.
        Robolectric.buildActivity(LiveDatilActivity.class, new Intent(app, LiveDatilActivity.class).putExtra("id", "999")).setup();
        waitFor(() -> "直播不存在".equals(ShadowToast.getTextOfLatestToast()));

        SPUtils.put(app, "isLogin", "false");
        click(rv, 1);
        assertEquals(app.getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void headerFollowsLoginAndLogoutAndUpdateCheckIsSilent() {
        UpdateKey.WITH_DIALOG = true;
        UpdateKey.UPDATE_TYPE = null;
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        waitFor(() -> pager(main).getAdapter() != null);
        assertFalse(UpdateKey.WITH_DIALOG || UpdateKey.WITH_NOTIFITION);
        assertEquals("2", UpdateKey.UPDATE_TYPE);
        assertFalse(ShadowLog.getLogsForTag("UpdateApk").isEmpty());
        assertEquals("请登录", text(main, null, R.id.logo_text));

        main.findViewById(R.id.personal_layout).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The old adapter is kept so a new one can be told apart by identity after the login
        // refetch.
        Object before = pager(main).getAdapter();
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // LoginSuccessEvent: the home tabs are fetched again.
        waitFor(() -> pager(main).getAdapter() != before && pager(main).getAdapter().getCount() == 3);
        // A pause and resume cycle runs onResume again before the header name is read.
        c.pause().resume();
        assertEquals("小明", text(main, null, R.id.logo_text));

        // Logged in, the same tap opens the user centre instead of login; logging out needs the
        // dialog's positive button.
        main.findViewById(R.id.personal_layout).performClick();
        assertEquals(UserCenterActivity.class.getName(), started(main));
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_info_outLogin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // LogoutEvent: the header goes back to the logged-out state.
        waitFor(() -> "请登录".equals(text(main, null, R.id.logo_text)));
    }

    @Test
    public void usageRecordedOnResumeAndFirstBackAsksAgain() {
        login("10001", "");
        MainActivity main = home();
        // Exactly one entry is expected, so a second report on resume would keep this from
        // passing.
        waitFor(() -> server.snapshot().getAsJsonArray("usage").size() == 1);
        JsonObject use = server.snapshot().getAsJsonArray("usage").get(0).getAsJsonObject();
        assertEquals("10001", use.get("uid").getAsString());
        assertEquals("1", use.get("type").getAsString());
        assertEquals("5", use.get("source").getAsString());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void networkStateOnStoppedServerRecoversOnTap() throws Exception {
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultiStateView state = main.findViewById(R.id.mainMultiStateView);
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.NETWORK);
        // Built without a type extra; the connection toast is awaited after it starts.
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        waitFor(() -> "无法连接到服务器，请检查你的网络或稍后重试!".equals(ShadowToast.getTextOfLatestToast()));

        // The same instance is started again after stop(), and Api is reset so the retry reaches
        // it.
        serve(server);
        state.performClick();
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.CONTENT && pager(main).getAdapter().getCount() == 3);
        carousel(main, HomeClassFragment.class);
    }
}
