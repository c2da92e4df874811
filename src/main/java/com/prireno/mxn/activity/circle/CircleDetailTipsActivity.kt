/*
 * Shows the content list of one circle category as a paged RecyclerView with pull-to-refresh,
 * using the CircleList, category id, type id and category name passed in the launching intent. An
 * empty typeId selects circle mode, which also loads the circle's labels and queries
 * CircleDetailInterface. Any other typeId selects study mode, which prefixes the title and queries
 * NewStudyInterface. Each page is appended to mStores, the list shared with CircleDetailAdapter,
 * while page and the refresh layout's no-more-data flag track paging. Row menus send collect,
 * show-to-staff or delete requests, and playback is released on pause and when the playing row
 * scrolls away.
 */
package com.prireno.mxn.activity.circle

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import cn.jzvd.Jzvd

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.AttachmentAdapter
import com.prireno.mxn.adapter.circle.CircleDetailAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.circle.CircleDetailBean
import com.prireno.mxn.bean.circle.CircleDetailList
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.webinterface.NewStudyInterface
import com.prireno.mxn.webinterface.circle.CircleDetailInterface
import com.prireno.mxn.webinterface.circle.StarToCircleInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.webinterface.study.CircleContentDelleInterface
import com.prireno.mxn.weight.RecycleViewDivider
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_circle_detail_tips.*

