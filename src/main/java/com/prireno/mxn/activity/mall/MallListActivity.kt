/*
 * Shows a gift grid filtered by label tabs. onCreate asks only for the labels, and getLabel adds
 * one tab per label with its labelId as the tab tag. Gifts are fetched only after a tab is
 * selected or on pull-to-refresh. Selecting a tab stores its label in tag, resets paging and loads
 * page 0. Load-more and refresh reuse that tag. Tapping a gift opens MallMainActivity with its
 * giftId. Responses whose label no longer matches tag are dropped, so a slow reply for an earlier
 * tab cannot mix into the current list.
 */
package com.prireno.mxn.activity.mall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.google.android.material.tabs.TabLayout
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.home.HomeGiftAdapter
import com.prireno.mxn.bean.home.GiftListInfoInterBean
import com.prireno.mxn.bean.home.GiftListInterBean
import com.prireno.mxn.bean.mall.MallLabel
import com.prireno.mxn.webinterface.home.GiftListInterface
import com.prireno.mxn.webinterface.mall.LabelListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_mall_list.*

class MallListActivity : AppCompatActivity() {

    var customDialog: QMUITipDialog? = null
    var page = 0
    // labelId of the selected tab. It stays empty until a tab is selected, and every request and
    // response is checked against it.
    var tag: String = ""

    // Shared with adapterGift. It is cleared on tab change and on refresh, and each page's gifts
    // are appended to it.
    val mStores = arrayListOf<GiftListInfoInterBean>()

    var adapterGift: HomeGiftAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mall_list)
        customDialog = QMUITipDialog.Builder(this@MallListActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()

        tv_title.text = "轻库礼品"
        iv_left.setImageResource(R.mipmap.back)
        ll_left.setOnClickListener {
            finish()
        }
        getLabel()
        // Two-column grid.
        rv.layoutManager = GridLayoutManager(this@MallListActivity, 2)
        adapterGift = object : HomeGiftAdapter(mStores, this@MallListActivity) {
            override fun onClicks(jumpUrl: String, id: String) {
                val intent = Intent(this@MallListActivity, MallMainActivity::class.java)
                intent.putExtra("giftId", id)
                startActivity(intent)
            }
        }
        rv.adapter = adapterGift

        //添加选中监听
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag was set to label.labelId in getLabel.
                tag = tab.tag as String

                // Starts the new label from page 0 with an empty list and load-more enabled again.
                page = 0
                refreshLayout.setNoMoreData(false)
                mStores.clear()
                getqingku(tab.tag as String)

            }
        })


        addRefreshListener()
    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getqingku(tag)

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        refreshLayout.setNoMoreData(false)
        page = 0
        mStores.clear()
        getqingku(tag)
    }


    private fun getqingku(labelId: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog?.show()
            // The request sends userId, lightUserId, the current page and the label id, in that
            // order.
            object : WebService<GiftListInterBean>(this@MallListActivity, GiftListInterface(), arrayOf<Any?>(user.userId, user.lightUserId, page, labelId), false) {
                override fun onComplete(result: GiftListInterBean) {
                    // Drops stale results. For example, if a request for label A is still pending
                    // when the user picks label B, A's reply fails this check and B's list is left
                    // untouched.
                    if (labelId != tag) return
                    customDialog?.dismiss()

                    mStores.addAll(result.list)
                    // total is converted with toInt() and compared as a page count. For example,
                    // total 2 on page 1 gives 2 <= 2, which ends load-more.
                    if (result.total.toInt() <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    adapterGift?.notifyDataSetChanged()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()

                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    // A stale error is ignored before the rollback, because page now belongs to
                    // the newly selected label.
                    if (labelId != tag) return
                    // Restores the page so the next load-more asks for the same page again.
                    if (page > 0) page--
                    customDialog?.dismiss()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.webDataWithoutProgress
        }
    }

    private fun getLabel() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<MallLabel>(this@MallListActivity, LabelListInterface(), user.lightUserId) {
                /**
                 * A null result or a null list adds no tabs.
                 */
                override fun onComplete(result: MallLabel?) {
                    if (result != null) {
                        result.list?.forEach { label ->
                            tabLayout.addTab(tabLayout.newTab().setText(label.title).setTag(label.labelId))
                        }
                    }
                }

                /**
                 * Errors are ignored, which leaves the tab bar empty and so no gifts are
                 * requested.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {

                }
            }.webDataWithoutProgress
        }

    }


}
