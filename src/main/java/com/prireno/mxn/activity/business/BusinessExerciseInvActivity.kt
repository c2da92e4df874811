/*
 * Shows a paged, pull-to-refresh list of the merchant's invitation records for the single activity
 * whose id arrives in the launching intent. onCreate reads that id, builds the loading dialog,
 * title bar and list, wires the refresh listener and fetches the first page. Load-more and refresh
 * both end in getDatas, which sends merchantId, activityId and page to the web service and appends
 * each result to the adapter. The page counter is their shared state: load-more raises it, refresh
 * zeroes it and clears the rows, and a failed request lowers it again.
 */
package com.prireno.mxn.activity.business

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.business.MyBusinessApplyStaffListAdapter
import com.prireno.mxn.bean.business.BusinessApplyStaffBean
import com.prireno.mxn.bean.business.BusinessApplyStaffListBean
import com.prireno.mxn.webinterface.business.BusinessApplyStaffListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_exercise.*

class BusinessExerciseInvActivity : AppCompatActivity() {

    private lateinit var customDialog: QMUITipDialog
    var page = 0
    private lateinit var mAdapter: MyBusinessApplyStaffListAdapter
    private val mStores = mutableListOf<BusinessApplyStaffListBean>()
    // Stays empty unless the intent carries an "activityId" extra; it is sent unchanged with every
    // page request.
    private var activityId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise)

        // One dialog reused across all requests; each request shows it and both callbacks dismiss
        // it.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()

        if (intent != null) {
            activityId = intent.getStringExtra("activityId")
        }

        initBar()
        initView()
        addRefreshListener()
        getDatas()

    }

    private fun addRefreshListener() {
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The incremented value is what getDatas sends; onError restores it if the request
                // fails.
                page++
                getDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Reset the end-of-data flag before reloading so paging works again after the last page
        // was reached.
        refresh_layout.setNoMoreData(false)
        page = 0
        // Empty the adapter so the reloaded first page replaces the old rows instead of following
        // them.
        mAdapter.clear()
        getDatas()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "我的邀请列表"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
        rl_right.visibility = View.GONE
    }

    private fun initView() {
        rv_recycler.layoutManager = LinearLayoutManager(this)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()

        mAdapter = object : MyBusinessApplyStaffListAdapter(mStores, this) {
            override fun onClicks(mealId: String) {

            }
        }
        rv_recycler.adapter = mAdapter
    }

    private fun getDatas() {
        val userBean = Session.getInstance().getUser(this)
        if (userBean != null) {
            customDialog.show()
            object : WebService<BusinessApplyStaffBean>(this, BusinessApplyStaffListInterface(), userBean.merchantId, activityId, page) {
                override fun onComplete(result: BusinessApplyStaffBean) {
                    customDialog.dismiss()
                    mAdapter.addData(result.list)
                    // Example: if total is 2, the reply for page 1 satisfies 2 <= 2 and stops
                    // further load-more.
                    if (result.total <= page + 1) {
                        refresh_layout.setNoMoreData(true)
                    }
                    // Evaluated after the new rows are added, so the placeholder appears only if
                    // nothing has loaded at all.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    // Ending both states covers whichever gesture triggered this fetch.
                    refresh_layout.finishLoadMore()
                    refresh_layout.finishRefresh()

                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Roll the page back so another load-more asks for the failed page again.
                    if (page > 0) page--
                    refresh_layout.finishLoadMore()
                    refresh_layout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

}
