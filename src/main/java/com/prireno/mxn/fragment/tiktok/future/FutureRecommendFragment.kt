/*
 * Plays a feed of recommended videos in a vertical RecyclerView driven by RecyViewLayoutManager.
 * onViewCreated calls init, which connects FutureVideoAdapter to mStores, installs the page and
 * detach listeners, then fetches the first batch for the signed-in user. Each batch is appended to
 * mStores, and reaching the bottom page fetches another. Playback goes through Jzvd's shared
 * player: selecting or initialising a page starts the first attached child, while leaving the
 * current page, detaching its view or pausing the fragment releases players.
 */
package com.prireno.mxn.fragment.tiktok.future

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import cn.jzvd.Jzvd

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.webinterface.tiktok.VideoPushListInterface

import kotlinx.android.synthetic.main.fragment_future.*

class FutureRecommendFragment : Fragment() {
    lateinit var adapter: FutureVideoAdapter;
    var page = 0
    private lateinit var viewPagerLayoutManager: RecyViewLayoutManager
    // Rows may be null; every batch received is appended here and none is removed.
    var mStores = arrayListOf<VideoListInfoBean?>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_future, container, false);
        ButterKnife.bind(this, view);
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        viewPagerLayoutManager = RecyViewLayoutManager(activity, RecyclerView.VERTICAL)
        recyclerView!!.setLayoutManager(viewPagerLayoutManager)
        adapter = FutureVideoAdapter(mStores, activity!!)
        recyclerView!!.setAdapter(adapter)
        setViewPagerLayoutManager()
        getDatas()
    }

    private fun getDatas() {
        var user = Session.getInstance().getUser(activity)
        if (user != null) {
            object : WebService<VideoListBean>(
                activity, VideoPushListInterface(),
                user.merchantId, user.userId

            ) {
                override fun onComplete(result: VideoListBean) {
                    mStores.addAll(result.list)
                    // mStores keeps every batch received and is the adapter's own list. Only the new
                    // rows are bound, so the page being watched is not set up again.
                    adapter.notifyItemRangeInserted(mStores.size - result.list.size, result.list.size)
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    page--
                }


            }.webDataWithoutProgress
        }

    }

    // Starts at -1, so the first onPageSelected call is never ignored.
    private var mCurrentPosition = -1

    override fun onPause() {
        super.onPause()
        // Stops any playing video when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * 设置监听
     */
    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager.setOnViewPagerListener(object : OnRecyViewListener {
            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Only the page that was playing releases the player; releasing another page
                // leaves it running.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();//释放播放器
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // A repeated selection of the current page does not restart its video.
                if (mCurrentPosition == position) return
                // Reaching the last page requests another batch, which is appended behind the
                // current rows.
                if (isBottom) {
                    getDatas();
                }
                autoPlayVideo();//自动播放
                mCurrentPosition = position
            }

            override fun onInitComplete() {
                // Plays the first attached page once the layout manager reports that it is ready.
                autoPlayVideo();//初始化后自动播放
            }
        })

        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view!!.findViewById(R.id.jz_video) as Jzvd
                // A detached page that holds the URL of the current player releases it, unless
                // that player is in fullscreen.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        })

    }

    /**
     * 自动播放的View
     */
    private fun autoPlayVideo() {
        // The first attached child is taken as the page on screen, and its jz_video view must be a
        // JzvdStdTikTok.
        if (recyclerView != null && recyclerView.getChildAt(0) != null) {
            val jzvd = recyclerView.getChildAt(0).findViewById(R.id.jz_video) as JzvdStdTikTok
            jzvd.startVideoAfterPreloading()
        }
    }

}
