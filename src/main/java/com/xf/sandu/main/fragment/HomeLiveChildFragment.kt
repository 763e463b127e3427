/*
 * Shows one live-course category as a horizontal DiscreteScrollView carousel, loading it page by
 * page from Api.getCateCourses for the category id stored in the fragment arguments. initListener
 * builds the adapter over CourseList and registers this fragment for item-change events. Each
 * response goes through setData, which replaces CourseList on page 1 and appends to it on later
 * pages. onCurrentItemChanged asks for the next page when the last item is reached. Tapping an
 * item opens LiveDatilActivity for a logged-in user and sends anyone else back to login.
 */
package com.xf.sandu.main.fragment

import android.content.Intent
import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.xf.sandu.R
import com.xf.sandu.bean.HomeLiveBean
import com.xf.sandu.http.Api
import com.xf.sandu.http.BaseResponse
import com.xf.sandu.http.RxApiCallback
import com.xf.sandu.http.RxSubscriberCallBack
import com.xf.sandu.main.LiveDatilActivity
import com.xf.sandu.main.adapter.HomeLiveAdapter
import com.xf.sandu.main.base.BaseFragment
import com.xf.sandu.main.base.Constant
import com.xf.sandu.utils.SPUtils
import com.xf.sandu.utils.UtilHelper
import com.xf.sandu.view.MultiStateView
import com.xf.sandu.view.recycler.DSVOrientation
import com.xf.sandu.view.recycler.DiscreteScrollView
import com.xf.sandu.view.recycler.transform.ScaleTransformer
import kotlinx.android.synthetic.main.fragment_home_class_child.*

/**
 * 首页直播Fragment
 */
class HomeLiveChildFragment : BaseFragment(), DiscreteScrollView.OnItemChangedListener<BaseViewHolder> {

    // Created in initListener over CourseList itself, so edits to that list appear after
    // notifyDataSetChanged.
    private var liveAdapter: HomeLiveAdapter? = null

