/*
 * Shows a pull-to-refresh list of videos fetched page by page with the signed-in user's ids, and
 * returns a chosen video id to the caller. onCreate builds the bar, list and listeners, then loads
 * page zero; refresh resets the page and load-more increments it before getListDatas sends a
 * WebService request. Results build up in the companion list mStores, which the adapter shows.
 * Tapping an item records its id and opens SelectVideoShopActivity; when that returns result code
 * 488, the id is sent back with the same code and this activity finishes.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.SelectVideoShopActivity
import com.prireno.mxn.adapter.tiktok.SelectVideoListAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_select_video.*

class SelectVideoActivity : AppCompatActivity() {
    // Zero-based page sent with each request: reset to 0 by refresh, raised by load-more and
    // lowered again by onError.
    var page = 0
    private lateinit var customDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the chosen id after recreation, so a result arriving later can still return it.
        savedInstanceState?.getString("videoId")?.let { objectVideoId = it }
        setContentView(R.layout.activity_select_video)
        //创建弹出的对话框对象
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // initView must run before getListDatas, so the layout manager is in place before
        // onComplete sets an adapter.
        initBar()
        initView()
        addRefreshListener()
        getListDatas()
    }

    //刷新监听
    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; if the request fails, onError takes it back down.
                page++
                getListDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    fun refresh() {
        // Clears the no-more-data state set on the last page, so load-more works again after a
        // refresh.
        refreshLayout.setNoMoreData(false)
        page = 0
        getListDatas()
    }

    private fun initView() {
        rv_recycler.layoutManager = LinearLayoutManager(this)
        rv_recycler.setHasFixedSize(true)
        rv_recycler.itemAnimator = DefaultItemAnimator()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "其他视频列表"

        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
    }

    companion object {
        /**
         * The adapter gets this same list object, so later appends show up through
         * notifyDataSetChanged without a new adapter.
         */
        var mStores = ArrayList<VideoListInfoBean>()
    }

    // Set from the tapped item before the child activity opens, or restored in onCreate;
    // onActivityResult reads it.
    lateinit var objectVideoId:String  //保存一个videoId

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids reading the lateinit before any item was tapped, which would throw.
        if (::objectVideoId.isInitialized) outState.putString("videoId", objectVideoId)
    }

    //子activity返回488时，把选中的视频id回传给上一个activity
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 488 is forwarded; any other code leaves this screen open. The request
        // code is not checked.
        if(resultCode==488) {
            val intent = Intent()
            intent.putExtra("videoId", objectVideoId)
            setResult(488, intent)
            finish()
        }
    }

    private fun getListDatas() {
        val user: UserBean? = Session.getInstance().getUser(this@SelectVideoActivity)
        // With no user in the session, no request is sent.
        if (user != null) {
            // Positional arguments to VideoListListInterface: the page is the second one,
            // merchantId and userId come from the user, and the rest are fixed.
            val webService = object :
                WebService<VideoListBean>(this@SelectVideoActivity, VideoListListInterface(),
                    arrayOf(
                        user.merchantId,
                        page,
                        "50",
                        "",
                        "2",
                        "",
                        "",
                        user.userId,
                        "",
                        "1"
                    )
                ) {
                override fun onComplete(result: VideoListBean) {
                    // Cleared on page zero and appended after that; the companion list is shared
                    // across instances.
                    if (page == 0) mStores.clear()
                    mStores.addAll(result.list)
                    // Treats total as a page count. For example, with total 3 the no-more-data
                    // state is set once page reaches 2, since 3 <= 2 + 1.
                    if (result.total.toInt() <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }

                    // Later pages refresh the existing adapter; page zero, or a missing adapter,
                    // gets a new adapter over mStores.
                    if (rv_recycler != null && page > 0 && rv_recycler.adapter != null) {
                        rv_recycler.adapter?.notifyDataSetChanged()
                    } else if (rv_recycler != null) {
                        rv_recycler.setAdapter( SelectVideoListAdapter(mStores, this@SelectVideoActivity, object :
                            SelectVideoListAdapter.OnImageOnClickLinsener {
                            override fun onclicks(
                                videoId:String
                            ) {
                                // Stored first so that onActivityResult can return this id once
                                // the shop screen sends back 488.
                                objectVideoId = videoId
                                val intent = Intent(this@SelectVideoActivity, SelectVideoShopActivity::class.java)
                                    .putExtra("videoId", videoId)

                                startActivityForResult(intent,0)
                            }
                        }))
                    }
                    // Both are called because either gesture may have started this request.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }


                public override fun onError(returnCode: Int, errorMsg: String) {
                    // Rolling back lets the next load-more ask for the same page again; page zero
                    // stays at zero.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }
            // Reading webData is the only use made of the service object; its outcome is handled
            // in onComplete and onError.
            webService.webData
        }
    }
}
