/*
 * Applies a drawable resource to a ProgressBar as a tiled progress drawable. setProgressDrawable
 * loads resId through ContextCompat and hands it to setProgressDrawableTiled. getMethod is a
 * separate path that calls ProgressBar's private tileify(Drawable, boolean) by reflection.
 */
package com.zalreren.pethelper.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

class ProgressDrawable(private val context: Context, private val progressBar: ProgressBar, private val resId: Int) {


    private fun getMethod(obj:Any?, paras:Array<Any?>): Drawable? {
        var returnTiled: Drawable? = null
        try {
            // 得到私有方法 tileify
            @SuppressLint("PrivateApi")
            val declaredMethod = ProgressBar::class.java.getDeclaredMethod("tileify", Drawable::class.java, Boolean::class.java)
            // 设置私有函数可以访问
            declaredMethod.isAccessible = true

            // obj is the ProgressBar receiver, and paras must match (Drawable, boolean), or invoke
            // throws.
            returnTiled = declaredMethod.invoke(obj, *paras) as Drawable
        } catch (e: Exception) {
            //得到 e的堆栈信息
            e.printStackTrace()
        }
        // Returns null when the lookup, the access change or the call throws, because the
        // exception is only printed.
        return returnTiled
    }
    /**
     * setProgressDrawableTiled was added in API 21, and the NewApi lint check is suppressed for
     * this call.
     */
    @SuppressLint("NewApi")
    fun setProgressDrawable() {
        progressBar.setProgressDrawableTiled(ContextCompat.getDrawable(context,resId))
    }


}