    // Kept in the arguments by getInstance, so it survives the system recreating this fragment.
    val typeID: String? get() = arguments?.getString("fid")
    // Current 1-based page, sent as a string. A retry sets it back to 1 and reaching the last item
    // raises it.
    var page = 1
    // Holds only the most recent response page, which is then copied into CourseList.
    private val classCourseList = mutableListOf<HomeLiveBean>()
    // Backs the adapter, so it is changed in place and never reassigned. Reassigning it would
    // leave the adapter on the old list.
    private var CourseList = mutableListOf<HomeLiveBean>()
    // Allows load-more only while it is true. It is false while a later page is in flight, after a
    // later page comes back empty, and after a later page fails.
    private var isLoadMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_class_child
    }

    override fun initUI() {
        childMultiStateView?.viewState = MultiStateView.ViewState.LOADING
        getCateCourses(typeID, page.toString(), Constant.pageNum)
    }

    override fun initListener() {
        liveAdapter = HomeLiveAdapter(CourseList)

        item_picker?.run {

            addOnItemChangedListener(this@HomeLiveChildFragment)
            orientation = DSVOrientation.HORIZONTAL
            setClampTransformProgressAfter(2)
            setSlideOnFling(true)
            setItemTransitionTimeMillis(150)
            setItemTransformer(ScaleTransformer.Builder()
                    .setMinScale(0.6f)
                    .setMaxScale(1.0f)
                    .build())
            adapter = liveAdapter

        }

        // i is the adapter position, which indexes CourseList directly.
        liveAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i -> comeToDetails(CourseList[i].id) }

        // Retries only from EMPTY, NETWORK or ERROR and always restarts from page 1.
        childMultiStateView?.setOnClickListener {
            if (childMultiStateView?.viewState == MultiStateView.ViewState.EMPTY || childMultiStateView?.viewState == MultiStateView.ViewState.NETWORK
                    || childMultiStateView?.viewState == MultiStateView.ViewState.ERROR) {
                page = 1
                childMultiStateView?.viewState = MultiStateView.ViewState.LOADING
                getCateCourses(typeID, page.toString(), Constant.pageNum)
            }
        }
    }

    fun getCateCourses(fid: String?, page: String, number: String) {
        // The uid comes from SPUtils with "" as the default when nothing is stored.
        mRxManager.add(Api.getInstance().getCateCourses(fid, SPUtils.get(activity, "uid", "") as String, page, number), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<List<HomeLiveBean>>> {
            override fun onSuccess(model: BaseResponse<List<HomeLiveBean>>) {
                // Set before setData runs, so an empty page 1 shows CONTENT and is then switched
                // to EMPTY.
                childMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
                setData(model)
            }

            override fun onFailure(code: Int, msg: String) {
                // Any failure, on any page, covers the carousel with NETWORK, and isLoadMore stays
                // false until a page-1 retry succeeds.
                childMultiStateView?.viewState = MultiStateView.ViewState.NETWORK

            }
        }))
    }

    fun showMsg(msg: String) {
        ShowCustomToast(msg)
    }

    fun setData(bean: BaseResponse<List<HomeLiveBean>>) {

        // Only result "1" counts as success. Any other result is handled like an empty page.
        when (bean.result) {
            "1" -> {

                if (!bean.data.isEmpty()) {
                    classCourseList.clear()
                    classCourseList.addAll(bean.data)
                    // Page 1 replaces the list and returns to the first item, as after a retry.
                    if (page == 1) {
                        isLoadMore = true
                        CourseList.clear()
                        CourseList.addAll(classCourseList)
                        liveAdapter?.notifyDataSetChanged()
                        item_picker?.scrollToPosition(0)
                    } else {
                        // Later pages append: a second page of 10 after 10 items leaves 20.
                        CourseList.addAll(classCourseList)
                        if (classCourseList.size > 0) {
                            isLoadMore = true
                            liveAdapter?.notifyDataSetChanged()
                        } else {
                            isLoadMore = false
                        }

                    }
                } else {
                    // An empty page 1 shows EMPTY. An empty later page stops paging and shows a
                    // toast instead.
                    if (page == 1) {
                        childMultiStateView?.viewState = MultiStateView.ViewState.EMPTY
                    } else {
                        isLoadMore = false
                        ShowToast(getString(R.string.no_more_data))
                    }
                }
            }
            else -> {
                if (page == 1) {
                    childMultiStateView?.viewState = MultiStateView.ViewState.EMPTY
                } else {
                    isLoadMore = false
                    ShowToast(getString(R.string.no_more_data))
                }
            }
        }
    }

    override fun getPagedData(pageNumber: Int) {

    }

    override fun onCurrentItemChanged(viewHolder: BaseViewHolder?, adapterPosition: Int) {
        // Position counter, for example position 4 of 10 items reads "5/10".
        tv_SelectedNumber?.text = "${adapterPosition + 1}/${CourseList.size}"
        // Needs more than 2 items, the last position and isLoadMore. With 10 items, landing on
        // position 9 requests the next page, while a list of 2 never pages.
        if (CourseList.size > 2 && adapterPosition == CourseList.size - 1 && isLoadMore) {
            // Paging waits for this page: setData turns it back on for a non-empty one.
            isLoadMore = false
            page++
            getCateCourses(typeID, page.toString(), Constant.pageNum)
        }
    }

    companion object {
        const val TAG = "HomeLiveFragment"

        /**
         * Stores fid in the arguments bundle that typeID reads.
         */
        fun getInstance(fid: String): HomeLiveChildFragment {
            val fragment = HomeLiveChildFragment()
            fragment.arguments = Bundle().apply { putString("fid", fid) }
            return fragment
        }
    }
    /**
     * 跳转课程详情
     */
    private fun comeToDetails(course_id: String?) {
        // Login state is whether GetData("isLogin") equals "true".
        if (GetData("isLogin") == "true") {
            if (CourseList.size > 0) {
                course_id?.run {
                    if (GetData("isLogin") == "true") {
                        mIntent = Intent(mActivity, LiveDatilActivity::class.java)
                        mIntent.putExtra("id", course_id)
                        // activity!! throws if the fragment is no longer attached.
                        activity!!.startActivity(mIntent)
                        activity!!.overridePendingTransition(R.anim.login_slide_in_bottom, R.anim.login_slide_out_bottom)
                    }
                }
            }
        } else {
            ShowToast(getString(R.string.no_login))
            UtilHelper.makeAppBackToLogin(mActivity)
        }
    }
}
