/*
 * Shows a paged list of shareholder items fetched from a remote service, with pull-to-refresh,
 * load-more and delete-after-confirmation. onCreate builds the loading dialog, toolbar, adapter
 * and refresh listener, and onResume then calls refresh, which resets to page 0 and fetches.
 * getDatas and del both need a user from Session and do nothing without one. Every successful
 * fetch updates mStores, which the adapter shows, along with the no-more-data flag and the empty
 * view.
 */
package com.prireno.mxn.activity.shareholder

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.scan.BusinessScanActivity
import com.prireno.mxn.activity.shareholder.bean.HotBean
import com.prireno.mxn.activity.shareholder.bean.HotDetailsBean
import com.prireno.mxn.activity.shareholder.interfaces.ShareDelInterface
import com.prireno.mxn.activity.shareholder.interfaces.ShareHolderListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_joint_sale_list.*

class ShareHolderListActivity : AppCompatActivity() {

    // Backing list handed to the adapter; getDatas changes it in place and then calls
    // notifyDataSetChanged.
    internal var mStores = ArrayList<HotDetailsBean>()
    internal lateinit var customDialog: QMUITipDialog
    // Zero-based page index sent to the list service; load-more raises it before fetching and a
    // failed fetch lowers it again.
    internal var page: Int = 0
    private lateinit var isJoint: String
    internal lateinit var mAdapter: ShareListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joint_sale_list)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        // Must be set before initBar, which reads this lateinit field to decide whether the add
        // actions are shown.
        isJoint = "1"

        initBar()

        initView()


        addRefreshListener()


        fab.setOnClickListener {
            //跳转到扫码页面
            BusinessScanActivity.startSelf(this)
        }

    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; onError undoes this so the next attempt asks for the
                // same page.
                page++
                getDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Clears the flag getDatas sets on the last page, so load-more works again after a reset.
        refreshLayout.setNoMoreData(false)//恢复上拉状态
        this.page = 0
        mAdapter.clear()
        getDatas()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, reloading from the first page.
        refresh()
    }

    private fun initView() {
        rv_recycler.layoutManager = LinearLayoutManager(this)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()
        mAdapter = object : ShareListAdapter(mStores, this)
        {
            // Called by the adapter with an item's id; the delete request is only sent when the OK
            // button is pressed.
            override fun doDel(hotId: String) {
                val builder  = MessageDialog.show(
                    this@ShareHolderListActivity,
                    "温馨提示",
                    "你确定要删除此爆品活动吗",
                    "是",
                    "否"
                ).setOnOkButtonClickListener { dialog, v ->
                    del(hotId)
                    false
                }
                builder.buttonOrientation = LinearLayout.HORIZONTAL
            }

        }
        rv_recycler.adapter = mAdapter
    }


    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "爆品股东"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener {
            this@ShareHolderListActivity.finish()
        }

        iv_right.setImageResource(R.drawable.add_black)

        // Only the exact value "0" hides the add button and the floating button; any other value
        // shows both.
        if ("0" == isJoint) {
            rl_right.visibility = View.GONE
            fab.visibility = View.GONE
        } else {
            rl_right.visibility = View.VISIBLE
            fab.visibility = View.VISIBLE
        }

        iv_right.setOnClickListener {
            //添加股东
            startActivity(Intent(this, SettingShareHolderActivity::class.java))
        }

    }

    internal fun del(hotId: String) {
        // With no user from Session, nothing happens: no dialog and no request.
        Session.getInstance().getUser(this)?.let {
            customDialog.show()
            // Sends the item id and the user's merchantId; on error the dialog is dismissed and
            // the list is left unchanged.
            object : WebService<Int>(
                this,
                ShareDelInterface(),
                arrayOf(hotId, it.merchantId)
            ) {
                override fun onComplete(result: Int?) {
                    customDialog.dismiss()
                    ToastUtils.showMsg(this@ShareHolderListActivity,"操作成功")
                    // Reloads from the first page so the deleted item disappears.
                    refresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }
            }.getWebDataWithoutProgress()
            return
        }
    }


    internal fun getDatas() {
        Session.getInstance().getUser(this)?.let {
            customDialog.show()
            // Sends userId, merchantId and the current page index.
            object : WebService<HotBean>(
                this,
                ShareHolderListInterface(),
                arrayOf(it.userId, it.merchantId, page)
            ) {
                override fun onComplete(result: HotBean?) {
                    customDialog.dismiss()
                    // A null result leaves the list and page untouched, but the refresh and
                    // load-more animations are still ended below.
                    if (result != null) {
                        // The first page replaces the list; later pages are appended to it.
                        if (page == 0) mStores.clear()
                        mStores.addAll(result.list)

                        // total is compared as a page count: with total 3, loading page 2 gives 3
                        // <= 3 and stops further load-more, while page 1 gives 3 <= 2 and allows
                        // more.
                        if (result.total.toInt() <= page + 1) {
                            refreshLayout.setNoMoreData(true)
                        }

                        val size = mStores.size
                        // The empty view depends on the size of the whole loaded list.
                        no_data_view.visibility =
                            if (size == 0) View.VISIBLE else View.GONE
                        mAdapter.notifyDataSetChanged()
                    }
                    // Both finish calls run whichever gesture started the load, since one callback
                    // serves both.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Rolls back the increment from onLoadMore; page 0 is never lowered below
                    // zero.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
            return
        }

    }
}
