/*
 * Shows a vertically paged feed of merchant videos in a RecyclerView and plays whichever item is
 * in view with a single shared FullScreenVideoView. Each time an item is selected, playCurVideo
 * moves that player into the item's container, sizes it to the video's aspect ratio, starts it and
 * reports the play to the server. When a video finishes, the finish is reported and the video is
 * replayed. Items come from a server push list appended to mStores, which the adapter also holds.
 * Pull to refresh clears the list and load more appends the next batch. Playback also follows
 * PauseVideoEvent messages on RxBus and three static page indices of the enclosing screens. A
 * horizontal fling in MainActivity's touch stream can post a MainPageChangeEvent.
 */
package com.bytedance.tiktok.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.utils.DimenUtils
import com.prireno.mxn.App
import com.prireno.mxn.MainActivity
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.PlayListActivity
import com.prireno.mxn.adapter.tiktok.VideoAdapter
import com.prireno.mxn.bean.all.MxnAll
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.fragment.MainFragment
import com.prireno.mxn.fragment.TikTokFragment
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity
import com.prireno.mxn.utils.OnVideoControllerListener
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.view.ControllerView
import com.prireno.mxn.view.FullScreenVideoView
import com.prireno.mxn.view.LikeView
import com.prireno.mxn.view.viewpagerlayoutmanager.OnViewPagerListener
import com.prireno.mxn.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.prireno.mxn.webinterface.tiktok.MerchantFocusInterface
import com.prireno.mxn.webinterface.tiktok.MerchantvideoPlayInterface
import com.prireno.mxn.webinterface.tiktok.MerchantvideoPlayOverInterface
import com.prireno.mxn.webinterface.tiktok.MerchantvideoPraiseInterface
import com.prireno.mxn.webinterface.tiktok.VideoPushListInterface
import com.prireno.mxn.widget.NoDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import rx.Subscription

class RecommendFragment : Fragment(), GestureDetector.OnGestureListener {

    /**
     * One player reused for every item; playCurVideo takes it out of its current parent and
     * inserts it into the newly selected item's container, so at most one video plays at a time.
     */
    private var videoView: FullScreenVideoView? = null
    /**
     * Cover and play button of the item now playing; playCurVideo reassigns both, and they stay
     * null until the first item plays, hence the null checks wherever they are touched.
     */
    private var ivCover // 封面
            : ImageView? = null
    private var ivPlay // 播放按钮
            : ImageView? = null

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null

