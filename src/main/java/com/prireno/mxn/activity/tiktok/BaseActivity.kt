package com.prireno.mxn.activity.tiktok

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

/**
 * Base of MainActivity and the Kotlin video screens. onCreate shows the layout setLayoutId() names,
 * binds the @BindView fields a subclass may have, then calls init(), so init can use every view.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        ButterKnife.bind(this)
        init()
    }

    /** The layout this screen shows. */
    abstract fun setLayoutId(): Int

    /** Sets the screen up; runs once the layout is in place. */
    abstract fun init()
}
