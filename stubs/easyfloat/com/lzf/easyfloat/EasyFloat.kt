// Stand-in for EasyFloat (com.lzf.easyfloat): a draggable floating view laid over the current
// activity, found again by its tag to be dismissed.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import java.lang.ref.WeakReference

class EasyFloat {

    class Builder internal constructor(private val context: Context) {
        private var layoutId = 0
        private var invokeView: OnInvokeView? = null
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var layoutChangedGravity = Gravity.START
        private var tag: String? = null
        private var dragEnable = true

        fun setLayout(layoutId: Int, invokeView: OnInvokeView? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /**
         * This stub stores the value but never reads it, so a float whose layout changes size
         * keeps its left and top. In EasyFloat this gravity decides which side stays fixed when
         * the layout's size changes.
         */
        fun setLayoutChangedGravity(layoutChangedGravity: Int) = apply { this.layoutChangedGravity = layoutChangedGravity }

        fun setTag(floatTag: String?) = apply { tag = floatTag }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        /** Adds the float to the activity unless one with the same tag is already shown. */
        fun show() {
            val activity = findActivity(context) ?: return
            val key = tag ?: layoutId.toString()
            if (floats[key]?.get()?.parent != null) return
            val root = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val view = LayoutInflater.from(activity).inflate(layoutId, root, false)
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity
            )
            lp.leftMargin = offsetX
            lp.topMargin = offsetY
            root.addView(view, lp)
            if (dragEnable) enableDrag(view)
            floats[key] = WeakReference(view)
            invokeView?.invoke(view)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun enableDrag(view: View) {
            var lastX = 0f
            var lastY = 0f
            var moved = false
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX
                        lastY = event.rawY
                        moved = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        v.translationX += event.rawX - lastX
                        v.translationY += event.rawY - lastY
                        moved = moved || Math.abs(event.rawX - lastX) + Math.abs(event.rawY - lastY) > 4
                        lastX = event.rawX
                        lastY = event.rawY
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moved) settle(v)
                }
                moved
            }
        }

        private fun settle(view: View) {
            val parent = view.parent as? View ?: return
            val left = view.left + view.translationX
            val toLeft = when (sidePattern) {
                // This stub treats LEFT and RESULT_LEFT (and their pairs) alike: the float moves
                // freely while dragged and jumps to the side on release. EasyFloat keeps a LEFT,
                // RIGHT or AUTO_HORIZONTAL float on its side during the drag and animates the move
                // on release.
                SidePattern.LEFT, SidePattern.RESULT_LEFT -> true
                SidePattern.RIGHT, SidePattern.RESULT_RIGHT -> false
                SidePattern.AUTO_HORIZONTAL, SidePattern.RESULT_HORIZONTAL -> left + view.width / 2f < parent.width / 2f
                else -> return
            }
            view.translationX = if (toLeft) -view.left.toFloat() else (parent.width - view.width - view.left).toFloat()
        }
    }

    companion object {
        private val floats = mutableMapOf<String, WeakReference<View>>()

        @JvmStatic
        fun with(context: Context) = Builder(context)

        /** Removes the float shown with this tag (every float when null). */
        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val keys = if (tag != null) listOf(tag) else floats.keys.toList()
            for (key in keys) {
                val view = floats.remove(key)?.get() ?: continue
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
