/* Stand-in for AgentWeb 4.x's AgentWeb (library not served here). */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb 4.x's AgentWeb (library not served here). The builder puts a frame into the
 * given parent holding a real WebView and a thin progress bar (the "default indicator") over its top
 * edge. The middleware WebChromeClient/WebViewClient are set on the WebView and hand on to AgentWeb's
 * own: the chrome client moves the progress bar, the web client ({@link DefaultWebClient}) keeps pages
 * in place and shows the main-frame error view. ready() applies the WebSettings, go() loads the URL.
 * The permission interceptor, security type, UI controller, open-other-page way and unknown-URL
 * interception are taken as the app passes them (STRICT_CHECK, DISALLOW, intercept), which is what
 * DefaultWebClient does anyway; nothing else reads them.
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    /**
     * 设置 WebSettings: JavaScript (the pages' bridges need it) and DOM storage on.
     */
    public AgentWeb ready() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return (name, object) -> mWebView.addJavascriptInterface(object, name);
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        void addJavaObject(String name, Object object);
    }

    public static class AgentBuilder {

        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor;
        private int mIndicatorHeightDp;
        private int mErrorLayout;
        private int mErrorClickId;
        private MiddlewareWebChromeBase mMiddlewareChrome;
        private MiddlewareWebClientBase mMiddlewareClient;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase agentWebUIController) {
            return this;
        }

        /**
         * @param clickId the view in the error layout that reloads; -1 for the whole layout
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middlewareWebChrome) {
            mMiddlewareChrome = middlewareWebChrome;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClient) {
            mMiddlewareClient = middlewareWebClient;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(mActivity);
            WebView webView = new WebView(mActivity);
            frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar indicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(mIndicatorColor));
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density)));
            mParent.addView(frame, mLayoutParams);

            WebChromeClient chromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            };
            WebViewClient webClient = new DefaultWebClient(frame, mErrorLayout, mErrorClickId);
            if (mMiddlewareChrome != null) {
                mMiddlewareChrome.setDelegate(chromeClient);
                chromeClient = mMiddlewareChrome;
            }
            if (mMiddlewareClient != null) {
                mMiddlewareClient.setDelegate(webClient);
                webClient = mMiddlewareClient;
            }
            webView.setWebChromeClient(chromeClient);
            webView.setWebViewClient(webClient);
            return new AgentWeb(webView);
        }
    }
}
