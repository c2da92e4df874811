/*
 * Hosts a RecommendWorkFragment full-screen: init makes the return icon finish the activity and
 * adds the fragment into the framelayout container of the play-list layout.
 */
package com.prireno.mxn.activity.tiktok

import com.bytedance.tiktok.fragment.RecommendWorkFragment
import com.prireno.mxn.R
import kotlinx.android.synthetic.main.activity_play_list.*

class PlayListActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_play_list
    }

    override fun init() {
        ivReturn.setOnClickListener{finish()}
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, RecommendWorkFragment())
            .commit()
    }

    companion object {
        /**
         * Static field in the companion, so its value is shared by every instance and outlives
         * each one.
         */
        @JvmField
        var initPos = 0 //视频列表初始化位置
    }

}
