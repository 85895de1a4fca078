package com.zalreren.pethelper.view.rotate3D

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A layout with two faces (its first two children): rotate3D() turns it about the vertical axis
 * and shows the other face, as the login screen does between SMS-code and password login.
 */
class Rotate3DLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var front = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        showFace()
    }

    fun rotate3D(duration: Long = 300L) {
        animate().rotationY(90f).setDuration(duration / 2).withEndAction {
            front = !front
            showFace()
            rotationY = -90f
            animate().rotationY(0f).setDuration(duration / 2).start()
        }.start()
    }

    private fun showFace() {
        if (childCount < 2) return
        getChildAt(0).visibility = if (front) View.VISIBLE else View.GONE
        getChildAt(1).visibility = if (front) View.GONE else View.VISIBLE
    }
}
