/*
 * Drives the search screen, with its suggested-keyword tags and history list, and the results
 * screen, with a paged RecyclerView inside a MultiStateView. `search` and `results` build a screen
 * and wait until its first load has settled: tags shown or the network layout visible, or the
 * expected row count or the empty state. Some tests point the API somewhere else by setting the
 * sandu.api.url property and clearing Api.instance together. That is how a request is made to fail
 * or the client is sent to a newly seeded server.
 */
package com.xf.sandu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.xf.sandu.http.Api;
import com.xf.sandu.main.NewestCourseDetailActivity;
import com.xf.sandu.main.SearchCourseActivity;
import com.xf.sandu.main.SearchCourseResultActivity;
import com.xf.sandu.view.MultiStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search jobs: history and suggested keywords, and paged results to a course. */
public class SearchJobsTest extends AppTest {

    private SearchCourseActivity search() {
        SearchCourseActivity a = Robolectric.buildActivity(SearchCourseActivity.class).setup().get();
        ViewGroup tags = a.findViewById(R.id.mTagFlowLayout);
        // Waiting for either outcome lets the same helper serve when the server cannot be reached,
        // as in blankKeywordAndNoServer.
        waitFor(() -> tags.getChildCount() > 0 || a.findViewById(R.id.network_layout).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Taps a view and lets the main looper run (ButterKnife re-enables its clicks there). */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** Taps a view and returns the keyword the results screen is started with. */
    private static String keywordAfter(SearchCourseActivity a, View v) {
        click(v);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against the
        // activity that tap started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchCourseResultActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("keyword");
    }

    private static SearchCourseResultActivity results(String keyword, int count) {
        SearchCourseResultActivity r = Robolectric.buildActivity(SearchCourseResultActivity.class,
                new Intent().putExtra("keyword", keyword)).setup().get();
        RecyclerView grid = r.findViewById(R.id.searchRecyclerView);
        MultiStateView state = r.findViewById(R.id.searchMultiStateView);
        // With count > 0 this waits until rows are laid out and the adapter holds exactly that
        // many. With 0 it waits for the EMPTY state.
        waitFor(() -> count > 0 ? grid.getChildCount() > 0 && grid.getAdapter().getItemCount() == count
                : state.getViewState() == MultiStateView.ViewState.EMPTY);
        return r;
    }

    /** Suggested words and the history (which the server records per user) open the results; clearing empties it. */
    @Test
    public void historyAndSuggestedKeywords() {
        login("10001", "s1");
        SearchCourseActivity a = search();
        ViewGroup tags = a.findViewById(R.id.mTagFlowLayout);
        RecyclerView history = a.findViewById(R.id.mRecyclerView);
        // The default server supplies four suggested tags, and a user who has not searched yet has
        // no history.
        assertEquals(4, tags.getChildCount());
        assertEquals(0, history.getAdapter().getItemCount());

        ((EditText) a.findViewById(R.id.search_editText)).setText(" Python ");
        // The typed keyword is trimmed, so " Python " reaches the results screen as "Python".
        assertEquals("Python", keywordAfter(a, a.findViewById(R.id.search_btn)));
        results("Python", 1);
        // Sends the results screen's return as a cancelled result. The search screen then
        // refreshes its history, which now holds the one search.
        shadowOf(a).receiveResult(new Intent(a, SearchCourseResultActivity.class), Activity.RESULT_CANCELED, null);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        View row = history.getChildAt(0);
        assertEquals("Python", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("Python", keywordAfter(a, row.findViewById(R.id.history_layout)));
        // The second tag, at index 1, opens the results with its own word.
        assertEquals("英语", keywordAfter(a, tags.getChildAt(1)));

        click(a.findViewById(R.id.clear_button));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要清空搜索历史?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog empties the list on screen, and the server drops this user's entry
        // under "searches".
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> history.getAdapter().getItemCount() == 0);
        assertFalse(server.snapshot().getAsJsonObject("searches").has("10001"));
    }

    /** Search errors: a blank keyword is refused; an unreachable server shows the toast and the network layout. */
    @Test
    public void blankKeywordAndNoServer() {
        login("10001", "s1");
        SearchCourseActivity a = search();
        ((EditText) a.findViewById(R.id.search_editText)).setText("   ");
        click(a.findViewById(R.id.search_btn));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // A blank keyword starts no results screen.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Sends later requests to an address that the assertions below expect to fail, so the next
        // screen gets the connection-failure toast and the network layout.
        System.setProperty("sandu.api.url", "http://127.0.0.1:1/Api/");
        Api.instance = null;
        SearchCourseActivity b = search();
        assertEquals(View.VISIBLE, b.findViewById(R.id.network_layout).getVisibility());
        assertEquals("无法连接到服务器，请检查你的网络或稍后重试!", ShadowToast.getTextOfLatestToast());
    }

    /** Swipes up over the results, as pulling up at the end of the grid does. */
    private static void pullUp(SearchCourseResultActivity r) {
        View layout = r.findViewById(R.id.mRefreshLayout);
        RecyclerView grid = r.findViewById(R.id.searchRecyclerView);
        // Scrolling to the last item puts the grid at its end. The swipe from y=300 up to y=50 in
        // 100 ms is then read as a pull-up that loads the next page.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    /** Results come 16 a page, pull-up appends the next page and says when there is no more; a course opens its detail. */
    @Test
    public void pagedResultsOpenCourse() throws Exception {
        StringBuilder courses = new StringBuilder();
        // 17 courses, cids 301 to 317, are one full page of 16 plus one. Only the first is priced
        // "0"; the rest are "9.90".
        for (int i = 1; i <= 17; i++) {
            courses.append(i > 1 ? "," : "").append("{\"cid\":\"").append(300 + i).append("\",\"name\":\"课程")
                    .append(i).append("\",\"price\":\"").append(i == 1 ? "0" : "9.90").append("\",\"number\":\"5\"}");
        }
        server.stop();
        // Replaces the default server with one seeded with these courses and user 10001, then
        // points the API at it.
        server = new BackendServer("{\"courses\":[" + courses + "],\"users\":[{\"uid\":\"10001\"}]}", new String[0]);
        server.start();
        System.setProperty("sandu.api.url", server.baseUrl());
        Api.instance = null;
        login("10001", "s1");

        SearchCourseResultActivity r = results("课程", 16);
        RecyclerView grid = r.findViewById(R.id.searchRecyclerView);
        assertEquals("课程", ((TextView) r.findViewById(R.id.searchKey)).getText().toString());
        // page 2 fails: the error view's retry loads page 1 afresh, not on top of it
        MultiStateView state = r.findViewById(R.id.searchMultiStateView);
        // The API is repointed before the pull-up, so the request for page 2 fails and the grid
        // shows the error view.
        System.setProperty("sandu.api.url", "http://127.0.0.1:1/Api/");
        Api.instance = null;
        pullUp(r);
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.ERROR);
        // The working address is restored before the error view is tapped, so the retry can
        // succeed.
        System.setProperty("sandu.api.url", server.baseUrl());
        Api.instance = null;
        click(state);
        waitFor(() -> state.getViewState() == MultiStateView.ViewState.CONTENT);
        assertEquals(16, grid.getAdapter().getItemCount());
        pullUp(r);
        // The second page adds the 17th course.
        waitFor(() -> grid.getAdapter().getItemCount() == 17);
        pullUp(r);
        // A third pull finds nothing more, shows a toast and leaves the 17 rows as they are.
        waitFor(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(17, grid.getAdapter().getItemCount());

        grid.scrollToPosition(0);
        waitFor(() -> grid.getChildCount() > 0);
        View first = grid.getChildAt(0);
        // Course 301 is priced "0" and is labelled as free.
        assertEquals("免费", ((TextView) first.findViewById(R.id.class_price)).getText().toString());
        click(first);
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(NewestCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("cid"));
    }

    /** Result gates: no match shows the empty state with refresh off; without a login a course does not open. */
    @Test
    public void emptyResultsAndLoginGate() {
        SearchCourseResultActivity e = results("不存在的课", 0); // waits for the empty state
        // An empty result also disables the refresh layout, so the user cannot pull for more.
        assertFalse(e.findViewById(R.id.mRefreshLayout).isEnabled());

        SearchCourseResultActivity r = results("Python", 1);
        // No login() has run in this test, so tapping a course shows the no_login toast and starts
        // nothing.
        click(((RecyclerView) r.findViewById(R.id.searchRecyclerView)).getChildAt(0));
        assertEquals(app.getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(r).getNextStartedActivity());
    }
}
