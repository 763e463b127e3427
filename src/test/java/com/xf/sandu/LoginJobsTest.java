/*
 * Drives the login, WeChat binding, registration, QR and kicked-out screens against the HTTP
 * backend held in the inherited `server`. Results are checked through toasts, values saved through
 * SPUtils and the server's own records. Each test registers with the process-wide EventBus in
 * @Before and unregisters in @After, and counts LoginSuccessEvent posts in `logins`. `sendCode`
 * taps a send button and waits until the server has recorded a code for that phone, so the code
 * can be typed in as a user would.
 */
package com.xf.sandu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xf.sandu.bean.event.LoginSuccessEvent;
import com.xf.sandu.main.MainActivity;
import com.xf.sandu.main.login.BindPhoneActivity;
import com.xf.sandu.main.login.KickPeopleActivity;
import com.xf.sandu.main.login.LoginActivity;
import com.xf.sandu.utils.MACAdress;
import com.xf.sandu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static com.xf.sandu.UserJobsTest.click;
import static com.xf.sandu.UserJobsTest.shown;
import static com.xf.sandu.UserJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, WeChat phone binding and the kicked-out notice, against the backend stand-in. */
public class LoginJobsTest extends AppTest {
    /**
     * Starts at 0 in every test, because JUnit 4 creates a new test instance per test method.
     * Tests assert it is 1 after a login and 0 after a refusal.
     */
    private int logins;

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins++;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // EventBus.getDefault() is shared by the whole process. Without this, an old test instance
        // would keep receiving, and counting, events posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    private LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume, so the views are bound and
        // the screen's start-up work has been queued.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void tick(LoginActivity a, int id) {
        ((CheckBox) a.findViewById(id)).setChecked(true);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String pref(String key) {
        // The default "" makes a missing key read as an empty string. The tests use "" to mean
        // nobody is logged in.
        return (String) SPUtils.get(app, key, "");
    }

    /** The server's user with this phone. */
    private JsonObject userByTel(String tel) {
        // Scans every user in the server snapshot and returns the first one whose "tel" matches,
        // or null when none does. Each user object needs a "tel" field, or getAsString is called
        // on null.
        for (Map.Entry<String, JsonElement> u : server.snapshot().getAsJsonObject("users").entrySet()) {
            if (u.getValue().getAsJsonObject().get("tel").getAsString().equals(tel)) return u.getValue().getAsJsonObject();
        }
        return null;
    }

    /** Taps the send-code button and returns the code the server "sent". */
    private String sendCode(Activity a, int button, String tel) {
        click(a, button);
        // The code is sent after the click returns, so this waits until lastSmsCode stops being
        // null before reading it.
        waitFor(() -> server.lastSmsCode(tel) != null);
        return server.lastSmsCode(tel);
    }

