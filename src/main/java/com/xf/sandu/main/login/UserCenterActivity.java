/*
 * Shows the user's profile panel, which switches between three sections: info, nickname editing
 * and a renewal QR code. Profile, renewal and logout requests go through Api, and each
 * subscription is registered with mRxManager. initUI fetches user info and renewal data only when
 * a uid is stored. Renewal works in steps: getRenewInfo stores an order number, loads a QR image
 * and sets isSuccess, and opening the renewal section then starts runnable, which polls
 * getRenewResult until payment is confirmed, the section is closed or the screen is destroyed.
 * Choosing a head image goes through a photo picker whose result is shown and then uploaded as
 * Base64.
 */
package com.xf.sandu.main.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ccr.achenglibrary.photopicker.activity.CCRPhotoPickerActivity;
import com.xf.sandu.R;
import com.xf.sandu.bean.MemberRenewalBean;
import com.xf.sandu.bean.UserBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.main.base.MyApplication;
import com.xf.sandu.main.event.LogoutEvent;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.utils.PermissionsUtil;
import com.xf.sandu.utils.PhotoHelper;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 用户信息界面
 */

public class UserCenterActivity extends BaseActivity  {

    @BindView(R.id.iv_info_head)
    ImageView headImageView;
    @BindView(R.id.tv_info_nickname)
    TextView nicknameText;
    @BindView(R.id.vip_img)
    ImageView vipImg;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.infoLayout)
    LinearLayout infoLayout;
    @BindView(R.id.nickNameEdt)
    EditText nickNameEdt;
    @BindView(R.id.renewLayout)
    LinearLayout renewLayout;
    @BindView(R.id.renewIv)
    ImageView renewIv;

    /**
     * Drives the renewal polling; it is built with no looper argument, so runnable runs on the
     * thread that constructed the activity.
     */
    private Handler mHandler = new Handler();
    /**
     * Sent unchanged to the renew request; nothing in this class assigns it, so it stays an empty
     * string.
     */
    private String agent_key = "";
    /**
     * Set only by a successful getRenewInfo and read by getRenewResult; polling is gated on
     * isSuccess, so it is set before any poll runs.
     */
    private String orderSn;
    /**
     * Used both as the picker's activity request code and as the permission request code, so
     * onActivityResult matches it for the picker result.
     */
    private int reqCode = 101;
    /**
     * Becomes true only when the renew request returns result "1". While it is false, opening the
     * renewal section shows the QR area without starting any polling.
     */
    boolean isSuccess = false;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    protected void initUI() {
        dialog = new ProgressDialog(mActivity);
        // With no stored uid, neither request runs: the layout defaults stay visible and isSuccess
        // stays false.
        if (!(TextUtils.isEmpty(GetData("uid")))) {
            getUserInfo();
            getRenewInfo();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.privacy_layout, R.id.my_account_layout, R.id.about_us_layout, R.id.tv_info_outLogin, R.id.iv_info_close
            , R.id.ll_info_parent,R.id.ensureBtn,R.id.iv_info_head,R.id.renewCloseBtn,
            R.id.editCloseBtn,R.id.editBtn,R.id.renewBtn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_info_head:
                // With photo permissions granted, it opens the picker for a result under reqCode;
                // otherwise it only asks for the permissions under that same code.
                if (EasyPermissions.hasPermissions(this, PermissionsUtil.INSTANCE.getPhotoPerms())) {
                    startActivityForResult(CCRPhotoPickerActivity.newIntent(this, MyApplication.takePhotoDir, 1, null, false), reqCode);
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.photo_select_permission), reqCode, PermissionsUtil.INSTANCE.getPhotoPerms());
                }
                break;
            // Tapping the outer parent layout and tapping the close icon both close the screen
            // with the slide-down exit.
            case R.id.ll_info_parent:
            case R.id.iv_info_close:
                activityFinish();
                break;
            case R.id.tv_info_outLogin:
                showOutLoginDialog();
                break;
            case R.id.my_account_layout:
                mIntent = new Intent(mActivity, AccountActivity.class);
                startActivity(mIntent);
                // Unlike the About and Privacy entries, opening the account screen also finishes
                // this one.
                finish();
                break;
            case R.id.about_us_layout:
                mIntent = new Intent(mActivity, AboutUsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.privacy_layout:
                mIntent = new Intent(mActivity, PrivacyActivity.class);
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
                break;
            case R.id.editBtn:
                editLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                break;
            case R.id.editCloseBtn:
                editLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.renewBtn:
                renewLayout.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.GONE);
                if(isSuccess){
                    // The first check comes 1000 ms after the section opens; runnable then repeats
                    // every 2000 ms.
                    mHandler.postDelayed(runnable, 1000);
                }
                break;
            case R.id.renewCloseBtn:
                renewLayout.setVisibility(View.GONE);
                infoLayout.setVisibility(View.VISIBLE);
                // removeCallbacks removes every pending posting of runnable, which ends the chain.
                // A request already in flight can still return and hide the section.
                mHandler.removeCallbacks(runnable);
                break;
            case R.id.ensureBtn:
                String name = nickNameEdt.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a name made only of
                // spaces is still sent.
                if(TextUtils.isEmpty(name)){
                    ToastUtils.showCustomToast("请输入昵称");
                }else{
                    changeUserNickname(name);
                }
                break;
        }
    }
    /**
     * On result "1", it updates the label, stores the name under "name", shows the server's
     * message and returns to the info section. Other results and failures show nothing.
     */
    private void changeUserNickname(String name){
        mRxManager.add(Api.getInstance().changeUserNickname(GetData("uid"),name), new RxSubscriberCallBack<BaseResponse<Object>>(new RxApiCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object>  response) {
                if(response.getResult().equals("1")){
                    nicknameText.setText(name);
                    SaveData("name",name);
                    ToastUtils.showCustomToast(response.getMessage());
                    editLayout.setVisibility(View.GONE);
                    infoLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        }));
    }

    /**
     * Sends uid, sid and the Base64 image. On result "1", it stores the returned image URL under
     * "headImg". The picked bitmap was shown before this call, so a failure leaves it on screen
     * with only a toast.
     */
    private void changeUserHeadImg(String img){
        mRxManager.add(Api.getInstance().changeUserHead(GetData("uid"),GetData("sid"),img), new RxSubscriberCallBack<BaseResponse<UserBean>>(new RxApiCallback<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean>  response) {
               if(response.getResult().equals("1")){
                   SaveData("headImg",response.getData().getImg());
                   ToastUtils.showCustomToast(response.getMessage());
               }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showCustomToast(message);
            }
        }));
    }

    /**
     * On result "1", it records the order number and loads the QR code into renewIv. These are the
     * two preconditions for polling.
     */
    private void getRenewInfo(){
        mRxManager.add(Api.getInstance().renew(GetData("uid"),agent_key), new RxSubscriberCallBack<BaseResponse<MemberRenewalBean>>(new RxApiCallback<BaseResponse<MemberRenewalBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberRenewalBean>  response) {
                if(response.getResult().equals("1")){
                    isSuccess = true;
                    orderSn = response.getData().getOrderSn();
                    GlideHelper.INSTANCE.load(getApplicationContext(), response.getData().getCode_url(), renewIv, 7, 4);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showCustomToast(message);
            }
        }));
    }
    /**
     * The outer result "1" means the request succeeded, and the inner data result "1" means the
     * renewal is paid. Only when both hold does it stop polling, refresh user info and go back to
     * the info section. Any other answer leaves polling running, and each failure shows a toast on
     * every 2000 ms cycle.
     */
    private void getRenewResult(){
        mRxManager.add(Api.getInstance().renewResult(GetData("uid"),orderSn), new RxSubscriberCallBack<BaseResponse<MemberRenewalBean>>(new RxApiCallback<BaseResponse<MemberRenewalBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemberRenewalBean>  response) {
                if(response.getResult().equals("1")){
                    if(response.getData().getResult().equals("1")){
                        ToastUtils.showCustomToast("续费成功");
                        mHandler.removeCallbacks(runnable);
                        getUserInfo();
                        renewLayout.setVisibility(View.GONE);
                        infoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showCustomToast(message);
            }
        }));
    }

    /**
     * An isPrivilege of "1" picks the svip icon and shows the expiry line; any other value picks
     * the vip icon and hides it. The expiry text is set either way, for example privilege_time "X"
     * becomes "X到期". The privacy URL is stored under "privacy".
     */
    private void getUserInfo() {
        mRxManager.add(Api.getInstance().getUserInfo(GetData("uid")), new RxSubscriberCallBack<BaseResponse<UserBean>>(new RxApiCallback<BaseResponse<UserBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserBean> response) {
                nicknameText.setText(response.getData().getName());
                GlideHelper.INSTANCE.load(getApplicationContext(), response.getData().getImg(), headImageView, 4, 4);
                if(response.getData().getIsPrivilege().equals("1")){
                    vipImg.setImageResource(R.mipmap.icon_svip);
                    timeText.setVisibility(View.VISIBLE);
                }else{
                    vipImg.setImageResource(R.mipmap.icon_vip);
                    timeText.setVisibility(View.GONE);
                }
                SaveData("privacy",response.getData().getUserxieyiUrl());
                timeText.setText(response.getData().getPrivilege_time()+"到期");
            }

            @Override
            public void onFailure(int code, String message) {

            }
        }));
    }

    private void activityFinish() {
        finish();
        // Android applies a transition only when it is called right after finish. An enter
        // animation of 0 means the screen underneath gets no animation, while this one slides out
        // downward.
        overridePendingTransition(0, R.anim.login_slide_out_bottom);
    }

    private void outLogin()  {
        mRxManager.add(Api.getInstance().outLogin(GetData("uid")),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if(response.getResult().equals("1")){
                    ShowToast("退出登录成功");
                    // After the stored preferences are cleared, the consent flag that
                    // StartActivity reads is set to true again, so the next launch skips the
                    // consent panel.
                    SPUtils.clear(mActivity);
                    SPUtils.setAgreeYinSi(true);
                    // Notifies LogoutEvent subscribers, then resets the name and head image before
                    // closing the screen.
                    EventBus.getDefault().post(new LogoutEvent());
                    nicknameText.setText(getResources().getString(R.string.please_login));
                    headImageView.setImageResource(R.mipmap.pc_photo_08);
                    activityFinish();
                }else{
                    ShowToast(response.getMessage());
                }
            }
            @Override
            public void onFailure(int code, String message) {
                ShowToast(message);
            }
        }));
    }

    private void showOutLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the confirm button sends the logout request; cancel just dismisses the dialog.
        builder.setMessage("是否确认退出登录?").setPositiveButton("确定", (dialogInterface, which) -> outLogin()
        ).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and activityFinish then applies the
        // slide-down exit animation.
        activityFinish();
    }

    // 每 2 秒轮询一次续费结果
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // It re-posts itself before sending the request, so the chain goes on whatever the
            // response is. Only removeCallbacks stops it.
            mHandler.postDelayed(this, 2000);
            getRenewResult();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here and leaves the current head image unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == reqCode) {
            // Only the first selected path is used.
            List<String> selectedImagePaths = CCRPhotoPickerActivity.getSelectedImages(data);
            Bitmap bitmap = PhotoHelper.INSTANCE.getSmallBitmap(selectedImagePaths.get(0));
            headImageView.setImageBitmap(bitmap);
            changeUserHeadImg(PhotoHelper.INSTANCE.imgToBase64(bitmap));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the renewal polling, so no further getRenewResult request is posted after the
        // screen is destroyed.
        mHandler.removeCallbacks(runnable);
    }
}
