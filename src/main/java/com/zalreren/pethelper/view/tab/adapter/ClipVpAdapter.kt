/*
 * Supplies a MagicIndicator CommonNavigator with the tabs of a ViewPager: one ClipPagerTitleView
 * per entry of titles and one rounded LinePagerIndicator. The navigator sizes the strip from
 * getCount, asks getIndicator for the line and getTitleView for each index. A title's click
 * handler sets vp.currentItem, so the pager follows the tabs.
 */
package com.zalreren.pethelper.view.tab.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.invoke

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * @Desc:剪切样式的tab，配 ViewPager
 */
class ClipVpAdapter(private val context: Context, private val vp: ViewPager, private var titles: List<String>) :
    CommonNavigatorAdapter() {
    /**
     * Resolves a colour resource against the adapter's context, not the navigator context passed
     * into the overrides.
     */
    private fun getCol(@ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // In wrap-content mode the line spans the width of the title's content rather than the
            // whole title cell.
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = getDp2px(2).toFloat()
            lineWidth = getDp2px(10).toFloat()
            roundRadius = getDp2px(2).toFloat()
            // During a scroll the start edge follows the accelerating curve and the end edge
            // follows the decelerating one. The line therefore stretches toward the next tab and
            // then shrinks back.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            // Only one colour is given, so the line keeps that colour on every page.
            setColors(getCol(R.color.colorPrimary))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ClipPagerTitleView(context).apply {
            // The navigator asks only for indexes below getCount, which is titles.size, so this
            // lookup stays in range.
            text = titles[index]
            textColor = getCol(R.color.primary_text)
            // As a page scrolls, the part of the text covered by the clip is drawn in clipColor
            // over the plain textColor.
            clipColor = getCol(R.color.colorPrimary)
            textSize = getSp2px(16).toFloat()
            // Tapping a title switches the pager to that page.
            invoke {
                vp.currentItem = index
            }
        }
    }
}
