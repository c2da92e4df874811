/*
 * Shows a paged list of joint-sale order detail rows, together with total and share totals, loaded
 * from a web service. onCreate reads toolId and type from the intent, sets up the title bar, the
 * list and the refresh listener, then loads the first page. Each successful load appends rows to
 * mStores, which the adapter also holds, and updates the totals and the empty view.
 * Pull-to-refresh resets page before reloading, load-more advances it, and a failed load steps it
 * back. Tapping a row opens a bottom sheet for that member.
 */
package com.prireno.mxn.activity.jointsale.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.JointOrderDetailSheetFragment
import com.prireno.mxn.adapter.joint.JointOrderDetailAdapter
import com.prireno.mxn.bean.joint.order.JointOrderDetailBean
import com.prireno.mxn.bean.joint.order.JointOrderDetailInfoBean
import com.prireno.mxn.bean.union.UnionOrderListEntity
import com.prireno.mxn.webinterface.joint.OrderDetailRankingInterface
import com.prireno.mxn.weight.RecycleViewDivider
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_joint_sale_order_detail.*

class JointSaleOrderDetailActivity : AppCompatActivity() {

    // Zero-based page index sent with each request.
    private var page = 0
    private lateinit var customDialog: QMUITipDialog
    // The adapter is built on this same list, so rows appended here show up after
    // notifyDataSetChanged.
    private var mStores: ArrayList<JointOrderDetailInfoBean> = ArrayList()
    private lateinit var mAdapter: JointOrderDetailAdapter
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var list: ArrayList<UnionOrderListEntity>

    private var toolId = ""
    private var text = ""
    // Stays "3" unless the intent carries a toolId extra; it is sent with every request and passed
    // to the bottom sheet.
    private var type = "3"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_joint_sale_order_detail)
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()
        // Both toolId and type are read only when toolId is present; otherwise toolId stays empty.
        if (intent.getStringExtra("toolId") != null) {
            toolId = intent.getStringExtra("toolId")
            type = intent.getStringExtra("type")
        }

        initBar()
        initRv()
        addRefreshListener()
        // Runs last because its callbacks use mAdapter and refreshLayout, which are set up by the
        // calls above.
        initData()
    }

    private fun initRv() {
        mAdapter = object : JointOrderDetailAdapter(mStores, this) {
            override fun onClicks(memberId: String) {

                // The sheet gets the tapped member id plus the same toolId and type that this list
                // was loaded with.
                JointOrderDetailSheetFragment(memberId, toolId,type).show(
                    supportFragmentManager,
                    "dialog"
                )
            }

        }
        rv_recycler.setLayoutManager(LinearLayoutManager(this))
        rv_recycler.setHasFixedSize(true)
        rv_recycler.setItemAnimator(DefaultItemAnimator())
        rv_recycler.setNestedScrollingEnabled(false)
        rv_recycler.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL))
        rv_recycler.addItemDecoration(
            RecycleViewDivider(
                this@JointSaleOrderDetailActivity,
                LinearLayoutManager.VERTICAL, 1,
                resources.getColor(R.color.press)
            )
        )
        rv_recycler.adapter = mAdapter
    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // The page advances before the request, so initData asks for the next page.
                page++

                initData()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Re-enables load-more in case an earlier last page switched it off.
                refreshlayout.setNoMoreData(false)
                page = 0
                mAdapter.clear()
                initData()//刷新数据方法
            }
        })
    }

    private fun initData() {

        // Shown on every load and dismissed in both onComplete and onError.
        customDialog.show()

        object : WebService<JointOrderDetailBean>(
            this, OrderDetailRankingInterface(), page,
            toolId, Session.getInstance().getUser(this).merchantId,
      type) {
            override fun onComplete(result: JointOrderDetailBean) {
                customDialog.dismiss()


                tv_totalPrice.text = result.totalPrice;
                tv_totalSharePrice.text = result.totalSharePrice;
                // Rows are appended rather than replaced, so pages accumulate.
                mStores.addAll(result.list)

                // total is compared as a page count: with total 3, loading page 2 gives 3 <= 3, so
                // load-more is turned off.
                if (result.total <= page+1) {
                    refreshLayout.setNoMoreData(true);
                }


                // The empty view depends on all the rows loaded so far, not just this page.
                if (mStores.size == 0) {
                    no_data_view.visibility = View.VISIBLE
                } else {
                    no_data_view.visibility = View.GONE
                }

                mAdapter.notifyDataSetChanged();

                // Both finish calls run because the same callback serves refresh and load-more.
                refreshLayout.finishLoadMore();

                refreshLayout.finishRefresh();
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; page 0 is never taken below zero.
                if (page > 0) page--
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress()
    }


    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "订单明细统计"
        tv_title.setTextColor(Color.BLACK)
        // The back arrow closes the activity.
        ll_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

}
