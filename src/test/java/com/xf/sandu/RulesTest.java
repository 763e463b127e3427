/*
 * Checks the app's HTTP result handling, video-URL decoding and several helper rules by calling
 * them directly instead of through screens. `call` subscribes an Observable through RxManager and
 * RxSubscriberCallBack, as the screens do, then waits until either callback has stored a value. A
 * success gives the reply object and a failure gives its message text. The remaining tests cover
 * keyed auto-dispose against a hand-driven lifecycle, LiveData creation off the main thread, and
 * the four SMS-code request types together with the countdown button.
 */
package com.xf.sandu;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.MutableLiveData;

import com.plv.foundationsdk.component.livedata.PLVLiveDataExt;
import com.plv.foundationsdk.rx.PLVRxAutoDispose;
import com.plv.foundationsdk.rx.PLVRxAutoDispose.AutoDisposeKey;
import com.xf.sandu.bean.CourseDetailBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxManager;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.utils.Base64Util;
import com.xf.sandu.utils.MethodHelper;
import com.xf.sandu.view.CountDownTimerHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, through the app's own code. */
public class RulesTest extends AppTest {

    /** Runs the call as the screens do; the reply object, or the failure text. */
    private static Object call(Observable<?> o) {
        // A one-element array lets the anonymous callbacks write a value that the enclosing method
        // can read.
        Object[] r = new Object[1];
        new RxManager().add(o, new RxSubscriberCallBack<Object>(new RxApiCallback<Object>() {
            public void onSuccess(Object t) { r[0] = t; }
            public void onFailure(int code, String msg) { r[0] = msg; }
        }));
        // The callbacks run asynchronously, so the result is returned only after one of them has
        // stored a non-null value.
        waitFor(() -> r[0] != null);
        return r[0];
    }

    private Object lesson(String cid) {
        return call(Api.getInstance().getNewCourseDetail("10001", cid));
    }

    @Test
    public void resultRuleAndErrorTexts() {
        // Course 1011 succeeds, and the typed reply's data carries its name.
        Object ok = lesson("1011");
        assertEquals("安装与环境配置", ((BaseResponse<CourseDetailBean>) ok).getData().getName());
        assertEquals("课程不存在", lesson("999"));  // result "0": the server's message
        // a reply without "result" (the WeChat token shape on the backend host) takes the error path
        assertEquals("未知错误", call(Api.getInstance().getAccessToken("client_credential", "a", "b")));
        // With the server stopped, the request fails at the connection. The text then comes from
        // the client side, not from a server reply.
        server.stop();
        assertEquals("无法连接到服务器，请检查你的网络或稍后重试!", lesson("1011"));
    }

    @Test
    public void videoUrlProtocol() {
        String enc = ((BaseResponse<CourseDetailBean>) lesson("1012")).getData().getCourse_url();
        // getUrl turns the encoded course_url back into a plain URL. An empty input still gives
        // "null.mp4". Changing the last character to 'x' throws NumberFormatException, so part of
        // the encoded text is parsed as a number.
        assertEquals("http://127.0.0.1/video/1012.mp4", Base64Util.getUrl(enc, app));
        assertEquals("null.mp4", Base64Util.getUrl("", app));
        assertThrows(NumberFormatException.class, () -> Base64Util.getUrl(enc.substring(0, enc.length() - 1) + "x", app));
    }

    @Test
    public void keyedAutoDispose() {
        LifecycleOwner owner = new LifecycleOwner() {
            // LifecycleRegistry needs its owner when it is built, so the anonymous owner passes
            // itself.
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            public Lifecycle getLifecycle() { return registry; }
        };
        LifecycleRegistry life = (LifecycleRegistry) owner.getLifecycle();
        // Moves the lifecycle to RESUMED, so later bindings attach to a live owner.
        life.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        AutoDisposeKey key = AutoDisposeKey.autoDisposeKey(owner, "poll");
        Disposable first = Disposables.empty(), second = Disposables.empty(), plain = Disposables.empty();
        PLVRxAutoDispose.autoDispose(first, owner, key);
        PLVRxAutoDispose.autoDispose(first, owner, key);  // same binding again: nothing changes
        assertFalse(first.isDisposed());
        // A new key with the same owner and the same "poll" name counts as the same slot. Binding
        // `second` to it disposes `first`.
        PLVRxAutoDispose.autoDispose(second, owner, AutoDisposeKey.autoDisposeKey(owner, "poll"));
        assertTrue(first.isDisposed());
        // A binding with no key is separate from keyed slots, so it neither replaces nor is
        // replaced by them.
        PLVRxAutoDispose.autoDispose(plain, owner);
        assertFalse(second.isDisposed() || plain.isDisposed());
        // ON_DESTROY disposes everything still bound and removes every observer, so none are left
        // registered.
        life.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(second.isDisposed() && plain.isDisposed());
        assertEquals(0, life.getObserverCount());
    }

    @Test
    public void liveDataDefaultOnAndOffMainThread() throws Exception {
        assertEquals("a", PLVLiveDataExt.mutableLiveData("a").getValue());
        MutableLiveData<?>[] off = new MutableLiveData<?>[1];
        // Off the main thread the initial value is not set during the call. It stays null until
        // the main looper runs, and only then reads "b".
        Thread t = new Thread(() -> off[0] = PLVLiveDataExt.mutableLiveData("b"));
        t.start();
        t.join();
        assertNull(off[0].getValue());
        ShadowLooper.idleMainLooper();
        assertEquals("b", off[0].getValue());
    }

    @Test
    public void smsCodeTypesAndFailure() {
        CountDownTimerHelper timer = new CountDownTimerHelper(app, null);
        timer.setText("获取验证码");
        // Types 1 to 4 each request a code for their own phone, "13900000001" to "13900000004", so
        // lastSmsCode can be checked per type.
        for (int type = 1; type <= 4; type++) {
            String tel = "1390000000" + type;
            int shown = ShadowToast.shownToastCount();
            MethodHelper.getCode(app, timer, new RxManager(), type, tel, "1");
            // The toast count is taken before each call and the test waits for it to grow, so the
            // latest toast belongs to this request.
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals("验证码已发送，请查收", ShadowToast.getTextOfLatestToast());
            assertNotNull(server.lastSmsCode(tel));
        }
        // After start() and one looper pass, the button shows the first countdown value, "60s".
        timer.start();
        ShadowLooper.idleMainLooper();
        assertEquals("60s", timer.getText().toString());
        int shown = ShadowToast.shownToastCount();
        // "123" is not a valid phone. The refusal stops the running countdown, so the button is
        // enabled, finished and shows its original text again.
        MethodHelper.getCode(app, timer, new RxManager(), 1, "123", "1");
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(timer.isEnabled() && timer.isFinish());
        assertEquals("获取验证码", timer.getText().toString());
    }
}
