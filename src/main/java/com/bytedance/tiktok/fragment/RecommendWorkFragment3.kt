/*
 * Plays a vertically paged feed of full-screen videos taken from WechatHomeActivity.mStores, using
 * one FullScreenVideoView that is moved into whichever page becomes current. init sets up the
 * adapter, the ViewPagerLayoutManager and a PauseVideoEvent subscription. The layout manager's
 * page callbacks call playCurVideo, which wires the page's tap and controller listeners, sizes and
 * attaches the player through dettachParentView, then starts it in autoPlayVideo and reports the
 * play. Lifecycle callbacks and bus events start or pause the shared player. Touches forwarded by
 * MainActivity reach onFling through a GestureDetector, and a long leftward swipe can post a page
 * change.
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

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.raldaren.emilibrary.utils.DimenUtils
import com.prireno.mxn.App
import com.prireno.mxn.MainActivity
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.wechatvideo.WechatHomeActivity
import com.prireno.mxn.adapter.tiktok.VideoAdapter
import com.prireno.mxn.bean.UserBean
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

import kotlinx.android.synthetic.main.fragment_recommend.*

import rx.Subscription
import rx.functions.Action1

/**
 * Implements GestureDetector.OnGestureListener so the detector built in onCreateView calls back
 * into this fragment.
 */
class RecommendWorkFragment3 : Fragment() ,GestureDetector.OnGestureListener{

    private var adapter: VideoAdapter? = null
    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * The one player reused for every page; it is detached from the old page before being added to
     * the new one.
     */
    private var videoView: FullScreenVideoView? = null


    /**
     * ivPlay and ivCover point at the current page's views and are reassigned on each
     * playCurVideo, so onPause affects only the last page played.
     */
    private var ivPlay: ImageView? = null
    private var ivCover: ImageView? = null
    /**
     * Kept so init can drop an earlier subscription and onDestroyView can release it.
     */
    private var pauseSubscription: Subscription? = null
    /**
     * Holds the exact object that was registered, so the same instance can be unregistered later.
     */
    private var touchListener: MainActivity.MyOnTouchListener? = null

    companion object{
        /**
         * Stays -1 until the first playCurVideo, then holds the index into mStores of the page
         * being played.
         */
        var curPlayPos = -1
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recommend, container, false)
        ButterKnife.bind(this, view)
        // MainActivity forwards its touch events to this detector, and the detector's result is
        // returned to it.
        val detector =  GestureDetector(activity, this)

        val ontouchlistener : MainActivity.MyOnTouchListener = object :MainActivity.MyOnTouchListener {
            override fun onTouch(ev: MotionEvent): Boolean {
                return detector.onTouchEvent(ev)
            }
        }

