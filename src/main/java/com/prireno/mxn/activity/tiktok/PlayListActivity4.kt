/*
 * Reads a videoId extra from the launching intent and hands it to a new RecommendWorkFragment4,
 * which is added into framelayout; the return icon finishes the activity.
 */
package com.prireno.mxn.activity.tiktok

import com.bytedance.tiktok.fragment.RecommendWorkFragment4
import com.prireno.mxn.R
import kotlinx.android.synthetic.main.activity_play_list.*

class PlayListActivity4 : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_play_list
    }

    override fun init() {
        // getStringExtra yields null when the extra is absent, and that null goes unchanged into
        // the fragment constructor.
        val videoId = intent.getStringExtra("videoId")
        ivReturn.setOnClickListener{finish()}
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, RecommendWorkFragment4(videoId))
            .commit()
    }

    companion object {
        @JvmField
        var initPos = 0 //视频列表初始化位置
    }

}
