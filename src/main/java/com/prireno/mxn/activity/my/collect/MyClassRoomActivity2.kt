/*
 * Shows a paged, pull-to-refresh list of the current user's collected classroom entries, and opens
 * a detail screen when an entry is tapped. onCreate builds a loading dialog and starts the first
 * request, then wires the refresh listener, the RecyclerView adapter and the title bar. Each
 * response appends one page of results to mStores, which the adapter reads. Load-more raises page
 * before fetching, refresh resets page to 0 and empties the list first, and a failed request steps
 * page back.
 */
package com.prireno.mxn.activity.my.collect

import android.content.Intent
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

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.classroom.MyClassRoomDetailActivity
import com.prireno.mxn.adapter.classroom.MyClassRoom02Adapter
import com.prireno.mxn.adapter.foot.FootAdapter
import com.prireno.mxn.bean.classroom.ClassRoomCollectListBean
import com.prireno.mxn.bean.classroom.ClassRoomCollectListInfoBean
import com.prireno.mxn.webinterface.collect.ClassRoomInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

class MyClassRoomActivity2 : AppCompatActivity() {
    /**
     * Zero-based page index sent with every request. onLoadMore increments it before fetching, and
     * onError takes that increment back.
     */
    private var page = 0

    private var customDialog: QMUITipDialog? = null

    /**
     * Backing list handed to the adapter in init. Rows are added only by onComplete and removed
     * only by refresh, so each change must be followed by notifyDataSetChanged.
     */
    val mStores: ArrayList<ClassRoomCollectListInfoBean> =
        arrayListOf<ClassRoomCollectListInfoBean>()

    var mAdapter: MyClassRoom02Adapter? = null
    private var adapter: FootAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)
        ButterKnife.bind(this)
        // Built once here and reused by every getDatas call. That call shows the dialog before the
        // request and dismisses it on completion, on error, or when no user is logged in.
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()
        getDatas();
        addRefreshListener()
        init()
        initBar()

    }

    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        val rl_right =  findViewById<RelativeLayout>(R.id.rl_right);
        rl_right.visibility = View.GONE;

        val tv_title =  findViewById<TextView>(R.id.tv_title);
        tv_title.text = "我的收藏";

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
        findViewById<SwipeMenuRecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeMenuRecyclerView>(R.id.rv).setHasFixedSize(true)
        findViewById<SwipeMenuRecyclerView>(R.id.rv).itemAnimator = DefaultItemAnimator()


        // Anonymous subclass, so a row tap starts MyClassRoomDetailActivity with the tapped
        // course's id under the "courseId" extra.
        mAdapter = object : MyClassRoom02Adapter(mStores,this@MyClassRoomActivity2) {
            override fun onClicks(courseId: String) {
                val intent = Intent(this@MyClassRoomActivity2, MyClassRoomDetailActivity::class.java)
                intent.putExtra("courseId", courseId)
                startActivity(intent)
            }
        }
        findViewById<SwipeMenuRecyclerView>(R.id.rv).adapter = mAdapter

    }



    private fun getDatas() {
        customDialog!!.show()
        val user = Session.getInstance().getUser(this@MyClassRoomActivity2)
        // Without a user the let block below is skipped and no callback runs, so the dialog shown
        // above has to be closed here.
        if (user == null) customDialog!!.dismiss()
        // ClassRoomInterface receives the arguments in this order: userId, page, merchantId.
        user?.let { object: WebService<ClassRoomCollectListBean>(this@MyClassRoomActivity2, ClassRoomInterface(), arrayOf<Any>(it.userId,page,it.merchantId)) {
            override fun onComplete(result: ClassRoomCollectListBean) {
                customDialog!!.dismiss()
                // total is compared as a page count. With total 3, pages 0 and 1 leave load-more
                // on, and page 2 turns it off because 3 <= 2 + 1.
                this@MyClassRoomActivity2.mStores.addAll(result.list)
                // 已到最后一页，关闭加载更多
                if(result.total <= page + 1) findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true);

                // Checks the accumulated list, so an empty later page does not bring the empty
                // view back.
                if(mStores.size == 0)
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                else
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE

                // The safe call tolerates mAdapter still being null, because onCreate starts this
                // request before init assigns it.
                mAdapter?.notifyDataSetChanged()
                // Both finish calls run whichever gesture started the request, so the spinner ends
                // for load-more and refresh alike.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
                // Takes back the increment from onLoadMore, so the next load-more asks for the
                // same page again. If page 2 fails, page becomes 1 and the next load-more requests
                // 2 again. The guard keeps page at 0 when the first page fails.
                if (page > 0) page--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh();
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore();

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
        // Resetting page and clearing the list before fetching means page 0's rows replace the old
        // rows rather than being appended after them.
        page = 0
        this.mStores.clear()
        getDatas()
    }


}