        // Registration happens only when the host is MainActivity; with any other host
        // touchListener stays null and onFling is never reached.
        if(activity is MainActivity) {
            (activity as MainActivity).registerMyOnTouchListener(ontouchlistener)
            touchListener = ontouchlistener
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Pages index the static mStores list, and every later lookup by position reads that same
        // list.
        adapter = VideoAdapter(WechatHomeActivity.mStores, activity)

        recyclerView?.adapter = adapter
        videoView = FullScreenVideoView(activity)
        setViewPagerLayoutManager()

        // 暂停播放监听
        pauseSubscription?.unsubscribe()
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java)
            .subscribe(object : Action1<PauseVideoEvent> {
                override fun call(event: PauseVideoEvent) {
                    // A true flag resumes the shared player and a false flag pauses it, whichever
                    // page it sits in.
                    if (event.isRecommendPlayOrPause()) {
                        videoView?.start()
                    } else {
                        videoView?.pause()
                    }
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Playback resumes only when both static page flags are 0, so returning to the app while
        // another page is showing keeps the video paused.
        if (MainFragment.lastfragment == 0 && MainActivity.curMainPage==0) {
            videoView?.start()
        }
    }


    override fun onPause() {
        super.onPause()
        videoView?.pause()
        // The current page's cover is shown over the paused player.
        ivCover?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        videoView?.stopPlayback()
    }

    override fun onDestroyView() {
        // Dropping the bus subscription and the touch listener stops events from reaching a
        // fragment whose view is gone.
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        (activity as? MainActivity)?.unregisterMyOnTouchListener(touchListener)
        super.onDestroyView()
    }

    /**
     * 设置自动滚动的LayoutManager
     */
    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        recyclerView?.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager?.setOnViewPagerListener(object : OnViewPagerListener {
            // Starts the item at curPlayPoss, the same index that is scrolled to below.
            override fun onInitComplete() {
                //自动播放当前位置的视频
                playCurVideo(WechatHomeActivity.curPlayPoss)
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // The cover is shown again only when isNext is false.
                if (!isNext) {
                    ivCover?.visibility = View.VISIBLE
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                ivCover?.visibility = View.GONE
                playCurVideo(position)
            }
        })
        // Scrolling to the starting index puts that page on screen, so findViewByPosition in
        // playCurVideo can find its view.
        adapter?.notifyDataSetChanged()
        recyclerView?.scrollToPosition(WechatHomeActivity.curPlayPoss)

    }

    private fun playCurVideo(position: Int) {
        // Returns without doing anything if the page's view is not currently laid out.
        val view = viewPagerLayoutManager?.findViewByPosition(position) ?: return
        val rlContainer = view.findViewById<ViewGroup>(R.id.rl_container)
        val likeView = rlContainer.findViewById<LikeView>(R.id.likeview)
        // The ivFocus icon is hidden on every page that starts playing.
        rlContainer.findViewById<ImageView>(R.id.ivFocus).visibility = View.GONE
        val controllerView = rlContainer.findViewById<ControllerView>(R.id.controller)
        ivPlay = rlContainer.findViewById(R.id.iv_play) as ImageView
        ivCover = rlContainer.findViewById(R.id.iv_cover) as ImageView

        ivPlay?.alpha=0.4f

        // A tap on the LikeView toggles the shared player and shows the play icon only while it is
        // paused.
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

        // curPlayPos must be set before the player is sized and attached, because both later steps
        // read mStores at this index.
        curPlayPos = position
        // App.MarId records the merchantId of the item now playing.
        App.MarId =  WechatHomeActivity.mStores.get(position).merchantId
        dettachParentView(rlContainer, curPlayPos)

        autoPlayVideo(curPlayPos, ivCover)

    }

    /**
     * Computes the player height from the item's aspect ratio with the width filling the screen.
     * For a 1920x1080 item on a 1080 px wide screen the ratio is 1.78 and the height is 1080 /
     * 1.78 = 607. For 720x1280 the height is 1080 × 1.78 = 1920. A square item gets a height equal
     * to the screen width.
     */
    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        // An Android view can have only one parent, so the player must leave its previous page
        // before addView below.
        if (videoView?.parent != null) {
            val viewGroup = videoView?.parent as ViewGroup
            viewGroup.removeView(videoView)
        }

        // 按视频宽高比设置播放器高度，宽度铺满屏幕
        var width = WechatHomeActivity.mStores.get(position).width
        var  height = WechatHomeActivity.mStores.get(position).height
        var rp : RelativeLayout.LayoutParams
        if(width.compareTo(height)>0){
            DimenUtils.init(context);
            val scrW = DimenUtils.getScreenWidth().toFloat()
            val bilW = (WechatHomeActivity.mStores.get(position).width.toFloat() / WechatHomeActivity.mStores.get(position).height.toFloat())
            val h = ((scrW / bilW).toInt())
             rp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h)
            rp.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.setLayoutParams(rp)
            ivCover?.setLayoutParams(rp)
            // Index 0 places the player under the page's other children, so the cover, play icon
            // and controls draw above it.
            rootView.addView(videoView, 0)

        }else if(width.compareTo(height)==0){
            DimenUtils.init(context);
            rp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DimenUtils.getScreenWidth())
            rp.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.setLayoutParams(rp)
            ivCover?.setLayoutParams(rp)
            rootView.addView(videoView, 0)
        }
        else{
            DimenUtils.init(context);
            val scrW = DimenUtils.getScreenWidth().toFloat()
            val bilW = (WechatHomeActivity.mStores.get(position).height.toFloat()/ WechatHomeActivity.mStores.get(position).width.toFloat())
            val h = ((scrW*bilW).toInt())
            rp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h)
            rp.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.setLayoutParams(rp)
            ivCover?.setLayoutParams(rp)
            rootView.addView(videoView, 0)
        }
    }

    /**
     * The ivCover parameter captures this page's cover, so a later page switch does not change
     * which cover the timer hides.
     */
    private fun autoPlayVideo(position: Int, ivCover: ImageView?) {

        ivPlay?.visibility = View.GONE


        val videoPath = WechatHomeActivity.mStores.get(position).videoSrc
        videoView?.setVideoPath(videoPath)
        videoView?.start()

        // Once the media is prepared, playback loops. A single 200 ms countdown then hides the
        // cover, so the first frame is drawn before the cover disappears.
        videoView?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {

                //循环播放
                mp.isLooping = true

                object : CountDownTimer(200, 200) {
                    override fun onTick(l: Long) {}
                    override fun onFinish() {
                        ivCover?.visibility = View.GONE
                    }
                }.start()
            }
        })

        val videoId = WechatHomeActivity.mStores.get(position).videoId
        // Each time a page plays, a play-count request is sent for its videoId.
        merchantvideoPlay(videoId)
    }


    /**
     * 记录播放次数
     */
    fun merchantvideoPlay(videoId: String) {
        // Nothing is sent when no user is stored in the Session. The arguments are userId, the
        // user's merchantId and videoId.
        val user: UserBean? = Session.getInstance().getUser(activity)
        if (user != null) {
            object :
                WebService<Any>(
                    activity,
                    MerchantvideoPlayInterface() as WebInterfaceBase<Any>,
                    arrayOf(user.userId, user.merchantId, videoId),
                    false
                ) {
                override fun onComplete(result: Any) {
                    // The result is cast to Number and passed to the empty Int overload, so a
                    // non-numeric result throws ClassCastException here.
                    onComplete((result as Number).toInt())
                }

                override fun onError(returnCode: Int, errorMsg: String) {}
                fun onComplete(resultCode: Int) {}
            }.getWebDataWithoutProgress()
        }
    }

    /*喜欢，关注，分享*/
    private fun likeShareEvent(controllerView: ControllerView) {
        // Only the follow, avatar and like actions do anything. Share and comment are left empty.
        controllerView.setListener(object : OnVideoControllerListener {
            override fun onFocusClick() {

                //控制关注

                var  objectMerchantId =  controllerView!!.videoDatas!!.merchantId
                // Follows the merchant of the video shown by this controller.
                Focus(objectMerchantId);


            }

            override fun onHeadClick() {
                // Opens PersonalHomeActivity with the merchant id converted to Int under the
                // "merchantId" extra.
                startActivity(Intent(activity, PersonalHomeActivity::class.java).putExtra("merchantId",controllerView.videoDatas?.merchantId?.toInt()))


            }

            override fun onShareClick() {
            }

            override fun onCommentClick() {
            }

            override fun onLikeClick(
                isPraise: String
            ) {
                //控制点赞

                var videoId =  controllerView!!.videoDatas!!.videoId

                // Passes the isPraise string through unchanged, exactly as ControllerView reports
                // it.
                Prise(videoId,isPraise);
            }


        })




    }


