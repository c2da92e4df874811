/*
 * Shows one merchant's videos in a three-column grid and loads them page by page. init reads
 * objectMerchantId from the arguments, requests page 0 and installs the refresh listener.
 * Load-more raises page before fetching, while refresh resets it to 0 and calls the adapter's
 * clear. Each successful response is appended to stores, which is the adapter's list, and onResume
 * points the companion's mStores at that same list.
 */
package com.prireno.mxn.fragment.tiktok

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.tiktok.WorkAdapter
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.fragment.BaseFragment
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.fragment_work.*

class WorkFragment : BaseFragment() {
    var adapter: WorkAdapter? = null
    // Zero-based page index, sent with each request and compared with result.total to stop
    // load-more.
    var page = 0
    var objectMerchantId = 0
    // Backing list shared with the adapter; responses only append to it.
    val stores = arrayListOf<VideoListInfoBean>()


    override fun setLayoutId(): Int {
        return R.layout.fragment_work
    }

    override fun init() {
        recyclerview!!.layoutManager = GridLayoutManager(activity,3)
        adapter = object : WorkAdapter(stores, activity) {
            override fun onclicks(videoId: String?) {
            }
        }
        recyclerview!!.adapter = adapter
        // The fragment must be created with arguments; if the objectMerchantId key is absent,
        // getInt yields 0.
        objectMerchantId = arguments!!.getInt("objectMerchantId")
        // stores is this fragment's own list; it is emptied before the first load.
        stores.clear()
        getDatas()
        setRefreshEvent()

    }


    private fun getDatas() {
        val user = Session.getInstance().getUser(activity)
        // Without a signed-in user no request is sent and neither callback runs.
        if (user != null) {
            object : WebService<VideoListBean>(
                activity, VideoListListInterface(),
                user.merchantId, page, "50", "", "0", objectMerchantId, "2", user.userId, "", ""

            ) {
                override fun onComplete(result: VideoListBean) {
                    stores.addAll(result.list)
                    // total is treated as a page count: with total 3, the response for page 2
                    // gives 3 <= 3 and load-more is turned off.
                    if (result.total.toInt() <= page+1) {
                        refreshLayout.setNoMoreData(true) //设置不能加载数据
                    }
                    // The empty view depends on the accumulated stores, not only on this
                    // response's list.
                    if (stores.size == 0) {
                        no_data_view.visibility=View.VISIBLE
                    } else {
                        no_data_view.visibility=View.GONE

                    }
                    adapter!!.notifyDataSetChanged()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                /**
                 * Both indicators are finished so the spinner never hangs after a failure. The
                 * page counter is stepped back so the failed page is requested again.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }


            }.webData
        }

    }

    fun setRefreshEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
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
        // The last page may have turned load-more off, so it is enabled again before loading
        // restarts from page 0.
        refreshLayout.setNoMoreData(false)
        page = 0
        adapter!!.clear()
        getDatas()
    }

    override fun onResume() {
        super.onResume()
        // The player screen reads mStores, so it plays the list of the works page in front.
        mStores = stores
    }

    companion object {
        var curPlayPoss=-1
        /**
         * Until a WorkFragment resumes, this is an empty list of its own; afterwards it is the
         * same object as that fragment's stores, so later appends show here too.
         */
        var mStores = arrayListOf<VideoListInfoBean>()
    }
}
