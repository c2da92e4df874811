/*
 * Shows the list of records the server returns for one invited merchant, whose id arrives in the
 * launching intent. onCreate builds the loading dialog, reads the id and attaches an adapter over
 * mStores to the recycler. onResume then runs getDatas every time the screen comes to the
 * foreground. getDatas refills mStores in place, so the adapter, which holds the same list object,
 * sees the new rows. Both success and error close the dialog and end any refresh or load-more
 * animation.
 */
package com.prireno.mxn.activity.my.invitation

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.invitation.MyInvitationDetailAdapter
import com.prireno.mxn.bean.invitation.InvitationBean
import com.prireno.mxn.bean.invitation.InvitationListBean
import com.prireno.mxn.webinterface.mine.invitate.InviteListDetailInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class MyInvitationDetailActivity : AppCompatActivity() {

    /**
     * Page number sent with each request; nothing in this class changes it, so every load asks for
     * page 0.
     */
    private var page = 0
    private var inviteMerchantId = ""
    /**
     * Shared with mAdapter by reference, so it is only cleared and refilled, never reassigned; a
     * new list would leave the adapter showing the old one.
     */
    private var mStores: ArrayList<InvitationListBean> = java.util.ArrayList()
    private lateinit var mAdapter: MyInvitationDetailAdapter

    /**
     * Shown at the start of each request and dismissed in both onComplete and onError.
     */
    private lateinit var customDialog: QMUITipDialog

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_invitation_detail)

        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        // Must be read before onResume, because getDatas sends it with the request.
        inviteMerchantId = intent.getStringExtra("inviteMerchantId")

        initBar()
        initView()

    }

    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<TextView>(R.id.tv_title).text = "邀请成员消费记录"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { finish() }
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs after the first onCreate and again on every return to this screen, so the list is
        // refetched each time.
        getDatas()
    }

    private fun initView() {
        findViewById<SwipeMenuRecyclerView>(R.id.rv_recycler).layoutManager =
            LinearLayoutManager(this)
        findViewById<SwipeMenuRecyclerView>(R.id.rv_recycler).setHasFixedSize(true)
        findViewById<SwipeMenuRecyclerView>(R.id.rv_recycler).itemAnimator = DefaultItemAnimator()

        // Row clicks reach onClicks, which is left empty, so tapping a row does nothing here.
        mAdapter = object : MyInvitationDetailAdapter(mStores, this) {
            override fun onClicks(inviteId: String) { }
        }

        findViewById<SwipeMenuRecyclerView>(R.id.rv_recycler).adapter = mAdapter
    }

    private fun getDatas() {
        // Without a logged-in user no request is made, no dialog appears and the list keeps what
        // it had.
        if (Session.getInstance().getUser(this) != null) {
            customDialog.show()
            object : WebService<InvitationBean>(
                this,
                InviteListDetailInterface(),
                inviteMerchantId,
                page
            ) {
                override fun onComplete(result: InvitationBean?) {
                    customDialog.dismiss()
                    if (result != null) {
                        // Replaces rather than appends: if the first load returned 5 rows and the
                        // next returns 3, exactly 3 are shown.
                        mStores.clear()
                        mStores.addAll(result.list)
                        // An empty result shows NoDataView; any rows hide it again.
                        if (result.list.size == 0) {
                            findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                        } else {
                            findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE
                        }
                        // The whole list may have changed, so the adapter rebinds every row.
                        mAdapter.notifyDataSetChanged()
                    }
                    // Runs even when result is null, so the refresh layout never stays stuck in
                    // its loading state.
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                }

                // On failure mStores and the empty-state view keep their previous state.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                }
            }.run { getWebDataWithoutProgress() }
        }
    }

}
