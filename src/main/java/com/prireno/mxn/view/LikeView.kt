package com.prireno.mxn.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prireno.mxn.R

/**
 * Touch layer over a playing video: a single tap asks the OnPlayPauseListener to play or pause; a
 * double tap on a video not liked yet (as the OnLikeListener reports) floats a heart up from where
 * it was tapped.
 */
class LikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPlayPauseListener {
        fun onPlayOrPause()
    }

    fun interface OnLikeListener {
        fun isLiked(): Boolean
    }

    private var onPlayPauseListener: OnPlayPauseListener? = null
    private var onLikeListener: OnLikeListener? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onPlayPauseListener?.onPlayOrPause()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (onLikeListener?.isLiked() != true) {
                showHeart(e.x, e.y)
            }
            return true
        }
    })

    fun setOnPlayPauseListener(onPlayPauseListener: OnPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener
    }

    fun setOnLikeListener(onLikeListener: OnLikeListener) {
        this.onLikeListener = onLikeListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun showHeart(x: Float, y: Float) {
        val heart = TextView(context)
        heart.text = context.getString(R.string.widgets_heart)
        heart.setTextColor(ContextCompat.getColor(context, R.color.widgets_like_heart))
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 64f)
        heart.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        heart.x = x - heart.measuredWidth / 2f
        heart.y = y - heart.measuredHeight / 2f
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        heart.animate()
            .scaleX(1.5f).scaleY(1.5f)
            .translationYBy(-heart.measuredHeight.toFloat())
            .alpha(0f)
            .setDuration(700)
            .withEndAction { removeView(heart) }
            .start()
    }
}
