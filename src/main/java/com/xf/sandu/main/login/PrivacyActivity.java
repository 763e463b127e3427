/*
 * Shows one legal text chosen by the integer extra "type" in the launching Intent. initUI sets the
 * title and starts one of three requests through mRxManager. Each request renders the returned
 * HTML in mARichEditor when the response result is "1", and shows the server message as a toast on
 * failure. The close icon (through click) and the back key both leave through activityFinish,
 * which plays a slide-out animation. PrivacyActivity_ViewBinding must fill mARichEditor and
 * tv_title before initUI runs, since initUI writes to tv_title.
 */
package com.xf.sandu.main.login;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ccr.library.view.ARichEditor;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.xf.sandu.R;
import com.xf.sandu.bean.UserAgreementBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.web.UIController;
import com.xf.sandu.web.WPermissionInterceptor;
import com.xf.sandu.web.client.MiddlewareChromeClient;
import com.xf.sandu.web.client.MiddlewareWebViewClient;

public class PrivacyActivity extends BaseActivity {

    /**
     * Filled by the view binding; receives the HTML from whichever request initUI started.
     */
    ARichEditor mARichEditor;
    LinearLayout contentLayout;
    TextView tv_title;
    private String url = "";
    /**
     * Stays null until loadUrl runs.
     */
    private AgentWeb mAgentWeb = null;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_dialog;
    }

    @Override
    protected void initUI() {
        // type defaults to 1 when the extra is absent; a value outside 1–4 matches no case, so the
        // title stays unchanged and no request is sent.
        mIntent = getIntent();
        int type = mIntent.getIntExtra("type", 1);
        switch (type) {
            case 1:
                tv_title.setText("隐私政策");
                // Types 1 and 3 share getUserXieyi and differ only in the string passed; types 2
                // and 4 each use their own endpoint.
                getUserXieyi("6");
                break;
            case 2:
                tv_title.setText("服务协议");
                getRegXieyie();
                break;
            case 3:
                tv_title.setText("证照信息");
                getUserXieyi("2");
                break;
            case 4:
                tv_title.setText("注销协议");
                getLogoutXieyie();
                break;
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the close icon is handled; any other id does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_info_close:
                activityFinish();
                break;
        }
    }


    /**
     * Places the web view in contentLayout at MATCH_PARENT in both directions. Pages may
     * not open other pages, and unknown URL schemes are intercepted instead of handed off.
     */
    private void loadUrl(String string) {
        // createAgentWeb builds the web view inside contentLayout with a red 2-pixel progress
        // indicator, ready finishes setup, and go loads the given address; a main-frame error
        // shows layout_network_view.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(Color.RED, 2)
                .setPermissionInterceptor(new WPermissionInterceptor())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(mActivity))
                .setMainFrameErrorView(R.layout.layout_network_view, -1)
                .useMiddlewareWebChrome(new MiddlewareChromeClient())
                .useMiddlewareWebClient(new MiddlewareWebViewClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(string);
    }

    /**
     * overridePendingTransition runs after finish, so this screen slides out downward; the 0 means
     * no enter animation for the screen beneath.
     */
    private void activityFinish() {
        finish();
        overridePendingTransition(0,R.anim.login_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activityFinish();
    }

    private void getLogoutXieyie(){
        mRxManager.add(Api.getInstance().geLogoutXieyie(),
                new RxSubscriberCallBack<BaseResponse<UserAgreementBean>>(new RxApiCallback<BaseResponse<UserAgreementBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<UserAgreementBean> response) {
                        // Only a result of "1" fills the editor; any other result leaves it
                        // unchanged and shows no message, unlike onFailure.
                        if (response.getResult().equals("1")){
                            mARichEditor.setHtml(response.getData().getContent());
                        }

                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        ShowToast(msg);
                    }

                }));
    }
    // type "6": privacy policy, type "2": license information
     private void getUserXieyi(String type){
        // Handles success and failure the same way as the other two request methods; only the Api
        // call differs.
        mRxManager.add(Api.getInstance().getUserXieyi(type),
                new RxSubscriberCallBack<BaseResponse<UserAgreementBean>>(new RxApiCallback<BaseResponse<UserAgreementBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<UserAgreementBean> response) {
                        if (response.getResult().equals("1")){
                            mARichEditor.setHtml(response.getData().getContent());
                        }


                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        ShowToast(msg);
                    }

                }));
    }


    /**
     * Used for type 2, the service agreement.
     */
    private void getRegXieyie(){
        mRxManager.add(Api.getInstance().getRegXieyie(),
                new RxSubscriberCallBack<BaseResponse<UserAgreementBean>>(new RxApiCallback<BaseResponse<UserAgreementBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<UserAgreementBean> response) {
                        if (response.getResult().equals("1")){
                            mARichEditor.setHtml(response.getData().getContent());
                        }

                    }

                    @Override
                    public void onFailure(int status, String msg) {
                        ShowToast(msg);
                    }

                }));
    }


}
