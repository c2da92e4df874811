/*
 * Shows the image whose resource id arrives in the "res" extra and closes when the image is
 * tapped.
 */
package com.prireno.mxn

import android.widget.ImageView

import butterknife.BindView

import com.prireno.mxn.activity.tiktok.BaseActivity

class ShowImageActivity : BaseActivity() {

    @BindView(R.id.iv_head)
    lateinit var ivHead: ImageView

    override fun setLayoutId(): Int {
        return R.layout.activity_show_image
    }

    override fun init() {
        ivHead.setOnClickListener { finish() }

        // Defaults to 0 when the extra is missing.
        var res = intent.getIntExtra("res", 0)
        ivHead.setImageResource(res)
    }


}
