/*
 * Shows the course search results for the keyword passed in the launching intent, in a four-column
 * grid that loads 16 results per page. initUI reads the keyword, sets up pulling in both
 * directions and the adapter, then asks for page 1. getPagedData stores the page number in pageNo
 * and calls getSearchResult, whose callback passes the data to setResultData. setResultData
 * compares pageNo with 1 to decide whether the response replaces the list or is added to its end.
 */
package com.xf.sandu.main

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils

import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayoutDirection
import com.xf.sandu.R
import com.xf.sandu.bean.CourseSearchResultBean
import com.xf.sandu.http.Api
import com.xf.sandu.http.BaseResponse
import com.xf.sandu.http.RxApiCallback
import com.xf.sandu.http.RxSubscriberCallBack
import com.xf.sandu.main.adapter.SearchCourseResultAdapter
import com.xf.sandu.main.base.BaseActivity
import com.xf.sandu.view.MultiStateView
import kotlinx.android.synthetic.main.activity_search_course_result.*

class SearchCourseResultActivity : BaseActivity() {

    // Set in initUI before the first request, and sent with every page request by getPagedData.
    lateinit var keyword: String
    var mSearchResultAdapter: SearchCourseResultAdapter? = null
    // Holds only the latest response, because setResultData clears it each time.
    var mDataBeanList: ArrayList<CourseSearchResultBean> = ArrayList()
    // The adapter is built on this list, so it holds every row the grid shows across all loaded
    // pages.
    var finalmDataBeanList: ArrayList<CourseSearchResultBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_search_course_result
    }

    override fun initUI() {
        keyword = intent?.getStringExtra("keyword").toString()
        searchKey.text = keyword

        setRefreshLayout(mRefreshLayout)
        mRefreshLayout.direction = RefreshLayoutDirection.BOTH

        // The adapter keeps this list, so changing it and then calling notifyDataSetChanged
        // updates the grid.
        mSearchResultAdapter = SearchCourseResultAdapter(finalmDataBeanList)
        searchRecyclerView?.run {
            layoutManager = GridLayoutManager(mActivity, 4)
            adapter = mSearchResultAdapter
        }
        getPagedData(1)
    }

    override fun initListener() {
        // Opens the course detail only when a non-empty "uid" is stored, otherwise shows the
        // not-logged-in toast.
        mSearchResultAdapter?.setOnItemClickListener { _, _, position ->
            if (!TextUtils.isEmpty(GetData("uid"))) {
                //跳转到课程详情界面
                mIntent = Intent(mActivity, NewestCourseDetailActivity::class.java)
                // The position indexes finalmDataBeanList, the same list the adapter shows, and
                // the cid is turned into a string for the extra.
                mIntent.putExtra("cid", "" + finalmDataBeanList[position].cid)
                startActivity(mIntent)
            } else {
                ShowCustomToast(resources.getString(R.string.no_login))
            }
        }

        searchMultiStateView?.setOnClickListener {
            // Taps are ignored while the view is loading or showing content, so a retry cannot
            // start twice from here.
            if (searchMultiStateView.viewState == MultiStateView.ViewState.EMPTY
                    || searchMultiStateView.viewState == MultiStateView.ViewState.NETWORK
                    || searchMultiStateView.viewState == MultiStateView.ViewState.ERROR) {
                searchMultiStateView?.viewState = MultiStateView.ViewState.LOADING
                // A retry from the empty, network or error view requests page 1 through
                // getPagedData, so the result replaces the list.
                getPagedData(1)
            }
        }

        back.setOnClickListener {
            finish()
        }
    }

    override fun getPagedData(pageNumber: Int) {
        super.getPagedData(pageNumber)
        // Sends a fixed type string, the keyword, the stored uid, the page and a page size of 16.
        getSearchResult("最新",keyword,GetData("uid"),pageNumber.toString(),"16")
        pageNo = pageNumber
    }

    private fun getSearchResult(type: String, searchKey: String, uid: String, page: String, number: String) {
        mRxManager.add(Api.getInstance().getSearchResult(
                type, searchKey, uid, page, number),
                RxSubscriberCallBack(object : RxApiCallback<BaseResponse<MutableList<CourseSearchResultBean>>> {
                    override fun onSuccess(model: BaseResponse<MutableList<CourseSearchResultBean>>) {
                        // Success and failure both stop the refresh indicator.
                        mRefreshLayout.isRefreshing = false
                        searchMultiStateView.viewState = MultiStateView.ViewState.CONTENT

                        setResultData(model.data)
                    }

                    override fun onFailure(code: Int, msg: String) {
                        mRefreshLayout.isRefreshing = false
                        searchMultiStateView.viewState = MultiStateView.ViewState.ERROR
                    }
                })
        )
    }

    /**
     * 所有搜索结果数据bean处理
     */
    fun setResultData(bean: List<CourseSearchResultBean>) {
        // Replacing the contents means mDataBeanList always reflects just this response.
        mDataBeanList.clear()
        mDataBeanList.addAll(bean)

        // Refresh is turned back on for every response and turned off again below only when page 1
        // is empty.
        mRefreshLayout.isEnabled = true
        // Example: page 1 returns 16 items and page 2 returns 5, so the grid shows 21 rows.
        if (pageNo == 1) {
            //下拉刷新
            finalmDataBeanList.clear()
            finalmDataBeanList.addAll(mDataBeanList)
            mSearchResultAdapter?.notifyDataSetChanged()

            //空页面
            if (mDataBeanList.size == 0) {
                // With no results, pulling is turned off and a tap on the empty view starts the
                // retry.
                searchMultiStateView.viewState = MultiStateView.ViewState.EMPTY
                mRefreshLayout.isEnabled = false
            }
        } else if (mDataBeanList.size > 0) {
            //上拉加载更多
            finalmDataBeanList.addAll(mDataBeanList)
            mSearchResultAdapter?.notifyDataSetChanged()
        } else {
            // A later page with no items leaves the list as it was and only shows a toast.
            ShowCustomToast("暂无更多数据")
        }
    }


}
