/*
 * Shows a vertically paged list of videos from the shared WorkFragment.mStores list and plays them
 * with one FullScreenVideoView that is moved into whichever page becomes current. onViewCreated
 * calls init, which sets up the adapter, creates the player, installs the paging layout manager
 * and subscribes to PauseVideoEvent posts. The layout manager's callbacks then drive playCurVideo,
 * which re-parents and sizes the player, starts playback and reports the play to the server. Taps,
 * likes, follows and header clicks on the current page go through listeners that are bound again
 * on each page change. Horizontal swipes arrive through a touch listener registered on
 * MainActivity and are read by a GestureDetector.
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

import rx.Subscription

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
import com.prireno.mxn.fragment.MainFragment
import com.prireno.mxn.fragment.TikTokFragment
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity
import com.prireno.mxn.fragment.tiktok.WorkFragment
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

/**
 * Implements OnGestureListener so the detector built in onCreateView can call onFling here; the
 * other gesture callbacks return fixed values.
 */
class RecommendWorkFragment : Fragment(), GestureDetector.OnGestureListener {
    private var videoView: FullScreenVideoView? = null
    private var adapter: VideoAdapter? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Both image fields point at views inside the current page and are reassigned in playCurVideo;
     * they stay null until the first page plays, which is why lifecycle calls use safe calls.
     */
    private var ivCover: ImageView? = null
    private var ivPlay: ImageView? = null
    /**
     * Kept so that a repeated init or onDestroyView can drop the earlier RxBus subscription
     * instead of stacking another one.
     */
    private var pauseSubscription: Subscription? = null
    /**
     * The same instance passed to MainActivity is kept here so onDestroyView can unregister
     * exactly that object.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null
    private var page = 0
    /**
     * Position whose page currently holds the player; -1 means none, so the first playCurVideo
     * call, even for position 0, is not skipped.
     */
    var curPlayPos = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, view)
        // The detector is fed by MainActivity through the registered listener, not by this
        // fragment's own view, and onTouch returns whatever the detector reports.
        val detector = GestureDetector(activity, this)
        if (activity is MainActivity) {
            (activity as MainActivity).registerMyOnTouchListener(object :
                MainActivity.MyOnTouchListener {
                override fun onTouch(ev: MotionEvent): Boolean {
                    return detector.onTouchEvent(ev)
                }
            }.also { touchListener = it })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // The adapter and all playback code index WorkFragment.mStores, so a RecyclerView position
        // maps directly to an entry in that list.
        adapter = VideoAdapter(WorkFragment.mStores, activity)
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // One player instance is reused for every page; playCurVideo moves it rather than creating
        // a new one.
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()
        pauseSubscription?.unsubscribe()
        // A true isRecommendPlayOrPause resumes the shared player and false pauses it, whichever
        // page it is in.
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe {
            if (it.isRecommendPlayOrPause) videoView?.start()
            else videoView?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when MainFragment.lastfragment and MainActivity.curMainPage are both 0;
        // otherwise the player stays paused from onPause.
        if (MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {
            videoView?.start()
            ivPlay?.visibility = View.GONE
            ivCover?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        // The cover stays visible over the paused player until onResume or a page selection hides
        // it again.
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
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
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // Plays PlayListActivity.initPos, the same position the list is scrolled to at the
                // end of this method.
                playCurVideo(PlayListActivity.initPos)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // The cover is shown again only when the released page was left with isNext false.
                if (!isNext) ivCover?.visibility = View.VISIBLE
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                ivCover?.visibility = View.GONE
                playCurVideo(position)
            }
        })
        // The list is refreshed before the scroll so the scroll lands on the initial position with
        // the new layout manager in place.
        adapter?.notifyDataSetChanged()
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(PlayListActivity.initPos)

    }

    private fun playCurVideo(position: Int) {
        // Stops a repeated selection of the same page from restarting the video.
        if (position == curPlayPos) return
        // findViewByPosition returns null for a page that is not laid out; then nothing runs and
        // curPlayPos keeps its old value, so a later call can retry.
        viewPagerLayoutManager?.findViewByPosition(position)?.run {
            val rootView = this.findViewById<ViewGroup>(R.id.rl_container)
            val likeView = rootView.findViewById<LikeView>(R.id.likeview)
            val controllerView = rootView.findViewById<ControllerView>(R.id.controller)
            ivPlay = rootView.findViewById<ImageView>(R.id.iv_play)
            ivCover = rootView.findViewById<ImageView>(R.id.iv_cover)
            ivPlay?.alpha = 0.4f
            // The listener is replaced on each page change and toggles from the player's current
            // isPlaying state, showing the play icon only while paused.
            likeView.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
                override fun onPlayOrPause() {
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
            // curPlayPos is set before the player is moved so that re-parenting and autoplay use
            // the new position.
            curPlayPos = position
            App.MarId = WorkFragment.mStores[position].merchantId

            dettachParentView(rootView, curPlayPos)
            autoPlayVideo(curPlayPos, ivCover)
        }
    }

    // Moves the player into the given page and sizes it to the video's aspect ratio
    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the player is detached from the previous page first.
        if (videoView?.parent != null) {
            (videoView?.parent as ViewGroup).removeView(videoView)
        }

        val width = WorkFragment.mStores[position].width
        val height = WorkFragment.mStores[position].height
        // For a landscape video the height is screen width divided by the aspect ratio: a
        // 1920x1080 video on a 1080 px wide screen gives 1080 / 1.777… ≈ 607 px.
        if (width.compareTo(height) > 0) {
            DimenUtils.init(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (DimenUtils.getScreenWidth().toFloat() / (width.toFloat() / height.toFloat())).toInt()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            // Index 0 puts the player beneath the page's other children, and the cover shares the
            // same layout params so it lines up with the video.
            rootView.addView(videoView, 0)
        } else if (width == height) {
            DimenUtils.init(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.getScreenWidth()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        } else {
            DimenUtils.init(context)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (DimenUtils.getScreenWidth() * (height.toFloat() / width.toFloat())).toInt()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = layoutParams
            ivCover?.layoutParams = layoutParams
            rootView.addView(videoView, 0)
        }
    }

    /**
     * Takes the cover view as a parameter, so the timer below hides the cover of the page that was
     * current when playback started.
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        ivPlay?.visibility = View.GONE
        val path = WorkFragment.mStores[position].videoSrc
        videoView?.setVideoPath(path)
        videoView?.start()
        // Once prepared the video loops, and a one-shot 200 ms timer then hides the cover.
        videoView?.setOnPreparedListener { mp ->
            mp.isLooping = true
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    ivCover?.visibility = View.GONE
                }
            }.start()
        }
        // Every page change that reaches here reports a play for that video's id.
        val videoId = WorkFragment.mStores[position].videoId
        merchantvideoPlay(videoId)
    }

    /**
     * Sends userId, the user's merchantId and videoId only when a session user exists; the reply
     * and any error are ignored.
     */
    fun merchantvideoPlay(videoId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<Int>(
                activity,
                MerchantvideoPlayInterface(), arrayOf(user.userId, user.merchantId, videoId), false
            ) {
                override fun onError(returnCode: Int, errorMsg: String) {}
                override fun onComplete(flag: Int) {}
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Each handler reads controllerView.videoDatas at click time, so it acts on whatever data the
     * page's controller holds then.
     */
    private fun likeShareEvent(controllerView: ControllerView) {
        controllerView.setListener(object : OnVideoControllerListener {
            override fun onHeadClick() {
                // The merchantId string is converted to Int before it is put into the intent.
                startActivity(
                    Intent(
                        activity,
                        PersonalHomeActivity::class.java
                    ).putExtra("merchantId", controllerView.videoDatas?.merchantId?.toInt())
                )
            }

            override fun onLikeClick(isPraise: String) {
                Prise(controllerView.videoDatas!!.videoId, isPraise)
            }

            override fun onFocusClick() {
                Focus(controllerView.videoDatas!!.merchantId)
            }

            override fun onCommentClick() {}

            override fun onShareClick() {}
        })
    }

    /**
     * Sends userId, the user's merchantId, the target merchant id and the fixed value "1", and
     * ignores the result.
     */
    fun Focus(objectMerchantId: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<MxnAll>(
                activity,
                MerchantFocusInterface(),
                arrayOf(user.userId, user.merchantId, objectMerchantId, "1"),
                false
            ) {
                override fun onError(returnCode: Int, errorMsg: String) {}
                override fun onComplete(flag: MxnAll) {}
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Arguments go in the order userId, videoId, isPraise, merchantId, and the reply is ignored.
     */
    fun Prise(videoId: String, isPraise: String) {
        val user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<Int>(
                activity,
                MerchantvideoPraiseInterface(),
                arrayOf(user.userId, videoId, isPraise, user.merchantId), false
            ) {
                override fun onError(returnCode: Int, errorMsg: String) {

                }

                override fun onComplete(flag: Int) {}
            }.getWebDataWithoutProgress()
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            // Movement to the right of more than 89 px counts as flingLeft, for example x going
            // from 100 to 200 gives -100.
            if (e1!!.x - e2!!.x < -89) {
                flingLeft()
                return true
            }
            // Leftward movement of more than 300 px with less than 80 px of upward travel counts
            // as flingRight: x 500→100 and y 600→550 give 400 and 50.
            if (e1.x - e2.x > 300 && e1.y - e2.y < 80) {
                flingRight()
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    override fun onShowPress(e: MotionEvent?) {}
    /**
     * Returning true consumes single taps, while onDown returns false.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return true
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {}
    fun flingRight() {
        // A MainPageChangeEvent(1) is posted only when MainFragment.lastfragment is 0 and
        // TikTokFragment.curPage is 1.
        if (MainFragment.lastfragment == 0 && TikTokFragment.curPage == 1) {
            RxBus.getDefault().post(MainPageChangeEvent(1))
        }
    }

    fun flingLeft() {}

    companion object {
        var curPlayPoss = -1
    }
}
