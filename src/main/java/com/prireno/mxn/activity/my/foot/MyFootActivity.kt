/*
 * Lists the user's liked videos or viewing history in a three-column grid, chosen by the "type"
 * intent extra, with pull-to-refresh and paged loading. onCreate clears the shared list, reads
 * type and starts the first request, then sets up the listener, the adapter and the title. Each
 * response appends to the companion-held mStores and notifies FootAdapter. Load-more advances
 * page, refresh resets it and empties the list, and a failure steps page back.
 */
package com.prireno.mxn.activity.my.foot

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.foot.FootAdapter
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.webinterface.foot.FootListInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class MyFootActivity : AppCompatActivity() {

    /**
     * Zero-based page index sent as the second request argument. It is raised by onLoadMore, reset
     * by refresh and lowered again by onError.
     */
    var page = 0

    var adapter: FootAdapter? = null
    private var customDialog: QMUITipDialog? = null

    private var type: String? = null

    /**
     * Held in the companion object, so mStores and initPos are shared by every instance of this
     * activity and can be reached from other classes.
     */
    companion object {
        var mStores = arrayListOf<VideoListInfoBean>()

        var initPos = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        ButterKnife.bind(this)
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()
        // Clearing here stops a new screen from showing rows left in the shared list by an earlier
        // instance.
        mStores.clear()
        // Null when the extra is absent. It is forwarded as the fourth request argument, which is
        // why that array is typed Any?.
        type = intent.getStringExtra("type")
        getDatas();
        addRefreshListener()
        init()
        initBar()

    }

    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        val rl_right =  findViewById<RelativeLayout>(R.id.rl_right);
        rl_right.visibility = View.GONE;

        // Only "1" gives the likes title ("点赞列表"). Any other value, null included, gives the
        // footprint title ("足迹列表").
        if ("1" == type) {
            val tv_title =  findViewById<TextView>(R.id.tv_title);
            tv_title.text = "点赞列表";
        } else {
            val tv_title =  findViewById<TextView>(R.id.tv_title);
            tv_title.text = "足迹列表";
        }

        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(
                object: View.OnClickListener {
                    override fun onClick(view: View?) {
                        finish()
                    }
                }
        )

    }


    private fun init() {
        // Three items per row.
        findViewById<SwipeMenuRecyclerView>(R.id.rv).layoutManager = GridLayoutManager(this,3)
        adapter = FootAdapter(mStores, this)
        findViewById<SwipeMenuRecyclerView>(R.id.rv).adapter = adapter

    }


    private fun getDatas() {
        val user = Session.getInstance().getUser(this@MyFootActivity)
        // With no logged-in user the let block is skipped, so no request is sent and neither
        // callback runs.
        user?.let {
            object: WebService<VideoListBean>(this@MyFootActivity, FootListInterface(), arrayOf<Any?>(it.userId, page, it.merchantId, type)) {
            override fun onComplete(result: VideoListBean) {
                // total is compared as a page count. With total 4, page 3 is the last, because 4
                // <= 3 + 1 turns load-more off.
                mStores.addAll(result.list)
                // 已到最后一页，关闭加载更多
                if(result.total <= page + 1) findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true);

                // Checks the accumulated list, not only the page just returned.
                if(mStores.size == 0)
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                else
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE

                // The !! relies on init having assigned adapter, which onCreate does right after
                // starting this request.
                adapter!!.notifyDataSetChanged()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

            }

            override fun onError(returnCode: Int, errorMsg: String) {
                // Takes back the onLoadMore increment, so the failed page is requested again on
                // the next load-more. When page is already 0 it stays 0.
                if (page > 0) page--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

            }
        }.webDataWithoutProgress }

    }


    private fun addRefreshListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getDatas();
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh();
            }
        });

    }

    public fun refresh() {
        // Turns load-more back on after a last page switched it off.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        page = 0
        mStores.clear()
        // Notifying right after the clear keeps the grid from showing rows that are no longer in
        // mStores while the new page loads.
        adapter?.notifyDataSetChanged()
        getDatas()
    }


}
