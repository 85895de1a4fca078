/*
 * Loads the drawable with the given resource id and sets it as the wrapped ProgressBar's progress
 * drawable through setProgressDrawableTiled, which tiles any bitmap parts of it.
 */
package com.zalreren.pethelper.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

/**
 *   进度填塞绘制
 */

class ProgressDrawable(
        private val context: Context,
        private val progressBar: ProgressBar,
        private val resId: Int
) {
    /**
     * setProgressDrawableTiled exists from API 21, and the NewApi lint warning for it is
     * suppressed here.
     */
    @SuppressLint("NewApi")
    fun setProgressDrawable() {
        progressBar.setProgressDrawableTiled(
                ContextCompat.getDrawable(context, resId))
    }

    private fun getMethod(target: Any?, objects: Array<out Any?>): Drawable? {
        var tile: Drawable? = null
        try {
            val method: java.lang.reflect.Method = ProgressBar::class.java
                    .getDeclaredMethod("tileify", Drawable::class.java, java.lang.Boolean.TYPE)
            method.isAccessible = true
            tile = method.invoke(target, *objects) as Drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tile

    }


}
