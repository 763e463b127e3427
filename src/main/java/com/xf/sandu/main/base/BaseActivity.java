/*
 * Base for the app's screens. onCreate records the screen size in static fields, inflates
 * getLayoutId and binds views with ButterKnife. It then creates an RxManager and a WaitDialog and
 * calls initUI and initListener, so subclasses can use bound views and both helpers inside those
 * hooks. It also wraps toasts, values stored through SPUtils, the loading dialog and
 * pull-to-refresh paging, where pull-down reloads page 1 and pull-up asks getPagedData for the
 * next page. onDestroy dismisses the dialog, stores initSuccess as false and releases the view
 * bindings.
 */
package com.xf.sandu.main.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ccr.ccrecyclerviewlibrary.util.NetworkUtil;
import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.easefun.polyv.livecommon.ui.util.ScreenHelper;
import com.xf.sandu.R;
import com.xf.sandu.http.RxManager;
import com.xf.sandu.utils.MyToastLog;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.ToastUtils;
import com.xf.sandu.view.WaitDialog;

/**
 * 注解绑定activity
 * 加入MRxManager的封装
 * <p>
 * 封装Base类，用来初始化各种按钮，变量，和共有方法
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    public static final int LOGIN = 10;

    protected static final int PAY_ERROR_CODE = 22;
    protected static final int PAY_SUEECCE_CODE = 18;
    protected static final int PLAY_BACK_CODE = 15;
    protected static final int WX_BACK_CODE = 20;

    protected static final int PAY_ORDER = 199;

    /**
     * Set to this in onCreate. Before that it is null, so SaveData does nothing.
     */
    public BaseActivity mActivity = null;
    public Intent mIntent = null;
    private Context mContext;

    private Unbinder unbinder;

    private int values = 1;
    public boolean isLoading = true;
    private Handler mHandler;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if ((5 - values) <= 5 && (5 - values) > 0) {
                mHandler.postDelayed(this, 1000);

            } else {
                mHandler.removeCallbacks(runnable);
                MyToastLog.showLog("TimerTag", "踢人啦");
            }
            values++;
        }
    };

    /**
     * 公用元素
     */
    public static int phonesreenwidth;
    public static int phonesreenheight;
    public static int vh;
    public static int vw;

    private static final String appid = "YOUR_WX_APP_ID";

    /**
     * 公用变量
     */

    public WaitDialog waitDialog;
    public RxManager mRxManager;

    public static ProgressDialog dialog;

    protected abstract void initUI();

    protected abstract void initListener();

    protected abstract int getLayoutId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        DisplayMetrics dm = new DisplayMetrics();// 获取手机屏幕宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These are static fields shared by every instance, so the activity created most recently
        // sets them for all.
        phonesreenwidth = dm.widthPixels;// 屏幕宽度（像素）
        phonesreenheight = dm.heightPixels;// 屏幕高度（像素）


        // The layout must be inflated before ButterKnife.bind runs, because binding looks views up
        // in it.
        setContentView(getLayoutId());

        unbinder = ButterKnife.bind(this);

        mRxManager = new RxManager();

        // Both fields hold the same spec: size 0 with mode UNSPECIFIED, which lets a measured view
        // take whatever size it asks for.
        vh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        vw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mActivity = this;

        waitDialog = new WaitDialog(this);

        // initUI runs after binding and after mRxManager and waitDialog exist, so subclasses may
        // use all of them there. initListener runs last.
        initUI();

        ScreenHelper.isPortrait(this);
        ScreenHelper.isLandscape(this);
        initListener();
    }

    public void ShowToast(String message) {
        ToastUtils.showToast(this, message);
    }

    public void ShowCustomToast(String message) {
        ToastUtils.showCustomToast(this, message);
    }

    /**
     * Does nothing until onCreate has set mActivity.
     */
    public void SaveData(final String TAG, final Object value) {
        if (mActivity != null) {
            SPUtils.put(
                    mActivity, TAG,
                    value);
        }
    }

    /**
     * Passes "" as the default and casts the result to String, so a key stored with a non-String
     * value throws ClassCastException.
     */
    public String GetData(final String TAG) {
        return (String) SPUtils.get(this, TAG,
                "");
    }


    @Override
    protected void onDestroy() {

        // Relies on onCreate having created waitDialog.
        waitDialog.dismiss();

        // Every subclass writes this on destroy, so the stored value reflects the last screen
        // closed.
        SaveData("initSuccess", "false");
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mAnimation != null) {
            mAnimation = null;
        }

    }



    public void isLogin(){
        // Any stored value other than "true" counts as logged out, including a missing key read as
        // "". The key is then rewritten as "false" and a toast is shown.
        if ( !GetData("isLogin").equals("true")) {
            SaveData("isLogin","false");
            ShowToast("您还没有登录");
        }
    }

    public Animation mAnimation;

    @Override
    public void onClick(View v) {
    }

    /**
     * Only sets the text. Unlike showLoginLoading, it does not show the dialog.
     */
    public void showLoading(String buffer) {
        waitDialog.setContent(buffer);
    }
    public void showLoginLoading(String buffer) {
        waitDialog.setContent(buffer);
        waitDialog.show();
    }


    /**
     * 下拉刷新控件
     */
    protected RefreshLayout refreshLayout;

    /**
     * Page counter that starts at 1. Pull-down resets it and pull-up advances it.
     */
    protected int pageNo = 1;

    /**
     * 设置下拉刷新
     *
     * @param refreshLayout
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.m_red);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh() {
                onLoadMore();
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Resets to page 1 before fetching, so pull-down always reloads from the start.
        pageNo = 1;
        getPagedData(pageNo);
    }

    /**
     * 根据页面获取页面数据
     */
    protected void getPagedData(int pagedData) {

    }

    /**
     * 上拉刷新
     */
    private void onLoadMore() {
        // Advances only when a connection exists. Offline, pageNo 3 stays 3 and page 3 is
        // requested again; online it becomes 4 and page 4 is requested.
        if (NetworkUtil.checkConnection(mActivity)) {
            pageNo++;
        }
        getPagedData(pageNo);
    }

    public void dismissLoading() {
        waitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivity(Intent intent) {
        // A null intent is dropped here and never reaches the framework.
        if (intent != null)
            super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent != null)
            super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }


    private static final int MY_PERMISSION_REQUEST_CODE = 10000;
    private static final String APP_ID = "YOUR_APP_ID";

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
