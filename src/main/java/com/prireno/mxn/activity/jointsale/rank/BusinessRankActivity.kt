/*
 * Shows a ranking screen for the activity named by the "activityId" intent extra, with an
 * invitation tab and an order tab. Each tab has its own loader. A loader sends a WebService
 * request, and its onComplete fills the summary text views, rebuilds the list adapter over mStores
 * and points the "my rank" row at a detail screen. flag records which tab is active, so
 * pull-to-refresh and load-more call the matching loader. page counts loaded pages and is shared
 * by both tabs.
 */
package com.prireno.mxn.activity.jointsale.rank

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.business.BusinessExerciseInvActivity
import com.prireno.mxn.activity.business.order.BusinessOrderActivity
import com.prireno.mxn.adapter.business.BusinessOrderRankingAdapter
import com.prireno.mxn.adapter.business.BusinessRankingAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.business.ranking.BusinessRankBean
import com.prireno.mxn.bean.business.ranking.BusinessRankListBean
import com.prireno.mxn.webinterface.business.BusinessOrderRankingInterface
import com.prireno.mxn.webinterface.business.BusinessRankingInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_business_rank.*

class BusinessRankActivity : AppCompatActivity() {
    // Shown before every request and dismissed in both onComplete and onError, so it must be
    // created before the first loader runs.
    lateinit var customDialog: QMUITipDialog
    // Zero-based page index. Load-more increments it, and refresh and the invitation tab reset it
    // to 0. Only recoverData sends it to the server, while both loaders use it in the no-more-data
    // check.
    var page = 0
    var activityId = ""
    // The same list instance backs whichever adapter is current, so clearing it empties the rows
    // of both tabs.
    internal var mStores: ArrayList<BusinessRankListBean> = ArrayList<BusinessRankListBean>()
    // Assigned only by a successful invitation response, which is why refresh checks isInitialized
    // before touching it.
    lateinit var mAdapter: BusinessRankingAdapter
    // "1" selects recoverData (invitation) and "2" selects recoverData2 (orders) for refresh and
    // load-more.
    private var flag: String = "1"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_rank)
        // Built before the initial recoverData call below, since customDialog is lateinit and the
        // loader shows it.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        initBar()
        // The first load is the invitation ranking, which matches the default flag of "1".
        if (intent != null) {
            activityId = intent.getStringExtra("activityId")
            recoverData()
        }
        addRefreshListener()
        initView()
        // Resets page to 0 and re-enables load-more before reloading, so the response replaces the
        // list instead of appending to it.
        tv_invitation.setOnClickListener {
            if (intent != null) {
                activityId = intent.getStringExtra("activityId")
                page = 0
                refreshLayout.setNoMoreData(false)
                recoverData()
            }
            tv_inv_number.text = "邀请人数"
            tv_inv_people_number.text = "签到人数"
            tv_my_order.text = "我的邀请"
            tv_invitation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv_invitation.setTextColor(Color.parseColor("#16b998"))
            tv_order.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tv_order.setTextColor(Color.parseColor("#999999"))
            flag = "1"
        }
        // Loads the order ranking, whose response always replaces the list, then relabels the
        // headers and sets flag to "2" so later refreshes stay on this tab.
        tv_order.setOnClickListener {
            if (intent != null) {
                activityId = intent.getStringExtra("activityId")
                recoverData2()
            }
            tv_inv_number.text = "订单数量"
            tv_inv_people_number.text = "订单金额"
            tv_my_order.text = "我的订单金额"
            tv_order.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv_order.setTextColor(Color.parseColor("#16b998"))
            tv_invitation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            tv_invitation.setTextColor(Color.parseColor("#999999"))
            flag = "2"
        }
    }

    private fun initView() {
        rv_recycler.layoutManager = LinearLayoutManager(this)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "邀请排名"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
        rl_right.visibility = View.GONE
    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is advanced before the request. recoverData's onError steps it back, so a
                // failed page is requested again on the next pull.
                page++
                if (flag.equals("1")) {
                    recoverData()
                } else {
                    recoverData2()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    // Clears rows and paging state before reloading, so the loader sees page 0 and starts a fresh
    // list.
    fun refresh() {
        refreshLayout.setNoMoreData(false)
        page = 0
        mStores.clear()
        if (::mAdapter.isInitialized) mAdapter.clear()
        if (flag.equals("1")) {
            recoverData()
        } else {
            recoverData2()
        }
    }

    /**
     * 获取推广页面数据
     */
    private fun recoverData() {
        val user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            // The invitation request is keyed by activityId, the user's merchantId and the current
            // page. Nothing is sent when no user is in the session.
            object : WebService<BusinessRankBean>(this, BusinessRankingInterface(), activityId, user.merchantId, page) {
                override fun onComplete(result: BusinessRankBean) {
                    customDialog.dismiss()
                    tv_top1.text = "邀请总人数"
                    tv_top2.text = "签到人数"
                    tv_merchantTotal.text = result.merchantTotalNumber
                    tv_orderTotal.text = result.applyTotalNumber
                    tv_orderTotalPrice.text = result.signApplyTotalNumber
                    tv_my_inv.text = result.myMerchantApplyNumber
                    tv_my_rank.text = result.myMerchantRanking
                    // The first page replaces the list contents; later pages are appended to
                    // those already shown.
                    if (page == 0) mStores.clear()
                    mStores.addAll(result.list)
                    // result.total is compared with the count of pages loaded so far. For example,
                    // with total 3, page 1 gives 3 <= 2, so load-more stays on, and page 2 gives 3
                    // <= 3, so it is turned off.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true) //将不会再次触发加载更多事件
                    }
                    // Checks the accumulated rows, not just this page, so an empty later page
                    // keeps earlier rows visible.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    // A new adapter over the whole mStores is set on each response, replacing
                    // whatever adapter either tab set before.
                    mAdapter = object : BusinessRankingAdapter(mStores, this@BusinessRankActivity) {

                    }
                    rv_recycler.adapter = mAdapter
                    //加载完成
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                    // Reassigned on every response, so the row opens the screen of whichever tab
                    // loaded last.
                    ll_my_rank.setOnClickListener {
                        startActivity(Intent(this@BusinessRankActivity, BusinessExerciseInvActivity::class.java).putExtra("activityId", activityId))
                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Undoes the increment made by onLoadMore, so page always counts successfully
                    // loaded pages and never drops below 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore(false)
                    refreshLayout.finishRefresh(false)
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * 获取推广页面数据（订单数据）
     */
    private fun recoverData2() {
        val user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            // The order request sends userId where the invitation request sends page, so every
            // response is treated as the full list.
            object : WebService<BusinessRankBean>(this, BusinessOrderRankingInterface(), activityId, user.merchantId, user.userId) {
                override fun onComplete(result: BusinessRankBean) {
                    customDialog.dismiss()
                    tv_top1.text = "订单总数"
                    tv_orderTotal.text = result.orderTotalNumber
                    tv_top2.text = "订单总额"
                    tv_orderTotalPrice.text = result.orderTotalPrice
                    tv_my_inv.text = result.merchantTotalPrice
                    tv_my_rank.text = result.myOrderRanking
                    // The list is replaced rather than appended. mAdapter is not updated here, so
                    // refresh's mAdapter.clear only affects the last invitation adapter.
                    mStores.clear()
                    mStores.addAll(result.list)
                    // Uses the same check as the invitation tab. With page 0, any total of 1 or
                    // less turns load-more off.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true) //将不会再次触发加载更多事件
                    }
                    // After the clear and addAll above, result.list and mStores hold the same
                    // rows, so this matches the invitation tab's check.
                    if (result.list.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    //加载完成
                    rv_recycler.adapter = object : BusinessOrderRankingAdapter(mStores, this@BusinessRankActivity) {

                    }
                    // Opens the order list for the same activityId. This overrides any handler set
                    // by an earlier invitation response.
                    ll_my_rank.setOnClickListener {
                        startActivity(Intent(this@BusinessRankActivity, BusinessOrderActivity::class.java).putExtra("activityId", activityId))
                    }
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                // Passing false to both finish calls stops the refresh and load-more animations
                // and marks them as failed. page is not changed here.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    refreshLayout.finishLoadMore(false)
                    refreshLayout.finishRefresh(false)
                }
            }.getWebDataWithoutProgress()
        }
    }

}
