/*
 * Same clip-style tab setup as the primary-coloured variant, but indicator, text and clip colours
 * are all white. Because textColor and clipColor match, the clipping shows no colour difference
 * while scrolling, so the underline is what marks the selected tab. Titles come from the titles
 * list, and tapping a title moves the ViewPager2 to its index.
 */
package com.zalreren.pethelper.view.tab.adapter

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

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
 * @Desc: 排行儿的tab,白色样式
 */
class ClipRankAdapter(private val context: Context, private val vp2: ViewPager2, private var titles: List<String>) :
    CommonNavigatorAdapter() {
    /**
     * Colours resolve against the constructor's context rather than the navigator's.
     */
    private fun getCol(@ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = getDp2px(2).toFloat()
            lineWidth = getDp2px(10).toFloat()
            roundRadius = getDp2px(2).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            setColors(getCol(R.color.white))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ClipPagerTitleView(context).apply {
            // titles[index] relies on the navigator asking only for indices below getCount, which
            // reads the same list.
            text = titles[index]
            textColor = getCol(R.color.white)
            clipColor = getCol(R.color.white)
            textSize = getSp2px(16).toFloat()
            invoke {
                vp2.currentItem = index
            }
        }
    }

    fun refreshTitles(titles: List<String>) {
        // Assigning first means the rebuild triggered by notifyDataSetChanged sees the new size
        // and strings.
        this.titles = titles
        notifyDataSetChanged()
    }


}
