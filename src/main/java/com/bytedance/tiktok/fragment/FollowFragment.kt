/*
 * Shows a vertically paged feed of videos fetched page by page from a web service, and plays one
 * at a time in a single shared FullScreenVideoView. init sets up the adapter, layout manager and
 * refresh listeners, subscribes to PauseVideoEvent on RxBus, and then calls getDatas. getDatas
 * appends each result to mStores and, after a 500 ms delay, starts playback. To play an item, the
 * shared video view is moved into that item's container, sized from the item's width and height,
 * given its path, and the play is reported to the server. curPlayPos, ivPlay and ivCurCover track
 * the current item, and the event handler and lifecycle callbacks read them.
 */
package com.bytedance.tiktok.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.utils.DimenUtils
import com.prireno.mxn.MainActivity
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.PlayListActivity
import com.prireno.mxn.adapter.tiktok.VideoAdapter
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.fragment.BaseFragment
import com.prireno.mxn.fragment.MainFragment
import com.prireno.mxn.fragment.TikTokFragment
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity
import com.prireno.mxn.utils.OnVideoControllerListener
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.view.CommentDialog
import com.prireno.mxn.view.ControllerView
import com.prireno.mxn.view.FullScreenVideoView
import com.prireno.mxn.view.LikeView
import com.prireno.mxn.view.ShareDialog
import com.prireno.mxn.view.viewpagerlayoutmanager.OnViewPagerListener
import com.prireno.mxn.view.viewpagerlayoutmanager.ViewPagerLayoutManager
import com.prireno.mxn.webinterface.tiktok.MerchantvideoPlayInterface
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface
import com.prireno.mxn.widget.NoDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import rx.Subscription
import rx.functions.Action1

class FollowFragment : BaseFragment() {

    private lateinit var viewPagerLayoutManager: ViewPagerLayoutManager

    /**
     * Backing list handed to VideoAdapter; pager positions index into it, and each successful load
     * appends one page of items.
     */
    var mStores = ArrayList<VideoListInfoBean>()
    lateinit var adapter: VideoAdapter
    lateinit var videoView: FullScreenVideoView

    /**
     * Index of the item that holds the video view; -1 means none, which lets the next play call
     * get past its same-position guard.
     */
    private var curPlayPos = -1
    /**
     * Cover of the item whose video has prepared; it is set only in the play timers and shown
     * again when an event pauses playback.
     */
    var ivCurCover: ImageView? = null
    /**
     * Zero-based page sent with each request. It is increased before a load-more, decreased on
     * that request's error, and reset to 0 by refresh.
     */
    var page=0
    /**
     * Play icon of the current item. It is replaced on every play, so visibility changes always
     * reach the latest item.
     */
    private var ivPlay: ImageView? = null
    private var pauseSubscription: Subscription? = null

    override fun setLayoutId(): Int {
        return R.layout.fragment_recommend
    }

    @SuppressLint("CheckResult")
    override fun init() {
        adapter = VideoAdapter(mStores, activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        videoView = FullScreenVideoView(activity)

        setViewPagerLayoutManager()
        setRefreshEvent()

        // Drops any subscription from an earlier init so repeated calls do not stack handlers.
        pauseSubscription?.unsubscribe()
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent::class.java).subscribe(object : Action1<PauseVideoEvent>{
            override fun call(event: PauseVideoEvent) {
                // A true flag chooses play or pause by visibility. A false flag always pauses and
                // shows both the cover and the play icon.
                if(event.isFollowPlayOrPause()){
                    // The feed counts as visible only when the static page indices of
                    // TikTokFragment, MainFragment and MainActivity are all 0; onResume uses the
                    // same check.
                    if(TikTokFragment.curPage == 0&&MainFragment.lastfragment==0&&MainActivity.curMainPage==0) {
                        videoView.start()
                        ivCurCover?.visibility = View.GONE
                        ivPlay?.visibility = View.GONE
                    }else{
                        // When the feed is not visible, the video pauses behind its cover and the
                        // play icon stays hidden.
                        videoView.pause()
                        ivCurCover?.visibility = View.VISIBLE
                        ivPlay?.visibility = View.GONE
                    }
                }else{
                    videoView.pause()
                    ivCurCover?.visibility = View.VISIBLE
                    ivPlay?.visibility = View.VISIBLE

                }
            }

        })
        // Loaded last because the callback needs the adapter, layout manager and video view set up
        // above.
        getDatas()

    }

