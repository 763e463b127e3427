/*
 * Base for the app's fragments. onCreate records the screen size and orientation. onCreateView
 * returns a root view inflated once and reused on later view rebuilds, and onActivityCreated calls
 * initUI and initListener only the first time. View bindings are released in onDestroyView, while
 * the subscription and mRxManager requests are cancelled only in onDestroy. It repeats the
 * activity base's toast, stored-data and paging helpers, working against the host activity.
 */
package com.xf.sandu.main.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ccr.ccrecyclerviewlibrary.util.NetworkUtil;
import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.xf.sandu.R;
import com.xf.sandu.http.RxManager;
import com.xf.sandu.utils.SPUtils;
import com.xf.sandu.utils.ToastUtils;

import rx.Subscription;

/**
 * 封装Base类，用来初始化各种按钮，变量，和共有方法
 */
public abstract class BaseFragment extends Fragment {

    public Activity mActivity = null;
    public Intent mIntent = null;

    protected abstract void initUI();

    protected abstract void initListener();

    protected abstract int getLayoutId();

    /**
     * 公用元素
     */

    public static int phonesreenwidth;
    public static int phonesreenheight;
    public static int vh;
    public static int vw;

    private Unbinder mUnbinder = null;

    /**
     * 公用变量
     */

    public boolean load = true;
    public boolean isLoading = true;

    public int mFlagConfiguration = 0;// 设置公用标识  1：竖屏   2：横屏


    public Subscription subscription;
    public RxManager mRxManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = new DisplayMetrics();// 获取手机屏幕宽度
        // Reads the metrics through the host activity, which is attached by the time onCreate
        // runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        phonesreenwidth = dm.widthPixels;// 屏幕宽度（像素）
        phonesreenheight = dm.heightPixels;// 屏幕高度（像素）

        // Equal width and height counts as 2. For example, a 1080 x 1920 screen gives 1.
        if (phonesreenwidth < phonesreenheight) {
            mFlagConfiguration = 1;
        } else {
            mFlagConfiguration = 2;
        }
        // Captured once here. SaveData depends on it and does nothing while it is null.
        mActivity = this.getActivity();

        vh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        vw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = setContentView(inflater, getLayoutId());

        mUnbinder = ButterKnife.bind(this, view);
        // Kept across view rebuilds, so the requests started once by initUI stay in one manager.
        if (mRxManager == null) mRxManager = new RxManager();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // load stays false after the first pass. A rebuilt view returns the cached rootView, which
        // already holds what initUI and initListener set up, so they do not run again.
        if (load) {
            initUI();
            initListener();
            load = false;
        }
    }


    private View rootView;// 缓存的根视图，再次创建时复用

    public View setContentView(LayoutInflater inflater, int layoutId) {
        // Inflated without a parent so the framework can attach the cached view wherever
        // onCreateView returns it.
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A view can have only one parent. Detaching it from the old container avoids an
        // IllegalStateException when it is attached again.
        if (parent != null) {
            parent.removeView(rootView);
        }

        mUnbinder = ButterKnife.bind(getActivity());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here rather than in onDestroyView lets requests continue across a view
        // rebuild.
        this.unsubscribe();
    }

    //取消注册
    protected void unsubscribe() {
        // Cancels this subscription and every request still running in mRxManager.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (mRxManager != null) {
            mRxManager.clear();
        }
    }

    //共有方法
    public void ShowToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    public void ShowCustomToast(String message) {
        ToastUtils.showCustomToast(getActivity(), message);
    }

    /**
     * Does nothing before onCreate has set mActivity.
     */
    public void SaveData(final String TAG, final Object value) {
        if (mActivity != null) {
            SPUtils.put(
                    mActivity, TAG,
                    value);
        }
    }

    /**
     * Passes "" as the default and casts the result to String, so a non-String stored value throws
     * ClassCastException.
     */
    public String GetData(final String TAG) {
        return (String) SPUtils.get(getActivity(), TAG,
                "");
    }


    /**
     * 下拉刷新控件
     */
    protected RefreshLayout refreshLayout;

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
        // Resets to page 1 so pull-down always reloads from the first page.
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
        // Advances only when online. Offline, the same pageNo is requested again.
        if (NetworkUtil.checkConnection(mActivity)) {
            pageNo++;
        }
        getPagedData(pageNo);
    }

}
