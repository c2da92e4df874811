/*
 * Shows a joint-sale event's summary totals and a paged ranking list, fetched for the jointId
 * passed in the launching intent. onCreate builds the loading dialog and title bar, requests page
 * 0 through recoverData, then wires pull-to-refresh and the list. The page counter and mStores are
 * shared by all of these paths: load-more increments page and appends rows, refresh resets page to
 * 0 and clears, and an error rolls back the increment. Each response overwrites the summary views
 * and appends to mStores.
 */
package com.prireno.mxn.activity.jointsale.rank

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.joint.JointRankingAdapter
import com.prireno.mxn.bean.joint.ranking.JointRankBean
import com.prireno.mxn.bean.joint.ranking.JointRankListBean
import com.prireno.mxn.webinterface.joint.JointRankingInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_joint_sale_rank.*

/**
 * 活动排名
 * */
@Suppress("DEPRECATION")
class JointSaleRankActivity : AppCompatActivity() {

    // Zero-based index of the last requested page. It is raised before a load-more request and
    // lowered again in onError, so a failed page is requested again next time.
    var page = 0

    // Sent with every ranking request. It is read from the "jointId" extra only when an intent is
    // present.
    private var jointId: String = ""

    private lateinit var customDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joint_sale_rank)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()

        initBar()
        if (intent != null) {
            jointId = intent.getStringExtra("jointId")
            recoverData()
        }
        addRefreshListener()
        initView()
    }

    private lateinit var mAdapter: JointRankingAdapter
    // Backing list handed to the adapter. Every successful response appends its rows here, and
    // refresh calls mAdapter.clear() before reloading page 0.
    private var mStores: ArrayList<JointRankListBean> = arrayListOf()
    private fun initView() {
        rv_recycler.layoutManager = LinearLayoutManager(this)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()
        mAdapter = object : JointRankingAdapter(mStores, this@JointSaleRankActivity) {}
        rv_recycler.adapter = mAdapter
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "活动排名"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener {
            finish()
        }
        rl_right.visibility = View.GONE
    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                recoverData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Re-enables load-more after an earlier response marked the last page.
        refreshLayout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        recoverData()
    }

    private fun recoverData() {
        customDialog.show()
        // With no session user no request is made. The else branch still dismisses the dialog and
        // stops both indicators so they do not stay visible.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<JointRankBean>(this, JointRankingInterface(), jointId, page, user.merchantId) {
                override fun onComplete(result: JointRankBean) {
                    customDialog.dismiss()

                    // The summary fields are replaced on every response, whichever page it was
                    // for.
                    tv_merchantTotal.text = result.merchantTotalNumber
                    tv_orderTotal.text = result.orderTotalNumber
                    tv_orderTotalPrice.text = result.orderTotalPrice
                    tv_orderTotalStayNumber.text = result.orderTotalStayNumber
                    tv_my_rank.text = result.jointMerchantRanking

                    mStores.addAll(result.list)
                    // total is treated as a page count. For example, with total 3, loading page 2
                    // gives 3 <= 3, so load-more is switched off. A total of 0 switches it off on
                    // the first page.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    // The empty view depends on all rows loaded so far, not only on this page.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    mAdapter.notifyDataSetChanged()

                    // One callback serves both refresh and load-more, so both indicators are
                    // finished.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Undoes the load-more increment, but never goes below page 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.webDataWithoutProgress
        } else {
            customDialog.dismiss()
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

}
