/*
 * Shows a merchant's profile page and refreshes it from RxBus events. Each PersonVideoEvent
 * scrolls the collapsing header back to the top and stores the event in curPlayPosss. It then
 * loads MerchantInfo and sends a browse-count request. The loaded info fills the badges, labels,
 * counters and follow button, and then builds a two-page tab pager. The follow and call buttons
 * act on that stored info. Both bus subscriptions stay active until onDestroy.
 */
package com.prireno.mxn.fragment.tiktok

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.raldaren.emilibrary.async.WebService
import com.google.android.material.appbar.AppBarLayout
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.ShowImageActivity
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity
import com.prireno.mxn.adapter.tiktok.CommPagerAdapter
import com.prireno.mxn.bean.MerchantInfo
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.all.MxnAll
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent
import com.prireno.mxn.bean.tiktok.PersonVideoEvent
import com.prireno.mxn.bean.tiktok.VideoBean
import com.prireno.mxn.fragment.BaseFragment
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.utils.NumUtils
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.view.CircleImageView
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface
import com.prireno.mxn.webinterface.tiktok.MerchantBrowseNumberInterface
import com.prireno.mxn.webinterface.tiktok.MerchantFocusInterface
import com.prireno.mxn.webinterface.tiktok.MerchantPhoneInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import rx.Subscription
import rx.functions.Action1

/**
 * 创作者主页
 */
class PersonalHomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the last non-null MerchantInfo from getDatas. It is read by setTabLayout, Focus,
     * telNumber and the click handlers, so any of them used before the first load would hit an
     * uninitialized lateinit; the click handlers check for that first.
     */
    lateinit var results: MerchantInfo
    /**
     * Child pages for the ViewPager; it is cleared and refilled on every load.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * The latest PersonVideoEvent; getDatas and merchantbrowseNumber both read its getMerId(), so
     * they must only run after the bus has delivered one.
     */
    lateinit var curPlayPosss: PersonVideoEvent
    private lateinit var customDialog: QMUITipDialog
    private var pagerAdapter: CommPagerAdapter? = null
    private var curUserBean: VideoBean.UserBean? = null
    private var subscription: Subscription? = null
    private var subPerson: Subscription? = null
    lateinit var phone:String

    /**
     * Every view is found with requireView(), so this must run only once the fragment's view
     * exists. The bus subscriptions are set up last, after the header listener and click listeners
     * are in place.
     */
    override fun init() {
        customDialog = QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()

        val mToolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        mToolbar.setContentInsetsAbsolute(0, 0)
        this.setappbarlayoutPercent()
        requireView().findViewById<ImageView>(R.id.ivReturn).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.ivHead).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivBg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvAddfocus).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llFocus).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llFans).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_call).setOnClickListener(this)

        setUserInfo()
    }

    /**
     * Opens ShowImageActivity with a shared-element transition named by R.string.trans and passes
     * res as an extra. The !! calls throw if the fragment has no activity or view is null.
     */
    fun transitionAnim(view: View?, res: Int) {

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity!!,
                view!!, getString(R.string.trans)
        )
        val intent = Intent(getActivity(), ShowImageActivity::class.java)
        intent.putExtra("res", res)
        ActivityCompat.startActivity(activity!!, intent, options.toBundle())

    }

    fun setUserInfo() {
        // The order inside the handler matters: curPlayPosss must be assigned before getDatas and
        // merchantbrowseNumber read it. The header is reset first so a newly shown merchant starts
        // fully expanded.
        subscription = RxBus.getDefault().toObservable(PersonVideoEvent::class.java).subscribe(Action1 { curPlayPoss ->
            coordinatorLayoutBackTop()
            curPlayPosss = curPlayPoss
            getDatas()
            merchantbrowseNumber()
        })
        // Any Person event hides iv_tiktok_sp; the event's contents are not used.
        subPerson = RxBus.getDefault().toObservable(Person::class.java).subscribe(Action1 { curPlayPoss ->
            requireView().findViewById<ImageView>(R.id.iv_tiktok_sp).setVisibility(View.GONE)
        })
    }

    /**
     * Reports one view of the current merchant. The arguments are the viewer's user id, the
     * viewer's merchant id and the viewed merchant id. Both the result and any error are ignored,
     * and nothing is sent when no user is logged in.
     */
    fun merchantbrowseNumber() {
        val user = Session.getInstance().getUser(getActivity())
        if (user != null) {
            object : WebService<Int>(getActivity(), MerchantBrowseNumberInterface(), arrayOf<Any>(user.getUserId(), user.getMerchantId(), curPlayPosss.getMerId()), false) {
                override fun onError(returnCode: Int, errorMsg: String) {

                }

                override fun onComplete(it: Int) {
                }
            }.getWebDataWithoutProgress()
        }
    }

    fun getDatas() {
        // Without a logged-in user it returns before any request, and the loading dialog is left
        // as it is.
        val user: UserBean = Session.getInstance().getUser(activity) ?: return
        // Asks for the viewed merchant's info as seen by the viewer's merchant, so fields such as
        // isFocus are relative to the viewer.
        object : WebService<MerchantInfo?>(getActivity(), MerchantInfoInterface(), arrayOf<Int>(user.merchantId, curPlayPosss.getMerId()), false) {
            override fun onError(returnCode: Int, errorMsg: String) {
                // On error the dialog is dismissed but the page keeps whatever it showed before.
                customDialog.dismiss()
            }

            override fun onComplete(result: MerchantInfo?) {

                // A null result changes nothing on screen.
                if (result != null) {
                    results = result
                    requireView().findViewById<ImageView>(R.id.iv_lianmengshang).visibility=if(result.isUnion.equals("1")) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_lianmaishang).visibility=if(result.isJoint.equals("1")) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_mengdian).visibility=if(result.type.equals("1")) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_gongyingshang).visibility=if(result.type.equals("2")) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_tuijian).visibility=if(result.isRecommend.equals("1")) View.VISIBLE else View.GONE
                    requireView().findViewById<ImageView>(R.id.iv_shiming).visibility=if(result.isCheck.equals("1")) View.VISIBLE else View.GONE
                    // Labels map onto two slots. With 0 labels the whole row is hidden, and with 1
                    // only tv_tag1 shows. With 3 labels, both the first and second branches run,
                    // so tv_tag1 and tv_tag2 show the first two and the third is dropped.
                    if(result.labelInfo.size==0){
                        requireView().findViewById<LinearLayout>(R.id.ll_tag).visibility=View.GONE
                    }
                    if(result.labelInfo.size>=1){
                        requireView().findViewById<LinearLayout>(R.id.ll_tag).visibility=View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_tag2).visibility=View.GONE
                        requireView().findViewById<TextView>(R.id.tv_tag1).visibility=View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_tag1).text=result.labelInfo.get(0)

                    }
                    if(result.labelInfo.size>=2){
                        requireView().findViewById<TextView>(R.id.tv_tag1).visibility=View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_tag2).visibility=View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_tag1).text=result.labelInfo.get(0)
                        requireView().findViewById<TextView>(R.id.tv_tag2).text=result.labelInfo.get(1)

                    }
                    // This restores the fragment as the button's listener, replacing any listener
                    // a previous Focus response installed.
                    requireView().findViewById<TextView>(R.id.tvAddfocus).setOnClickListener(this@PersonalHomeFragment)
                    // The value "1" shows the unfollow style and "2" shows an edit button. Any
                    // other value, including an empty one, shows the follow style. onClick makes
                    // the same three-way choice.
                    when {
                        result.isFocus.equals("1") -> {
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_white)
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setTextColor(Color.parseColor("#ff2c54"))
                            requireView().findViewById<TextView>(R.id.tvAddfocus).text = "取消关注"
                        }
                        result.isFocus.equals("2") -> {
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setTextColor(Color.parseColor("#ffffff"))
                            requireView().findViewById<TextView>(R.id.tvAddfocus).text = "编辑"
                        }
                        else -> {
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                            requireView().findViewById<TextView>(R.id.tvAddfocus).setTextColor(Color.parseColor("#ffffff"))
                            requireView().findViewById<TextView>(R.id.tvAddfocus).text = "关注"
                        }
                    }
                    GlideTools.loadImg(getActivity(), requireView().findViewById<CircleImageView>(R.id.ivHead), result.headImg)
                    GlideTools.loadImg(getActivity(), requireView().findViewById<ImageView>(R.id.ivBg), result.backgroundImg)
                    requireView().findViewById<TextView>(R.id.tvNickname).text = result.title
                    requireView().findViewById<TextView>(R.id.tvTitle).text = result.title
                    requireView().findViewById<TextView>(R.id.tvSign).text = result.desc
                    requireView().findViewById<TextView>(R.id.tv_tag1).text = result.typeName
                    var likeCountText : String = NumUtils.numberFilter(result.praiseNumber.toInt())
                    var focusCountText : String = NumUtils.numberFilter(result.focusNumber.toInt())
                    var fansCountText : String = NumUtils.numberFilter(result.focusMyNumber.toInt())
                    requireView().findViewById<TextView>(R.id.tvGetLikeCount).text = likeCountText
                    requireView().findViewById<TextView>(R.id.tvFocusCount).text = focusCountText
                    requireView().findViewById<TextView>(R.id.tvFansCount).text = fansCountText
                    // This must come after results is assigned, because setTabLayout reads
                    // results.isApplyPass.
                    setTabLayout()
                    customDialog.dismiss()
                }
            }
        }.getWebDataWithoutProgress()

    }

    private fun setTabLayout() {
        val toDefTitles = arrayOf("作品","星球")
        // Clearing first keeps a reload from piling up old pages in the list handed to the new
        // adapter.
        fragments.clear()
        // Both child fragments receive this same Bundle instance, holding the viewed merchant id
        // and isApplyPass.
        val bundle = Bundle()
        bundle.putInt("objectMerchantId", curPlayPosss.getMerId())
        bundle.putString("isApplyPass", results.isApplyPass)
        val fragment = WorkFragment()
        val fragment2 = MerchantCircleFragment.newInstance()
        fragment.arguments = bundle
        fragment2.arguments = bundle
        fragments.add(fragment)
        fragments.add(fragment2)

        for (i in 0 until toDefTitles.size) {
            requireView().findViewById<XTabLayout>(R.id.tabLayout).addTab(requireView().findViewById<XTabLayout>(R.id.tabLayout).newTab().setText(toDefTitles[i]))
        }
        pagerAdapter = CommPagerAdapter(getChildFragmentManager(), fragments, toDefTitles)
        requireView().findViewById<ViewPager>(R.id.viewPager).setAdapter(pagerAdapter)
        requireView().findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

    private fun setappbarlayoutPercent() {

        requireView().findViewById<AppBarLayout>(R.id.appbarlayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The offset is 0 when the header is fully expanded and grows negative as it
                // collapses. For example, a range of 500 and an offset of -450 give a percent of
                // 0.9, so the title shows. If totalScrollRange is 0, the float division gives NaN,
                // the comparison is false, and the title stays hidden.
                var percent: Float = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange.toFloat()
                if (percent > 0.8) {
                    requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                    // fade the title in over the last part of the collapse
                    val alpha = 1f - (1f - percent) * 5
                    // Worked numbers: a percent of 0.8 gives alpha 0, 0.9 gives 0.5, and 1.0
                    // gives 1. The title is fully opaque only at full collapse.
                    requireView().findViewById<TextView>(R.id.tvTitle).setAlpha(alpha)

                } else {
                    requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                }

            }

        })
    }

    /**
     * Setting the AppBarLayout.Behavior offset to 0 puts the header back in its expanded position.
     * Nothing happens if the behavior is missing or of another type, or if the offset is already
     * 0.
     */
    private fun coordinatorLayoutBackTop() {
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appbarlayout)
        val layoutParams: CoordinatorLayout.LayoutParams? = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: CoordinatorLayout.Behavior<*>? = layoutParams?.behavior
        if (behavior != null && behavior is AppBarLayout.Behavior) {
            val appBarLayoutBehavior: AppBarLayout.Behavior = behavior as AppBarLayout.Behavior
            val topAndBottomOffset = appBarLayoutBehavior.topAndBottomOffset
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
            }
        }
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            // Only posts page index 0 on the bus; whoever listens for MainPageChangeEvent does the
            // switch.
            R.id.ivReturn -> RxBus.getDefault().post(MainPageChangeEvent(0))
            R.id.tvAddfocus -> {
                // Taps that come before the first successful load are ignored.
                if (!::results.isInitialized) return
                // When isFocus is "2", the button opens settings instead of toggling. Otherwise, a
                // current value of "1" sends "0" and anything else sends "1".
                if (results.isFocus.equals("2")) {
                    startActivity(Intent(getActivity(), SettingMerchantActivity::class.java))
                } else {
                    Focus(if (results.isFocus.equals("1")) "0" else "1")
                }
            }
            R.id.tv_call->{
                // The same guard applies here, since both telNumber and the sheet read results.
                if (!::results.isInitialized) return
                // A phone request is sent before the sheet opens; the sheet does not wait for it
                // to finish.
                telNumber()
                // The sheet is built with serviceMobile, and its click callback does nothing here.
                val callPhoneSheetFragment =  CallPhoneSheetFragment(results.serviceMobile, object :
                        CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick {
                    override fun onClick(type: String?, integer: Int?) {


                    }


                })
                callPhoneSheetFragment.show(childFragmentManager, "dialog");

            }
        }
    }
    /**
     * Sends the follow state to the server and restyles the button from the server's reply, not
     * from the value that was sent. On error nothing changes, so the button keeps its old look.
     */
    fun Focus(isFocus: String) {
        val user = Session.getInstance().getUser(getActivity())
        if (user != null) {
            // This uses results.merchantId rather than curPlayPosss.getMerId(), so it acts on the
            // merchant whose info was last loaded.
            object : WebService<MxnAll>(getActivity(), MerchantFocusInterface(), arrayOf(user.getUserId(), user.getMerchantId(), results.merchantId, isFocus), false) {
                override fun onError(returnCode: Int, errorMsg: String) {}
                override fun onComplete(result: MxnAll) {
                    // A reply of "1" shows the unfollow style. Any other reply shows the follow
                    // style.
                    if (result.isFocus.equals("1")) {
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_white)
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setTextColor(Color.parseColor("#ff2c54"))
                        requireView().findViewById<TextView>(R.id.tvAddfocus).text = "取消关注"
                        // After the first response, this listener replaces the fragment's onClick
                        // for tvAddfocus until the next load puts it back. Later taps toggle
                        // straight from the server's isFocus.
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                Focus("0")
                            }
                        })
                    } else {
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setTextColor(Color.parseColor("#ffffff"))
                        requireView().findViewById<TextView>(R.id.tvAddfocus).text = "关注"
                        requireView().findViewById<TextView>(R.id.tvAddfocus).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                Focus("1")
                            }
                        })
                    }
                }
            }.getWebDataWithoutProgress()
        }
    }
    /**
     * Sends the viewer's ids and the viewed merchant's id to MerchantPhoneInterface. The response
     * and any error are ignored, and nothing is sent without a logged-in user.
     */
    fun telNumber() {
        val user = Session.getInstance().getUser(getActivity())
        if (user != null) {
            object : WebService<Int>(getActivity(), MerchantPhoneInterface(), arrayOf<Any>(user.getUserId(), user.getMerchantId(), results.merchantId), false) {
                override fun onError(returnCode: Int, errorMsg: String) {

                }

                override fun onComplete(it: Int) {

                }
            }.getWebDataWithoutProgress()
        }
    }
    /**
     * Unsubscribing here stops bus events from reaching this fragment's views after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
        subPerson?.unsubscribe()
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_personal_home
    }
}
