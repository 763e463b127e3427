/*
 * Builds a three-tab course page with a buy bar. getInstance stores the catalog list, intro
 * address, course id and free flag, and initUI reads them back, registers on EventBus and opens
 * tab 0. switchLeftFragment keeps at most one child per tab in left_container and hides the
 * others, while onTabSelect retitles the header. Unlike CourseMainFrag, the intro child gets this
 * page's own resume argument, and the only bus event handled is CourseBuyEvent.
 */
package com.xf.sandu.main.cursef;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xf.sandu.R;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.bean.TabBean;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.main.event.CourseBuyEvent;
import com.xf.sandu.main.event.CourseDetailEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Same three-tab page as CourseMainFrag, built from the Right variants of each child. Its state
 * lives in its own arguments.
 */
public class CourseMainFragRight extends BaseFragment {

    //---------------左侧--------------------
    CommonTabLayout tabLeft;
    /**
     * Shown in initUI when isFree is "0". It is hidden again only by a CourseBuyEvent.
     */
    LinearLayout buyLayout;
    TextView desc_text, catalog_text;
    /**
     * Each is null until its tab is first selected, then reused by every later switch.
     */
    private CourseCatalogFragRight mCatalogFrag = null;
    private CourseResumeFragRight mResumeFrag = null;
    private CourseCommentFragRight mCommentFrag = null;

    /**
     * Array order matches the positions handled in switchLeftFragment and onTabSelect.
     */
    private String[] titles = {"目录", "简介","打卡"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Read from the arguments by initUI, so each instance keeps the values of its own getInstance
     * call, also when the system recreates it.
     */
    private List<CourseCatalogBean.CourseListBean> catalogList;
    /**
     * These are set once in initUI. isFree is never rewritten afterwards.
     */
    private String resume, cid, isFree;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_main_layout;
    }


    @Override
    protected void initUI() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // catalogList and isFree must be non-null in the arguments, because size() and equals()
        // are called on them unchecked.
        catalogList = (List<CourseCatalogBean.CourseListBean>) getArguments().getSerializable("catalogList");
        resume = getArguments().getString("resume");
        cid = getArguments().getString("cid");
        isFree = getArguments().getString("isFree");
        initTab();
        // Opens on the catalog, and the header is filled to match. For example, 5 entries give
        // 共5小节.
        tabLeft.setCurrentTab(0);
        switchLeftFragment(0);
        if (isFree.equals("0")) buyLayout.setVisibility(View.VISIBLE);
        desc_text.setText("目录");
        catalog_text.setText("共" + catalogList.size() + "小节");
    }

    @Override
    protected void initListener() {

    }

    private void initTab() {
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabBean(titles[i], 0, 0));
        }
        tabLeft.setTabData(mTabEntities);

        tabLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchLeftFragment(position);
                // The section count appears only on tab 0; on the other tabs catalog_text is
                // hidden.
                if (position == 0) {
                    desc_text.setText("目录");
                    catalog_text.setText("共" + catalogList.size() + "小节");
                    catalog_text.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    desc_text.setText("简介");
                    catalog_text.setVisibility(View.GONE);
                } else {
                    desc_text.setText("打卡");
                    catalog_text.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Hides all existing children, then shows the selected one or creates and adds it on its first
     * visit. For example, tapping 1 twice adds the intro child once and afterwards only shows it.
     */
    private void switchLeftFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (null != mCatalogFrag) {
                    transaction.show(mCatalogFrag);
                } else {
                    mCatalogFrag = CourseCatalogFragRight.getInstance(catalogList);
                    transaction.add(R.id.left_container, mCatalogFrag, "catalog");
                }
                break;
            case 1:
                if (null != mResumeFrag) {
                    transaction.show(mResumeFrag);
                } else {
                    // Uses the resume this page was created with.
                    mResumeFrag = CourseResumeFragRight.getInstance(resume);
                    transaction.add(R.id.left_container, mResumeFrag, "resume");
                }
                break;
            // Reached by any position other than 0 or 1.
            default:
                if (null != mCommentFrag) {
                    transaction.show(mCommentFrag);
                } else {
                    mCommentFrag = CourseCommentFragRight.getInstance(cid);
                    transaction.add(R.id.left_container, mCommentFrag, "comment");
                }
                break;
        }
        // Keeps the strip's selection in line with the shown child when the call comes from
        // initUI.
        tabLeft.setCurrentTab(position);
        // Does not throw if the host's state is already saved, but such a change may not survive a
        // restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null children are skipped, so only tabs already opened are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (null != mCatalogFrag) {
            transaction.hide(mCatalogFrag);
        }
        if (null != mResumeFrag) {
            transaction.hide(mResumeFrag);
        }
        if (null != mCommentFrag) {
            transaction.hide(mCommentFrag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseBuyEvent event) {
        // Hides the bar on any CourseBuyEvent, whatever its contents.
        buyLayout.setVisibility(View.GONE);
    }

    /**
     * Wired to tv_buy through the view binding. It posts a CourseDetailEvent with -1 and keeps no
     * state.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                EventBus.getDefault().post(new CourseDetailEvent(-1));
                break;
        }
    }

    public static CourseMainFragRight getInstance(List<CourseCatalogBean.CourseListBean> catalogList, String resume, String cid, String isFree) {
        CourseMainFragRight fragment = new CourseMainFragRight();
        Bundle bundle = new Bundle();
        // catalogList must be a Serializable list such as ArrayList, or this cast throws a
        // ClassCastException.
        bundle.putSerializable("catalogList", (Serializable) catalogList);
        bundle.putString("resume", resume);
        bundle.putString("cid", cid);
        bundle.putString("isFree", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription that initUI started.
        EventBus.getDefault().unregister(this);
    }
}
