/*
 * Shows gifts in a two-column grid, filtered by label tabs and loaded page by page through
 * pull-to-refresh and load-more. onViewCreated clears the tabs, starts the label request, attaches
 * the adapter and the tab listener. The labels then become tabs, and selecting one resets the page
 * and the list before loading. getqingku is the one loader used by tab selection, refresh and
 * load-more; it appends each reply to mStores and refreshes the adapter. Replies for a label that
 * is no longer selected are dropped, so results from different tabs do not mix.
 */
package com.prireno.mxn.activity.mall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.base.BaseFragment
import com.raldaren.emilibrary.utils.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.home.HomeGiftAdapter
import com.prireno.mxn.bean.home.GiftListInfoInterBean
import com.prireno.mxn.bean.home.GiftListInterBean
import com.prireno.mxn.bean.mall.MallLabel
import com.prireno.mxn.webinterface.home.GiftListInterface
import com.prireno.mxn.webinterface.mall.LabelListInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class MallListFragment : BaseFragment() {

    /**
     * Handed to the adapter when it is built and afterwards only cleared or appended to, never
     * reassigned, so notifyDataSetChanged reflects each change.
     */
    var mStores: ArrayList<GiftListInfoInterBean> = ArrayList()

    private var adapterGift: HomeGiftAdapter? = null

    /**
     * Zero-based page index sent with each request: reset to 0 on tab change or refresh, raised
     * before load-more and stepped back on failure.
     */
    var page = 0

    /**
     * Tag of the selected tab, null until a tab is chosen; each reply is checked against it to
     * spot stale answers.
     */
    private var labelId: String? = null

    var customDialog: QMUITipDialog? = null

    companion object {
        fun newInstance(): MallListFragment {
            val fragment = MallListFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no root view is kept yet, so a recreated view reuses the earlier
        // layout and its widgets.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.activity_mall_list, container, false)
        }
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle("礼品")

        requireView().findViewById<Toolbar>(R.id.toolbar).setPadding(
            ScreenUtils(context).dp2Px(15f), 0, 0, 0
        )

        // Clearing first keeps a reused root view from collecting a second copy of every tab when
        // getLabel adds them again.
        requireView().findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        getLabel()

        requireView().findViewById<SwipeMenuRecyclerView>(R.id.rv).setLayoutManager(
            GridLayoutManager(
                activity, 2
            )
        )
        adapterGift = object : HomeGiftAdapter(mStores, activity) {
            override fun onClicks(jumpUrl: String, id: String) {
                val intent = Intent(activity, MallMainActivity::class.java)
                intent.putExtra("giftId", id);
                startActivity(intent)
            }

        }
        requireView().findViewById<SwipeMenuRecyclerView>(R.id.rv).adapter = adapterGift

        // Removed for the same reason as the tabs, so a reused TabLayout does not fire several
        // listeners and start duplicate loads.
        requireView().findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is the labelId string that getLabel set on the tab.
                labelId = tab.tag as String;
                page = 0
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setNoMoreData(false)
                // Emptied before the request so page 0 replaces the list instead of appending to
                // the old label's items.
                mStores.clear()
                getqingku(labelId)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        addRefreshListener()
    }

    /**
     * 刷新的监听
     */
    private fun addRefreshListener() {
        //刷新的监听
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Raised before the request; onError lowers it again so a retry asks for the
                    // same page.
                    ++page
                    getqingku(labelId)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }
            })
    }

    fun refresh() {
        // Clears an earlier "no more data" state so load-more works again after the reset.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setNoMoreData(false)
        // 刷新数据
        page = 0
        mStores.clear()
        getqingku(labelId)
    }

    /**
     * 按标签分页加载礼品列表
     */
    private fun getqingku(labelId: String?) {
        if (customDialog != null) {
            customDialog?.show()
        }
        val user = Session.getInstance().getUser(activity);
        if (user != null) {
            object : WebService<GiftListInterBean>(
                activity,
                GiftListInterface(),
                arrayOf(
                    user.userId, user.lightUserId, page, labelId
                ),
                false
            ) {
                override fun onComplete(data: GiftListInterBean) {
                    // Drops replies for a tab that is no longer selected. Example: tab A is
                    // loading, the user picks tab B, and A's reply arrives with labelId A, which
                    // differs from B, so it is ignored.
                    if (labelId != this@MallListFragment.labelId) return
                    if (customDialog != null) {
                        customDialog?.dismiss()
                    }
                    // The reply can arrive after the fragment's view is gone, and requireView
                    // would then throw.
                    if (view == null) return
                    mStores.addAll(data.list)
                    // total is read as a page count. Example: total "3" with page 2 gives 3 <= 3,
                    // so load-more is switched off.
                    if (data.total.toInt() <= page + 1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!
                            .setNoMoreData(
                                true
                            )
                    }
                    // Visibility follows the whole list, not only the page just returned.
                    if (mStores.size == 0) {
                        requireView().findViewById<NoDataView>(R.id.no_data_view).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<NoDataView>(R.id.no_data_view).visibility =
                            View.GONE
                    }
                    if (adapterGift != null) {
                        adapterGift!!.notifyDataSetChanged()
                    }
                    // Both indicators are stopped, since the same loader serves refresh and
                    // load-more.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh()
                }

                /**
                 * A failure stops the indicators and steps the page counter back. The mStores
                 * list is left as it is.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                    // A stale failure returns before touching page, so the newer tab's counter
                    // stays as it is.
                    if (labelId != this@MallListFragment.labelId) return
                    if (customDialog != null) {
                        customDialog?.dismiss()
                    }
                    // Keeps page at 0 or above. Example: a failed load-more of page 2 brings it
                    // back to 1, so the next load-more asks for page 2 again.
                    if (page > 0) --page
                    if (view == null) return
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishRefresh()
                }
            }.webDataWithoutProgress
        } else {
            // With no user, no request is sent and only the dialog is dismissed.
            customDialog?.dismiss()
        }
    }

    /**
     * Makes one tab per label, with the title as its text and the labelId as its tag. When the
     * first tab goes into an empty TabLayout it is selected, which loads that label's first page.
     */
    private fun getLabel() {
        val user = Session.getInstance().getUser(activity);
        if (user != null) {
            object : WebService<MallLabel>(
                activity,
                LabelListInterface(),
                arrayOf(user.lightUserId),
            ) {
                override fun onComplete(data: MallLabel?) {
                    if (view == null) return
                    // A missing list adds no tabs, so no gift load starts from a tab selection.
                    if (data != null && data.list != null) {
                        data.list?.forEach { it ->
                            requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
                                requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                                    .setText(it.title).setTag(it.labelId)
                            )
                        }
                    }

                }

                /**
                 * Failures are ignored, which leaves the tab bar empty.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {

                }
            }.webDataWithoutProgress
        }
    }
}
