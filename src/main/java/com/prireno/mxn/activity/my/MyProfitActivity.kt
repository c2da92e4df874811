/*
 * Lists the merchant's earnings records page by page in a pull-to-refresh list. Each request sends
 * the session user's merchantId and the current zero-based page to EarningsLogListInterface, and
 * each reply is appended to the adapter. Load-more moves the shared page counter forward, refresh
 * resets it to 0, and a failed request moves it back. initView must run before any request,
 * because the callbacks and refresh use the lateinit adapter.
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
import com.prireno.mxn.adapter.my.MyProfitAdapter
import com.prireno.mxn.bean.invitation.InvitationBean
import com.prireno.mxn.bean.invitation.InvitationListBean
import com.prireno.mxn.webinterface.mine.EarningsLogListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_my_invitation_detail.*

class MyProfitActivity : AppCompatActivity() {

    private lateinit var mAdapter: MyProfitAdapter
    private var mStores = ArrayList<InvitationListBean>()
    // Zero-based index of the page last requested; the response callback reads it to decide the
    // no-more-data and empty states.
    private var page = 0
    private lateinit var customDialog:QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_invitation_detail)

        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        initBar()
        initView()
        addRefreshListener()
        getDatas()
    }

    private fun addRefreshListener(){
        refresh_layout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is advanced before the request so that getDatas asks for the next
                // page, e.g. moving from 0 to 1.
                page++
                getDatas()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    // Clears the no-more-data flag left by an earlier last page, so load-more works again once the
    // list is rebuilt from page 0.
    fun refresh(){
        refresh_layout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        getDatas()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "我的收益"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
        rl_right.visibility = View.GONE
    }

    private fun initView() {
        var context: Context = this
        rv_recycler.layoutManager = LinearLayoutManager(context)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()
        mAdapter = object :MyProfitAdapter(mStores, context){
            override fun onClicks(inviteId: String?) {

            }
        }
        rv_recycler.adapter = mAdapter
    }

    private fun getDatas() {
        // When there is no signed-in user, nothing is requested and the dialog is never shown.
        val user = Session.getInstance().getUser(this) ?: return
        customDialog.show()
        object : WebService<InvitationBean>(
            this,
            EarningsLogListInterface(),
            user.merchantId,
            page
        ) {
            override fun onComplete(result: InvitationBean?) {
                customDialog.dismiss()
                if (result != null) {
                    mAdapter.addData(result.list)
                    // total is compared as a page count: with total 3, the reply for page 2 gives
                    // 3 <= 3 and turns load-more off, and a total of 0 does this on the first
                    // page.
                    if (result.total.toInt() <= page + 1) {
                        refresh_layout.setNoMoreData(true)
                    }
                    // The empty view is shown only when the first page comes back empty.
                    if (page == 0 && result.list.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                }
                // Both indicators are finished whichever gesture started the request, so the
                // spinner stops in either case.
                refresh_layout.finishLoadMore()
                refresh_layout.finishRefresh()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                // The counter is stepped back so a retry asks for the same page again: a failed
                // page 2 leaves page at 1, and the next load-more requests 2.
                if (page > 0) page--
                refresh_layout.finishLoadMore()
                refresh_layout.finishRefresh()
            }
        }.getWebDataWithoutProgress()
    }

}
