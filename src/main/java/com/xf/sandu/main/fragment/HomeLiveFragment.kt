/*
 * Loads the "polyv" category list and turns it into a tabbed ViewPager with one
 * HomeLiveChildFragment page per category, titled with the category name. initUI starts the
 * request. A tap on the state view retries from EMPTY, NETWORK or ERROR. On success the fragments,
 * the titles and the pager adapter are built together, so pages and tabs line up by index.
 */
package com.xf.sandu.main.fragment

import android.support.v4.app.Fragment

import com.xf.sandu.R
import com.xf.sandu.bean.CateListBean
import com.xf.sandu.http.Api
import com.xf.sandu.http.BaseResponse
import com.xf.sandu.http.RxApiCallback
import com.xf.sandu.http.RxSubscriberCallBack
import com.xf.sandu.main.adapter.HomeFragmentPagerAdapter
import com.xf.sandu.main.base.BaseFragment
import com.xf.sandu.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_home_class_second3.*

/**
 * 首页直播Fragment
 */
class HomeLiveFragment : BaseFragment() {

    companion object {
        const val TAG = "HomeLiveFragment2"

        fun getInstance(fid : String): HomeLiveFragment {
            val fragment = HomeLiveFragment()
            // Unlike the child fragment, the id goes into a field, not the arguments bundle, so it
            // is not kept when the system recreates the fragment.
            fragment.typeID = fid
            return fragment
        }
    }

    private var baseFragmentAdapter: HomeFragmentPagerAdapter? = null
    private var typeID : String? = null
    // listFragments and listTitles are parallel lists: index n of each describes the same
    // category.
    private val listFragments = mutableListOf<Fragment>()
    private val listTitles = mutableListOf<String>()

    // Collects categories across calls without clearing. It is used only to size the offscreen
    // page limit.
    private val liveCatalogList = mutableListOf<CateListBean.CateDataBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_class_second3
    }

    override fun initUI() {
        getCategoryList()
    }

    override fun initListener() {
        classMultiStateView?.setOnClickListener {
            if (classMultiStateView?.viewState == MultiStateView.ViewState.EMPTY
                    || classMultiStateView?.viewState == MultiStateView.ViewState.NETWORK
                    || classMultiStateView?.viewState == MultiStateView.ViewState.ERROR) {
                getCategoryList()
            }
        }
    }

    override fun getPagedData(pageNumber: Int) {

    }

    fun getCategoryList() {
        mRxManager.add(Api.getInstance().getCateList("polyv"), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<CateListBean>> {
            override fun onSuccess(model: BaseResponse<CateListBean>) {
                classMultiStateView?.viewState = MultiStateView.ViewState.CONTENT
                // orEmpty keeps a null cateData from throwing here. The loop below checks for null
                // separately.
                liveCatalogList.addAll(model.data.cateData.orEmpty())
                if (model.data.cateData != null && model.data.cateData.isNotEmpty()) {
                    for (bean in model.data.cateData) {
                        listFragments.add(HomeLiveChildFragment.getInstance(bean.fid))
                        listTitles.add(bean.name)
                    }
                }

                // childFragmentManager is used because the pages are nested inside this fragment.
                baseFragmentAdapter = HomeFragmentPagerAdapter(childFragmentManager, listFragments, listTitles)
                s_view_pager?.adapter = baseFragmentAdapter

                // Keeps at most 3 pages alive on each side of the current one: 2 categories give
                // 2, and 7 give 3.
                s_view_pager?.offscreenPageLimit = if (liveCatalogList.size <= 3) liveCatalogList.size else 3

                // Binds the tab strip to the pager so tab titles come from the adapter.
                s_slid_layout.setViewPager(s_view_pager)
            }

            override fun onFailure(code: Int, msg: String) {
                // Any failure shows NETWORK, which a tap then retries.
                classMultiStateView?.viewState = MultiStateView.ViewState.NETWORK
            }
        }))
    }
}
