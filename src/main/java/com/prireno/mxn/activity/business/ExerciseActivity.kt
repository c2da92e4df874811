/*
 * Shows a paged, refreshable list of the current merchant's activities. Tapping a row fetches that
 * activity's QR code image and shows it in a dialog. onCreate builds the loading dialog, the title
 * bar and the list, attaches the refresh listener, and then loads page 0. The fields page, mStores
 * and mAdapter are shared between the list setup and the network callbacks. mAdapter is lateinit,
 * so initView must run before getDatas or refresh.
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
import com.prireno.mxn.adapter.business.MyBusinessMyActivityListAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.business.BusinessBean
import com.prireno.mxn.bean.business.BusinessListBean
import com.prireno.mxn.bean.workstation.GoodsImg
import com.prireno.mxn.webinterface.business.ActivityQrCodeInterface
import com.prireno.mxn.webinterface.business.BusinessMyActivityListInterface
import com.prireno.mxn.widget.workstation.ShowImageBusinessDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_exercise.*

import java.util.ArrayList

/**
 * 我的活动列表
 */
class ExerciseActivity : AppCompatActivity() {
    /**
     * Zero-based index of the most recently requested page; load-more raises it before the request
     * and a failed request lowers it again.
     */
    private var page = 0
    private lateinit var customDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exercise)

        // Must be created before getDatas runs, because every list request shows it and both
        // callbacks dismiss it.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...").create()
        initBar()
        initView()
        addRefreshListener()
        getDatas()
    }

    private fun addRefreshListener() {
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before fetching, so a failure has to undo this step.
                page++
                getDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Clears the no-more-data flag, restarts at page 0 and empties the adapter before
        // reloading, so refreshed rows are not appended to the old ones.
        refresh_layout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        getDatas()
    }

    /**
     * 设置标题栏
     */
    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "我的活动列表"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
        rl_right.visibility = View.GONE
    }

    private fun initView() {
        val context = this

        rv_recycler.layoutManager = LinearLayoutManager(context)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()

        // Anonymous subclass routes each row click, with its activity id, to the QR code request.
        mAdapter = object : MyBusinessMyActivityListAdapter(mStores, context) {
            override fun onClicks(activityId: String) {
                getCodeImage(activityId)
            }
        }
        rv_recycler.adapter = mAdapter
    }

    private fun getCodeImage(activityId: String) {
        val webService: WebService<GoodsImg> =
                object : WebService<GoodsImg>(this, ActivityQrCodeInterface(), Session.getInstance().getUser(this).merchantId, activityId) {
                    override fun onComplete(result: GoodsImg?) {
                        // A null result ends the call silently without showing a dialog, and
                        // onError does nothing either.
                        if (result == null) return
                        val dialog = ShowImageBusinessDialog(
                                this@ExerciseActivity, result.imgUrl)
                        dialog.show()
                    }

                    override fun onError(returnCode: Int, errorMsg: String) {
                    }
                }
        webService.getWebData()
    }

    private fun getDatas() {
        // When there is no user, no request is made and the loading dialog is not shown.
        val userBean : UserBean? = Session.getInstance().getUser(this)
        if (userBean != null) {
            customDialog.show()
            val webService: WebService<BusinessBean> =
                    object : WebService<BusinessBean>(this,
                            BusinessMyActivityListInterface(),
                            page, userBean.merchantId, "20") {
                        override fun onComplete(result: BusinessBean) {
                            customDialog.dismiss()
                            mAdapter.addData(result.list)
                            // total is compared with page + 1, so it acts as a page count: with
                            // total "3" and page 2, 3 <= 3 disables load-more.
                            if (result.total.toInt() <= page + 1) {
                                refresh_layout.setNoMoreData(true)
                            }
                            // The empty-state view appears only when the backing list is still
                            // empty after this page is added.
                            if (mStores.size == 0) {
                                no_data_view.visibility = View.VISIBLE
                            } else {
                                no_data_view.visibility = View.GONE
                            }
                            refresh_layout.finishLoadMore()
                            refresh_layout.finishRefresh()
                        }

                        override fun onError(returnCode: Int, errorMsg: String) {
                            customDialog.dismiss()
                            // Undoes the increment from load-more so the next attempt requests the
                            // same page; page 0 is never made negative.
                            if (page > 0) {
                                page--
                            }
                            // The refresh and load-more indicators are finished on failure too, so
                            // the spinners do not stay visible.
                            refresh_layout.finishLoadMore()
                            refresh_layout.finishRefresh()
                        }
                    }
            // Uses the call without a progress display because customDialog already serves as the
            // loading indicator.
            webService.getWebDataWithoutProgress()
        }
    }

    //活动列表数据
    private var mStores = ArrayList<BusinessListBean>()
    private lateinit var mAdapter: MyBusinessMyActivityListAdapter
}
