/*
 * Floats a short text above an anchor view, drifting up while fading out. The text and colour are
 * set on an internal TextView. show places the popup centred above the anchor, runs an 800ms rise
 * of 40dp combined with a fade, and dismisses the popup when the animation ends. The popup takes
 * neither focus nor touches.
 */
package com.zalreren.pethelper.view.goodview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 点赞、收藏时在按钮上方飘出的 "+1"：show 后上移并淡出，结束后自动消失。
 */
class GoodView(private val context: Context) : PopupWindow(context) {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 16f
    }

    init {
        contentView = textView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isTouchable = false
        // No background, so only the text shows.
        setBackgroundDrawable(null)
        // Leaves empty black text, so setText must be called before show for anything to appear.
        reset()
    }

    fun setText(text: String): GoodView {
        textView.text = text
        return this
    }

    fun setTextColor(color: Int): GoodView {
        textView.setTextColor(color)
        return this
    }

    /** 默认的文字与颜色 */
    fun reset() {
        textView.text = ""
        textView.setTextColor(Color.BLACK)
    }

    fun show(anchor: View) {
        // A second show while one is visible restarts it.
        if (isShowing) dismiss()
        // The popup is not laid out yet, so the text is measured here to know its size before
        // positioning.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val offsetX = (anchor.width - textView.measuredWidth) / 2
        // showAsDropDown places the popup below the anchor; moving up by the anchor's and text's
        // heights puts the text's bottom at the anchor's top. Anchor 100 by 60 with text 40 by 30
        // gives offsets 30 and -90.
        showAsDropDown(anchor, offsetX, -anchor.height - textView.measuredHeight)
        val distance = (40 * context.resources.displayMetrics.density)
        val animation = AnimationSet(true).apply {
            addAnimation(TranslateAnimation(0f, 0f, 0f, -distance))
            addAnimation(AlphaAnimation(1f, 0f))
            duration = 800
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Posted so the popup is dismissed after the current animation callback
                    // returns rather than from inside it.
                    textView.post { dismiss() }
                }
            })
        }
        textView.startAnimation(animation)
    }
}