    /** A WeChat account without a phone confirms the QR login; the device binds a phone to it by SMS code. */
    @Test
    public void wechatUserBindsPhoneBySmsCode() {
        // JPush is initialised so that getRegistrationID returns the id that the login screen
        // polls with. The server confirms the scan under that same id.
        JPushInterface.init(app);
        LoginActivity login = loginScreen();
        server.confirmScanWithWechat(JPushInterface.getRegistrationID(app), "wx-code-1");
        // Moves the main looper clock on by 2 seconds, so the screen's delayed poll runs and picks
        // up the confirmed scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(login::isFinishing);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The WeChat account has no phone, so the login screen finishes and hands over to
        // BindPhoneActivity with the unionid. No uid is saved yet.
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("unionid-1", intent.getStringExtra("unionid"));
        assertEquals("", pref("uid"));

        // The captured intent is reused, so the bind screen receives the same unionid extra.
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_login_phone)).setText("13900000002");
        // The phone field reformats as it is typed, 3-4-4 with spaces: "13900000002" is shown as
        // "139 0000 0002".
        assertEquals("139 0000 0002", text(a, R.id.et_login_phone));
        // The login button stays disabled until a code has been entered.
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        String code = sendCode(a, R.id.l_count_down_button, "13900000002");
        ((EditText) a.findViewById(R.id.et_login_code)).setText(code);
        assertTrue(a.findViewById(R.id.tv_login).isEnabled());
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        // After binding, the server's user with this phone carries unionid-1. The device has saved
        // that user's uid, a non-empty sid, isLogin "true" and the name.
        JsonObject user = userByTel("13900000002");
        assertEquals("unionid-1", user.get("unionid").getAsString());
        assertEquals(user.get("uid").getAsString(), pref("uid"));
        assertFalse(pref("sid").isEmpty());
        assertEquals("true", pref("isLogin"));
        assertEquals("微信用户", pref("name"));
    }

    @Test
    public void passwordLogin() {
        LoginActivity a = loginScreen();
        type(a, R.id.et_login_phone, "13800000001");
        type(a, R.id.et_login_pwd, "123456");
        // The agreement box must be ticked, or the login is refused with a toast, as
        // inputChecksAndRefusalToasts shows.
        tick(a, R.id.checkbox);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("10001", pref("uid"));
        assertEquals("true", pref("isLogin"));
        assertEquals(1, logins);
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity a = loginScreen();
        // tv_login_type switches between password and code login. One tap from the default
        // password mode shows the code row.
        click(a, R.id.tv_login_type);
        assertEquals("验证码登录", text(a, R.id.tv_login_title_text));
        assertTrue(shown(a, R.id.ll_login_code));
        type(a, R.id.et_login_phone, "13800000001");
        tick(a, R.id.checkbox);
        type(a, R.id.et_login_code, sendCode(a, R.id.l_count_down_button, "13800000001"));
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals("10001", pref("uid"));
        assertEquals(1, logins);
    }

    @Test
    public void registerBehindAgreement() {
        LoginActivity a = loginScreen();
        click(a, R.id.go_register);
        assertTrue(shown(a, R.id.register_layout));
        assertFalse(shown(a, R.id.login_layout));
        type(a, R.id.et_register_phone, "13900000003");
        // checkbox_two is not ticked yet, so the code request is refused with the agreement toast.
        click(a, R.id.r_count_down_button);
        assertEquals("请先阅读并同意服务协议和隐私政策", toast());
        tick(a, R.id.checkbox_two);
        type(a, R.id.et_register_code, sendCode(a, R.id.r_count_down_button, "13900000003"));
        type(a, R.id.et_register_pwd, "abc123");
        click(a, R.id.tv_register);
        // The registration reply arrives asynchronously, so the test waits for its toast. The
        // screen then shows password login with the phone filled in, and the server stores the
        // password as typed.
        waitFor(() -> "注册成功，请登录".equals(toast()));
        assertTrue(shown(a, R.id.login_layout));
        assertEquals("密码登录", text(a, R.id.tv_login_title_text));
        assertEquals("13900000003", text(a, R.id.et_login_phone));
        assertEquals("abc123", userByTel("13900000003").get("pwd").getAsString());
    }

    @Test
    public void qrLoginPollsUntilPhoneConfirms() {
        JPushInterface.init(app);
        LoginActivity a = loginScreen();
        assertEquals("请使用微信扫码登录", text(a, R.id.desc_text));
        // The QR image is already in place when setup() returns, before any poll has run.
        assertNotNull(((ImageView) a.findViewById(R.id.scan_img)).getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 seconds the first poll has run with nothing confirmed, so the description
        // changes and no uid is saved.
        waitFor(() -> text(a, R.id.desc_text).equals("等待手机扫码确认"));
        assertEquals("", pref("uid"));

        // The scan is confirmed for uid 10001. The next poll, run by the following 2-second
        // advance, logs that user in.
        server.confirmScan(JPushInterface.getRegistrationID(app), "10001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(a::isFinishing);
        assertEquals("10001", pref("uid"));
        assertEquals(1, logins);
    }

    @Test
    public void deviceActivationThenBindPhone() {
        LoginActivity a = loginScreen();
        click(a, R.id.tv_activate);
        // Activation uses the host's hardware MAC as the device id. Where none can be read, the
        // only check left is the refusal toast.
        String mac = MACAdress.getMacFromHardware();
        if (mac == null) {
            // A host without eth0 has no device id: the server's refusal is shown.
            waitFor(() -> "获取设备号失败，无法激活".equals(toast()));
            return;
        }
        waitFor(() -> shown(a, R.id.binding_layout));
        String uid = pref("uid");
        // The server's record for the newly saved uid holds the MAC as device_id.
        assertEquals(mac, server.snapshot().getAsJsonObject("users").getAsJsonObject(uid).get("device_id").getAsString());
        type(a, R.id.phoneNumberEdt, "13900000004");
        type(a, R.id.codeNumberEdt, sendCode(a, R.id.bindingCountBtn, "13900000004"));
        click(a, R.id.bindingBtn);
        waitFor(a::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(uid, userByTel("13900000004").get("uid").getAsString());
    }

    @Test
    public void inputChecksAndRefusalToasts() {
        LoginActivity a = loginScreen();
        // The input checks run in a fixed order: empty phone, short phone, agreement box,
        // password, and, in code mode, the code. Each refusal toast is asserted right after the
        // click with no waiting, so these checks run before any request is sent.
        click(a, R.id.tv_login);
        assertEquals(app.getString(R.string.Enter_the_phone_number), toast());
        type(a, R.id.et_login_phone, "1380000");
        click(a, R.id.tv_login);
        assertEquals(app.getString(R.string.Enter_the_correct_phone_number), toast());
        type(a, R.id.et_login_phone, "13800000001");
        click(a, R.id.tv_login);
        assertEquals("请先阅读并同意服务协议和隐私政策", toast());
        tick(a, R.id.checkbox);
        click(a, R.id.tv_login);
        assertEquals("请输入密码", toast());
        // One tap switches to code mode with the code field empty, so the refusal moves to the
        // code.
        click(a, R.id.tv_login_type);
        click(a, R.id.tv_login);
        assertEquals("请输入验证码", toast());

        // A wrong password reaches the server, whose refusal is shown; nobody is logged in.
        click(a, R.id.tv_login_type);
        // Switching back to password mode keeps the phone and the ticked box, so this time the
        // request reaches the server.
        type(a, R.id.et_login_pwd, "654321");
        click(a, R.id.tv_login);
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("", pref("uid"));
        assertEquals(0, logins);
    }

    @Test
    public void kickedOutNoticeLogsOut() {
        // Logs in first, so the check that the saved uid is cleared afterwards means something.
        login("10001", "s1");
        Intent intent = new Intent(app, KickPeopleActivity.class).putExtra("title", "账号下线").putExtra("content", "已在平板登录");
        KickPeopleActivity a = Robolectric.buildActivity(KickPeopleActivity.class, intent).setup().get();
        assertEquals("账号下线", text(a, R.id.title_text));
        assertEquals("已在平板登录", text(a, R.id.content_text));
        click(a, R.id.ensure);
        assertTrue(a.isFinishing());
        // Confirming finishes the notice, starts MainActivity and clears the saved uid, which logs
        // the user out.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("uid"));

        // Empty extras give the default notice.
        intent = new Intent(app, KickPeopleActivity.class).putExtra("title", "").putExtra("content", "");
        // Empty strings count as absent, so both views fall back to the built-in title and
        // message.
        KickPeopleActivity b = Robolectric.buildActivity(KickPeopleActivity.class, intent).setup().get();
        assertEquals("下线通知", text(b, R.id.title_text));
        assertEquals("您的账号正在其他设备登录，如不是您本人操作，建议您重新登录并且修改登录密码！", text(b, R.id.content_text));
    }
}
