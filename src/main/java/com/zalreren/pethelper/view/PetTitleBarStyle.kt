/*
 * Title bar style for the TitleBar library: a white bar, side buttons with transparent
 * backgrounds, a bottom line in the divider colour and a black back arrow. The title and both side
 * labels share the title_text colour. Each getter builds a new drawable or colour from resources
 * through getCol and getDraw, so colours follow the resource values. Only the title view changes
 * its creation, with a larger text size.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.hjq.bar.style.CommonBarStyle
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDraw

class PetTitleBarStyle : CommonBarStyle() {

    override fun getTitleBarBackground(context: Context): Drawable {
        return ColorDrawable(getCol(context, R.color.white))
    }

    override fun getLeftTitleBackground(context: Context): Drawable {
        return ColorDrawable(getCol(context, R.color.transparent))
    }

    override fun getRightTitleBackground(context: Context): Drawable {
        return ColorDrawable(getCol(context, R.color.transparent))
    }

    override fun getLineDrawable(context: Context): Drawable {
        return ColorDrawable(getCol(context, R.color.divider_color))
    }

    override fun getBackButtonDrawable(context: Context): Drawable {
        // getDraw can return null, and the !! turns a missing back-arrow resource into a crash
        // while the bar is being built.
        return context.getDraw(R.mipmap.ic_arrow_back_black)!!
    }

    override fun getTitleTitleColor(context: Context): Int {
        return getCol(context, R.color.title_text)
    }

    override fun getLeftTitleColor(context: Context): Int {
        return getCol(context, R.color.title_text)
    }

    override fun getRightTitleColor(context: Context): Int {
        return getCol(context, R.color.title_text)
    }

    override fun createTitleView(context: Context): TextView {

        // super builds the view with the library's defaults, and only the text size is replaced;
        // TextView.textSize is set in sp.
        return super.createTitleView(context).apply {
            textSize = 17f
        }
    }

    /**
     * The left, right and line views are passed through unchanged from CommonBarStyle.
     */
    override fun createLeftView(context: Context): TextView {
        return super.createLeftView(context)
    }

    override fun createRightView(context: Context): TextView {
        return super.createRightView(context)
    }


    override fun createLineView(context: Context): View {
        return super.createLineView(context)
    }
}
