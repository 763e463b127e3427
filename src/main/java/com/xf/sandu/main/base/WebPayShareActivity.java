/*
 * Shows a web page in a WebView and adds a QR-code payment panel that the page's script can open
 * for the super VIP purchase. The page calls methods on an object exposed to script as "android".
 * openSuperVipAndroid stores the price and posts a message to a main-thread handler, which shows
 * the panel and the amount, then requests an order and its code image. Once the code arrives, a
 * runnable checks the order status every second through the Rx manager. It stops when the server
 * reports success or when the panel is closed. The hardware back key first closes the panel, then
 * steps back in web history, then leaves.
 */
package com.xf.sandu.main.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xf.sandu.R;
import com.xf.sandu.bean.CourseIsPay;
import com.xf.sandu.bean.GetSuperVipCodeBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.event.CourseDetailEvent;
import com.xf.sandu.utils.GlideHelper;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.UtilHelper;

import org.greenrobot.eventbus.EventBus;

public class WebPayShareActivity extends BaseActivity {

    ImageView imgBack;
    LinearLayout ll_back;
    TextView tv_title;
    TextView tvSetSubmit;
    LinearLayout llCourseTitle;
    WebView mWebView;
    private String shareWebUrl;
    private String url;
    private String title;
    private long exitTime = 0;
    private String openType = "";
    TextView tvPayMoney;
    ImageView ivPayClose;
    ImageView payCode;
    LinearLayout llPayParent;
    private String vip_prices;
    private String ordernum;
    /**
     * Script-bridge methods run on a WebView thread rather than the UI thread, so panel work is
     * routed through this Handler. It is created on the main thread during construction.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only while no payment panel is open, so one poll runs at a time for one order.
            if (msg.what==1 && !llPayParent.isShown()){
                UtilHelper.isShow(mActivity,llPayParent,true);
                tvPayMoney.setText("需付金额 ¥ "+vip_prices);
                getSuperVipCode();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.webactivity;
    }

    @Override
    protected void initUI() {
        if(getIntent().hasExtra("url")){
            url = getIntent().getStringExtra("url");
        }else {
            url = "";
        }
        if(getIntent().hasExtra("name")){
            title = getIntent().getStringExtra("name");
        }else {
            title="";
        }
        if(getIntent().hasExtra("shareUrl")){
            shareWebUrl = getIntent().getStringExtra("shareUrl");
        }else {
            shareWebUrl="";
        }
        // The marker is appended to the existing user agent rather than replacing it.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Name/ZaiYa");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // The bridge object is added only on API 17 and up, where only @JavascriptInterface
        // methods are reachable from script. Below API 10 the built-in searchBoxJavaBridge_ object
        // is removed instead, and levels in between get neither.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1){
            mWebView.addJavascriptInterface(new AndroidJavaScript(getApplication()), "android");
        }else if(Build.VERSION.SDK_INT< Build.VERSION_CODES.GINGERBREAD_MR1){
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        mWebView.loadUrl(url);
        // This header button steps back through history or finishes. Unlike the hardware back key,
        // it does not close an open payment panel first.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack())
                {
                    mWebView.goBack();
                }
                else
                {
                    finish();

                }
            }
        });

        // Both tests check the same thing. A missing "name" extra was set to "" above, so it also
        // gets the default heading.
        if(title.isEmpty()|| title.equals("")){
            tv_title.setText("详情");
        }else{
            tv_title.setText(title);
        }
    }
    @Override
    protected void initListener() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The order matters: an open panel takes the back press first, then web history, then the
        // default handling that leaves the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK && llPayParent.isShown()){
            UtilHelper.isShow(mActivity,llPayParent,false);
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK&&mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private Handler mHandler=new Handler();
    private boolean run=true;
    /**
     * Asks whether the order in ordernum is paid. On "1" it broadcasts the success action and
     * posts an event with the position stored under curPayPosition (default 0). It then closes the
     * panel and finishes. Any other answer re-schedules the check one second later, but only while
     * the panel is visible. Closing the panel therefore ends the loop, and so does a failed
     * request, because onFailure does not re-schedule.
     */
    public void superVipIsPay() {
        mRxManager.add(Api.getInstance().superVipIsPay(ordernum), new RxSubscriberCallBack<BaseResponse<CourseIsPay>>(new RxApiCallback<BaseResponse<CourseIsPay>>() {
            @Override
            public void onSuccess(BaseResponse<CourseIsPay> data) {
                if (data.getData().getIs_success().equals("1")){
                    Intent intent=new Intent();
                    intent.setAction("OPEN_SUPER_VIP_SUCCESS");
                    sendBroadcast(intent);
                    ShowToast("购买成功");
                    EventBus.getDefault().post(new CourseDetailEvent((int)SPUtils.get(mActivity,"curPayPosition",0)));
                    closePopu();
                    finish();
                }else if (llPayParent.isShown()) {
                    mHandler.postDelayed(task, 1000);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ShowToast(getResources().getString(R.string.net_error2));
            }
        }));

    }
    // Polls the payment state of the current order.
    private final Runnable task= new Runnable() {
        @Override
        public void run() {
            if (run) {
                // onDestroy nulls mHandler, so a run that was already queued does not start a
                // request after teardown.
                if (mHandler != null) {
                    superVipIsPay();
                }
            }

        }};
    /**
     * Requests an order and code image for the stored uid. On result "1" it keeps the order number
     * for polling, loads the code into payCode and starts the first status check after 1000 ms.
     * With any other result the panel stays open with no image and no polling. A failure only
     * shows a toast.
     */
    public void getSuperVipCode() {
        RxSubscriberCallBack<BaseResponse<GetSuperVipCodeBean>> subscriber = new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<GetSuperVipCodeBean>>() {
            @Override
            public void onSuccess(BaseResponse<GetSuperVipCodeBean> data) {
                if (data.getResult().equals("1")) {
                    ordernum= data.getData().getOrderSn();
                    GlideHelper.INSTANCE.load(getApplicationContext(),data.getData().getCode_url(), payCode, 7, 4.0f);
                    mHandler.postDelayed(task, 1000);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ShowToast(getResources().getString(R.string.net_error2));
            }
        });
        mRxManager.add(Api.getInstance().getSuperVipCode(GetData("uid"),"1"), subscriber);
    }
    private class AndroidJavaScript {
        Context mContxt;
        public  AndroidJavaScript(Context c) {
            mContxt = c;
        }

        /**
         * Marks the open type and shows a login prompt when the page passes non-empty data while
         * the stored isLogin flag is not "true".
         */
        @JavascriptInterface
        public void returnAndroid(String data) {
            openType = "1";
            if(!data.isEmpty() && !data.equals("") && !GetData("isLogin").equals("true")){
                ShowToast(getString(R.string.no_login));
            }
        }

        @JavascriptInterface
        public void openVipAndroid(String prices) {
            openType = "1";
            vip_prices = prices;
            // The 1500 ms gate only refreshes exitTime here. Nothing else is triggered.
            if(System.currentTimeMillis() - exitTime > 1500){
                exitTime = System.currentTimeMillis();
            }
        }
        @JavascriptInterface
        public void openSuperVipAndroid(String prices) {
            openType = "2";
            vip_prices = prices;
            // Throttles repeated calls. exitTime starts at 0, so the first call passes. If that
            // call was at time t, a call at t+1000 is ignored and one at t+2000 passes. exitTime
            // is shared with the other bridge methods, so their calls also delay this one.
            if(System.currentTimeMillis() - exitTime > 1500){
                exitTime = System.currentTimeMillis();
                Message message=new Message();
                message.what=1;
                handler.sendMessage(message);
            }
        }


        @JavascriptInterface
        public void openShareAndroid(String share_title,String share_content,String share_link) {

            if(System.currentTimeMillis() - exitTime > 1500){
                exitTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Cancels the pending check before hiding the panel. A request already in flight then sees the
     * panel hidden in its callback and does not schedule another.
     */
    private void closePopu(){
        if(llPayParent.isShown()){
            mHandler.removeCallbacks(task);
            UtilHelper.isShow(mActivity,llPayParent,false);
        }
    }
    /**
     * The view binding calls this for the close icon and the panel container. Only the icon has a
     * case here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_close:
                closePopu();
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_pay_close:
                closePopu();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if(handler!=null){
            handler=null;
        }
        if(mHandler!=null){
            mHandler.removeCallbacks(task);
            mHandler=null;
        }
        if(runnable!=null){
            runnable=null;
        }
        super.onDestroy();
    }
}
