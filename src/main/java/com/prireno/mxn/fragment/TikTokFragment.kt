/*
 * Shows two child video feeds, follow and recommend, in a ViewPager with an XTabLayout header and
 * a search icon. The recommend page is selected on start and its index is kept in the static
 * curPage, which MainFragment2's bottom bar reads. Each later page change updates curPage and
 * posts a PauseVideoEvent on the RxBus, with flags that depend on which feed is now visible.
 */
package com.prireno.mxn.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.bytedance.tiktok.fragment.FollowFragment
import com.bytedance.tiktok.fragment.RecommendFragment
import com.prireno.mxn.R
import com.prireno.mxn.activity.search.SearchPageActivity
import com.prireno.mxn.adapter.tiktok.CommPagerAdapter
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.utils.RxBus

import java.util.ArrayList

class TikTokFragment : BaseFragment() {
    private val fragments = ArrayList<Fragment>()
    private lateinit var followFragment: FollowFragment
    private lateinit var recommendFragment: RecommendFragment
    private lateinit var pagerAdapter: CommPagerAdapter

    companion object {
        /**
         * Index of the visible feed, 0 for follow and 1 for recommend. It is held in the companion
         * so other classes can read it without an instance.
         */
        var curPage = 1
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_tiktok
    }

    override fun init() {
        setFragments();
    }

    /**
     * The fragment order matches the tab titles: index 0 is follow and index 1 is recommend.
     * getTabAt(1) and the position checks below rely on this order.
     */
    private fun setFragments() {
        followFragment = FollowFragment()
        recommendFragment = RecommendFragment()
        fragments.add(followFragment)
        fragments.add(recommendFragment)
        requireView().findViewById<XTabLayout>(R.id.tabTitle)
            .addTab(requireView().findViewById<XTabLayout>(R.id.tabTitle).newTab()!!.setText("关注"))
        requireView().findViewById<XTabLayout>(R.id.tabTitle)
            .addTab(requireView().findViewById<XTabLayout>(R.id.tabTitle).newTab()!!.setText("推荐"))
        val tabs = arrayOf("关注", "推荐")
        pagerAdapter = CommPagerAdapter(childFragmentManager, fragments, tabs)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = pagerAdapter
        requireView().findViewById<XTabLayout>(R.id.tabTitle).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        // The recommend tab is selected before the listener is added, so onPageSelected does not
        // fire for it. curPage is set to 1 here to match.
        requireView().findViewById<XTabLayout>(R.id.tabTitle).getTabAt(1).select()
        curPage = 1
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 1 (recommend) posts (false, true), and any other position posts (true,
                // false). MainFragment2 posts the same pair from this value when its live tab is
                // chosen.
                curPage = position;
                if (position == 1) {
                    RxBus.getDefault().post(PauseVideoEvent(false, true))
                } else {
                    RxBus.getDefault().post(PauseVideoEvent(true, false))
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the search page as a new activity on top of the host activity.
                startActivity(Intent(activity, SearchPageActivity::class.java))
            }
        })
    }


}