// 控制关注
    fun Focus(
        objectMerchantId: String
    ) {

        // Sends userId, the user's merchantId, the target merchant and "1". Both callbacks are
        // empty, so the outcome is ignored.
        val user: UserBean? = Session.getInstance().getUser(activity)
        if (user != null) {

            object :
            WebService<MxnAll>(
                activity,
                MerchantFocusInterface(),
                arrayOf(user.userId, user.merchantId, objectMerchantId,"1"),
                false
            ) {
                override fun onComplete(result: MxnAll) {
                }

                override fun onError(returnCode: Int, errorMsg: String) {

                }
            }.getWebDataWithoutProgress()

        }



    }


    // 控制点赞
    fun Prise(
         videoId: String,
         isPraise:String
    ){

        // The argument order here is userId, videoId, isPraise, merchantId, which differs from
        // merchantvideoPlay.
        val user: UserBean? = Session.getInstance().getUser(activity)
        if (user != null) {

            object :
                WebService<Any>(
                    activity,
                    MerchantvideoPraiseInterface() as WebInterfaceBase<Any>,
                    arrayOf(user.getUserId(), videoId,isPraise, user.getMerchantId()),
                    false
                ) {
                override fun onComplete(result: Any) { //得到信息后
                    onComplete((result as Number).toInt())
                }

                override fun onError(returnCode: Int, errorMsg: String) { //WebService调用时出错时
                }

                fun onComplete(resultCode: Int) {}
            }.getWebDataWithoutProgress()
        }
    }


    override fun onShowPress(e: MotionEvent?) {

    }

    /**
     * Single taps are reported as consumed, while onDown returns false.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {


        return true;
    }

    override fun onDown(e: MotionEvent?): Boolean {

        return false;
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // If either event is null, the !! throws, the exception is caught and false is returned. A
        // rightward move over 89 px (start 100, end 250, difference -150) calls flingLeft. A
        // leftward move over 300 px with under 80 px vertical drift (start x 500 and end x 150, y
        // 20 apart) calls flingRight.
        var result = false
        try {
            if ((e1!!.x - e2!!.x) < -89) {

                flingLeft()
                result = true
            } else if ((e1.x - e2.x) > 300 && (Math.abs(e1.y-e2.y)< 80)) {
                flingRight()
                result = true
            }

        } catch (e: Exception) {
        }
        return result;
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        return false;
    }

    override fun onLongPress(e: MotionEvent?) {

    }

    /**
     * 向左滑
     */
    fun flingLeft(){

    }

    /**
     * 向右滑
     */
    fun flingRight(){

         // A page change to 1 is posted only when MainFragment.lastfragment is 0 and
         // TikTokFragment.curPage is 1.
         if (MainFragment.lastfragment == 0&&TikTokFragment.curPage==1) {
            RxBus.getDefault().post(MainPageChangeEvent(1))
        }

    }


}
