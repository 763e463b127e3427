/*
 * Lets the user close the account screen, open an agreement page, or delete the account after a
 * confirmation dialog. A successful deletion clears all stored preferences, restores the
 * privacy-agreement flag, posts a LogoutEvent and closes the screen. Every exit path goes through
 * activityFinish, so the screen always leaves with the same slide-out animation.
 */
package com.xf.sandu.main.login;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.xf.sandu.R;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.main.event.LogoutEvent;
import com.xf.sandu.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的账户: 注销协议和注销账号. There is no checked-in binding for this screen, so the views are
 * looked up here and their clicks come to onClick.
 */
public class AccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initListener() {
        // Each of these four ids must exist in activity_account, because findViewById would return
        // null and setOnClickListener would then throw.
        for (int id : new int[]{R.id.ll_account_parent, R.id.iv_info_close, R.id.tv_cancel_agreement, R.id.tv_account_del}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the outer parent layout closes the screen, just as the close icon does.
            case R.id.ll_account_parent:
            case R.id.iv_info_close:
                activityFinish();
                break;
            case R.id.tv_cancel_agreement:
                mIntent = new Intent(mActivity, PrivacyActivity.class);
                mIntent.putExtra("type", 4);
                startActivity(mIntent);
                break;
            case R.id.tv_account_del:
                showAccountDelDialog();
                break;
        }
    }

    private void showAccountDelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the positive button calls accountDel; the negative button just dismisses the
        // dialog, so nothing is sent to the server.
        builder.setMessage("注销后账号信息将无法恢复，是否确认注销?").setPositiveButton("确定", (dialogInterface, which) -> accountDel()
        ).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.create().show();
    }

    //注销账号
    private void accountDel() {
        // Fields are uid and type in this order; type "2" is this app's source, as elsewhere.
        mRxManager.add(Api.getInstance().accountDel(GetData("uid"), "2"),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        ShowToast("注销成功");
                        // The same order as logout in UserCenterActivity: clear wipes the privacy
                        // agreement too, so it is set again afterwards.
                        SPUtils.clear(mActivity);
                        SPUtils.setAgreeYinSi(true);
                        EventBus.getDefault().post(new LogoutEvent());
                        activityFinish();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // The message comes from the failure callback and is shown unchanged.
                        ShowToast(message);
                    }
                }));
    }

    private void activityFinish() {
        finish();
        // There is no enter animation for the screen below, and the exit uses the same
        // slide-out-bottom animation that makeAppBackToLogin uses when opening the login screen.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the default back handling so that the back key also ends with the
        // slide-out animation.
        activityFinish();
    }
}
