/*
 * Hosts a course page with three tabs and a buy bar. getInstance packs the catalog list, intro
 * address, course id and free flag into the arguments. initUI reads them back, registers on
 * EventBus, fills the tabs and opens tab 0. Each tab press goes through switchLeftFragment, which
 * hides every child already made and shows or first adds the chosen one in left_container, then
 * the header texts are updated. Bus events and the bound buy button drive the buy bar, and
 * onDestroy unregisters from the bus.
 */
package com.xf.sandu.main.cursef;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xf.sandu.R;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.bean.TabBean;
import com.xf.sandu.bean.event.ResumeAndBuyEvent;
import com.xf.sandu.main.NewestCourseDetailActivity;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.main.event.CourseBuyEvent;
import com.xf.sandu.main.event.CourseDetailEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseMainFrag extends BaseFragment {

    //---------------左侧--------------------
    CommonTabLayout tabLeft;
    /**
     * Made visible in initUI only when isFree is "0". onResumeEvent can show or hide it again, and
     * a CourseBuyEvent hides it.
     */
    LinearLayout buyLayout;
    TextView desc_text, catalog_text;
    /**
     * Each child is made the first time its tab is selected and kept afterwards, so there is at
     * most one per tab for this page. Null means that tab has never been opened.
     */
    private CourseCatalogFrag mCatalogFrag = null;
    private CourseResumeFrag mResumeFrag = null;

    private CourseCommentFrag mCommentFrag = null;

    /**
     * A title's index is the tab position that switchLeftFragment and onTabSelect act on: 0 is the
     * catalog, 1 the intro, and any other the comment child.
     */
    private String[] titles = {"目录", "简介","打卡"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Read from the arguments by initUI, so each instance keeps the values of its own getInstance
     * call, also when the system recreates it.
     */
    private List<CourseCatalogBean.CourseListBean> catalogList;
    /**
     * An isFree of "0" means the buy bar shows. onResumeEvent overwrites it with the event's
     * value.
     */
    private String resume, cid, isFree;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_main_layout;
    }

    @Override
    protected void initUI() {
        // Registered here and unregistered in onDestroy, so both @Subscribe methods receive events
        // only between those two calls.
        EventBus.getDefault().register(this);
        // getInstance must have been given a non-null catalogList and isFree, because size() and
        // equals() are called on them below without a check.
        catalogList = (List<CourseCatalogBean.CourseListBean>) getArguments().getSerializable("catalogList");
        resume = getArguments().getString("resume");
        cid = getArguments().getString("cid");
        isFree = getArguments().getString("isFree");
        initTab();
        // Tab 0 opens first, so the header is set by hand below to match what onTabSelect shows
        // for position 0. For example, 12 catalog entries give 共12小节.
        tabLeft.setCurrentTab(0);
        switchLeftFragment(0);
        if (isFree.equals("0")) buyLayout.setVisibility(View.VISIBLE);
        desc_text.setText("目录");
        catalog_text.setText("共" + catalogList.size() + "小节");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumeEvent(ResumeAndBuyEvent event) {
        // Empty values are ignored, and so are events that arrive before the views are bound.
        if (!TextUtils.isEmpty(event.getIsBuy()) && null != buyLayout) {
            isFree = event.getIsBuy();
            // Any non-empty value other than "0", such as "1", hides the bar.
            if (isFree.equals("0"))
                buyLayout.setVisibility(View.VISIBLE);
            else {
                buyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The values go into the Bundle, so they are restored with saved fragment state.
     */
    public static CourseMainFrag getInstance(List<CourseCatalogBean.CourseListBean> catalogList, String resume, String cid, String isFree) {
        CourseMainFrag fragment = new CourseMainFrag();
        Bundle bundle = new Bundle();
        // The cast needs a list whose class implements Serializable, such as ArrayList. Any other
        // list fails here with a ClassCastException.
        bundle.putSerializable("catalogList", (Serializable) catalogList);
        bundle.putString("resume", resume);
        bundle.putString("cid", cid);
        bundle.putString("isFree", isFree);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initListener() {

    }

    /**
     * Adds one TabBean per title, with both icon arguments 0, and hands the list to tabLeft. It
     * then routes taps to switchLeftFragment and to the header texts.
     */
    private void initTab() {
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabBean(titles[i], 0, 0));
        }
        tabLeft.setTabData(mTabEntities);

        tabLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchLeftFragment(position);
                // Only tab 0 shows the section count. The other tabs change the header title and
                // hide catalog_text.
                if (position==0){
                    desc_text.setText("目录");
                    catalog_text.setText("共" + catalogList.size() + "小节");
                    catalog_text.setVisibility(View.VISIBLE);
                }else if (position==1){
                    desc_text.setText("简介");
                    catalog_text.setVisibility(View.GONE);
                }else {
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
     * Hides every child that exists, then shows the one for position or, on its first visit, adds
     * it to left_container under a tag. Example: the page opens at 0 and the user taps 2, so the
     * catalog is hidden and the comment child is added. On tapping 0 again, both are hidden and
     * the catalog is shown, with nothing recreated.
     */
    private void switchLeftFragment(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (null != mCatalogFrag) {
                    transaction.show(mCatalogFrag);
                } else {
                    mCatalogFrag = CourseCatalogFrag.getInstance(catalogList);
                    transaction.add(R.id.left_container, mCatalogFrag, "catalog");
                }
                break;
            case 1:
                if (null != mResumeFrag) {
                    Log.i("loadUrl", "loadUrl1");
                    transaction.show(mResumeFrag);
                } else {
                    Log.i("loadUrl", "loadUrl2\t" + resume);
                    // The intro address is read from the static NewestCourseDetailActivity.resume
                    // only when this tab is first opened. Later changes to that field do not reach
                    // the child that already exists.
                    mResumeFrag = CourseResumeFrag.newInstance(NewestCourseDetailActivity.resume);
                    transaction.add(R.id.left_container, mResumeFrag, "resume");
                }
                break;
            // Every position other than 0 or 1 lands here.
            default:
                if (null != mCommentFrag) {
                    transaction.show(mCommentFrag);
                } else {
                    mCommentFrag = CourseCommentFrag.getInstance(cid);
                    transaction.add(R.id.left_container, mCommentFrag, "comment");
                }
                break;
        }
        // Keeps the tab strip in step when this runs from initUI rather than from a tap.
        tabLeft.setCurrentTab(position);
        // Commits even after the host's state has been saved, without throwing. A change made then
        // can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the children that exist; a tab never opened is skipped.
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

    /**
     * Bound to tv_buy by the view binding. It posts a CourseDetailEvent with -1 for subscribers
     * and changes nothing here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                EventBus.getDefault().post(new CourseDetailEvent(-1));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseBuyEvent event) {
        // Hides the bar without changing isFree, so a later ResumeAndBuyEvent with "0" shows it
        // again.
        buyLayout.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
