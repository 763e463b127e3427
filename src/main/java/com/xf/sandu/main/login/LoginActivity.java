/*
 * Drives the login screen. initUI reads the push registration ID, shows password or code login and
 * draws a QR code from that ID. Password or code login, device activation and a QR scan that
 * returns a uid all call loginSuccess, which stores the user, posts LoginSuccessEvent and queues
 * push tag and alias messages. Registering returns to password login with the phone filled in, and
 * activation switches to the phone-binding panel. The QR poll runs on mHandler every two seconds
 * only while the login panel shows and the screen is resumed; every network callback arrives on
 * the main thread through mRxManager.
 */
package com.xf.sandu.main.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xf.sandu.R;
import com.xf.sandu.bean.RegisterBean;
import com.xf.sandu.bean.UserInfoBean;
import com.xf.sandu.bean.event.LoginSuccessEvent;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.jpush.JPushHandler;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.main.base.Constant;
import com.xf.sandu.utils.MACAdress;
import com.xf.sandu.utils.MethodHelper;
import com.xf.sandu.utils.QRCode;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.UtilHelper;
import com.xf.sandu.view.CountDownTimerHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.Observable;

/**
 * 登录页: 密码登录 / 验证码登录, 注册, 微信扫码登录, 设备激活和绑定手机号.
 * Only one of login_layout, register_layout and binding_layout is shown at a time. The views are
 * bound by the checked-in LoginActivity_ViewBinding, so the fields must stay non-private.
 */
public class LoginActivity extends BaseActivity {

    TextView lTitleText;
    TextView typeText;
    EditText lmobileEditText;
    EditText lpwdEditText;
    EditText lcodeEditText;
    ImageView lhideBtn;
    ImageView ldeleteBtn;
    TextView loginButton;
    LinearLayout loginpwdLayout;
    LinearLayout logincodeLayout;
    LinearLayout loginLayout;
    /**
     * One countdown helper per code button (login, register, binding); onDestroy cancels whichever
     * is still running.
     */
    CountDownTimerHelper mLDownTimerHelper;
    EditText rmobileEditText;
    EditText rpwdEditText;
    EditText rcodeEditText;
    ImageView rhideBtn;
    ImageView rdeleteBtn;
    TextView registerButton;
    LinearLayout registerLayout;
    ImageView scanImg;
    TextView descText;
    ProgressBar mProgressBar;
    CountDownTimerHelper mRDownTimerHelper;
    /**
     * Agreement boxes of the login and register panels; checkPhone refuses the action while the
     * box is unticked.
     */
    CheckBox mCheckBox_login;
    CheckBox mCheckBox_regist;
    LinearLayout activate_layout;
    LinearLayout binding_layout;
    EditText phoneNumberEdt;
    EditText codeNumberEdt;
    CountDownTimerHelper bindingCountBtn;

    /**
     * true: 密码登录, false: 验证码登录
     */
    private boolean isPwdLogin = true;
    /**
     * Set once in initUI; when empty there is no QR code and no polling. It is also the value sent
     * as the push alias.
     */
    private String registrationID;
    /**
     * Created while the activity is built on the main thread, so scanRunnable runs there too.
     */
    private Handler mHandler = new Handler();
    /**
     * Reassigned on each loginSuccess; creating it replaces the static handler that the tag and
     * alias messages go to.
     */
    JPushHandler jPushHandler = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initUI() {
        //拿到极光registrationID
        registrationID = UtilHelper.getRegisterID(getApplicationContext());
        // Applies the initial isPwdLogin (true) so the password row shows first.
        showLoginType();
        showScanCode();
    }

    @Override
    protected void initListener() {
        // The clear buttons show only while their phone field has text.
        lmobileEditText.addTextChangedListener(new ClearWatcher(ldeleteBtn));
        rmobileEditText.addTextChangedListener(new ClearWatcher(rdeleteBtn));
    }

