/*
 * Fetches the sub-categories of one top-level category and shows each one as a page in a ViewPager
 * with a tab strip. getCateList requests them by typeID. On success it adds one
 * HomeClassChildFragment per sub-category to listFragments and its name to listTitles. It then
 * builds the pager adapter from those two lists on the child fragment manager and attaches the tab
 * strip. Tapping the state view repeats the request after a failure or an empty result.
 */
package com.xf.sandu.main.fragment

import android.os.Bundle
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

class HomeClassFragment : BaseFragment() {
    //课程单ViewPager适配器
    private var baseFragmentAdapter: HomeFragmentPagerAdapter? = null
    //大的分类ID
    // newInstance keeps it in the arguments, so it survives the system recreating this fragment.
    private val typeID: String? get() = arguments?.getString("fid")
    //子分类数据
    private val catalogList: MutableList<CateListBean.CateDataBean> = ArrayList()
    //主页——课程单Fragment集合
    private val listFragments: MutableList<Fragment> = ArrayList()
    //主页——课程单名称集合
    private val listTitles: MutableList<String> = ArrayList()

    companion object {
        const val TAG = "HomeClassFragment"

        //传入大的分类ID
        fun newInstance(fid: String?): HomeClassFragment {
            val f = HomeClassFragment()
            // The typeID getter reads fid back from these arguments, so each request uses the id
            // given here.
            f.arguments = Bundle().apply { putString("fid", fid) }
            return f
        }
    }

    //主页——课程单Fragment布局ID
    override fun getLayoutId(): Int = R.layout.fragment_home_class_second3

    override fun initUI() {
        getCateList()
    }

    override fun initListener() {
        classMultiStateView?.let { stateView ->
            stateView.setOnClickListener {
                // Retries only from the EMPTY, NETWORK or ERROR states; taps in other states are
                // ignored.
                if (stateView.viewState == MultiStateView.ViewState.EMPTY || stateView.viewState == MultiStateView.ViewState.NETWORK || stateView.viewState == MultiStateView.ViewState.ERROR) {
                    getCateList()
                }
            }
        }
    }
//获取子分类数据（课程单）
    private fun getCateList() {
        mRxManager.add(Api.getInstance().getCateList(typeID), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<CateListBean>> {
            override fun onSuccess(model: BaseResponse<CateListBean>) {
                classMultiStateView?.setViewState(MultiStateView.ViewState.CONTENT)
                // catalogList, listFragments and listTitles are only appended to here, and nothing
                // in this class clears them. A null cateData adds nothing but still yields an
                // adapter with no pages.
                catalogList.addAll(model.data.cateData.orEmpty())
                if (!model.data.cateData.isNullOrEmpty()) {
                    for (listBean in model.data.cateData) {
                        listFragments.add(HomeClassChildFragment.newInstance(listBean.fid))
                        listTitles.add(listBean.name)
                    }
                }
                // childFragmentManager nests the pages inside this fragment. The offscreen limit
                // set next keeps at most 3 pages on each side: 2 sub-categories give 2, while 5
                // give 3.
                baseFragmentAdapter = HomeFragmentPagerAdapter(fm = childFragmentManager, fgList = listFragments, titleList = listTitles)
                s_view_pager?.adapter = baseFragmentAdapter;
                //设置ViewPager最大缓存的页面个数
                s_view_pager?.offscreenPageLimit = if (catalogList.size <= 3) catalogList.size else 3

                // Attaches the tab strip only after the pager has its adapter with the titles.
                s_slid_layout?.setViewPager(s_view_pager)
            }

            override fun onFailure(code: Int, msg: String) {
                // Every failure shows the NETWORK view, whose tap handler in initListener retries
                // the request.
                classMultiStateView?.setViewState(MultiStateView.ViewState.NETWORK)
            }
        }))
    }
}
