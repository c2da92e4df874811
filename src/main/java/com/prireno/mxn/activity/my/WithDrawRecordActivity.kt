/*
 * Lists the merchant's withdrawal records page by page in a pull-to-refresh list backed by
 * mStores. onCreate only prepares the dialog, bar, list and listener. The first request comes from
 * onResume, which calls refresh each time the screen returns to the foreground, so the list is
 * rebuilt from page 0 after any visit elsewhere. Load-more advances the shared page counter, each
 * reply is merged into mStores before the adapter is notified, and a failed request steps the
 * counter back.
 */
package com.prireno.mxn.activity.my

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.my.WithDrawLogListAdapter
import com.prireno.mxn.bean.my.WithdrawLogBean
import com.prireno.mxn.bean.my.WithdrawLogListBean
import com.prireno.mxn.webinterface.mine.WithdrawLogListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_with_draw_record.*

class WithDrawRecordActivity : AppCompatActivity() {

    private lateinit var mAdapter: WithDrawLogListAdapter
    // Backing list handed to the adapter; getDatas edits it directly and then calls
    // notifyDataSetChanged.
    private var mStores = ArrayList<WithdrawLogListBean>()
    private var page = 0
    private lateinit var customDialog:QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_draw_record)

        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        initBar()
        initView()
        // No request is started here: onResume follows onCreate and triggers the first load once
        // mAdapter has been assigned.
        addRefreshListener()

    }

    private fun addRefreshListener() {
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Resets the no-more-data flag so load-more is possible again once the list restarts at
        // page 0.
        refresh_layout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        getDatas()
    }

    // Reloads from the first page.
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun initView() {
        var context: Context = this
        rv_recycler.layoutManager = LinearLayoutManager(context)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()

        mAdapter = object : WithDrawLogListAdapter(mStores, context) {

        }

        rv_recycler.adapter = mAdapter
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "推荐提现记录"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
    }

    private fun getDatas() {
        // Returns before showing the dialog when the session has no user, so no request is made.
        val user = Session.getInstance().getUser(this) ?: return
        customDialog.show()
        object : WebService<WithdrawLogBean>(
            this,
            WithdrawLogListInterface(),
            user.merchantId,
            page
        ) {
            override fun onComplete(result: WithdrawLogBean?) {
                customDialog.dismiss()
                if (result != null) {
                    // The rows are replaced on the first page and appended to on later pages.
                    if (page == 0) {
                        mStores.clear()
                    }
                    mStores.addAll(result.list)
                    // total is treated as a page count: with total 2, the reply for page 1 gives 2
                    // <= 2 and turns load-more off.
                    if (result.total.toInt() <= page + 1) {
                        refresh_layout.setNoMoreData(true)
                    }
                    // The empty view depends on mStores as a whole, not on the last reply, so it
                    // appears only when no loaded page has produced any rows.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    mAdapter.notifyDataSetChanged()
                }
                refresh_layout.finishLoadMore()
                refresh_layout.finishRefresh()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                // Stepping back keeps page on the last page that loaded, so the next load-more
                // asks for the failed page again, and page 0 is never made negative.
                if (page > 0) {
                    page--
                }
                customDialog.dismiss()
                refresh_layout.finishLoadMore()
                refresh_layout.finishRefresh()
            }

        }.getWebDataWithoutProgress()
    }

}