    private fun getDatas() {
        // No request is made when Session returns no user, so the refresh indicators are not
        // finished in that case.
        var user= Session.getInstance().getUser(activity)
        user?.let {
            // The argument array passes merchantId, the current page and userId in the fixed slots
            // that VideoListListInterface reads.
            val service = object : WebService<VideoListBean>(
                activity,
                VideoListListInterface(),
                arrayOf(it.merchantId, page, "", "", "1", "", "1",it.userId,"","")
            ) {
                override fun onError(returnCode: Int, errorMsg: String) {
                    // Undoes the increment made by onLoadMore, so the failed page is requested
                    // again on the next load-more.
                    page--
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishLoadMore()
                    view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
                }
                override fun onComplete(result: VideoListBean) {
                    // Skips the update if the fragment's view is gone, since every lookup below
                    // requires it.
                    if (view == null) return
                    mStores!!.addAll(result.list)
                    // Turns off load-more once the count is reached: with total 3, the request for
                    // page 2 gives 3 <= 3.
                    if (result.total.toInt() <= page+1) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                    }
                    // The placeholder shows only when nothing is held after appending, for example
                    // after a refresh that returns no items.
                    if (mStores.size == 0) {
                        if (requireView().findViewById<NoDataView>(R.id.no_data_view) !== null)
                            requireView().findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                    } else {
                        if (requireView().findViewById<NoDataView>(R.id.no_data_view) !== null) requireView().findViewById<NoDataView>(
                            R.id.no_data_view
                        ).visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    // playCurVideo returns early when findViewByPosition has no view yet, so the
                    // play call waits until the new items have had time to be laid out.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            getActivity()?.runOnUiThread(object : Runnable {
                                override fun run() {
                                    // On page 0 onInitComplete starts the first video, unless a
                                    // refresh left nothing playing. After a load-more, this index
                                    // is the last item of the earlier pages: 10 items held, 10
                                    // fetched, size 20, so position 9.
                                    if (view != null && page != 0) {
                                        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(
                                            mStores.size - result.list.size - 1
                                        )
                                        playCurVideo(mStores.size - result.list.size - 1)
                                    } else if (view != null && curPlayPos == -1) {
                                        playCurVideo(0)
                                    }
                                }
                            })
                        }
                    }, 500)
                    // Both indicators are finished, whichever of refresh or load-more started this
                    // request.
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) !== null)requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout) !== null)requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

                }


            }
            service.webDataWithoutProgress
        }


    }

    override fun onResume() {
        super.onResume()
        // Restarts the shared video only when the feed is the visible page; the cover is left as
        // it is.
        if(TikTokFragment.curPage == 0&&MainFragment.lastfragment==0&&MainActivity.curMainPage==0) {
            videoView.start()
            ivPlay?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
        // Shows the play icon so the paused state is visible when the user returns.
        ivPlay?.visibility = View.VISIBLE
    }

    override fun onStop() {
        super.onStop()
        videoView.stopPlayback()
    }

    override fun onDestroyView() {
        // Unsubscribes before the view goes away so the handler no longer touches the video view
        // or the icons.
        pauseSubscription?.unsubscribe()
        pauseSubscription = null
        super.onDestroyView()
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = viewPagerLayoutManager
        // Starts at the position stored on PlayListActivity; onInitComplete then plays that same
        // position.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(PlayListActivity.initPos)
        viewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                //初始化完成 播放初始位置的视频
                playCurVideo(PlayListActivity.initPos)
            }
            override fun onPageRelease(isNext: Boolean, position: Int) {
                // When the page is released while moving back (isNext false), the current cover is
                // hidden.
                if (!isNext) {
                    ivCurCover?.visibility =View.GONE
                }
            }
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Page swipes go through playCurVideos, which leaves the video running, while the
                // initial and post-load plays use playCurVideo.
                playCurVideos(position)
            }

        })
    }

    private fun setRefreshEvent() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; getDatas steps it back if the request
                // fails.
                page++
                getDatas()

            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })

    }

    public fun refresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        page = 0
        // Resetting curPlayPos lets playCurVideo(0) in the load callback pass its same-position
        // guard.
        curPlayPos = -1
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        adapter.clear()
        getDatas()
    }

    /**
     * Plays the item at position through autoPlayVideo. It returns without any change when that
     * position is already playing or its view is not laid out yet, which leaves curPlayPos free
     * for a later retry.
     */
    fun playCurVideo(position: Int) {

        if (position == curPlayPos) {
            return
        }
        val itemView = viewPagerLayoutManager.findViewByPosition(position)

        if (itemView == null) {
            return
        }
        val rootView = itemView.findViewById<ViewGroup>(R.id.rl_container)
        val likeview = rootView.findViewById<View>(R.id.likeview) as LikeView
        val controllerView = rootView.findViewById<View>(R.id.controller) as ControllerView
        ivPlay = rootView.findViewById(R.id.iv_play)
        val ivCover=rootView.findViewById<ImageView>(R.id.iv_cover)
        // The play icon is drawn translucent over the video.
        ivPlay?.setAlpha(0.4f)
        // Tapping the like view toggles the shared video between play and pause and shows the play
        // icon only while paused.
        likeview.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener{
            override fun onPlayOrPause() {
                if(videoView.isPlaying()){
                    videoView.pause()
                    ivPlay?.visibility = View.VISIBLE
                }else{
                    videoView.start()
                    ivPlay?.visibility = View.GONE
                }

            }
        })
        likeShareEvent(controllerView)
        // Set before dettachParentView and autoPlayVideo, which both read mStores at this index.
        curPlayPos = position
        dettachParentView(rootView, curPlayPos)
        autoPlayVideo(curPlayPos,ivCover)

    }

    /**
     * Runs the same steps as playCurVideo but ends in autoPlayVideos, so the swiped-to video keeps
     * playing after it prepares.
     */
    private fun playCurVideos(position: Int) {
        if (position == curPlayPos) {
            return
        }
        val itemView = viewPagerLayoutManager.findViewByPosition(position)
        if (itemView == null) {
            return

        }
        val rootView = itemView.findViewById<ViewGroup>(R.id.rl_container)
        val likeview = rootView.findViewById<View>(R.id.likeview) as LikeView
        val controllerView = rootView.findViewById<View>(R.id.controller) as ControllerView
        ivPlay = rootView.findViewById(R.id.iv_play)
        val ivCover=rootView.findViewById<ImageView>(R.id.iv_cover)
        ivPlay?.setAlpha(0.4f)
        likeview.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener{
            override fun onPlayOrPause() {
                if(videoView.isPlaying()){
                    videoView.pause()
                    ivPlay?.visibility = View.VISIBLE
                }else{
                    videoView.start()
                    ivPlay?.visibility = View.GONE
                }

            }
        })
        likeShareEvent(controllerView)
        curPlayPos = position
        dettachParentView(rootView, curPlayPos)
        autoPlayVideos(curPlayPos,ivCover)

    }

    /**
     * Moves the single video view out of its previous item into rootView at index 0, behind the
     * cover, icons and controller in that container. The video fills the screen width, and its
     * height keeps the item's aspect ratio.
     */
    private fun dettachParentView(rootView: ViewGroup, position: Int) {
        if (videoView != null) {
            val parentView = videoView.getParent()
            // A view can have only one parent, so it must be removed before addView; otherwise
            // Android throws IllegalStateException.
            if (parentView != null) {
                (parentView as ViewGroup).removeView(videoView)
            }
        }
        val params: RelativeLayout.LayoutParams


        var width=mStores.get(position).width
        var height=mStores.get(position).height
        // The first and last branches both compute screenWidth * height / width. On a 1080 px wide
        // screen, a 1200x800 item gets 1080 / 1.5 = 720 px and an 800x1200 item gets 1080 * 1.5 =
        // 1620 px.
        if(width.compareTo(height)>0){
            DimenUtils.init(context)
            val screenWidth = DimenUtils.getScreenWidth()
            var height= ((screenWidth.toFloat()/(mStores.get(position).width!!.toFloat()/mStores.get(position).height!!.toFloat())).toInt())
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = params
            rootView.addView(videoView, 0)
        }else if(width.equals(height)){
            DimenUtils.init(context)
            val screenWidth = DimenUtils.getScreenWidth()
            var height= screenWidth

            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = params
            rootView.addView(videoView, 0)
        }else{
            DimenUtils.init(context)
            val screenWidth = DimenUtils.getScreenWidth()
            var height= (screenWidth*(java.lang.Float.parseFloat(mStores.get(position).height)/java.lang.Float.parseFloat(mStores.get(position).width))).toInt()
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            videoView?.layoutParams = params
            rootView.addView(videoView, 0)
        }
    }


    private fun autoPlayVideo(position: Int,ivCover:ImageView?) {
        // The path is set and start called before the listener is attached; the cover stays up
        // until the timer below fires.
        ivPlay?.visibility = View.GONE
        videoView.setVideoPath(mStores.get(position).videoSrc)
        videoView.start()
        // On prepare the video loops. 200 ms later the cover is hidden, stored in ivCurCover and
        // the video paused, so it holds an early frame until an event, onResume or a tap starts
        // it.
        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
            //循环播放
            mp.setLooping(true)
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    ivCover?.visibility = View.GONE
                    ivCurCover = ivCover
                    videoView.pause()

                }
            }.start()

        })
        // Every play start reports the video id through merchantvideoPlay.
        val videoId = mStores.get(position).videoId!!
        merchantvideoPlay(videoId)

    }

    private fun autoPlayVideos(position: Int,ivCover:ImageView) {
        ivPlay?.visibility = View.GONE
        videoView.setVideoPath(mStores.get(position).videoSrc)
        videoView.start()
        // Same as autoPlayVideo, except the timer only hides and records the cover and does not
        // pause.
        videoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
            //循环播放
            mp.setLooping(true)
            object : CountDownTimer(200, 200) {
                override fun onTick(millisUntilFinished: Long) {

                }
                override fun onFinish() {
                    ivCover.visibility = View.GONE
                    ivCurCover = ivCover
                }
            }.start()

        })
        val videoId = mStores.get(position).videoId!!
        merchantvideoPlay(videoId)

    }

    /**
     * Sends userId, merchantId and the video id to MerchantvideoPlayInterface. Both callbacks are
     * empty, so the result and any error are ignored, and nothing is sent when there is no user.
     */
    fun merchantvideoPlay(videoId:String) {
        val user = Session.getInstance().getUser(activity)
        user?.let {
            val service = object : WebService<Int>(
                activity,
                MerchantvideoPlayInterface(),
                arrayOf(it.userId,it.merchantId,videoId),
                false
            ) {
                override fun onError(returnCode: Int, errorMsg: String) {
                }
                public override fun onComplete(flag: Int) {
                }


            }
            service.webDataWithoutProgress
        }

    }

    /**
     * Binds the item's controller: comment and share open dialogs in the child fragment manager,
     * and a head tap opens PersonalHomeActivity; like and focus clicks do nothing here.
     */
    private fun likeShareEvent(controllerView: ControllerView) {
        controllerView.setListener(object : OnVideoControllerListener {
            override fun onLikeClick(isPraise:String) {


            }
            override fun onCommentClick() {
                CommentDialog().show(childFragmentManager,"")
            }
            override fun onFocusClick() {

            }
            override fun onHeadClick() {
                // The merchantId extra is the controller data's merchantId converted with toInt(),
                // or null when videoDatas or its merchantId is null.
                startActivity(Intent(activity, PersonalHomeActivity::class.java).putExtra("merchantId",controllerView.videoDatas?.merchantId?.toInt()))
            }

            override fun onShareClick() {

                ShareDialog().show(childFragmentManager,"")

            }
        })
    }
}
