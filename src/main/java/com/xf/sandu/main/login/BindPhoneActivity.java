/*
 * Binds a phone number to a WeChat login that arrives as a "unionid" extra, using an SMS code. A
 * text watcher formats the phone field as "XXX XXXX XXXX", copies both fields into tel and code,
 * and enables the login button only when both are non-empty. The countdown button checks the
 * number and asks for a code. The login button sends unionid, the push registration ID, the
 * unspaced phone and the code to wxScanLogin. On success the user is saved, push tags and alias
 * are set, and the screen closes with a slide-out animation.
 */
package com.xf.sandu.main.login;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xf.sandu.R;
import com.xf.sandu.bean.UserInfoBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.jpush.JPushHandler;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.utils.MethodHelper;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.UtilHelper;
import com.xf.sandu.view.CountDownTimerHelper;

import java.util.LinkedHashSet;
import java.util.Set;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_login_phone)
    EditText lmobileEditText;
    @BindView(R.id.et_login_code)
    EditText lcodeEditText;
    @BindView(R.id.l_iv_clear)
    ImageView ldeleteBtn;
    @BindView(R.id.tv_login)
    TextView loginButton;
    @BindView(R.id.ll_login_code)
    LinearLayout logincodeLayout;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.l_count_down_button)
    CountDownTimerHelper mLDownTimerHelper;


    /**
     * Phone text as shown, formatting spaces included; set only by the text watcher, so it stays
     * null until either field changes.
     */
    private String tel;
    /**
     * Trimmed code text, also written only by the text watcher.
     */
    private String code;
    private String unionid;

    JPushHandler jPushHandler = null;
    String registrationID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_dialog;
    }


    @Override
    protected void initUI() {
        // Without the extra, unionid stays null and is passed as null to wxScanLogin.
        if (getIntent().hasExtra("unionid")) {
            unionid = getIntent().getStringExtra("unionid");
        }
        dialog = new ProgressDialog(mActivity);
    }

    @Override
    protected void initListener() {
        // One watcher serves both fields, because it rereads both fields on every change no matter
        // which one fired.
        lmobileEditText.addTextChangedListener(LogintextWatcher);
        lcodeEditText.addTextChangedListener(LogintextWatcher);

        //拿到极光registrationID
        registrationID = UtilHelper.getRegisterID(getApplicationContext());
    }




    @OnClick({R.id.l_iv_clear, R.id.tv_login,
            R.id.l_count_down_button, com.luck.picture.lib.R.id.back, R.id.ll_parent, R.id.iv_login_close})
    public void itemLoginClick(View view) {
        switch (view.getId()) {
            case R.id.l_iv_clear:
                lmobileEditText.setText("");
                lcodeEditText.setText("");
                break;
            case R.id.tv_login:
                dialog.setMessage("正在登录中。。。");
                dialog.show();
                codeLogin();
                break;
            case R.id.l_count_down_button:
                // Strips all spaces, including the ones the watcher inserts, before validating.
                String phone = lmobileEditText.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ShowToast(getString(R.string.Enter_the_phone_number));
                    return;
                }
                if (!UtilHelper.isMobileNO(phone)) {
                    ShowToast(getString(R.string.Enter_the_correct_phone_number));
                    return;
                }
                // The countdown starts before the request is sent; the timer is also handed to
                // getCode.
                mLDownTimerHelper.start();
                MethodHelper.getCode(mActivity, mLDownTimerHelper, mRxManager, 1, phone, "2");
                break;
            case com.luck.picture.lib.R.id.back:
            case R.id.ll_parent:
            case R.id.iv_login_close:
                activityFinish();
                break;
        }
    }

    private void activityFinish() {
        finish();
        // Zero enter animation, with the slide-out-bottom animation for the closing screen.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }


    //验证码登录
    private void codeLogin() {
        // The login request is registered with mRxManager; the spaces added by the watcher are
        // removed from tel before sending.
        mRxManager.add(Api.getInstance()
                        .wxScanLogin(unionid,registrationID,"2","2", tel.replace(" ", ""), code),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        dialog.dismiss();
                        // The user is saved before the push calls and before finishing, so later
                        // screens can read it.
                        SPUtils.saveUser(response.getData(), mActivity);
                        ShowToast("登录成功");
                        dialog.dismiss();

                        // The tag set holds just the user's vip value.
                        Set<String> set = new LinkedHashSet<>();
                        set.add(response.getData().getVip());
                        jPushHandler = new JPushHandler(mActivity);
                        // A new handler object is created first, then two messages go to the
                        // static handler: one sets the tags, one sets the alias to the
                        // registration ID.
                        JPushHandler.mHandler.sendMessage(
                                JPushHandler.mHandler.obtainMessage(
                                        JPushHandler.MSG_SET_TAGS, set));
                        JPushHandler.mHandler.sendMessage(
                                JPushHandler.mHandler.obtainMessage(
                                        JPushHandler.MSG_SET_ALIAS, registrationID));

                        activityFinish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the dialog is dismissed and the server message is shown; the
                        // screen stays open so the user can retry.
                        dialog.dismiss();
                        ShowToast(message);
                    }
                }));
    }

    private TextWatcher LogintextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both values are reread on each change, so tel and code always match the fields after
            // any edit.
            tel = lmobileEditText.getText().toString().trim();
            code = lcodeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                ldeleteBtn.setVisibility(View.INVISIBLE);
            } else {
                ldeleteBtn.setVisibility(View.VISIBLE);
                // Rebuilds the number with a space at positions 3 and 8 and drops any other space.
                // Example: "13812345678" becomes "138 1234 5678".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < tel.length(); i++) {
                    if (i != 3 && i != 8 && tel.charAt(i) == ' ') {
                        continue;
                    } else {
                        stringBuilder.append(tel.charAt(i));
                        // When the builder reaches length 4 or 9 and the last character is not a
                        // space, a space is inserted before that character. For example, "1381"
                        // becomes "138 1".
                        if ((stringBuilder.length() == 4 || stringBuilder.length() == 9)
                                && stringBuilder.charAt(stringBuilder.length() - 1) != ' ') {
                            stringBuilder.insert(stringBuilder.length() - 1, ' ');
                        }
                    }
                }
                // Writes back only when formatting changed the text. setText fires this watcher
                // again, but on that second pass the text is already formatted, so the recursion
                // stops.
                if (!stringBuilder.toString().equals(tel)) {
                    // Moves the cursor past an inserted space. Example: typing a fourth digit
                    // gives start=3 and before=0; the character at 3 is a space, so index becomes
                    // 5, just after "138 1". On deletion the cursor steps back instead.
                    int index = start + 1;
                    if (stringBuilder.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    lmobileEditText.setText(stringBuilder.toString());
                    lmobileEditText.setSelection(index);
                }
            }
            // Uses the values read before any reformatting; adding spaces never makes a non-empty
            // value empty, so the result is unchanged.
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) {
                loginButton.setBackgroundResource(R.drawable.order_shape_gray2);
                loginButton.setTextColor(getResources().getColor(R.color.m_charcoal_grey));
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
                loginButton.setBackgroundResource(R.drawable.button_selector_pay);
                loginButton.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops ticking after the screen is destroyed.
        if (null != mLDownTimerHelper && !mLDownTimerHelper.isFinish()) {
            mLDownTimerHelper.cancel();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityFinish();
    }
}
