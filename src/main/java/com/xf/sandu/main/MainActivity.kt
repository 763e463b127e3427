/*
 * Shows the home screen: a tab bar and pager built from a server list of categories, a header with
 * the logged-in name and avatar, and entry points to the user center and search that send
 * logged-out users to login instead. initUI registers with EventBus, sets up the update check and
 * requests the tabs. A login event rebuilds the tabs and a logout event resets the header. Each
 * resume while logged in sends a usage record of type "1", and leaving through a double back press
 * sends type "2".
 */
package com.xf.sandu.main

import android.content.Intent
import android.support.v4.app.Fragment
import android.widget.Toast
import com.ccr.version.constant.UpdateKey
import com.ccr.version.utils.UpdateApk
import com.xf.sandu.R
import com.xf.sandu.bean.HomeMainTabBean
import com.xf.sandu.bean.event.LoginSuccessEvent
import com.xf.sandu.http.Api
import com.xf.sandu.http.BaseResponse
import com.xf.sandu.http.RxApiCallback
import com.xf.sandu.http.RxSubscriberCallBack
import com.xf.sandu.main.adapter.HomeFragmentPagerAdapter
import com.xf.sandu.main.base.BaseActivity
import com.xf.sandu.main.event.LogoutEvent
import com.xf.sandu.main.fragment.HomeClassFragment
import com.xf.sandu.main.fragment.HomeLiveFragment
import com.xf.sandu.main.login.UserCenterActivity
import com.xf.sandu.utils.GlideHelper
import com.xf.sandu.utils.MyToastLog
import com.xf.sandu.utils.Util
import com.xf.sandu.utils.UtilHelper
import com.xf.sandu.view.MultiStateView
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

@Suppress("DEPRECATION")
class MainActivity : BaseActivity() {

    /**
     * Replaced by a new instance on every successful tab fetch; the login handler clears the old
     * one before fetching again.
     */
    private var baseFragmentAdapter: HomeFragmentPagerAdapter? = null
    /**
     * Holds the last response's data and sets the pager's offscreen limit.
     */
    private val mHomeClassTitleList = ArrayList<HomeMainTabBean>()
    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always shows the toast.
     */
    private var exitTime: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initUI() {
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this)

