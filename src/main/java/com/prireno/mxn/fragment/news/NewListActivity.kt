/*
 * Hosts a single NewsListFragment, which init adds to the framelayout container of
 * activity_play_new without a back-stack entry.
 */
package com.prireno.mxn.fragment.news

import com.prireno.mxn.R
import com.prireno.mxn.activity.tiktok.BaseActivity

class NewListActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_play_new
    }

    override fun init() {
        supportFragmentManager.beginTransaction()
            .add(R.id.framelayout, NewsListFragment())
            .commit()
    }

    companion object {
        @JvmField
        var initPos = 0
    }
}
