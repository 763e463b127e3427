/*
 * Shows a training camp as two swipeable pages, a catalog fragment and an introduction fragment,
 * under a sliding tab strip. getLayoutId supplies the screen layout and initUI builds both pages
 * for the fixed camp id "43", hands them to a HomeFragmentPagerAdapter and links the tab strip to
 * the pager.
 */
package com.xf.sandu.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import com.xf.sandu.R;
import com.xf.sandu.main.adapter.HomeFragmentPagerAdapter;
import com.xf.sandu.main.base.BaseActivity;
import com.xf.sandu.main.fragment.TrainingCampCatalogFragment;
import com.xf.sandu.main.fragment.TrainingCampResumeFragment;

import java.util.ArrayList;

public class TrainingCampLiveDetailActivity extends BaseActivity {

    private TrainingCampCatalogFragment trainingCampCatalogFragment; // 目录

    private TrainingCampResumeFragment trainingCampResumeFragment; // 训练营详情

    /**
     * Tab titles and fragments are parallel lists: the title at index i labels the fragment at
     * index i.
     */
    private ArrayList<String> tabList = new ArrayList<>();

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_camp_live_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {

        // The order of these titles must match the order in which the fragments are added below,
        // or the tabs get the wrong labels.
        tabList.add("训练营");
        tabList.add("简介");


        // 目录
        trainingCampCatalogFragment = new TrainingCampCatalogFragment("43");
        fragments.add(trainingCampCatalogFragment);

        // 训练营详情
        trainingCampResumeFragment = new TrainingCampResumeFragment("43");
        fragments.add(trainingCampResumeFragment);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // The adapter is set before the tab strip is linked, because setViewPager reads page count
        // and titles from the pager's adapter.
        viewPager.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabList));
        ((SlidingTabLayout) findViewById(R.id.slid_layout)).setViewPager(viewPager);
    }

    private void getTrainingCampLiveData() {

    }
}
