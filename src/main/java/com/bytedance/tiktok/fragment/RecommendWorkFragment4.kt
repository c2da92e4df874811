/*
 * Loads one video by id and plays it in a vertically paged RecyclerView, using a single
 * FullScreenVideoView that is moved into whichever page is selected. onViewCreated starts the list
 * request; its success fills mStores and calls init, which builds the adapter, a fresh video view
 * and the paging layout manager, and subscribes to PauseVideoEvent on RxBus. Layout manager
 * callbacks then drive playCurVideo, which wires tap and controller listeners, sizes and inserts
 * the video view, starts playback and reports the play. Host-activity touches reach a
 * GestureDetector whose leftward flings can post a MainPageChangeEvent, and every server call
 * needs a session user.
 */
package com.bytedance.tiktok.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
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
import com.prireno.mxn.webinterface.tiktok.MerchantvideoPraiseInterface
import com.prireno.mxn.webinterface.tiktok.VideoFindListInterface

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import rx.Subscription
import rx.functions.Action1

/**
 * videoId may be null and is passed unchanged as the first argument of the list request.
 */
class RecommendWorkFragment4(var videoId: String? = null) : Fragment(), GestureDetector.OnGestureListener {
    private var videoView: FullScreenVideoView? = null
    private var ivPlay: ImageView? = null
    private var ivCover: ImageView? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    private var page: Int = 0
    private var adapter: VideoAdapter? = null
    /**
     * Starts at -1 so the first selected position, even 0, differs from it; playCurVideo compares
     * against it to skip replaying the current page.
     */
    var curPlayPos: Int = -1
    /**
     * Backing list for VideoAdapter, indexed by page position in playCurVideo, dettachParentView
     * and autoPlayVideo.
     */
    var mStores: java.util.ArrayList<VideoListInfoBean> = ArrayList()
    /**
     * Kept so init can drop an earlier subscription before making a new one, and onDestroyView can
     * release it.
     */
    private var pauseSubscription: Subscription? = null
    /**
     * Holds the exact instance registered with MainActivity so that the same object can be
     * unregistered in onDestroyView.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_recommend, container,false)
        ButterKnife.bind(this, view)
        // Touches come from MainActivity's listener registry, not from this fragment's views, so
        // the gesture callbacks below only fire when the host is a MainActivity.
        val detector = GestureDetector(activity, this)
        var listener: MainActivity.MyOnTouchListener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return detector.onTouchEvent(ev)
            }
        }
        if (activity is MainActivity) {
            (activity as MainActivity).registerMyOnTouchListener(listener)
            touchListener = listener
        }
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts here because onComplete and init look up views through requireView().
        getDatas()

    }

    private fun getDatas() {
        var user = Session.getInstance().getUser(activity)
        // Without a session user nothing is requested and the RecyclerView keeps no adapter.
        if (user == null) {
            return
        }
        object : WebService<VideoListInfoBean>(activity, VideoFindListInterface(), arrayOf<Any?>(videoId, user.userId, user.merchantId)) {
            override fun onComplete(result: VideoListInfoBean) {
                // The response can arrive after the view is destroyed; returning here keeps
                // requireView() below from throwing IllegalStateException.
                if (this@RecommendWorkFragment4.view == null) {
                    return
                }
                // Each successful load replaces the list with its one item and then rebuilds the
                // adapter and video view.
                mStores.clear()
                mStores.add(result)
                this@RecommendWorkFragment4.init()
                // Both refresh states are finished, whichever gesture started the load.
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                // Safe calls here, unlike onComplete, let a late error after the view is gone end
                // silently.
                this@RecommendWorkFragment4.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                this@RecommendWorkFragment4.view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            }
        }.getWebDataWithoutProgress()
    }

    fun init() {
        // Order matters: the adapter must exist before setViewPagerLayoutManager notifies it, and
        // videoView must exist before any page callback reaches playCurVideo.
        adapter = VideoAdapter(mStores, activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()
        // Dropping the old subscription keeps repeated loads from stacking several pause handlers.
        pauseSubscription?.unsubscribe()
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java)
                .subscribe(object : Action1<PauseVideoEvent> {
                    override fun call(event: PauseVideoEvent) {
                        if (event.isRecommendPlayOrPause) {
                            videoView?.start()
                        } else {
                            videoView?.pause()
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when MainFragment.lastfragment and MainActivity.curMainPage are
        // both 0; otherwise the cover shown in onPause stays up.
        if (MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {
            videoView?.start()
            ivPlay?.visibility = View.GONE
            ivCover?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // Both the subscription and the touch listener are released so neither RxBus events nor
        // host touches reach this fragment after its view is gone.
        videoView?.stopPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // Plays PlayListActivity.initPos, a shared static value; if no view is laid out at
                // that position, playCurVideo returns without playing.
                playCurVideo(PlayListActivity.initPos)
            }


            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only moving back to an earlier page re-shows the cover.
                if (!isNext) {
                    ivCover?.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                ivCover?.visibility = View.GONE
                playCurVideo(position)
            }
        })
        // The adapter is notified after the layout manager is attached, then the list scrolls to
        // the same initPos used by onInitComplete.
        adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(PlayListActivity.initPos)

    }

    private fun playCurVideo(position: Int) {
        // Repeated selection callbacks for the playing page return here, so the video is not
        // restarted.
        if (position == curPlayPos) {
            return
        }
        // A position without a laid-out view returns before curPlayPos changes, so a later
        // callback for that position can still play it.
        val viewItem: View = viewPagerLayoutManager!!.findViewByPosition(position) ?: return
        val rlContainer = viewItem.findViewById<ViewGroup>(R.id.rl_container)
        val likeView: LikeView = rlContainer.findViewById(R.id.likeview)
        val controllerView: ControllerView = rlContainer.findViewById(R.id.controller)
        //封面
        ivPlay = rlContainer.findViewById(R.id.iv_play)
        ivCover = rlContainer.findViewById(R.id.iv_cover)
        ivPlay?.alpha = 0.4f
        likeView.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
            override fun onPlayOrPause() {
                // The !! relies on init having created videoView before any page callback can
                // install this listener.
                if (videoView!!.isPlaying()) {
                    videoView?.pause()
                    ivPlay?.visibility = View.VISIBLE
                } else {
                    videoView?.start()
                    ivPlay?.visibility = View.GONE
                }
            }
        })
        //点赞、评论、分享、关注事件处理
        likeShareEvent(controllerView)
        //切换背景，销毁上个页面的播放类型
        curPlayPos = position
        // The selected item's merchantId is stored in the static App.MarId each time a new page
        // starts playing.
        App.MarId = mStores.get(curPlayPos).merchantId
        // The video view is placed in the new container before autoPlayVideo sets its path and
        // starts it.
        dettachParentView(rlContainer, curPlayPos)
        autoPlayVideo(curPlayPos, ivCover)
    }

    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        //如果已经add，需要从父布局中移除
        if (videoView?.getParent() != null) {
            val parent: ViewGroup = videoView?.getParent() as ViewGroup
            parent.removeView(videoView)
        }
        // Sizes to full screen width and a height that keeps the aspect ratio. With a 1080 px wide
        // screen, 1920x1080 gives 1080 / 1.777 = 607 px, square gives 1080, and 720x1280 gives
        // 1080 × 1.777 = 1920 px.
        if (mStores[position].width.compareTo(mStores[position].height) > 0) {
            DimenUtils.init(getContext())
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (DimenUtils.getScreenWidth() / (mStores[position].width.toFloat() / mStores[position].height.toFloat())).toInt())
            // The cover gets the same centred params so it exactly overlays the video until
            // hidden.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            // Index 0 puts the video below the container's other children, so the cover and
            // controls draw above it.
            rootView.addView(videoView, 0)
        } else if (mStores[position].width == mStores[position].height) {
            DimenUtils.init(getContext())
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (DimenUtils.getScreenWidth()))
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        } else {
            DimenUtils.init(getContext())
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ((DimenUtils.getScreenWidth()) * (mStores[position].height.toFloat() / mStores[position].width.toFloat())).toInt())
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        }
    }

    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        ivPlay?.visibility = View.GONE
        val url = mStores[position].videoSrc
        //  设置视频加载地址
        videoView?.setVideoPath(url)
        videoView?.start()
        //监听视频是否准备完成
        videoView?.setOnPreparedListener {
            it.setLooping(true)
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    ivCover?.visibility = View.GONE
                }
            }.start()
        }
        // Every autoPlayVideo call reports a play for that item; results and errors are ignored.
        merchantvideoPlay(mStores[position].videoId)
    }

    fun merchantvideoPlay(videoId: String) {
        var user = Session.getInstance().getUser(activity)
        if (user == null) {
            return
        }
        // Arguments go in the order userId, merchantId, videoId.
        object : WebService<Int>(activity, MerchantvideoPlayInterface(), arrayOf<Any?>(user.userId, user.merchantId, videoId), false) {
            override fun onComplete(flag: Int) {}

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.getWebDataWithoutProgress()

    }

    private fun likeShareEvent(controllerView: ControllerView) {
        controllerView.setListener(object : OnVideoControllerListener{
            override fun onHeadClick() {
                // The item's merchantId is converted to Int and passed as the "merchantId" extra.
                startActivity(Intent(activity, PersonalHomeActivity::class.java).putExtra("merchantId", controllerView.videoDatas?.merchantId?.toInt()))
            }

            override fun onLikeClick(isPraise: String) {
                // isPraise is forwarded unchanged from the controller to the praise request.
                Prise(controllerView.videoDatas!!.videoId, isPraise)
            }

            override fun onShareClick() {

            }

            override fun onCommentClick() {

            }

            override fun onFocusClick() {
                // Follows the merchant of the video currently bound to this controller.
                Focus(controllerView.videoDatas!!.merchantId)
            }

        })
    }

    fun Focus(objectMerchantId: String) {
        var user = Session.getInstance().getUser(activity)
        if (user == null) {
            return
        }
        // Each follow request sends the same fixed fourth argument "1"; the result is ignored.
        object : WebService<MxnAll>(activity, MerchantFocusInterface(), arrayOf<Any?>(user.userId, user.merchantId, objectMerchantId, "1"), false) {
            override fun onComplete(flag: MxnAll) {
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }.getWebDataWithoutProgress()

    }

    fun Prise(videoId: String, isPraise: String) {
        var user = Session.getInstance().getUser(activity)
        if (user == null) {
            return
        }
        // Argument order differs from the play request: userId, videoId, isPraise, then
        // merchantId.
        object : WebService<Int>(activity, MerchantvideoPraiseInterface(), arrayOf<Any?>(user.userId, videoId, isPraise, user.merchantId), false) {
            override fun onComplete(flag: Int) {
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }.getWebDataWithoutProgress()
    }


    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // e1 and e2 are nullable; a null one throws at !!, the catch swallows it and the method
        // returns false.
        try {
            // A rightward move over 89 px goes to flingLeft, e.g. x 100→300 gives -200. A leftward
            // move over 300 px goes to flingRight if e1.y - e2.y < 80, e.g. x 800→400 with y
            // 500→520 gives 400 and -20. Only an upward move of 80 px or more blocks it, while a
            // downward move of any size passes.
            if (e1!!.x - e2!!.x < -89) {
                flingLeft()
                return true
            } else if (e1!!.x - e2!!.x > 300 && e1!!.y - e2!!.y < 80) {
                flingRight()
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * Returning true tells the GestureDetector, and so MainActivity's listener, that single taps
     * are consumed.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    fun flingRight() {
        // Posts MainPageChangeEvent(1) only while MainFragment.lastfragment is 0 and
        // TikTokFragment.curPage is 1; otherwise the fling does nothing.
        if (MainFragment.lastfragment == 0 && TikTokFragment.curPage == 1) {
            RxBus.getDefault().post(MainPageChangeEvent(1));
        }
    }

    fun flingLeft() {

    }

    companion object {
        var curPlayPoss = -1
    }
}
