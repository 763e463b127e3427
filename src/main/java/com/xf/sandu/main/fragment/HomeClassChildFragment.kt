/*
 * Shows one category's courses in a horizontal carousel that fetches further pages as the user
 * reaches its end. getCateCourses sends each page request, and its response goes to setData.
 * setData replaces courseList on page 1 or appends to it on later pages, then notifies the adapter
 * built on that same list. onCurrentItemChanged updates the position counter and starts the next
 * page request. page and isLoadMore are the shared state that gate paging. A tap on the state view
 * restarts from page 1 after a failure or an empty result. Item taps open the course detail only
 * for a logged-in user.
 */
package com.xf.sandu.main.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.chad.library.adapter.base.BaseViewHolder
import com.xf.sandu.R
import com.xf.sandu.bean.HomeNewClassBean
import com.xf.sandu.http.Api
import com.xf.sandu.http.BaseResponse
import com.xf.sandu.http.RxApiCallback
import com.xf.sandu.http.RxSubscriberCallBack
import com.xf.sandu.main.NewestCourseDetailActivity
import com.xf.sandu.main.adapter.HomeClassChildAdapter
import com.xf.sandu.main.base.BaseFragment
import com.xf.sandu.main.base.Constant
import com.xf.sandu.utils.UtilHelper
import com.xf.sandu.view.MultiStateView
import com.xf.sandu.view.recycler.DSVOrientation
import com.xf.sandu.view.recycler.DiscreteScrollView
import com.xf.sandu.view.recycler.transform.ScaleTransformer
import kotlinx.android.synthetic.main.fragment_home_class_child.*

class HomeClassChildFragment : BaseFragment(), DiscreteScrollView.OnItemChangedListener<BaseViewHolder> {
    //课程列表数据---本次请求
    var classCourseList = arrayListOf<HomeNewClassBean>()
    //课程列表数据---显示
    var courseList = arrayListOf<HomeNewClassBean>()
    // 页数
    private var page: Int = 1
    // 课程总数
    private var totalSize: String = "0"
    //课程列表适配器
    private var homeAdapter: HomeClassChildAdapter? = null
    // Category id used for every page request; newInstance keeps it in the arguments, so it
    // survives the system recreating this fragment.
    private val typeID: String? get() = arguments?.getString("fid")
    //是否能加载更多
    private var isLoadMore = true