    /**
     * Backing list handed to VideoAdapter in init; server batches are appended here, and every
     * position passed to playCurVideo indexes into it.
     */
    var mStores: ArrayList<VideoListInfoBean> = ArrayList()
    var adapter: VideoAdapter? = null
    /**
     * Position of the item now playing, or -1 when none; refresh resets it to -1 so the next first
     * batch starts at item 0.
     */
    var curPlayPos = -1
    /**
     * Zero for the first batch or after refresh, raised by each load more and lowered again when a
     * request fails; here it only tells a first load from a later one.
     */
    var page = 0
    private var pauseSubscription: Subscription? = null
    /**
     * Kept so onDestroyView can unregister the same listener instance that onCreateView
     * registered.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null

    companion object {
        var curPlayPoss = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, rootView)

        // MainActivity forwards its touch events to this detector, which calls the
        // OnGestureListener methods below; only onFling acts on them.
        val mGestureDetector = GestureDetector(activity, this)
        val listener: MainActivity.MyOnTouchListener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return mGestureDetector.onTouchEvent(ev)
            }
        }
        (activity as? MainActivity)?.registerMyOnTouchListener(listener)
        touchListener = listener
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Calls requireView, so it must run after onCreateView, which is why onViewCreated calls it;
     * the layout manager and refresh listeners are wired before getDatas sends the first request.
     */
    fun init() {
        //初始化
        adapter = VideoAdapter(mStores, activity)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        // Created once per view; it belongs to no layout until playCurVideo places it in an item.
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()
        setRefreshEvent()

        // Events with isRecommendPlayOrPause set resume playback only when the three static page
        // indices all point at this feed; any other event pauses it and shows the cover and play
        // button again.
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe { pauseVideoEvent ->
            if (pauseVideoEvent.isRecommendPlayOrPause) {
                if (TikTokFragment.curPage == 1 && MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {
                    videoView!!.start()
                    if (ivCover != null) {
                        ivCover!!.visibility = View.GONE
                    }
                    if (ivPlay != null) {
                        ivPlay!!.visibility = View.GONE
                    }
                } else {
                    videoView!!.pause()
                    if (ivCover != null) {
                        ivCover!!.visibility = View.VISIBLE
                    }
                    if (ivPlay != null) {
                        ivPlay!!.visibility = View.VISIBLE
                    }
                }
            } else {
                videoView!!.pause()
                if (ivCover != null) {
                    ivCover!!.visibility = View.VISIBLE
                }
                if (ivPlay != null) {
                    ivPlay!!.visibility = View.VISIBLE
                }
            }
        }

        getDatas()
    }

    override fun onDestroyView() {
        // Stops PauseVideoEvent delivery once the view is gone, since the handler dereferences
        // videoView.
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
        super.onDestroyView()
    }

    /**
     * The request carries only the user's merchant and user ids; with no signed-in user nothing is
     * sent and the refresh layout is never finished.
     */
    private fun getDatas() {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<VideoListBean>(activity, VideoPushListInterface(), user.merchantId, user.userId) {
                override fun onComplete(result: VideoListBean) {
                    // The batch is appended to the list the adapter shares, so
                    // notifyDataSetChanged below is enough to show it.
                    mStores.addAll(result.list)

                    // Load more is re-enabled and the empty placeholder hidden on every success,
                    // even when the batch is empty.
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
                    view?.findViewById<NoDataView>(R.id.no_data_view)?.visibility = View.GONE
                    adapter!!.notifyDataSetChanged()
                    // The 500 ms delay lets the RecyclerView lay out the new items first. On later
                    // pages it returns to the last item of the previous batch: with 10 items
                    // already loaded and 10 new ones, the size is 20 and the position is 20 - 10 -
                    // 1 = 9. The first page is left to onInitComplete, unless a refresh left
                    // nothing playing.
                    Handler().postDelayed({
                        if (activity != null) {
                            activity!!.runOnUiThread {
                                if (page != 0 && view != null) {
                                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                    recyclerView.scrollToPosition(mStores.size - result.list.size - 1)
                                    playCurVideo(mStores.size - result.list.size - 1)
                                } else if (view != null && curPlayPos == -1) {
                                    playCurVideo(0)
                                }
                            }
                        }
                    }, 500)
                    // Both indicators are closed on every result, since the same callback serves
                    // pull to refresh and load more.
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    // Undoes the increment made by onLoadMore, so the next load more reaches the
                    // same page number again.
                    page--
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                }
            }.webDataWithoutProgress
        }
    }

