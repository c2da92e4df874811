package com.prireno.mxn.activity.seckill

import android.view.View
import android.widget.TextView

import com.prireno.mxn.R
import com.prireno.mxn.activity.bottomfragment.UnionActivityMusicSheetFragment

/**
 * Opens the music list; the picked piece becomes the activity's musicId and its title is shown.
 */
internal class TvMusicClickListener(private val activity: SeckillSaveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UnionActivityMusicSheetFragment(UnionActivityMusicSheetFragment.BaseFullBottomSheetFragmentClick { id, title ->
            activity.musicId = id
            activity.findViewById<TextView>(R.id.tv_music)?.text = title
        }).show(activity.supportFragmentManager, "music")
    }
}
