/*
 * Shows a vertically paged, full-screen video feed over the shared list mStores, starting at
 * initPos. A single FullScreenVideoView is reused for every page. Whenever the layout manager
 * finishes its first layout or selects a page, playCurVideo wires that page's views, moves the
 * player into the page's container sized to the clip's aspect ratio, starts looping playback and
 * reports a play to the server. Playback also follows the fragment lifecycle and PauseVideoEvent
 * posts on RxBus. A GestureDetector fed through MainActivity's touch listener turns a long
 * right-to-left swipe into a MainPageChangeEvent(1).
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
import com.prireno.mxn.activity.my.foot.MyFootActivity.Companion.initPos
import com.prireno.mxn.activity.my.foot.MyFootActivity.Companion.mStores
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

class RecommendWorkFragment2 : Fragment(), GestureDetector.OnGestureListener {
    /**
     * The one player shared by all pages. It is created in init without a parent and moved between
     * page containers by dettachParentView.
     */
    private var videoView: FullScreenVideoView? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    private var adapter: VideoAdapter? = null
    private var page = 0
    /**
     * Point at the play icon and cover of the page last passed to playCurVideo, so lifecycle
     * callbacks and page listeners affect that page only.
     */
    private var ivPlay: ImageView? = null
    private var ivCover: ImageView? = null
    private var pauseSubscription: Subscription? = null
    /**
     * Kept so onDestroyView can unregister the same listener instance it registered.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, view)

        //返回前一页手势
        val detector = GestureDetector(activity, this)
        // Forwards each touch that MainActivity dispatches to the detector, which calls back into
        // this fragment's OnGestureListener methods, mainly onFling.
        val listener = object : MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return detector.onTouchEvent(ev)
            }
        }
        // The back gesture works only under MainActivity. onDestroyView unregisters the listener
        // again.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.registerMyOnTouchListener(listener)
            touchListener = listener
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Relies on the fragment's view, so it must run after onCreateView; onViewCreated guarantees
     * that.
     */
    fun init() {
        adapter = VideoAdapter(mStores, activity)

        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        videoView = FullScreenVideoView(activity)

        setViewPagerLayoutManager()

        // Lets other screens start or pause the feed without a reference to it. The subscription
        // lives until onDestroyView unsubscribes it.
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe { event: PauseVideoEvent ->
            if (event.isRecommendPlayOrPause()) {
                videoView?.start()
            } else {
                videoView?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when both static page indices are 0, so coming back to the activity does
        // not start the feed while another tab or page is showing.
        if (MainFragment.lastfragment == 0 && MainActivity.curMainPage == 0) {
            videoView?.start()
            ivCover?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        // Shows the cover image over the paused frame; onResume or a prepared player hides it
        // again.
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        // stopPlayback releases the player; the item view keeps its cover visible from onPause.
        videoView?.stopPlayback()
    }

    override fun onDestroyView() {
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
        super.onDestroyView()
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = viewPagerLayoutManager

        // The listener is set before scrollToPosition, so onInitComplete can play the video at
        // initPos once the first layout is done.
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                playCurVideo(initPos)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only a release with isNext false re-shows the cover.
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
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(initPos)
    }

    private fun playCurVideo(position: Int) {
        // findViewByPosition returns null for an item that is not laid out, and then nothing is
        // wired or played.
        val view = viewPagerLayoutManager?.findViewByPosition(position)
        if (view == null) return

        val rlContainer = view.findViewById<ViewGroup>(R.id.rl_container)
        val likeView = rlContainer.findViewById<LikeView>(R.id.likeview)
        val controllerView = rlContainer.findViewById<ControllerView>(R.id.controller)
        ivPlay = rlContainer.findViewById<ImageView>(R.id.iv_play)
        ivCover = rlContainer.findViewById<ImageView>(R.id.iv_cover)

        // Makes the play icon semi-transparent; it is shown only while the user has paused.
        ivPlay?.alpha = 0.4f

        //暂停/播放
        likeView!!.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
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

        // 各种点击事件，点头像，点赞，关注等
        likeShareEvent(controllerView)

        // curPlayPos is static, so other code can read the current index; App.MarId likewise holds
        // the merchant of the page being played.
        curPlayPos = position
        App.MarId = mStores[position].merchantId
        // The player must be reattached to this page before autoPlayVideo starts it; otherwise it
        // would keep playing inside the previous page's container.
        dettachParentView(rlContainer, curPlayPos)

        autoPlayVideo(curPlayPos, ivCover)
    }

    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        // A View may have only one parent, and addView throws IllegalStateException if the player
        // is still attached to another page's container.
        if (videoView != null) {
            val parent = videoView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(videoView)
            }
        }

        // Landscape clips fill the screen width with height = screenWidth / (width / height). For
        // 1920x1080 on a 1080 px wide screen, ratio = 1.777… and h = 607. A height of 0 gives an
        // Infinity ratio and h = 0.
        if (mStores[position].width > mStores[position].height) {
            DimenUtils.init(context)
            val w = DimenUtils.getScreenWidth().toFloat()
            val ratio = mStores[position].width.toFloat() / mStores[position].height.toFloat()
            val h = (w / ratio).toInt()

            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)

            if (videoView != null)
                videoView!!.layoutParams = params

            ivCover?.layoutParams = params

            // Index 0 puts the player under the page's other children, such as the cover,
            // controller and like view.
            rootView.addView(videoView, 0)
        } else if (mStores[position].width == mStores[position].height) {
            DimenUtils.init(context)
            val height = DimenUtils.getScreenWidth()
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
            params.addRule(RelativeLayout.CENTER_IN_PARENT)

            if (videoView != null)
                videoView!!.layoutParams = params

            ivCover?.layoutParams = params

            rootView.addView(videoView, 0)

        } else {
            // Portrait clips use h = screenWidth * (height / width). For 720x1280 on a 1080 px
            // wide screen, ratio = 1.777… and h = 1920, taller than the width. All three branches
            // centre the box and give the cover the same params so it lines up with the video.
            DimenUtils.init(context)
            val w = DimenUtils.getScreenWidth().toFloat()
            val ratio = mStores[position].height.toFloat() / mStores[position].width.toFloat()
            val h = (w * ratio).toInt()

            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)

            if (videoView != null)
                videoView!!.layoutParams = params

            ivCover?.layoutParams = params

            rootView.addView(videoView, 0)
        }
    }

    /**
     * ivCover is the parameter captured here, not the field, so the timer hides this page's cover
     * even if the field has moved on to a later page.
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {
        ivPlay?.visibility = View.GONE

        val videoUrl = mStores[position].videoSrc
        videoView?.setVideoPath(videoUrl)
        // start is requested right after setVideoPath; the prepared listener is set afterwards and
        // still fires when the player becomes ready.
        videoView?.start()
        videoView?.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            // The countdown's interval equals its length, so only onFinish matters: the cover
            // hides 200 ms after the player is prepared.
            object : CountDownTimer(200, 200) {
                override fun onTick(l: Long) {}

                override fun onFinish() {
                    ivCover?.visibility = View.GONE
                }
            }.start()
        }

        //统计视频播放
        val videoId = mStores[position].videoId
        // The play is reported each time a page becomes current, including a return to an earlier
        // page.
        merchantvideoPlay(videoId)
    }

    /**
     * 播放视频接口
     * @param videoId
     */
    fun merchantvideoPlay(videoId: String) {
        // Without a logged-in user, nothing is reported.
        val user = Session.getInstance().getUser(activity)

        user ?: return
        // Sends userId, merchantId and videoId. The result is cast to Number and ignored, and
        // errors are dropped silently.
        object : WebService<Any>(activity, MerchantvideoPlayInterface() as WebInterfaceBase<Any>,
                arrayOf(user.userId, user.merchantId, videoId), false) {

            override fun onComplete(flag: Any) {
                onComplete((flag as Number).toInt())
            }

            override fun onError(returnCode: Int, errorMsg: String) {}

            private fun onComplete(flag: Int) {

            }
        }.getWebDataWithoutProgress()
    }

    /**
     * 注册点击监听。头像、点赞、关注等等
     * @param controllerView
     */
    private fun likeShareEvent(controllerView: ControllerView) {
        controllerView.setListener(object : OnVideoControllerListener {
            override fun onHeadClick() {
                // If the controller has no videoDatas, the merchantId extra is put as null.
                startActivity(Intent(activity, PersonalHomeActivity::class.java)
                        .putExtra("merchantId", controllerView.videoDatas?.merchantId?.toInt()))
            }

            override fun onLikeClick(isPraise: String) {
                // isPraise comes straight from the controller and is passed to the praise request
                // unchanged.
                Prise(controllerView.videoDatas!!.videoId, isPraise)
            }

            override fun onFocusClick() {
                Focus(controllerView.videoDatas!!.merchantId)
            }

            override fun onCommentClick() {

            }

            override fun onShareClick() {

            }
        })
    }

    /**
     * 关注商家接口
     * @param objectMerchantId 被关注的商家id
     */
    fun Focus(objectMerchantId: String) {
        // Sends userId, the viewer's merchantId, the followed merchant's id and a fixed "1". A
        // missing user skips the call, and the response and errors are ignored.
        val user = Session.getInstance().getUser(activity)

        user ?: return
        object : WebService<MxnAll>(activity, MerchantFocusInterface(),
                arrayOf(user.userId, user.merchantId, objectMerchantId, "1"), false) {

            override fun onComplete(obj: MxnAll) {}

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.getWebDataWithoutProgress()
    }

    /**
     * 视频点赞
     * @param videoId 点赞的视频id
     */
    fun Prise(videoId: String, isPraise: String) {
        // Argument order differs from the other requests: userId, videoId, isPraise, then
        // merchantId. The result is ignored, as with merchantvideoPlay.
        val user = Session.getInstance().getUser(activity)

        user ?: return
        object : WebService<Any>(activity, MerchantvideoPraiseInterface() as WebInterfaceBase<Any>,
                arrayOf(user.userId, videoId, isPraise, user.merchantId), false) {

            override fun onComplete(flag: Any) {
                onComplete((flag as Number).toInt())
            }

            override fun onError(returnCode: Int, errorMsg: String) {}

            private fun onComplete(flag: Int) {

            }
        }.getWebDataWithoutProgress()
    }


    override fun onDown(motionEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent?) {}

    override fun onSingleTapUp(motionEvent: MotionEvent?): Boolean {
        return true
    }

    override fun onScroll(motionEvent: MotionEvent?, motionEvent1: MotionEvent?, v: Float, v1: Float): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent?) {}

    //触摸事件
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        // A null e1 or e2 makes the !! throw, and the catch turns that into returning false.
        try {// 当e1 == null 则不对用户使用onFling
            // A finger that moved more than 89 px to the right is consumed through flingLeft,
            // which does nothing.
            if (e1!!.x - e2!!.x < -89)
            //左滑动
            {
                flingLeft()
                return true
            } else if (e1.x - e2.x > 300 && e1.y - e2.y < 80) {
                // The other branch needs the finger to move more than 300 px to the left while
                // rising less than 80 px. For example, a swipe from x=900 to x=500 at the same
                // height qualifies.
                flingRight()
                return true
            }
        } catch (e: Exception) {

        }

        return false
    }

    fun flingRight() {
        // Posts the page change only when the main fragment index is 0 and TikTokFragment is on
        // page 1.
        if (MainFragment.lastfragment == 0) {
            if (TikTokFragment.curPage == 1)
                RxBus.getDefault().post(MainPageChangeEvent(1))
        }
    }

    fun flingLeft() {}

    companion object {
        /**
         * -1 until playCurVideo first runs; afterwards it holds the adapter position of the page
         * being played.
         */
        var curPlayPos = -1
    }
}
