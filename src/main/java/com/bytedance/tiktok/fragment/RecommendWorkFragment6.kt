/*
 * Shows a vertically paged list of store videos from ThemeResultActivity.mStores and plays only
 * the page that is snapped into view. One shared FullScreenVideoView is moved into each selected
 * item. ViewPagerLayoutManager callbacks drive playCurVideo, which wires the item's play/pause and
 * controller listeners, sizes the video to the item's aspect ratio, starts looping playback and
 * reports the play to the server. Lifecycle methods pause, stop and reload that same view, and a
 * PauseVideoEvent on RxBus starts or pauses it from elsewhere. Horizontal flings arrive through a
 * touch listener registered with MainActivity and may post a MainPageChangeEvent.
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
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.raldaren.emilibrary.utils.DimenUtils
import com.prireno.mxn.App
import com.prireno.mxn.MainActivity
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.search.ThemeResultActivity
import com.prireno.mxn.activity.tiktok.PlayListActivity6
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

import java.io.Serializable

import rx.Subscription
import rx.functions.Action1

class RecommendWorkFragment6 : Fragment(), GestureDetector.OnGestureListener {

    private var adapter: VideoAdapter? = null
    private var videoView: FullScreenVideoView? = null
    /**
     * These point at the play icon and cover of the item last passed to playCurVideo. They stay
     * null until the first page plays, so every access uses safe calls.
     */
    private var ivPlay: ImageView? = null
    private var ivCover: ImageView? = null
    private var page: Int = 0
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Kept so onDestroyView can unsubscribe, which stops RxBus events from reaching this
     * fragment's videoView after the view is gone.
     */
    private var pauseSubscription: Subscription? = null
    private var touchListener: MainActivity.MyOnTouchListener? = null
    /**
     * Set by onStop, because stopPlayback drops the loaded video, so onResume must set the path
     * for curPlayPos again before it calls start.
     */
    private var playbackStopped = false

    /**
     * Adapter position whose item currently hosts videoView, or -1 before anything has played.
     * playCurVideo compares against it to skip re-selecting the same page.
     */
    var curPlayPos = -1

    companion object {
        var curPlayPoss = -1
    }

    /**
     * Every touch that MainActivity forwards goes to a GestureDetector whose callbacks are this
     * fragment's OnGestureListener methods. The listener instance is stored so onDestroyView can
     * unregister that same object.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, view)
        val gestureDetector = GestureDetector(activity, this)

        val myOnTouchListener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(ev)
            }
        }


        // Only a MainActivity host forwards touches. Under any other activity, touchListener stays
        // null and no flings are detected.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            mainActivity!!.registerMyOnTouchListener(myOnTouchListener)
            touchListener = myOnTouchListener
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Must run after the view exists, because it looks up the RecyclerView through requireView. It
     * builds the adapter over the shared mStores list, creates the single videoView reused by all
     * pages, installs the paging layout manager and subscribes to PauseVideoEvent.
     */
    fun init() {
        adapter = VideoAdapter(ThemeResultActivity.mStores, activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()

        // When isRecommendPlayOrPause is true the current video resumes, and when it is false the
        // video pauses. ivPlay is not updated by this path.
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe (object : Action1<PauseVideoEvent> {
            override fun call(event: PauseVideoEvent) {
                if (event.isRecommendPlayOrPause) {
                    videoView?.start()
                } else {
                    videoView?.pause()
                }
            }
        })


    }

    /**
     * After onStop the path is reloaded from curPlayPos, while after only onPause the still-loaded
     * video just resumes. The curPlayPos >= 0 check skips the reload when no page had played yet.
     */
    override fun onResume() {
        super.onResume()
        if (playbackStopped && curPlayPos >= 0) videoView?.setVideoPath(ThemeResultActivity.mStores[curPlayPos].videoSrc)
        playbackStopped = false
        videoView?.start()
        ivPlay?.visibility = View.GONE
        ivCover?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        // The cover stays visible until onResume or the next page selection hides it.
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        videoView?.stopPlayback()
        playbackStopped = true

    }

    /**
     * Unsubscribes and unregisters before the superclass call, so neither RxBus nor MainActivity
     * keeps calling into this fragment after its view is destroyed.
     */
    override fun onDestroyView() {
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
        super.onDestroyView()
    }

    /**
     * Attaches the paging layout manager and scrolls to PlayListActivity6.initPos. onInitComplete
     * then plays that start position, and each later snap plays through onPageSelected.
     */
    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                playCurVideo(PlayListActivity6.initPos)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

                // Only a page released while moving backwards shows the cover; position is not
                // used.
                if (!isNext) {
                    ivCover?.visibility = View.VISIBLE
                }

            }


            override fun onPageSelected(position: Int, isBottom: Boolean) {
                ivCover?.visibility = View.GONE
                playCurVideo(position)
            }

        })
        adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(PlayListActivity6.initPos)
    }

    /**
     * Returns early if the page is already playing, or if its item view is not laid out yet
     * (findViewByPosition gives null). In that case curPlayPos is left unchanged, so a later call
     * can retry.
     */
    private fun playCurVideo(position: Int) {
        if (position == curPlayPos) {
            return
        }
        val itemView = viewPagerLayoutManager?.findViewByPosition(position) ?: return
        val rootView = itemView.findViewById<ViewGroup>(R.id.rl_container)
        val likeView = rootView.findViewById<LikeView>(R.id.likeview)
        val controllerView = rootView.findViewById<ControllerView>(R.id.controller)
        ivPlay = rootView.findViewById<ImageView>(R.id.iv_play)
        ivCover = rootView.findViewById<ImageView>(R.id.iv_cover)
        // The play icon is drawn at 40% opacity whenever it is shown.
        ivPlay?.alpha = 0.4F

        likeView.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
            override fun onPlayOrPause() {

                // The toggle reads the live state of videoView, so it stays correct after a
                // PauseVideoEvent has changed playback.
                if (videoView!!.isPlaying) {
                    videoView?.pause()
                    ivPlay?.visibility = View.VISIBLE
                } else {
                    videoView?.start()
                    ivPlay?.visibility = View.GONE
                }
            }
        })

        likeShareEvent(controllerView)

        // Set before dettachParentView and autoPlayVideo, which both read the store at this index.
        curPlayPos = position
        App.MarId = ThemeResultActivity.mStores[position].merchantId

        dettachParentView(rootView, curPlayPos)

        autoPlayVideo(curPlayPos, ivCover)

    }

    /**
     * Removes videoView from its previous item and adds it at index 0 of rootView, beneath the
     * item's other children. It is centred and sized to full screen width. ivCover gets the same
     * params so the cover matches the video frame.
     */
    private fun dettachParentView(rootView: ViewGroup, position: Int) {

        videoView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(videoView)
            }
        }

        // 判断一下横竖屏
        if (ThemeResultActivity.mStores[position].width!!.compareTo(ThemeResultActivity.mStores[position].height!!) > 0) {


            // For a 1080 px wide screen and a 1620x1080 video, the height is 1080 / 1.5 = 720 px.
            DimenUtils.init(context)
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (DimenUtils.screenWidth / (ThemeResultActivity.mStores[position].width!!.toFloat() / ThemeResultActivity.mStores[position].height!!.toFloat())).toInt())
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        } else if (ThemeResultActivity.mStores[position].width == ThemeResultActivity.mStores[position].height) {

            // A square video is as tall as the screen is wide.
            DimenUtils.init(context)
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.screenWidth)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        } else {


            DimenUtils.init(context)
            // For a 1080 px wide screen and a 1080x1620 video, the height is 1080 × 1.5 = 1620 px.
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (DimenUtils.screenWidth * (ThemeResultActivity.mStores[position].height!!.toFloat() / ThemeResultActivity.mStores[position].width!!.toFloat())).toInt())
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        }
    }

    /**
     * Start is called before preparation finishes. The prepared listener then turns on looping and
     * hides the cover 200 ms later. The ivCover parameter shadows the field, so the timer hides
     * the cover of this item even if the field has since moved to another page.
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        ivPlay?.visibility = View.GONE


        var videoUrl = ThemeResultActivity.mStores[position].videoSrc

        videoView?.setVideoPath(videoUrl)
        videoView?.start()
        //循环播放
        videoView?.setOnPreparedListener { mp ->
            mp.isLooping = true
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    ivCover?.visibility = View.GONE
                }
            }.start()

        }

        // A play is reported on every call, including when a page is selected again after leaving
        // it.
        val videoId = ThemeResultActivity.mStores[position].videoId

        merchantvideoPlay(videoId)

    }

    /**
     * Sends userId, merchantId and videoId without a progress UI, and returns without a request
     * when Session has no user. The result is cast to Number and otherwise discarded.
     */
    fun merchantvideoPlay(videoId: String) {
        val user = Session.getInstance().getUser(activity) ?: return
        object : WebService<Any>(activity, MerchantvideoPlayInterface() as WebInterfaceBase<Any>, arrayOf<Any>(user.userId, user.merchantId, videoId), false) {

            override fun onComplete(flag: Any) {
                onComplete((flag as Number?)!!.toInt())
            }

            fun onComplete(flag: Int) {
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    /**
     * Each callback reads controllerView.videoDatas at click time, not when the listener is
     * installed.
     */
    private fun likeShareEvent(controllerView: ControllerView) {

        controllerView.setListener(object : OnVideoControllerListener {
            override fun onHeadClick() {
                // merchantId is parsed to an Int extra. A null merchantId gives a null extra, and
                // a non-numeric one throws NumberFormatException.
                startActivity(Intent(activity, PersonalHomeActivity::class.java)
                        .putExtra("merchantId", controllerView.videoDatas?.merchantId?.let { Integer.parseInt(it) } as Serializable?))
            }


            override fun onFocusClick() {
                Focus(controllerView.videoDatas!!.merchantId!!)
            }

            override fun onLikeClick(isPraise: String) {
                Prise(controllerView.videoDatas!!.videoId, isPraise)
            }

            override fun onCommentClick() {

            }

            override fun onShareClick() {

            }

        })
    }

    fun Focus(objectMerchantId: String) {
        val user = Session.getInstance().getUser(activity) ?: return
        // Sends both user ids, the target merchantId and a fixed final argument "1".
        object : WebService<MxnAll>(activity, MerchantFocusInterface(), arrayOf<Any>(user.userId, user.merchantId, objectMerchantId, "1"), false) {

            public override fun onComplete(flag: MxnAll) {

            }

            public override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    fun Prise(videoId: String, isPraise: String) {
        val user = Session.getInstance().getUser(activity) ?: return
        // The argument order here is userId, videoId, isPraise, then merchantId, unlike the other
        // requests.
        object : WebService<Any>(activity, MerchantvideoPraiseInterface() as WebInterfaceBase<Any>, arrayOf<Any>(user.userId, videoId, isPraise, user.merchantId), false) {

            override fun onComplete(flag: Any) {
                onComplete((flag as Number?)!!.toInt())
            }

            fun onComplete(flag: Int) {
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    /**
     * Returning false only changes what onTouchEvent reports back to MainActivity. The detector
     * still tracks the gesture and can call onFling.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    /**
     * If e1 is null, the !! throws and the catch returns false. A rightward move of more than 89
     * px goes to flingLeft. A leftward move of over 300 px that rose less than 80 px goes to
     * flingRight. For example, moving from x=500 to x=150 with y unchanged gives 350 > 300 and 0 <
     * 80, so flingRight runs.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        try {
            if (e1!!.x - e2!!.x < -30 + -59) {
                flingLeft()
                return true
            }
            if (e1.x - e2.x > 300 && e1.y - e2.y < 30 + 50) {
                flingRight()
                return true
            }
        } catch (e: Exception) {

        }

        return false
    }

    fun flingRight() {
        // Posts only when MainFragment.lastfragment is 0 and TikTokFragment.curPage is 1.
        // Otherwise onFling still returns true, so the fling is consumed with no effect.
        if (MainFragment.lastfragment == 0 && TikTokFragment.curPage == 1)
            RxBus.getDefault().post(MainPageChangeEvent(1))
    }

    fun flingLeft() {

    }
}
