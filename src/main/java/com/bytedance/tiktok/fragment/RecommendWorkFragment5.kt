/*
 * Runs a full-screen, one-item-per-page vertical video feed over the shared
 * SearchFragment04.mStores list. When the ViewPagerLayoutManager reports a selected page,
 * playCurVideo moves one reused FullScreenVideoView into that page's container and sizes it from
 * the item's width and height. It then starts looped playback and reports the play to the server.
 * An RxBus PauseVideoEvent and the lifecycle callbacks pause or resume that same view. Horizontal
 * flings come from a GestureDetector fed by the host MainActivity's touch listener. Like and
 * follow taps go out as web requests whose results are ignored.
 */
package com.bytedance.tiktok.fragment

import android.content.Intent
import android.media.MediaPlayer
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
import com.prireno.mxn.activity.search.SearchFragment04
import com.prireno.mxn.activity.tiktok.PlayListActivity5
import com.prireno.mxn.adapter.tiktok.VideoAdapter
import com.prireno.mxn.bean.all.MxnAll
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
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

import rx.Subscription
import rx.functions.Action1

/**
 * Implements OnGestureListener so the fragment itself can be the GestureDetector's callback target
 * for flings.
 */
class RecommendWorkFragment5 : Fragment(), GestureDetector.OnGestureListener {
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * One instance, created in init, that is detached from the previous page and re-added to each
     * newly played page.
     */
    private var videoView: FullScreenVideoView? = null
    /**
     * ivPlay and ivCover point at the views of the page played most recently and are reassigned in
     * playCurVideo, so later pause, resume and lifecycle toggles act on the current page.
     */
    private var ivPlay: ImageView? = null
    private var ivCover: ImageView? = null
    private var adapter: VideoAdapter? = null
    private var page = 0
    /**
     * -1 means nothing has played yet; playCurVideo compares against it to skip reselecting the
     * same position.
     */
    var curPlayPos = -1
    private var pauseVideoSubscription: Subscription? = null
    /**
     * Kept so onDestroyView can unregister the same listener instance it registered here.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, view)
        // The detector does not receive this fragment view's own touches; it gets events only
        // through the listener registered with MainActivity below.
        val detector = GestureDetector(activity, this)
        val listener: MainActivity.MyOnTouchListener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return detector.onTouchEvent(ev)
            }
        }
        // Under any other host activity nothing feeds the detector, so fling navigation does not
        // happen.
        if (activity is MainActivity) {
            (activity as MainActivity).registerMyOnTouchListener(listener)
            touchListener = listener
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // The adapter and playCurVideo both index SearchFragment04.mStores, so adapter positions
        // and store positions are the same numbers.
        adapter = VideoAdapter(SearchFragment04.mStores, activity)
        val recyclerView = requireView().findViewById<RecyclerView?>(R.id.recyclerView)
        recyclerView?.adapter = adapter
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()

        //暂停或播放视频总线
        pauseVideoSubscription?.unsubscribe()
        // Any earlier subscription is cancelled first so repeated init calls do not stack
        // handlers; a true isRecommendPlayOrPause starts the video, false pauses it.
        pauseVideoSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe(object : Action1<PauseVideoEvent> {
            override fun call(pauseVideoEvent: PauseVideoEvent) {
                if (pauseVideoEvent.isRecommendPlayOrPause) {
                    if (videoView != null) videoView!!.start()
                } else {
                    if (videoView != null) videoView!!.pause()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when MainFragment.lastfragment and MainActivity.curMainPage are
        // both 0; otherwise the video stays paused and the cover image stays visible from onPause.
        if (MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {
            videoView?.start()
            ivPlay?.visibility = View.GONE
            ivCover?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        // Shows the current page's cover over the paused video.
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        videoView?.stopPlayback()
    }

    override fun onDestroyView() {
        // Cleanup runs before super so the bus and the activity stop calling into this fragment
        // once its view is gone.
        pauseVideoSubscription?.unsubscribe()
        pauseVideoSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
        super.onDestroyView()
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.run {
            layoutManager = viewPagerLayoutManager
        }
        // The listener is attached before scrollToPosition below, so the initial layout's
        // onInitComplete can start playback at PlayListActivity5.initPos; selecting a new page
        // hides the cover and plays that position, and releasing a page with isNext false shows
        // the cover again.
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                playCurVideo(PlayListActivity5.initPos)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (!isNext) {
                    if (ivCover != null) {
                        ivCover!!.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (ivCover != null) {
                    ivCover!!.visibility = View.GONE
                }
                playCurVideo(position)
            }
        })
        adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView?>(R.id.recyclerView)?.run {
            // Opens the feed at the item chosen before this screen, rather than at position 0.
            scrollToPosition(PlayListActivity5.initPos)
        }
    }

    private fun playCurVideo(position: Int) {
        // Reselecting the playing page does nothing, so playback is not restarted from the
        // beginning.
        if (position == curPlayPos) {
            return
        }
        val view = viewPagerLayoutManager?.findViewByPosition(position)
        // If the page is not laid out yet, curPlayPos stays unchanged, so a later call for the
        // same position can still succeed.
        if (view == null) {
            return
        }
        val rootView = view.findViewById<ViewGroup?>(R.id.rl_container)
        val likeView: LikeView = rootView!!.findViewById(R.id.likeview)
        val controllerView: ControllerView = rootView.findViewById(R.id.controller)
        ivPlay = rootView.findViewById(R.id.iv_play)
        ivCover = rootView.findViewById(R.id.iv_cover)

        ivPlay?.alpha = 0.4f
        // Tapping the like view toggles playback and shows the play icon only while paused.
        likeView.setOnPlayPauseListener {
            if (videoView!!.isPlaying) {
                if (videoView != null) videoView!!.pause()
                if (ivPlay != null) ivPlay!!.visibility = View.VISIBLE
            } else {
                if (videoView != null) videoView!!.start()
                if (ivPlay != null) ivPlay!!.visibility = View.GONE
            }
        }
        likeShareEvent(controllerView)
        // curPlayPos is set before sizing and playback because dettachParentView and autoPlayVideo
        // read the item at that index.
        curPlayPos = position
        App.MarId = SearchFragment04.mStores[position].merchantId
        dettachParentView(rootView, curPlayPos)
        autoPlayVideo(curPlayPos, ivCover)
    }

    /**
     * Removes the shared video view from its old parent first, because Android throws if a view
     * that still has a parent is added to another. It then picks a height for a full-width,
     * vertically centred box from the item's aspect ratio and gives the cover the same box.
     */
    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        if (videoView != null) {
            val parent = videoView!!.getParent()
            if (parent != null) {
                (parent as ViewGroup).removeView(videoView)
            }
        }
        val mStores = SearchFragment04.mStores
        if (mStores[position].width > mStores[position].height) {
            DimenUtils.init(context)
            val videoViewW = DimenUtils.getScreenWidth()
            val videoWidth = mStores[position].width!!.toFloat()
            val videoHeight = mStores[position].height!!.toFloat()
            // Landscape example: a 1920x1080 video on a 1080 px wide screen gives 1080 /
            // (1920/1080) = 607 px tall after truncation.
            val videoViewH = (videoViewW / (videoWidth / videoHeight)).toInt()
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoViewH)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            if (ivCover != null) {
                ivCover!!.layoutParams = layoutParams
            }
            // Index 0 places the video beneath the page's other children, so overlays such as the
            // like and controller views draw on top of it.
            rootView.addView(videoView, 0)
        } else if (mStores[position].width == mStores[position].height) {
            DimenUtils.init(context)
            val videoViewW = DimenUtils.getScreenWidth()
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoViewW)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            if (ivCover != null) {
                ivCover!!.layoutParams = layoutParams
            }
            rootView.addView(videoView, 0)
        } else {
            DimenUtils.init(context)
            val videoViewW = DimenUtils.getScreenWidth().toFloat()
            val videoHeight = mStores[position].height!!.toFloat()
            val videoWidth = mStores[position].width!!.toFloat()
            // Portrait example: a 720x1280 video on a 1080 px wide screen gives 1080 * (1280/720)
            // = 1920 px tall.
            val videoViewH = (videoViewW * (videoHeight / videoWidth)).toInt()
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoViewH)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            if (videoView != null) {
                videoView!!.layoutParams = layoutParams
            }
            if (ivCover != null) {
                ivCover!!.layoutParams = layoutParams
            }
            rootView.addView(videoView, 0)
        }
    }

    /**
     * The ivCover parameter is captured by the timer below, so the delayed hide still targets this
     * call's page even if the field is reassigned for a later page.
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        if (ivPlay != null) {
            ivPlay!!.visibility = View.GONE
        }
        val videoUrl = SearchFragment04.mStores[position].videoSrc
        if (videoView != null) {
            videoView!!.setVideoPath(videoUrl)
        }
        if (videoView != null) {
            videoView!!.start()
        }
        if (videoView != null) {
            videoView!!.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    // Looping is set per MediaPlayer once it is prepared, so each new video path
                    // also loops.
                    mp.isLooping = true // 循环播放

                    //准备完成200毫秒后隐藏封面图
                    object : CountDownTimer(200, 200) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            if (ivCover != null) {
                                ivCover.visibility = View.GONE
                            }
                        }
                    }.start()
                }
            })
        }

        //通知店铺播放次数+1
        val id = SearchFragment04.mStores[position].videoId
        // Each new page started here reports one play, while reselection of the same page is
        // filtered out earlier in playCurVideo.
        merchantvideoPlay(id)
    }

    /**
     * Sends nothing when no user is in the session; the request arguments are userId, merchantId
     * and videoId in that order, with no progress UI, and both the result and any error are
     * discarded.
     */
    fun merchantvideoPlay(videoId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<Int>(activity,
                MerchantvideoPlayInterface(), arrayOf<Any?>(user.getUserId(), user.getMerchantId(), videoId), false) {
                override fun onComplete(flag: Int) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Wires the page's controller callbacks to this fragment's requests; the comment and share
     * taps have empty handlers.
     */
    private fun likeShareEvent(controllerView: ControllerView) {

        //头像点击回调
        controllerView.setListener(object : OnVideoControllerListener {
            override fun onHeadClick() {
                // The extra is the tapped item's merchantId converted to an Int.
                startActivity(Intent(activity, PersonalHomeActivity::class.java)
                    .putExtra("merchantId", controllerView.videoDatas?.merchantId?.toInt()))
            }

            //点赞点击回调
            override fun onLikeClick(isPraise: String) {
                // isPraise is passed through unchanged from the controller.
                Prise(controllerView.videoDatas!!.videoId!!, isPraise)
            }

            //关注点击回调
            override fun onFocusClick() {
                Focus(controllerView.videoDatas!!.merchantId!!)
            }

            //评论点击回调
            override fun onCommentClick() {}

            //分享点击回调
            override fun onShareClick() {}
        })
    }

    /**
     * Follows objectMerchantId for the session user and always sends the literal "1" as the last
     * argument; it does nothing without a user, and the response is ignored.
     */
    fun Focus(objectMerchantId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<MxnAll>(activity,
                MerchantFocusInterface(), arrayOf<Any?>(user.getUserId(), user.getMerchantId(),
                objectMerchantId, "1"), false) {
                override fun onComplete(flag: MxnAll) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * The argument order here is userId, videoId, isPraise, merchantId, which differs from the
     * order used by the other two requests.
     */
    fun Prise(videoId: String, isPraise: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<Int>(activity,
                MerchantvideoPraiseInterface(), arrayOf<Any?>(
                user.getUserId(), videoId, isPraise, user.getMerchantId()), false) {
                override fun onComplete(flag: Int) {}
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * These return values only become the result of the registered onTouch listener; fling
     * detection does not depend on them.
     */
    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {}
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {}
    /**
     * A drag from left to right of more than 89 px calls flingLeft. A drag from right to left of
     * more than 300 px calls flingRight when e1.y - e2.y < 80. For example, x 500 to 100 and y 800
     * to 790 gives 400 > 300 and 10 < 80, so flingRight runs. The vertical test is one-sided, so
     * any downward drift passes. A null start event throws inside the try and the method returns
     * false.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        try {
            if (e1!!.x - e2!!.x < -89) {
                flingLeft()
                return true
            } else if (e1.x - e2.x > 300 && e1.y - e2.y < 80) {
                flingRight()
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun flingRight() {
        // Posts a switch to main page 1 only when MainFragment.lastfragment is 0 and
        // TikTokFragment.curPage is 1; in every other state the fling is consumed with no effect.
        if (MainFragment.lastfragment == 0 && TikTokFragment.curPage == 1) {
            RxBus.getDefault().post(MainPageChangeEvent(1))
        }
    }

    fun flingLeft() {}

    companion object {
        var curPlayPoss = -1
    }
}
