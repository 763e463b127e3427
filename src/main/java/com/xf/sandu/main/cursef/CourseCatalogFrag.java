/*
 * Shows a course's lesson list in a vertical RecyclerView and keeps one lesson marked as playing.
 * getInstance puts the list in the arguments. initUI reads it back, registers with the default
 * EventBus, sets spacing, layout manager and adapter, and installs the click rule. A click on a
 * bought lesson, or on an unbought one whose look time is not "0", posts CourseDetailEvent and
 * CourseCatalogEvent with the position and marks that row. Any CourseCatalogEvent received on the
 * main thread marks the same position here, so this list follows selections posted from elsewhere;
 * onDestroy unregisters.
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
import com.xf.sandu.utils.ToastUtils;
import com.xf.sandu.utils.UtilHelper;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCatalogFrag extends BaseFragment {
    @BindView(R.id.catalog_rv)
    RecyclerView mCatalogRv;
    private CourseCatalogAdapter mCourseCatalogAdapter;

    /**
     * Read from the arguments by initUI: the very list given to getInstance, or its saved copy when
     * the system recreates the fragment. So each instance keeps its own list.
     */
    private List<CourseCatalogBean.CourseListBean> catalogList;
    /**
     * The list must be Serializable, such as an ArrayList, or the cast throws ClassCastException
     * before any fragment is returned.
     */
    public static CourseCatalogFrag getInstance(List<CourseCatalogBean.CourseListBean> catalogList) {
        CourseCatalogFrag fragment = new CourseCatalogFrag();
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
        // Each row gets 16dp on the bottom, left and right, and only row 0 also gets 16dp on top,
        // so rows sit 16dp apart rather than 32dp.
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
            Log.i("mCourseCatalogAdapter", catalogList.get(position).getIsSee()+"\t"+catalogList.get(position).getLooktime()+"\t"+position);
            if (catalogList.get(position).getIsSee().equals("1")) {//0没购买1购买
                // This fragment is registered for CourseCatalogEvent, so posting it on the main
                // thread also runs onEvent here at once. updateStatus therefore runs twice for one
                // click, with the same outcome both times.
                EventBus.getDefault().post(new CourseDetailEvent(position));
                EventBus.getDefault().post(new CourseCatalogEvent(position));
                updateStatus(position);
            } else {//0没购买1购买
                if (catalogList.get(position).getLooktime().equals("0")) {//0表示不能试学
                    // An unbought lesson with look time "0" only shows this toast: no event is
                    // posted and the marked row stays as it was.
                    ToastUtils.showCustomToast("该课程需要购买才能观看");
                } else {//非0表示试学
                    EventBus.getDefault().post(new CourseDetailEvent(position));
                    EventBus.getDefault().post(new CourseCatalogEvent(position));
                    updateStatus(position);
                }
            }
        });
    }

    /**
     * Clears the playing flag on every lesson, then sets it on the given one and redraws all rows.
     * For three lessons and position 1, the flags end as false, true, false. A position beyond the
     * list throws IndexOutOfBoundsException after all flags are already cleared.
     */
    private void updateStatus(int position) {
        mActivity.runOnUiThread(() -> {
            for (int i = 0; i < catalogList.size(); i++) {
                catalogList.get(i).setPaying(false);
            }
            catalogList.get(position).setPaying(true);
            mCourseCatalogAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Runs on the main thread for every CourseCatalogEvent, including the ones this fragment posts
     * itself.
     */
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
