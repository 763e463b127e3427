/*
 * Fetches the comments of one course from the server in pages and lists them in a RecyclerView
 * wrapped in a refresh layout that pulls in both directions. The course id travels in the
 * arguments from getInstance to initUI, which also registers the refresh layout with the base
 * fragment, requests page "1" and adds item spacing. getPagedData sends any further page number to
 * getCoursesComment. Its success callback either rebuilds the adapter over a reset finalData or
 * appends the new page to finalData and redraws.
 */
package com.xf.sandu.main.cursef;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayoutDirection;
import com.xf.sandu.R;
import com.xf.sandu.bean.CommendBean;
import com.xf.sandu.http.Api;
import com.xf.sandu.http.BaseResponse;
import com.xf.sandu.http.RxApiCallback;
import com.xf.sandu.http.RxSubscriberCallBack;
import com.xf.sandu.main.base.BaseFragment;
import com.xf.sandu.main.cursef.adapter.CourseCommentAdapter;
import com.xf.sandu.utils.ToastUtils;
import com.xf.sandu.utils.UtilHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentFragRight extends BaseFragment {
    @BindView(R.id.common_recycler)
    RecyclerView mCommentRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    CourseCommentAdapter commentAdapter;
    private List<CommendBean> mData = new ArrayList<>();
    /**
     * The adapter is built over this list, so adding to it and notifying is enough to show more
     * rows; mData is only the last page received.
     */
    private List<CommendBean> finalData = new ArrayList<>();

    /**
     * Read from the arguments, so each instance keeps its own course, also when the system
     * recreates it.
     */
    private String cid;
    public static CourseCommentFragRight getInstance(String id) {
        CourseCommentFragRight fragment = new CourseCommentFragRight();
        Bundle bundle = new Bundle();
        bundle.putString("cid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_recycler_layout;
    }

    @Override
    protected void initUI() {
        cid = getArguments().getString("cid");
        setRefreshLayout(mRefreshLayout);
        mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        getCoursesComment(cid,"1");
        // The first row gets an extra 16dp top gap, and every row gets 16dp at the bottom, left
        // and right, which keeps rows 16dp apart.
        mCommentRv.addItemDecoration(new RecyclerView.ItemDecoration() {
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
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getPagedData(int pageNum) {
        super.getPagedData(pageNum);
        getCoursesComment(cid,pageNum+"");
    }

    /**
     * Page 1, or the first page that arrives before any adapter is built (page 1 failed), clears
     * finalData and rebuilds the adapter. Any later page appends to the existing list.
     */
    private void getCoursesComment(String cid, String pageNo) {
        mRxManager.add(Api.getInstance().getCoursesComment(GetData("uid"), cid, pageNo),
                new RxSubscriberCallBack<>(new RxApiCallback<BaseResponse<List<CommendBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CommendBean>> data) {
                mRefreshLayout.setRefreshing(false);
                mData = data.getData();
                // The check is on the outer fragment's pageNo field, not the string argument sent
                // with the request. For instance, with 20 rows shown and an adapter present, an
                // 8-comment reply while that field is 3 makes 28 rows; while it is 1, only those 8
                // remain.
                if (CourseCommentFragRight.this.pageNo == 1 || commentAdapter == null) {
                    finalData.clear();
                    finalData.addAll(mData);
                    setData(finalData);
                } else {
                    if (mData.size() > 0) {
                        finalData.addAll(mData);
                        // commentAdapter exists here: without it the branch above runs setData.
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page leaves finalData unchanged and only tells the user
                        // everything is loaded.
                        ToastUtils.showCustomToast("已经全部加载完成");
                    }
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // A failed request keeps whatever rows are shown; the spinner stops and the
                // server's message appears.
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showCustomToast(errMsg);
            }
        }));
    }

    /**
     * Sets a new vertical layout manager and a new adapter on each call. The adapter shares the
     * passed list, so finalData must be mutated in place rather than replaced for appends to
     * appear.
     */
    private void setData(List<CommendBean> finalData) {
        mCommentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        commentAdapter = new CourseCommentAdapter(R.layout.fragment_course_comment_item, finalData);
        mCommentRv.setAdapter(commentAdapter);
    }
}
