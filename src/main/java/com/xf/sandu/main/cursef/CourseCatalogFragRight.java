/*
 * Shows a course's lesson list and keeps one row marked as playing, with no purchase or trial
 * check on clicks. getInstance stores the list in the arguments; initUI restores it, registers on
 * the default EventBus and builds spacing, layout and adapter. Every row click posts
 * CourseDetailEvent and CourseCatalogEvent with the position and marks that row. A
 * CourseCatalogEvent from any sender, this one included, also reaches onEvent and marks the same
 * position. onDestroy unregisters.
 */
package com.xf.sandu.main.cursef;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.xf.sandu.R;
import com.xf.sandu.bean.CourseCatalogBean;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.main.cursef.adapter.CourseCatalogAdapter;
import com.xf.sandu.main.event.CourseCatalogEvent;
import com.xf.sandu.main.event.CourseDetailEvent;
import com.xf.sandu.utils.UtilHelper;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCatalogFragRight extends BaseFragment {
    @BindView(R.id.catalog_rv)
    RecyclerView mCatalogRv;
    private CourseCatalogAdapter mCourseCatalogAdapter;

    /**
     * Read from the arguments by initUI: the very list given to getInstance, or its saved copy when
     * the system recreates the fragment. So each instance keeps its own list.
     */
    private List<CourseCatalogBean.CourseListBean> catalogList;
    /**
     * The cast needs a Serializable list such as an ArrayList; any other list throws
     * ClassCastException here.
     */
    public static CourseCatalogFragRight getInstance(List<CourseCatalogBean.CourseListBean> catalogList) {
        CourseCatalogFragRight fragment = new CourseCatalogFragRight();
        Bundle bundle = new Bundle();
        bundle.putSerializable("catalogList", (Serializable) catalogList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalog;
    }

    @Override
    protected void initUI() {
        catalogList = (List<CourseCatalogBean.CourseListBean>) getArguments().getSerializable("catalogList");
        EventBus.getDefault().register(this);
        // Row 0 alone gets a 16dp top gap and every row a 16dp bottom, left and right gap, so
        // neighbouring rows are 16dp apart.
        mCatalogRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
                super.getItemOffsets(outRect, position, parent);
                if (position == 0) {
                    outRect.top = UtilHelper.dip2px(mActivity, 16);
                }
                outRect.bottom = UtilHelper.dip2px(mActivity, 16);
                outRect.left = UtilHelper.dip2px(mActivity, 16);
                outRect.right = UtilHelper.dip2px(mActivity, 16);
            }
        });
        mCatalogRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mCourseCatalogAdapter = new CourseCatalogAdapter(R.layout.fragment_course_catalog_item, catalogList);
        mCatalogRv.setAdapter(mCourseCatalogAdapter);
        mCourseCatalogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Posted on the main thread, this event comes straight back to onEvent here, so
            // updateStatus runs twice for the click with the same result.
            EventBus.getDefault().post(new CourseDetailEvent(position));
            EventBus.getDefault().post(new CourseCatalogEvent(position));
            updateStatus(position);
        });
    }

    /**
     * Logs the position, then on the UI thread clears the playing flag on every lesson, sets it at
     * position and redraws. On a three-item list, clicking 0 and then 2 leaves only item 2 marked.
     */
    private void updateStatus(int position) {
        Log.d("Tovan", "当前位置：" + position);
        mActivity.runOnUiThread(() -> {
            for (int i = 0; i < catalogList.size(); i++) {
                catalogList.get(i).setPaying(false);
            }
            catalogList.get(position).setPaying(true);
            mCourseCatalogAdapter.notifyDataSetChanged();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CourseCatalogEvent cc) {
        updateStatus(cc.getPosition());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
