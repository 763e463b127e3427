/*
 * Gives a ViewPager a fixed list of fragments with titles that match by position. The page count
 * comes from fgList, so titleList needs at least as many entries. clear removes every fragment in
 * one transaction and then notifies the pager.
 */
package com.xf.sandu.main.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Home模块FragmentPagerAdapter
 */
class HomeFragmentPagerAdapter(
        private val fm: FragmentManager,
        private val fgList: List<Fragment>,
        private val titleList: List<String>

) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fgList.size
    }

    override fun getItem(position: Int): Fragment {
        return fgList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    /**
     * 移除所有fragment并通知数据变化
     */
    fun clear() {
        if (fgList != null) {
            val ft = fm?.beginTransaction()
            for (fg in fgList!!) {
                ft?.remove(fg)
            }
            ft?.commit()
            // Runs the committed removal right away, so the fragments are gone before
            // notifyDataSetChanged runs.
            fm?.executePendingTransactions()
        }
        notifyDataSetChanged()
    }

}