    companion object {
        const val TAG = "HomeClassChildFragment"
        /**
         * Stores fid in the arguments bundle, which the typeID getter reads back for every
         * request.
         */
        fun newInstance(fid: String?): HomeClassChildFragment {
            val f = HomeClassChildFragment()
            f.arguments = Bundle().apply { putString("fid", fid) }
            return f
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_class_child

    override fun initUI() {
        Log.d("Dev", "typeID:" + typeID)
        // LOADING stays visible until the response sets CONTENT, NETWORK or EMPTY.
        childMultiStateView?.setViewState(MultiStateView.ViewState.LOADING)
        getCateCourses(typeID, page.toString(), Constant.pageNum)
    }

    override fun initListener() {
        // The adapter holds courseList itself, so setData only changes that list and calls
        // notifyDataSetChanged.
        homeAdapter =  HomeClassChildAdapter(typeID.toString(), courseList)

        item_picker?.apply {
            addOnItemChangedListener(this@HomeClassChildFragment)
            setOrientation(DSVOrientation.HORIZONTAL)
            setClampTransformProgressAfter(2)
            setSlideOnFling(true)
            setItemTransitionTimeMillis(150)
            setItemTransformer(ScaleTransformer.Builder()
                    .setMinScale(0.6f)
                    .build())
            adapter = homeAdapter
        }
        //item点击事件
        homeAdapter?.setOnItemClickListener { adapter, view, position ->
            comeToDetails(position)
        }
        // 错误页再次初始化页面
        childMultiStateView?.let { stateView ->
            stateView.setOnClickListener {
                // Taps only retry from the three failure states, so taps during LOADING or CONTENT
                // do nothing. Resetting page to 1 makes setData replace the list instead of
                // appending to it.
                if (stateView.viewState == MultiStateView.ViewState.EMPTY || stateView.viewState == MultiStateView.ViewState.NETWORK || stateView.viewState == MultiStateView.ViewState.ERROR) {
                    page = 1
                    childMultiStateView?.setViewState(MultiStateView.ViewState.LOADING)
                    getCateCourses(typeID, page.toString(), Constant.pageNum)
                }
            }
        }
    }

    //获取课程单列表
    private fun getCateCourses(fid: String?, page: String?, number: String?) {
        // onSuccess shows CONTENT before calling setData, so an empty page-1 response then
        // switches the view on to EMPTY. onFailure shows NETWORK for any page.
        mRxManager.add(Api.getInstance().getCateCourses(fid, page, number), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<List<HomeNewClassBean>>> {
            override fun onSuccess(model: BaseResponse<List<HomeNewClassBean>>) {
                childMultiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
                setData(model)
            }

            override fun onFailure(code: Int, msg: String) {
                childMultiStateView?.setViewState(MultiStateView.ViewState.NETWORK)
            }
        }))
    }

    //设置数据
    fun setData(bean: BaseResponse<List<HomeNewClassBean>>) {
        // Items are added only when result is "1" and data is non-empty. An empty list and any
        // other result are handled alike: the EMPTY view on page 1, or a no-more-data toast that
        // stops paging on later pages.
        when (bean.result) {
            "1" -> if (bean.data.isNotEmpty()) {
                // classCourseList holds only the latest page; it is cleared on each response and
                // then copied into courseList.
                classCourseList.clear()
                classCourseList.addAll(bean.data)
                if (page == 1) {
                    isLoadMore = true
                    courseList.clear()
                    courseList.addAll(classCourseList)
                    homeAdapter?.notifyDataSetChanged()
                    item_picker?.scrollToPosition(0)
                    // The total shown in the counter comes from the count field of the first item
                    // on page 1.
                    totalSize = courseList[0].count
                } else {
                    // Later pages are appended, so earlier items keep their positions and the
                    // carousel's current position stays valid.
                    courseList.addAll(classCourseList)
                    if (classCourseList.size > 0) {
                        isLoadMore = true
                        homeAdapter?.notifyDataSetChanged()
                    } else {
                        isLoadMore = false
                    }
                }
            } else {
                if (page == 1) {
                    childMultiStateView?.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    isLoadMore = false
                    ShowToast(getString(R.string.no_more_data))
                }
            }
            else -> {
                if (page == 1) {
                    childMultiStateView?.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    isLoadMore = false
                    ShowToast(getString(R.string.no_more_data))
                }
            }
        }
    }


    /**
     * 跳转详情页
     */
    private fun comeToDetails(position: Int) {

        //判断是否登录，如果没登录进行登录流程
        if (GetData("isLogin") == "true") {
            // Skips the launch when the list is empty or the position is negative.
            if (courseList.size > 0 && position >= 0) {
                // The selected course's cid goes to the detail screen under the "cid" extra.
                mIntent = Intent(mActivity, NewestCourseDetailActivity::class.java)
                mIntent.putExtra("cid", courseList[position].cid)
                startActivity(mIntent)
            }
        } else {
            // A user who is not logged in gets a toast and is sent back to login through the host
            // activity.
            ShowToast(getString(R.string.no_login))
            UtilHelper.makeAppBackToLogin(mActivity)
        }
    }

    //滑动选择课程改变
    override fun onCurrentItemChanged(viewHolder: BaseViewHolder?, adapterPosition: Int) {
        // adapterPosition is zero-based, so the first item reads "1/25" when the count is "25".
        // Loading more needs more than two items, the last item selected and isLoadMore set. For
        // example, with 10 items, reaching position 9 requests page 2.
        tv_SelectedNumber?.text = "${adapterPosition + 1}/$totalSize"
        //滑到最后一项时自动加载更多
        if (courseList.size > 2 && adapterPosition == courseList.size - 1 && isLoadMore) {
            // The page is raised before the request so setData sees page > 1 and appends. Paging
            // waits for this page: setData turns it back on for a non-empty one.
            isLoadMore = false
            page++
            getCateCourses(typeID, page.toString(), Constant.pageNum)
        }
    }
}
