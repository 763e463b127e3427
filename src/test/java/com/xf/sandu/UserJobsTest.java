/*
 * Drives the user center and the screens it launches through Robolectric against the server that
 * AppTest provides, checking what each screen shows and the server's stored state afterwards. Most
 * tests begin with open(), which logs in the test user and waits for the profile; taps go through
 * click(), and activities the screen starts are followed with start(). LogoutEvents are counted by
 * registering on EventBus around each test. The RxJava IO-scheduler hook that one test installs is
 * reset in teardown so it cannot carry into later tests.
 */
package com.xf.sandu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ccr.achenglibrary.photopicker.activity.CCRPhotoPickerActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xf.sandu.http.Api;
import com.xf.sandu.main.event.LogoutEvent;
import com.xf.sandu.main.login.AboutUsActivity;
import com.xf.sandu.main.login.AccountActivity;
import com.xf.sandu.main.login.PrivacyActivity;
import com.xf.sandu.main.login.UserCenterActivity;
import com.xf.sandu.main.login.VersionListActivity;
import com.xf.sandu.utils.PermissionsUtil;
import com.xf.sandu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user center and the screens it opens, against the backend stand-in. */
public class UserJobsTest extends AppTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards; changeAvatar writes its picked
     * image there.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit creates a new instance for each test method, so this count starts at zero in every
     * test.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    @Before
    public void register() {
        // EventBus refuses to register an object without @Subscribe methods; onLogout supplies
        // one, and with the default posting thread mode it runs on whatever thread posts the
        // event.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // EventBus.getDefault() is a process-wide singleton, so a test instance left registered
        // would keep receiving later tests' events.
        EventBus.getDefault().unregister(this);
        // Restores default RxJava hooks, undoing the immediate IO scheduler set in
        // renewStaysUnpaidUntilPaid.
        RxJavaHooks.reset();
    }

    /** The logged-in user of the test data opens the user center; waits for the profile. */
    private UserCenterActivity open() {
        // The session is in place before the activity is built, so its setup runs as a logged-in
        // user.
        login("10001", "s1");
        UserCenterActivity a = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // The profile arrives asynchronously; the nickname view changing to the test user's name
        // is the sign it has loaded.
        waitFor(() -> text(a, R.id.tv_info_nickname).equals("小明"));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the view's own visibility, not its parents' as View.isShown() would.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A tap, then the main looper runs as between a user's taps (ButterKnife's debounce lets the next one in). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the positive button of the most recent dialog; the cast fails unless that dialog is
     * a support AlertDialog.
     */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static <T extends Activity> T start(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each start can be
        // checked once; with nothing started it returns null and getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The intent is passed along so the new activity receives the extras it was started with.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private String pref(String key) {
        // An absent key yields the default given here; the cast assumes the stored value is a
        // String.
        return (String) SPUtils.get(app, key, "");
    }

    private JsonObject user(String uid) {
        // The snapshot is the server's stored state as JSON, with users keyed by uid.
        return server.snapshot().getAsJsonObject("users").getAsJsonObject(uid);
    }

    private static int resId(ImageView view) {
        // Robolectric records the resource id a drawable was loaded from, letting mipmap icons be
        // compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idleFor(int seconds) {
        // idleFor advances the main looper's clock and runs messages due within the span; the
        // following idle runs whatever those messages posted for immediate execution.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileShowsVipOrSvip() {
        UserCenterActivity a = open();
        // Before any paid privilege the test user shows the VIP icon and no expiry text.
        assertEquals(R.mipmap.icon_vip, resId(a.findViewById(R.id.vip_img)));
        assertFalse(shown(a, R.id.time_text));
        click(a, R.id.iv_info_close);
        assertTrue(a.isFinishing());

        // A privilege the test pays for makes the next open show SVIP with its expiry date.
        server.markPaid(Api.getInstance().getSuperVipCode("10001", "1").toBlocking().first().getData().getOrderSn());
        // A new activity is built because the first one finished; its fresh profile load picks up
        // the paid order.
        UserCenterActivity b = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        waitFor(() -> shown(b, R.id.time_text));
        // LocalDate prints as yyyy-MM-dd, so the expected text is the ISO date one year from today
        // followed by the expiry suffix.
        assertEquals(LocalDate.now().plusYears(1) + "到期", text(b, R.id.time_text));
        assertEquals(R.mipmap.icon_svip, resId(b.findViewById(R.id.vip_img)));
    }

    @Test
    public void changeNickname() {
        UserCenterActivity a = open();
        click(a, R.id.editBtn);
        assertTrue(shown(a, R.id.editLayout));
        click(a, R.id.ensureBtn);
        // An empty nickname is refused with a prompt toast.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.nickNameEdt)).setText("小红");
        click(a, R.id.ensureBtn);
        waitFor(() -> text(a, R.id.tv_info_nickname).equals("小红"));
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.infoLayout));
        assertEquals("小红", pref("name"));
        // The change must reach three places: the screen, the local preference and the server's
        // user record.
        assertEquals("小红", user("10001").get("name").getAsString());
    }

    @Test
    public void changeAvatar() throws Exception {
        UserCenterActivity a = open();
        // The photo permissions are granted first so that tapping the head opens the picker, as
        // the next lines assert.
        shadowOf(app).grantPermissions(PermissionsUtil.INSTANCE.getPhotoPerms());
        click(a, R.id.iv_info_head);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CCRPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());

        // The picker hands back the path of a real image chosen from a folder.
        File png = tmp.newFile("head.png");
        // A 40x30 image, so the width check at the end proves the shown bitmap was decoded from
        // this file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent result = CCRPhotoPickerActivity.newIntent(app, tmp.getRoot(), 1,
                new ArrayList<>(Collections.singletonList(png.getPath())), false);
        // Delivers the picker's result to the activity as if the picker had finished with OK.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String img = user("10001").get("headImg").getAsString();
        // The stored image URL lies under img/10001/ on the server's WeChat base URL, and the same
        // value lands in the local preference.
        assertTrue(img.startsWith(server.wxBaseUrl() + "img/10001/"));
        assertEquals(img, pref("headImg"));
        assertEquals(40, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_info_head)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void renewStaysUnpaidUntilPaid() {
        // Requests run on the calling thread, so each poll's reply is in before the next step.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        UserCenterActivity a = open();
        JsonObject order = null;
        // The loop keeps the last order in the snapshot; the two asserts below confirm it is this
        // user's VIP renewal, and with no orders it stays null and get throws.
        for (Map.Entry<String, JsonElement> o : server.snapshot().getAsJsonObject("orders").entrySet()) {
            order = o.getValue().getAsJsonObject();
        }
        assertEquals("vip", order.get("kind").getAsString());
        assertEquals("10001", order.get("uid").getAsString());

        ImageView qr = a.findViewById(R.id.renewIv);
        // The renewal QR image counts as loaded once the view's drawable becomes a
        // TransitionDrawable.
        waitFor(() -> qr.getDrawable() instanceof TransitionDrawable);
        click(a, R.id.renewBtn);
        assertTrue(shown(a, R.id.renewLayout));
        // Three seconds of looper time run in two steps so any delayed polls fire; the order is
        // still unpaid, so the layout stays and no success toast appears.
        idleFor(1);
        idleFor(2);
        assertTrue(shown(a, R.id.renewLayout));
        assertNotEquals("续费成功", ShadowToast.getTextOfLatestToast());
        // The server's vip flag is still "0", so nothing changed server-side before payment.
        assertEquals("0", user("10001").get("vip").getAsString());

        // Only after markPaid does the next two seconds of polling close the renew layout and show
        // the success toast.
        server.markPaid(order.get("orderSn").getAsString());
        idleFor(2);
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.infoLayout));
        assertFalse(shown(a, R.id.renewLayout));
    }

    @Test
    public void logoutKeepsOnlyConsent() {
        // Consent is set first so the test can show logout clears the session keys but keeps this
        // flag.
        SPUtils.setAgreeYinSi(true);
        UserCenterActivity a = open();
        click(a, R.id.tv_info_outLogin);
        confirmDialog();
        waitFor(a::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref("uid"));
        assertEquals("", pref("isLogin"));
        assertTrue(SPUtils.getAgreeYinSi());
        // Exactly one LogoutEvent means logout posts the event once.
        assertEquals(1, logouts);
    }

    @Test
    public void accountAgreementAndDeletion() {
        SPUtils.setAgreeYinSi(true);
        UserCenterActivity u = open();
        // Opening the account screen finishes the user center; start() then builds the account
        // activity from the intent it launched.
        click(u, R.id.my_account_layout);
        assertTrue(u.isFinishing());
        AccountActivity a = start(u, AccountActivity.class);

        click(a, R.id.tv_cancel_agreement);
        // getIntExtra's default of 0 would show the extra was missing; the agreement link passes
        // type 4.
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));
        click(a, R.id.tv_account_del);
        confirmDialog();
        waitFor(a::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        // Deletion removes the user from the server's store and clears local session data, while
        // consent survives and a LogoutEvent is posted just as for a plain logout.
        assertFalse(server.snapshot().getAsJsonObject("users").has("10001"));
        assertEquals("", pref("uid"));
        assertTrue(SPUtils.getAgreeYinSi());
        assertEquals(1, logouts);
    }

    @Test
    public void aboutUs() throws Exception {
        UserCenterActivity u = open();
        click(u, R.id.privacy_layout);
        Intent privacy = shadowOf(u).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // PrivacyActivity is reached with a different type extra from each entry: 1 from this row,
        // 3 from the licence row, 4 from the account screen.
        assertEquals(1, privacy.getIntExtra("type", 0));
        click(u, R.id.about_us_layout);
        AboutUsActivity a = start(u, AboutUsActivity.class);
        // The expected version is read from the installed package info, so the check follows
        // whatever versionName the build sets.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("当前版本 v" + version, text(a, R.id.tv_version));
        click(a, R.id.version_layout);
        assertEquals(VersionListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.licence_layout);
        Intent licence = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals(3, licence.getIntExtra("type", 0));
    }

    @Test
    public void versionHistory() {
        VersionListActivity a = Robolectric.buildActivity(VersionListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        // The list fills asynchronously; two rows are expected, with 1.0.0 above 1.1.0.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("1.0.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_version)).getText().toString());
        assertEquals("1.1.0", ((TextView) list.getChildAt(1).findViewById(R.id.tv_version)).getText().toString());
    }
}
