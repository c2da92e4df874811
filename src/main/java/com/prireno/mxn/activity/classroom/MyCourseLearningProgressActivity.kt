/*
 * Shows the course learning progress screen: it sets the layout, then sets up the shared top bar
 * with a back icon, a black title, a hidden right-hand area, and a left area that closes the
 * screen.
 */
package com.prireno.mxn.activity.classroom

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.prireno.mxn.R

/**
 * 我的课程学习进度页面
 */
class MyCourseLearningProgressActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_course_learning_progress)
        // initBar has to come after setContentView, because it looks up the bar views inside this
        // layout.
        initBar()
    }

    private fun initBar() {
        (findViewById(R.id.iv_left) as ImageView).setImageResource(R.mipmap.back)
        (findViewById(R.id.rl_right) as RelativeLayout).visibility = View.GONE
        (findViewById(R.id.tv_title) as TextView).text = "课程学习进度"
        (findViewById(R.id.tv_title) as TextView).setTextColor(Color.BLACK)
        (findViewById(R.id.ll_left) as LinearLayout).setOnClickListener { finish() }
    }

}