class CircleDetailTipsActivity : AppCompatActivity() {
    // Zero-based page index sent with each list request; onLoadMore raises it before the request
    // and a failed request lowers it again.
    private var page = 0
    private lateinit var circleItem: CircleList
    private var categoryId: String? = null
    private var typeId: String? = null
    private var categoryName: String? = null
    // Rows shown by mAdapter; this same list object is passed to CircleDetailAdapter, so new pages
    // appear by appending here and calling notifyDataSetChanged.
    private val mStores: MutableList<CircleDetailList> = ArrayList()
    private lateinit var mAdapter: CircleDetailAdapter
    private var mAdapterOut: AttachmentAdapter? = null
    private lateinit var customDialog: QMUITipDialog
    // Labels from LabelListInterface, filled only in circle mode by getDatas.
    private val mTips: MutableList<CategoryList> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_detail_tips)
        ButterKnife.bind(this)
        // The dialog must exist before getDataPre runs, since each list request shows it and both
        // callbacks dismiss it.
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // The starId of this CircleList is sent with the circle-mode list, label and collect
        // requests.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        categoryId = intent.getStringExtra("categoryId")
        typeId = intent.getStringExtra("typeId")
        categoryName = intent.getStringExtra("categoryName")

        // Only an exact empty string counts as circle mode; a missing typeId (null) takes the else
        // path here and in getDataPre.
        if (typeId == ""){
            getDatas()
        }else{
            // For typeId "2" and a categoryName of "Tea" the title becomes "视频#Tea#"; typeIds
            // other than "0" to "3" leave the name as passed.
            when (typeId) {
                "0" ->{
                    categoryName = "全部#"+categoryName+"#"
                }
                "1" ->{
                    categoryName = "图文#"+categoryName+"#"
                }
                "2" ->{
                    categoryName = "视频#"+categoryName+"#"
                }
                "3" ->{
                    categoryName = "文件#"+categoryName+"#"
                }
            }
        }
        // initBar runs after the prefixing above so the title shows the final name, and init must
        // run before getDataPre because the request callbacks call notifyDataSetChanged on the
        // lateinit mAdapter.
        initBar()
        addRefreshListener()
        init()
        // Appending "" to a null categoryId gives the text "null", which is then sent as the
        // category.
        getDataPre(categoryId+"")
    }

    // Sets up the shared title bar: a back icon, a hidden right area, and categoryName in black.
    private fun initBar() {
        var iv = findViewById<View>(R.id.iv_left) as ImageView
        iv.setImageResource(R.mipmap.back)

        var rlRight = findViewById<View>(R.id.rl_right) as RelativeLayout
        rlRight.visibility = View.GONE

        var tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvTitle.setText(categoryName)
        var tvTitle2 = findViewById<View>(R.id.tv_title) as TextView
        tvTitle2.setTextColor(Color.BLACK);
    }

    // ButterKnife wires this handler to the back icon through the bind call in onCreate.
    @OnClick(R.id.iv_left)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_left -> finish()
        }
    }

    /**
     *加载内容列表，typeId 为空时按圈子加载，否则按学习分类加载
     */
    private fun getDataPre(type_id: String) {
        if (typeId == ""){
            // Without a logged-in user the method returns before the dialog is shown, so no
            // request is made.
            var user: UserBean? = Session.getInstance().getUser(this) ?: return
            customDialog.show()
            // Circle mode sends userId, merchantId, the circle's starId, page, the category id,
            // the empty typeId and an empty trailing argument, in that order.
            object : WebService<CircleDetailBean>(this@CircleDetailTipsActivity, CircleDetailInterface(), *arrayOf(
                user!!.userId,
                user!!.merchantId,
                circleItem.starId,
                page,
                type_id,
                typeId!!,
                "")
            ){
                override fun onComplete(result: CircleDetailBean) {
                    customDialog.dismiss()
                    // Rows are appended, never replaced; refresh clears the adapter first so that
                    // page 0 does not land after the old rows.
                    mStores.addAll(result.list)
                    // result.total is compared with the number of pages loaded so far: with a
                    // total of 3, loading page 2 gives 3 <= 3 and stops load-more, while page 1
                    // gives 3 <= 2 and keeps it on.
                    if (result.total <= page+1){
                        refreshLayout.setNoMoreData(true)
                    }
                    // The empty view is shown only when mStores holds no rows after this page is
                    // added.
                    if (mStores.size == 0){
                        no_data_view.setVisibility(View.VISIBLE)
                    }else{
                        no_data_view.setVisibility(View.GONE)
                    }
                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()

                }
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Undoing the increment from onLoadMore lets the next pull request the same
                    // page again; page never drops below 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.webDataWithoutProgress
        }else{
            var user: UserBean? = Session.getInstance().getUser(this) ?: return
            customDialog.show()
            // Study mode sends userId, page, typeId, the category id and an empty trailing
            // argument; its callbacks follow the same paging and empty-view rules as circle mode.
            object : WebService<CircleDetailBean>(this@CircleDetailTipsActivity, NewStudyInterface(), *arrayOf(
                user!!.userId,
                page,
                typeId,
                type_id,
                "")
            ){
                override fun onComplete(result: CircleDetailBean) {
                    customDialog.dismiss()
                    mStores.addAll(result.list)
                    if (result.total <= page+1){
                        refreshLayout.setNoMoreData(true)
                    }
                    if (mStores.size == 0){
                        no_data_view?.setVisibility(View.VISIBLE)
                    }else{
                        no_data_view?.setVisibility(View.GONE)
                    }

                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()

                }
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.webDataWithoutProgress
        }


    }

    /**
     *将内容收藏到圈子（type "2"）或推给员工看（type "1"）
     */
    private fun getStarToCircle(contentId: Int,type:String) {
        // No request is made without a logged-in user; the request carries the circle's starId,
        // the content id and the action type.
        var user: UserBean? = Session.getInstance().getUser(this) ?: return
        object : WebService<Int>(this@CircleDetailTipsActivity, StarToCircleInterface(), *arrayOf(
            user!!.userId,
            circleItem.starId,
            contentId,
            type
        )) {
            /**
             * Any result counts as success and shows a toast; errors are silent.
             */
            override fun onComplete(result: Int) {
                ToastUtils.showMsg(this@CircleDetailTipsActivity, "操作成功")
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }.webDataWithoutProgress


    }

    /**
     *删除内容
     */
    private fun circleContentDel(contentId: Int,positions:Int) {
        var user: UserBean? = Session.getInstance().getUser(this) ?: return
        object : WebService<Int>(this@CircleDetailTipsActivity, CircleContentDelleInterface(), *arrayOf(
            user!!.userId,
            contentId
        )) {
            override fun onComplete(result: Int) {
                // Only a result of 0 counts as success, and the list then reloads from page 0 so
                // the deleted row disappears; other results and errors show nothing.
                if (result == 0){
                    ToastUtils.showMsg(this@CircleDetailTipsActivity, "操作成功")
                    refresh()
                }
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }.webDataWithoutProgress


    }

    /**
     * 下拉刷新
     * 上拉加载
     **/
    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request so the call fetches the next page; onError in
                // getDataPre lowers it back on failure.
                page++
                getDataPre(categoryId+"")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    /**
     * 下拉刷新
     */
    fun refresh() {
        // Clears the no-more-data flag set by the last page so that load-more works again after
        // the reload.
        refreshLayout!!.setNoMoreData(false)
        page = 0
        // onComplete only appends to mStores, so the adapter is cleared before page 0 is
        // requested.
        mAdapter.clear()
        getDataPre(categoryId+"")

    }

    /**
     *初始化 RecyclerView
     */
    private fun init() {
        // 使用默认的布局管理器：
        rv!!.layoutManager = LinearLayoutManager(this)
        rv!!.setHasFixedSize(true)
        rv!!.itemAnimator = DefaultItemAnimator()
        // 每个item的间隔
        val color = this@CircleDetailTipsActivity.resources.getColor(R.color.color_C8C8C8)
        rv!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL))
        rv!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, color))
        // The adapter receives mStores itself together with this listener; praise, name and
        // comment clicks do nothing on this screen.
        mAdapter = CircleDetailAdapter(mStores, this, object : CircleDetailAdapter.CircleClickListener{
            override fun onPraise(content:CircleDetailList,status:Boolean){

            }

            override fun onClick(name: String, id: String) {

            }

            override fun onBbs(content:CircleDetailList){

            }

            // Circle mode opens the collect, show-to-staff, edit and share menu; study mode opens
            // the delete and share menu with the row position.
            override fun onMoreClick(circleDetailList: CircleDetailList, v: View, positions:Int) {
                if (typeId == ""){
                    showMoreTips(v,circleDetailList)
                }else{
                    showMore(v,circleDetailList,positions)
                }
            }

            // Video rows in circle mode get a menu with collect only; in study mode they use the
            // same delete and share menu as other rows.
            override fun onVideoMoreClick(circleDetailList: CircleDetailList, v: View, positions: Int) {
                if (typeId == ""){
                    showVideoMore(v,circleDetailList)
                }else{
                    showMore(v,circleDetailList,positions)
                }
            }

        })
        rv.setAdapter(mAdapter)
        // Stops playback when the row holding the current player scrolls off screen.
        rv!!.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd =
                    view.findViewById<Jzvd>(R.id.Layout_Item_Video_JzVdStd)
                // A player in fullscreen keeps playing even when its row leaves the screen.
                if (jzvd != null
                    && Jzvd.CURRENT_JZVD != null
                    && jzvd == Jzvd.CURRENT_JZVD
                    && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN
                ) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onChildViewAttachedToWindow(view: View) {

            }
        })
    }

    /**
     *获取圈子的标签列表
     */
    private fun getDatas() {
        // No labels are requested without a logged-in user.
        val user = Session.getInstance().getUser(this) ?: return
        object : WebService<List<CategoryList>>(this@CircleDetailTipsActivity, LabelListInterface(), *arrayOf(
            user!!.userId,
            circleItem.starId
        )) {
            override fun onComplete(result: List<CategoryList>) {
                // Labels are appended on each call; this screen calls getDatas once, from
                // onCreate, in circle mode.
                mTips.addAll(result)
                mAdapter!!.notifyDataSetChanged()
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }.webDataWithoutProgress

    }


    override fun onBackPressed() {
        // When the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }


    override fun onPause() {
        super.onPause()
        // Releasing every player on pause keeps playback from continuing while the screen is
        // hidden.
        Jzvd.releaseAllVideos()
    }

    // Study-mode row menu, sized 56dp by 56dp with a 20dp edge margin: delete sends
    // circleContentDel with the row's contentId, and share only shows a "分享成功" toast without
    // sending any request.
    fun showMore(v: View?, circleDetailList: CircleDetailList,positions: Int){
        QMUIPopups.quickAction(this, QMUIDisplayHelper.dp2px(this, 56),
            QMUIDisplayHelper.dp2px(this, 56)
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("删除")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    this@CircleDetailTipsActivity.circleContentDel(circleDetailList.contentId,positions)
                }))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_fenxiang1).text("分享")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    Toast.makeText(
                        this,
                        "分享成功",
                        Toast.LENGTH_LONG
                    ).show()
                }))
            .show(v!!);
    }


    // Circle-mode video menu whose single action collects the row into the circle with type "2".
    fun showVideoMore(v: View?, circleDetailList: CircleDetailList){
        QMUIPopups.quickAction(this, QMUIDisplayHelper.dp2px(this, 56),
            QMUIDisplayHelper.dp2px(this, 56)
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    this@CircleDetailTipsActivity.getStarToCircle(circleDetailList.contentId,"2")
                }))
            .show(v!!);
    }


    // Circle-mode row menu: collect sends type "2", show to staff sends type "1", and share only
    // shows a local toast without any request.
    fun showMoreTips(v: View?, circleDetailList: CircleDetailList){
        QMUIPopups.quickAction(this, QMUIDisplayHelper.dp2px(this, 56),
            QMUIDisplayHelper.dp2px(this, 56)
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    this@CircleDetailTipsActivity.getStarToCircle(circleDetailList.contentId,"2")
                }))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("给员工看")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    this@CircleDetailTipsActivity.getStarToCircle(circleDetailList.contentId,"1")
                }))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_edit).text("编辑")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->

                }))
            .addAction(QMUIQuickAction.Action().icon(R.drawable.ic_fenxiang1).text("分享")
                .onClick(QMUIQuickAction.OnClickListener { quickAction, action, pos ->
                    quickAction.dismiss();
                    Toast.makeText(
                        this,
                        "分享成功",
                        Toast.LENGTH_LONG
                    ).show()
                }))
            .show(v!!);
    }

}