    /**
     * Handles the clicks of the login, binding and activation views; public with a View parameter
     * so it can serve as a click handler.
     */
    public void itemLoginClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_type:
                // Flips the mode; the typed phone is kept and only the input row changes.
                isPwdLogin = !isPwdLogin;
                showLoginType();
                break;
            case R.id.l_hide_btn:
                togglePwd(lpwdEditText, lhideBtn);
                break;
            case R.id.l_iv_clear:
                lmobileEditText.setText("");
                break;
            case R.id.l_count_down_button:
                // Login code: type 1 with use "2"; the binding code below uses type 2 with "1",
                // and register type 4 with an empty use.
                sendCode(lmobileEditText, mCheckBox_login, mLDownTimerHelper, 1, "2");
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.bindingCountBtn:
                // null check box: the binding panel has no agreement to tick.
                sendCode(phoneNumberEdt, null, bindingCountBtn, 2, "1");
                break;
            case R.id.bindingBtn:
                bindPhone();
                break;
            case R.id.go_register:
                // showPanel also stops the QR poll, since it restarts it only for the login panel.
                showPanel(registerLayout);
                break;
            case R.id.tv_fuwu:
            case R.id.tv_fuwu_two:
                openAgreement(2);
                break;
            case R.id.tv_yinsi_one:
            case R.id.tv_yinsi_two:
                openAgreement(1);
                break;
            case R.id.tv_activate:
                activateDevice();
                break;
            // Skipping the binding keeps the login the activation already made.
            case R.id.jumpBtn:
            case R.id.iv_login_close:
            case R.id.ll_parent:
                activityFinish();
                break;
        }
    }

    /**
     * Handles the clicks of the register panel.
     */
    public void itemRegisterClick(View view) {
        switch (view.getId()) {
            case R.id.r_hide_btn:
                togglePwd(rpwdEditText, rhideBtn);
                break;
            case R.id.iv_register_clear:
                rmobileEditText.setText("");
                break;
            case R.id.r_count_down_button:
                sendCode(rmobileEditText, mCheckBox_regist, mRDownTimerHelper, 4, "");
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.iv_register_back:
                // Going back shows the login panel and restarts the QR poll after two seconds.
                showPanel(loginLayout);
                break;
            case R.id.iv_register_close:
                activityFinish();
                break;
        }
    }

    /**
     * Title, toggle label (always the other mode) and visible input row all follow isPwdLogin.
     */
    private void showLoginType() {
        lTitleText.setText(isPwdLogin ? "密码登录" : "验证码登录");
        typeText.setText(isPwdLogin ? "验证码登录" : "密码登录");
        loginpwdLayout.setVisibility(isPwdLogin ? View.VISIBLE : View.GONE);
        logincodeLayout.setVisibility(isPwdLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows one panel and hides the other two. The QR code is polled only while the login panel
     * shows.
     */
    private void showPanel(View panel) {
        loginLayout.setVisibility(panel == loginLayout ? View.VISIBLE : View.GONE);
        registerLayout.setVisibility(panel == registerLayout ? View.VISIBLE : View.GONE);
        binding_layout.setVisibility(panel == binding_layout ? View.VISIBLE : View.GONE);
        // Removed first so repeated calls for the login panel never leave two polls queued.
        mHandler.removeCallbacks(scanRunnable);
        if (panel == loginLayout) {
            mHandler.postDelayed(scanRunnable, 2000);
        }
    }

    private void togglePwd(EditText editText, ImageView hideBtn) {
        // The button's selected state holds the mode: selected shows plain text at full opacity,
        // unselected masks it at 40% opacity.
        boolean show = !hideBtn.isSelected();
        hideBtn.setSelected(show);
        hideBtn.setAlpha(show ? 1f : 0.4f);
        editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Keeps the cursor at the end of the text after the transformation changes.
        editText.setSelection(editText.getText().length());
    }

    private void openAgreement(int type) {
        mIntent = new Intent(mActivity, PrivacyActivity.class);
        mIntent.putExtra("type", type);
        startActivity(mIntent);
    }

    private String phoneOf(EditText editText) {
        // Trims and drops inner spaces, so " 1 2 3 " becomes "123".
        return editText.getText().toString().trim().replace(" ", "");
    }

    /**
     * Refuses an empty or malformed phone and, where the panel has one, an unticked agreement.
     */
    private boolean checkPhone(String phone, CheckBox checkBox) {
        // Checks run in this order and stop at the first failure, so only one toast shows; the
        // agreement box is checked last.
        if (TextUtils.isEmpty(phone)) {
            ShowToast(getString(R.string.Enter_the_phone_number));
            return false;
        }
        if (!UtilHelper.isMobileNO(phone)) {
            ShowToast(getString(R.string.Enter_the_correct_phone_number));
            return false;
        }
        if (checkBox != null && !checkBox.isChecked()) {
            ShowToast("请先阅读并同意服务协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * type is MethodHelper's: 1 login code, 2 binding code, 4 register code.
     */
    private void sendCode(EditText phoneEdit, CheckBox checkBox, CountDownTimerHelper timer, int type, String use) {
        String phone = phoneOf(phoneEdit);
        // A refused phone returns before the timer starts, so the button stays usable.
        if (!checkPhone(phone, checkBox)) {
            return;
        }
        // The countdown starts before the request; getCode also receives the timer.
        timer.start();
        MethodHelper.getCode(mActivity, timer, mRxManager, type, phone, use);
    }

    //密码登录 / 验证码登录
    private void login() {
        String phone = phoneOf(lmobileEditText);
        if (!checkPhone(phone, mCheckBox_login)) {
            return;
        }
        // One check for both modes: the password field in password mode, otherwise the code field.
        String secret = (isPwdLogin ? lpwdEditText : lcodeEditText).getText().toString().trim();
        if (TextUtils.isEmpty(secret)) {
            ShowToast(isPwdLogin ? "请输入密码" : "请输入验证码");
            return;
        }
        // Hides the keyboard before the loading dialog shows.
        UtilHelper.hiddenSoftInput(mActivity, lmobileEditText);
        showLoginLoading("正在登录中。。。");
        // Both requests send phone, secret, Constant.SOURCE and the registration ID, and reply
        // with the same user type.
        Observable<BaseResponse<UserInfoBean>> observable = isPwdLogin
                ? Api.getInstance().pwdLogin(phone, secret, Constant.SOURCE, registrationID)
                : Api.getInstance().codeLogin(phone, secret, Constant.SOURCE, registrationID);
        mRxManager.add(observable, new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> response) {
                dismissLoading();
                // The user is saved and the event posted before the screen closes.
                loginSuccess(response.getData());
                activityFinish();
            }

            @Override
            public void onFailure(int code, String message) {
                // The dialog is dismissed on both paths, so after a failure the form can be tried
                // again.
                dismissLoading();
                ShowToast(message);
            }
        }));
    }

    //注册
    private void register() {
        String phone = phoneOf(rmobileEditText);
        String code = rcodeEditText.getText().toString().trim();
        String pwd = rpwdEditText.getText().toString().trim();
        // The phone is checked first, then the code, then the password; each failure returns after
        // one toast.
        if (!checkPhone(phone, mCheckBox_regist)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ShowToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ShowToast("请输入密码");
            return;
        }
        showLoginLoading("正在注册。。。");
        // The wrapper's parameter names are swapped: its fields are tel, checkCode, pwd in this
        // order.
        mRxManager.add(Api.getInstance().toRegister(phone, code, pwd),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RegisterBean> response) {
                        dismissLoading();
                        ShowToast("注册成功，请登录");
                        // Back to password login with the new number filled in.
                        lmobileEditText.setText(phone);
                        // Forces password mode, since the new account has just set a password.
                        isPwdLogin = true;
                        showLoginType();
                        // Hides the register panel and restarts the QR poll.
                        showPanel(loginLayout);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoading();
                        ShowToast(message);
                    }
                }));
    }

    //设备激活: the device logs in by its MAC; a phone can then be bound to it
    private void activateDevice() {
        showLoginLoading("正在激活。。。");
        // The device is identified by its hardware MAC address.
        mRxManager.add(Api.getInstance().checkDeviceId(MACAdress.getMacFromHardware(), "2"),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        dismissLoading();
                        loginSuccess(response.getData());
                        // The panel switch stops the QR poll; only the binding panel stays
                        // visible.
                        showPanel(binding_layout);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoading();
                        ShowToast(message);
                    }
                }));
    }

    //绑定手机号
    private void bindPhone() {
        String phone = phoneOf(phoneNumberEdt);
        // No agreement box here, so only the phone is checked.
        if (!checkPhone(phone, null)) {
            return;
        }
        String code = codeNumberEdt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ShowToast("请输入验证码");
            return;
        }
        // Fields are uid, tel, code in this order, whatever the wrapper calls them.
        mRxManager.add(Api.getInstance().bindPhone(GetData("uid"), phone, code),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        ShowToast("绑定成功");
                        // The user stored at activation is not replaced here; the screen just
                        // closes.
                        activityFinish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ShowToast(message);
                    }
                }));
    }

    /**
     * The QR code carries this device's registration ID. It is scanned with WeChat and confirmed
     * on the phone, after which ipadCheckStatus answers with the user.
     */
    private void showScanCode() {
        // Without a registration ID the spinner hides and a hint asks for phone login;
        // scanRunnable also returns early in this case.
        if (TextUtils.isEmpty(registrationID)) {
            mProgressBar.setVisibility(View.GONE);
            descText.setText("二维码获取失败，请使用手机号登录");
            return;
        }
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        // The code is 160dp wide, converted to pixels for this screen, with the app icon as its
        // logo.
        scanImg.setImageBitmap(QRCode.createQRCodeWithLogo5(registrationID, UtilHelper.dip2px(this, 160), logo));
        mProgressBar.setVisibility(View.GONE);
        descText.setText("请使用微信扫码登录");
    }

    // 每 2 秒轮询一次扫码结果
    Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // Without a registration ID there is no code to poll for.
            if (TextUtils.isEmpty(registrationID)) {
                return;
            }
            // Rescheduled before the request, like the renewal poll in UserCenterActivity.
            mHandler.postDelayed(this, 2000);
            scanLogin();
        }
    };

    private void scanLogin() {
        mRxManager.add(Api.getInstance().scanLogin(Constant.SOURCE, registrationID),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        // Stops further polling before anything else, so a later tick cannot start
                        // a second login.
                        mHandler.removeCallbacks(scanRunnable);
                        UserInfoBean bean = response.getData();
                        // A WeChat account without a phone has no uid yet: bind one first.
                        if (TextUtils.isEmpty(bean.getUid())) {
                            mIntent = new Intent(mActivity, BindPhoneActivity.class);
                            mIntent.putExtra("unionid", bean.getUnionid());
                            startActivity(mIntent);
                        } else {
                            loginSuccess(bean);
                        }
                        // Either branch closes this screen after it acts.
                        activityFinish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // Not scanned or not confirmed yet: the server's word is shown under the
                        // code and the next tick asks again.
                        descText.setText(message);
                    }
                }));
    }

    private void loginSuccess(UserInfoBean bean) {
        // Saved first, so anything reacting to the event below can already read the stored user.
        SPUtils.saveUser(bean, mActivity);
        ShowToast("登录成功");
        EventBus.getDefault().post(new LoginSuccessEvent(true));

        // The set holds the single vip value from the response.
        Set<String> set = new LinkedHashSet<>();
        set.add(bean.getVip());
        // Creating the handler here replaces the static JPushHandler.mHandler, so both messages
        // below go to a handler holding this app's context.
        jPushHandler = new JPushHandler(mActivity);
        JPushHandler.mHandler.sendMessage(JPushHandler.mHandler.obtainMessage(JPushHandler.MSG_SET_TAGS, set));
        // Both messages are only queued here; on the same looper the tags are set before the alias
        // because they were queued first.
        JPushHandler.mHandler.sendMessage(JPushHandler.mHandler.obtainMessage(JPushHandler.MSG_SET_ALIAS, registrationID));
    }

    private void activityFinish() {
        finish();
        // Must follow finish(): 0 means no enter animation, and the closing screen slides out to
        // the bottom.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the poll only if the login panel shows; onPause removed it, and the register
        // and binding panels never poll.
        if (loginLayout.getVisibility() == View.VISIBLE) {
            mHandler.postDelayed(scanRunnable, 2000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front.
        mHandler.removeCallbacks(scanRunnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the slide-out transition is still applied.
        activityFinish();
    }

    @Override
    public void onDestroy() {
        // Removes the poll so it cannot run after the screen is gone.
        mHandler.removeCallbacks(scanRunnable);
        // Only running timers are cancelled, before unbind() clears the fields.
        for (CountDownTimerHelper timer : new CountDownTimerHelper[]{mLDownTimerHelper, mRDownTimerHelper, bindingCountBtn}) {
            if (timer != null && !timer.isFinish()) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

    /**
     * Shows its clear button only while the watched text is non-empty; INVISIBLE rather than GONE
     * keeps the button's space in the layout.
     */
    private static class ClearWatcher implements TextWatcher {
        private final View clearBtn;

        ClearWatcher(View clearBtn) {
            this.clearBtn = clearBtn;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearBtn.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
