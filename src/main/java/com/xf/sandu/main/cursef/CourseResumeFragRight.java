package com.xf.sandu.main.cursef;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.xf.sandu.R;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.web.UIController;
import com.xf.sandu.web.WPermissionInterceptor;
import com.xf.sandu.web.client.MiddlewareChromeClient;
import com.xf.sandu.web.client.MiddlewareWebViewClient;

/**
 * Intro web page for the Right layout. The address comes from the arguments.
 */
public class CourseResumeFragRight extends BaseFragment {

    LinearLayout contentLayout;
    private String resume;
    private AgentWeb mAgentWeb = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_resume;
    }

    @Override
    protected void initUI() {
        // Loads the address this instance was created with, kept with its saved state.
        resume = getArguments().getString("resume");
        loadUrl(resume);
    }

    @Override
    protected void initListener() {

    }

    public static CourseResumeFragRight getInstance(String resume) {

        CourseResumeFragRight fragment = new CourseResumeFragRight();
        Bundle bundle = new Bundle();
        bundle.putString("resume", resume);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadUrl(String resume) {

        // The -1, -1 params are MATCH_PARENT; the web view fills contentLayout. Each call builds a
        // fresh AgentWeb.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(contentLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.RED, 2)//设置进度条颜色与高度，高度单位为dp。
                .setPermissionInterceptor(new WPermissionInterceptor())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(mActivity))//自定义UI
                .setMainFrameErrorView(R.layout.layout_network_view, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新。
                .useMiddlewareWebChrome(new MiddlewareChromeClient())//设置WebChromeClient中间件。
                .useMiddlewareWebClient(new MiddlewareWebViewClient())//设置WebViewClient中间件。
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许跳转到其他应用打开页面。
                .interceptUnkownUrl() //拦截找不到相关页面的Url。
                .createAgentWeb()//创建AgentWeb。
                .ready()//设置 WebSettings。
                .go(resume);//WebView载入该url地址的页面并显示。
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view goes with the fragment (it holds the pages and the JS bridge); none is
        // built until initUI.
        if (mAgentWeb != null) mAgentWeb.getWebCreator().getWebView().destroy();
    }
}
