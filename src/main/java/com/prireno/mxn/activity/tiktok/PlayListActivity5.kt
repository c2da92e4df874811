/*
 * Hosts a RecommendWorkFragment5 in framelayout and keeps two companion fields, a start position
 * and a static list of VideoListInfoBean, that live beyond any single instance.
 */
package com.prireno.mxn.activity.tiktok

import com.bytedance.tiktok.fragment.RecommendWorkFragment5
import com.prireno.mxn.R
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import kotlinx.android.synthetic.main.activity_play_list.*

class PlayListActivity5 : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_play_list
    }

    override fun init() {
        ivReturn.setOnClickListener{finish()}
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, RecommendWorkFragment5())
            .commit()
    }

    companion object {
        @JvmField
        var initPos = 0 //视频列表初始化位置
        /**
         * Not annotated with JvmField, so Java code reaches it through the Companion accessor;
         * this class itself never fills or reads it.
         */
        var mStores = ArrayList<VideoListInfoBean>()
    }

}