        checkVersion()
        getHomeClassTitle()
    }

    private fun checkVersion() {
        // These shared UpdateKey settings are assigned before UpdateApk.init runs.
        UpdateKey.WITH_DIALOG = false
        UpdateKey.WITH_NOTIFITION = false
        UpdateKey.UPDATE_TYPE = "2"
        UpdateApk.init(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent?) {
        if (event != null && event.isLoginSuccess) {
            baseFragmentAdapter?.clear()
            getHomeClassTitle()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent?) {
        if (event != null && event.isLogoutSuccess) {
            logo_text?.text = resources.getString(R.string.please_login)
            iv_logo?.setImageResource(R.mipmap.pc_photo_08)
        }
    }

    override fun initListener() {
        mainMultiStateView?.setOnClickListener {
            // Retries only from the EMPTY, NETWORK or ERROR states; a tap while content is showing
            // does nothing.
            if (mainMultiStateView.viewState == MultiStateView.ViewState.EMPTY ||
                mainMultiStateView.viewState == MultiStateView.ViewState.NETWORK ||
                mainMultiStateView.viewState == MultiStateView.ViewState.ERROR
            ) {
                getHomeClassTitle()
            }
        }

        personal_layout?.setOnClickListener {
            // The login flag is stored as text, so any value other than "true", including a
            // missing one, leads to the login path.
            if (GetData("isLogin") == "true") {
                mIntent = Intent(mActivity, UserCenterActivity::class.java)
                startActivity(mIntent)
                overridePendingTransition(R.anim.login_slide_in_bottom, R.anim.login_slide_out_bottom)
            } else {
                UtilHelper.makeAppBackToLogin(mActivity)
            }
        }

        search_EditText?.setOnClickListener {
            if (GetData("isLogin") == "true") {
                mIntent = Intent(mActivity, SearchCourseActivity::class.java)
                startActivityForResult(mIntent, 100)
            } else {
                UtilHelper.makeAppBackToLogin(mActivity)
            }
        }
    }

    fun getHomeClassTitle() {
        mRxManager.add(Api.getInstance().getHomeClassTitle(), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<List<HomeMainTabBean>>> {
            override fun onSuccess(model: BaseResponse<List<HomeMainTabBean>>) {
                MyToastLog.showLog("Acheng", model.toString())
                mainMultiStateView?.viewState = MultiStateView.ViewState.CONTENT

                mHomeClassTitleList.clear()
                // orEmpty turns null data into an empty list, so the later size is 0.
                mHomeClassTitleList.addAll(model.data.orEmpty())

                val fragments = ArrayList<Fragment>()
                val titles: MutableList<String> = ArrayList()
                // Titles are added in the same loop as fragments, so the page and its title share
                // an index.
                if (!model.data.isNullOrEmpty()) {
                    for (i in model.data) {
                        // The category with fid "polyv" gets a live fragment with the fixed key
                        // "polyv_all"; every other category gets a class fragment keyed by its own
                        // fid.
                        if (i.fid == "polyv") {
                            fragments.add(HomeLiveFragment.getInstance("polyv_all"))
                        } else {
                            fragments.add(HomeClassFragment.newInstance(i.fid))
                        }
                        titles.add(i.name)
                    }
                }

                // With null or empty data the adapter is built with no pages.
                baseFragmentAdapter = HomeFragmentPagerAdapter(supportFragmentManager, fragments, titles)
                view_pager?.adapter = baseFragmentAdapter
                // Integer division: 6 tabs keep 3 pages alive on each side, 7 tabs also keep 3.
                view_pager?.offscreenPageLimit = mHomeClassTitleList.size / 2
                slid_layout?.setViewPager(view_pager)
                slid_layout?.onPageSelected(0)
            }

            override fun onFailure(code: Int, msg: String) {
                // Switching to NETWORK lets a tap on the state view retry through the listener
                // above.
                mainMultiStateView?.viewState = MultiStateView.ViewState.NETWORK
            }
        }))
    }

    override fun onStart() {
        super.onStart()
        if (GetData("isLogin") == "true") {
            logo_text?.text = GetData("name")
            GlideHelper.load(applicationContext, GetData("headImg"), iv_logo, 4, 4f)
        } else {
            logo_text?.text = resources.getString(R.string.please_login)
            iv_logo?.setImageResource(R.mipmap.pc_photo_08)
        }
    }

    override fun onResume() {
        super.onResume()
        // onStart refreshes the header the same way, but only this resume path sends a usage
        // record.
        if (GetData("isLogin") == "true") {
            logo_text?.text = GetData("name")
            GlideHelper.load(applicationContext, GetData("headImg"), iv_logo, 4, 4f)
            useRecordRequest("1")
        } else {
            logo_text?.text = resources.getString(R.string.please_login)
            iv_logo?.setImageResource(R.mipmap.pc_photo_08)
        }

    }

    // A second back press within 2 seconds exits the app
    override fun onBackPressed() {
        // Example: with exitTime 10000, a press at 11500 gives 1500 and exits, while a press at
        // 12500 gives 2500 and shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
            // Clears the saved "classify" value each time the toast is shown.
            SaveData("classify", "")
        } else {
            useRecordRequest("2")
            System.exit(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mRxManager != null) {
            mRxManager = null
        }
        EventBus.getDefault().unregister(this)
    }

    private fun useRecordRequest(type: String) {
        // Each record carries a fresh random UUID, the fixed "5", brand and model joined without a
        // separator, and the version name turned into a String by the empty-string prefix.
        mRxManager.add(Api.getInstance()
            .useRecordRequest(GetData("uid"),
                UUID.randomUUID().toString(), type, "5",
                Util.getDeviceBrand() + Util.getSystemModel(),
                "" + Util.getVersionName(mActivity), Util.getSystemVersion()
            ), RxSubscriberCallBack(object : RxApiCallback<BaseResponse<*>> {
            // Both results are ignored, so a failed record is dropped without notice.
            override fun onSuccess(model: BaseResponse<*>) {

            }

            override fun onFailure(code: Int, msg: String) {

            }
        }))
    }

}
