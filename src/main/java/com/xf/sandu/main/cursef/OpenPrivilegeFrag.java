/*
 * Shows a web page, whose URL is passed in the arguments, inside an AgentWeb view and links it to
 * EventBus in both directions. getInstance stores the URL, and initUI registers for events, reads
 * the URL back and builds the web view in contentLayout. It also exposes a JavaScript bridge named
 * "android". The close button and the page's openSuperVipAndroid call both post a
 * CourseDetailEvent, with codes -2 and -3, for whichever subscriber handles it. An
 * OpenPrivilegeEvent reloads the page.
 */
package com.xf.sandu.main.cursef;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.xf.sandu.R;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.main.event.CourseDetailEvent;
import com.xf.sandu.main.event.OpenPrivilegeEvent;
import com.xf.sandu.web.UIController;
import com.xf.sandu.web.WPermissionInterceptor;
import com.xf.sandu.web.client.MiddlewareChromeClient;
import com.xf.sandu.web.client.MiddlewareWebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class OpenPrivilegeFrag extends BaseFragment {

    private String url;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Stays null until loadUrl builds it from initUI, which is why onDestroy checks it before
     * destroying the web view.
     */
    private AgentWeb mAgentWeb = null;


    public static OpenPrivilegeFrag getInstance(String _url) {
        OpenPrivilegeFrag webFragment = new OpenPrivilegeFrag();
        Bundle bundle = new Bundle();
        // The URL goes into the bundle, so each instance keeps its own; initUI reads it when the
        // view is built.
        bundle.putString("url", _url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_privilege;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initUI() {
        // Registering here and unregistering in onDestroy means onEvent receives
        // OpenPrivilegeEvent only while the fragment exists.
        EventBus.getDefault().register(this);
        url = getArguments().getString("url");
        loadUrl(url);
    }

    @OnClick({R.id.close})
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            // -2 is the code for the close button; the subscriber, not this class, decides what it
            // does.
            EventBus.getDefault().post(new CourseDetailEvent(-2));
        }
    }

    /**
     * MAIN delivery runs the reload on the UI thread, where WebView calls must be made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenPrivilegeEvent event) {
        mAgentWeb.getWebCreator().getWebView().reload();
    }

    private void loadUrl(String url) {
        // Builds a web view that fills contentLayout (-1 is MATCH_PARENT on both sides). It has a
        // red progress bar of height 2, strict security checks, a custom error layout, unknown
        // URLs intercepted and opening other pages disallowed. It then starts loading url.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.RED, 2) //默认进度条颜色
                .setPermissionInterceptor(new WPermissionInterceptor()) //权限拦截
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(mActivity))
                .setMainFrameErrorView(R.layout.layout_network_view, -1) //自定义错误界面
                .useMiddlewareWebChrome(new MiddlewareChromeClient())
                .useMiddlewareWebClient(new MiddlewareWebViewClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach AndroidInterface under the name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    class AndroidInterface {

        /**
         * Posting through the main looper means EventBus subscribers receive the event as if it
         * were sent from the UI thread.
         */
        private Handler deliver = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void openSuperVipAndroid(final String data) {
            // The page's data string is passed on unchanged with code -3.
            deliver.post(() -> EventBus.getDefault().post(new CourseDetailEvent(-3, data)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The web view goes with the fragment (it holds the pages and the JS bridge); none is
        // built until initUI.
        if (mAgentWeb != null) mAgentWeb.getWebCreator().getWebView().destroy();
    }
}