    override fun onResume() {
        super.onResume()
        // Same three-part check as the PauseVideoEvent handler: playback resumes only when this
        // feed is the visible page.
        if (TikTokFragment.curPage == 1 && MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {

            videoView!!.start()
            if (ivPlay != null) {
                ivPlay!!.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses on every onPause and shows the play button so a tap can resume; the cover stays
        // as it is.
        videoView!!.pause()
        if (ivPlay != null) {
            ivPlay!!.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        videoView!!.stopPlayback()
    }

    //设置整页滑动的布局管理器
    private fun setViewPagerLayoutManager() {
        // Pages the RecyclerView one item at a time and reports which item settles in view; these
        // callbacks drive all automatic playback.
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            //初始化加载完成的方法回调
            override fun onInitComplete() {
                // The first play uses the static PlayListActivity.initPos, which need not be 0.
                playCurVideo(PlayListActivity.initPos)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // When moving to the next item, the cover of the item that was playing, still held
                // in ivCover, is shown again before playCurVideo replaces the reference.
                if (isNext) {
                    if (ivCover != null) {
                        ivCover!!.visibility = View.VISIBLE
                    }
                }
            }

            // Fires each time paging settles on an item and restarts playback there.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                playCurVideo(position)
            }

        })
    }

    private fun setRefreshEvent() {
        val smartRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { //下拉刷新
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) { //上拉加载更多
                // getDatas appends the new batch; the raised page number only decides how the
                // result is scrolled to and played.
                page += 1
                getDatas()
            }
        })
    }

    /**
     * Clearing curPlayPos to -1 makes the reload's first batch play item 0 once it arrives.
     */
    fun refresh() { //下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.setNoMoreData(false)
        page = 0
        curPlayPos = -1
        adapter?.clear()
        getDatas()
    }

    /**
     * 滑动到的position
     *
     * @param position
     */
    fun playCurVideo(position: Int) {
        // Returns without changes when the item at position is not laid out, so the previous video
        // keeps playing.
        val itemView = viewPagerLayoutManager!!.findViewByPosition(position)
                ?: return
        val container = itemView.findViewById<ViewGroup>(R.id.rl_container)
        val likeView = container.findViewById<LikeView>(R.id.likeview)
        val controllerView = container.findViewById<ControllerView>(R.id.controller)
        ivPlay = container.findViewById(R.id.iv_play)
        ivCover = container.findViewById(R.id.iv_cover)
        ivPlay?.alpha = 0.4f

        // Tapping the item toggles the shared player and shows the play button while it is paused.
        likeView.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
            //暂停播放音乐和视频
            override fun onPlayOrPause() {
                if (videoView!!.isPlaying) {
                    videoView!!.pause()
                    if (ivPlay != null) {
                        ivPlay!!.visibility = View.VISIBLE
                    }
                } else {
                    videoView!!.start()
                    if (ivPlay != null) {
                        ivPlay!!.visibility = View.GONE
                    }
                }
            }
        })

        likeShareEvent(controllerView) //点赞分享事件

        // 记录当前播放的position
        curPlayPos = position
        // Publishes the playing video's merchant id in the static App.MarId.
        App.MarId = mStores[position].merchantId
        // The player is moved into this container before it gets the new path, so the previous
        // item's container no longer holds it.
        dettachParentView(container, curPlayPos)
        autoPlayVideo(curPlayPos, ivCover)
    }

    /**
     * 界面切换时从父容器里移除videoview
     *
     * @param rootView
     * @param position
     */
    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        if (videoView != null) {
            //移除videoview
            val parent = videoView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(videoView)
            }
        }
        // Fills the screen width at the video's aspect ratio and centres it. Landscape example: a
        // 1920x1080 video on a 1080 px wide screen gets 1080 / (1920 / 1080) = 607 px of height.
        if (mStores[position].width.compareTo(mStores[position].height) > 0) {
            DimenUtils.init(context)
            val videoHeight = (DimenUtils.getScreenWidth() / (mStores[position].width.toFloat() / mStores[position].height.toFloat())).toInt()
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                videoHeight
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            // Index 0 puts the player beneath the container's other children, so the cover and
            // controls stay on top of it.
            rootView.addView(videoView, 0)
        } else if (mStores[position].width == mStores[position].height) {
            DimenUtils.init(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.getScreenWidth()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            rootView.addView(videoView, 0)
        } else {
            DimenUtils.init(context)
            // Portrait example: a 720x1280 video on a 1080 px wide screen gets 1080 * (1280 / 720)
            // = 1920 px of height.
            val videoHeight = (DimenUtils.getScreenWidth() * (mStores[position].height.toFloat() / mStores[position].width.toFloat())).toInt()
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                videoHeight
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            rootView.addView(videoView, 0)
        }
    }

    /**
     * 自动播放指定位置position的视频
     *
     * @param position
     * @param ivCover
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        if (ivPlay != null) {
            ivPlay!!.visibility = View.GONE
        }
        val videoUrl = mStores[position].videoSrc
        videoView!!.setVideoPath(videoUrl)
        videoView!!.start()
        // Once prepared, the cover is hidden after a single 200 ms timer; it hides the ivCover
        // parameter captured for this item, not whatever the field holds by then.
        videoView!!.setOnPreparedListener {
            it.isLooping = false
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (ivCover != null) {
                        ivCover.visibility = View.GONE
                    }
                }
            }.start()
        }
        // Looping is off, so each completion is reported as a finished play and the video is
        // restarted by hand, giving one finish report per pass.
        videoView!!.setOnCompletionListener {
            merchantvideoPlayOver(mStores[position].videoId)
            videoView!!.start()
        }
        // Sent once per selection; restarts after completion report no new play.
        merchantvideoPlay(mStores[position].videoId)//视频播放上报
    }

    //视频播放上报
    fun merchantvideoPlay(videoId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            // The call runs without a progress indicator, and both the reply and any error are
            // ignored.
            object : WebService<Int>(activity, MerchantvideoPlayInterface(), arrayOf<Any?>(user.userId, user.merchantId, videoId), false) {
                override fun onComplete(flag: Int) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }

    //视频播放结束
    fun merchantvideoPlayOver(videoId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            // Arguments match the play report; the reply and any error are ignored as well.
            object : WebService<Int>(activity, MerchantvideoPlayOverInterface(), arrayOf<Any?>(user.userId, user.merchantId, videoId), false) {
                override fun onComplete(flag: Int) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }

    private fun likeShareEvent(controllerView: ControllerView) { //点赞分享事件
        controllerView.setListener(object : OnVideoControllerListener {

            // Opens the merchant's home page with the merchant id, converted to Int, under the
            // extra key merchantId.
            override fun onHeadClick() { //单击头像
                startActivity(
                    Intent(
                        activity,
                        PersonalHomeActivity::class.java
                    ).putExtra(
                        "merchantId",
                        controllerView.videoDatas?.merchantId?.toInt()
                    )
                )
            }

            override fun onLikeClick(isPraise: String) { //点赞
                // isPraise comes from the controller and is sent unchanged.
                Prise(controllerView.videoDatas!!.videoId, isPraise)
            }

            override fun onCommentClick() { //评论
            }

            override fun onFocusClick() { //关注
                Focus(controllerView.videoDatas!!.merchantId)
            }

            override fun onShareClick() { //分享
            }
        })
    }

    //视频作者关注功能
    fun Focus(objectMerchantId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            // The fixed fourth argument is sent with every follow request; the reply is ignored.
            object : WebService<MxnAll>(activity, MerchantFocusInterface(), arrayOf<Any?>(user.userId, user.merchantId, objectMerchantId, "1"), false) {
                override fun onComplete(flag: MxnAll) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }

    //点赞
    fun Prise(videoId: String, isPraise: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            // Arguments go in the order user id, video id, isPraise, merchant id, unlike the other
            // reports, which start with both user ids.
            object : WebService<Int>(activity, MerchantvideoPraiseInterface(), arrayOf<Any?>(user.userId, videoId, isPraise, user.merchantId), false) {
                override fun onComplete(flag: Int) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }

    //手势滑动
    override fun onDown(e: MotionEvent?): Boolean {
        // Only onFling acts; the other callbacks fill out the interface and do nothing.
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return try {
            val minMove = 120 // 最小滑动距离
            // e1.x - e2.x is negative when the finger moves right: a rightward move of more than
            // 89 px calls flingLeft, which does nothing.
            if (e1!!.x - e2!!.x < -89) {
                flingLeft()
                return true
            } else if (e1.x - e2.x > minMove * 2.5 && Math.abs(e1.y - e2.y) <
                    minMove * (2.0 / 3.0)
            ) {
                // Reached when the finger moves left more than 300 px (120 * 2.5) with under 80 px
                // of vertical drift (120 * 2/3); for example, from x 900 to x 500 with 50 px of
                // drift.
                flingRight()
                return true
            }
            false
        } catch (e: Exception) {
            // A null start or end event throws at the !! above and is treated as no fling.
            false
        }
    }

    fun flingRight() {
        // Posts a switch of the main page to 1, but only while both static indices show this feed
        // is the current page.
        if (MainFragment.lastfragment == 0 && TikTokFragment.curPage == 1) {
            RxBus.getDefault().post(MainPageChangeEvent(1))
        }
    }

    /**
     * 向左滑动
     */
    fun flingLeft() {
    }
}
