/*
 * Supplies the overlay drawn over a full-screen image preview. attach must run before providerView
 * because it inflates the lateinit root view. For another person's image the change button is
 * hidden. Otherwise it is labelled for either the avatar or the background, and a tap shrinks the
 * preview and then runs changeBlock.
 */
package com.zalreren.pethelper.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import net.mikaelzero.mojito.interfaces.ActivityCoverLoader
import net.mikaelzero.mojito.interfaces.IMojitoActivity

/**
 * @desc 预览蒙层
 */
class CustomPreviewCover(private val isPerson: Boolean, private val isAvatar:Boolean = false, private val changeBlock: () -> Unit) : ActivityCoverLoader {

    /**
     * Reading this before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var rootView: View
    override fun attach(context: IMojitoActivity) {
        rootView = LayoutInflater.from(context.context)
            .inflate(R.layout.layout_preview_cover, null)
        val change = rootView.findViewById<TextView>(R.id.previewChange)
        if (isPerson) {
            change.gone()
        } else {
            change.visible()
            if (isAvatar) {
                change.text = "更换头像"
            } else {
                change.text = "更换背景图"
            }
            change.invoke {
                // If getCurrentFragment() returns null, the preview stays open and changeBlock
                // still runs.
                context.getCurrentFragment()?.backToMin() //先退出预览
                changeBlock()
            }

        }

    }

    override fun providerView(): View {
        return rootView
    }

    /**
     * Page changes, finger releases and moves need no overlay update, so these callbacks do
     * nothing.
     */
    override fun pageChange(totalSize: Int, position: Int) {
    }

    override fun fingerRelease(isToMax: Boolean, isToMin: Boolean) {
    }

    override fun move(moveX: Float, moveY: Float) {
    }
}
