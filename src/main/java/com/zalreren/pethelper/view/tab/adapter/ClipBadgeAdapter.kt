/*
 * Builds clip-style tabs for a ViewPager2 where each title is wrapped in a badge holder that can
 * show a red dot near the top-left of its text. getTitleView creates the wrapper, stores it by
 * index in hashMap and starts it with no badge; changeBadgeStatus later looks the wrapper up by
 * position and attaches or removes a freshly inflated dot image. Selecting a tab does not clear a
 * badge, because auto-cancel is turned off both at creation and on each change.
 */
package com.zalreren.pethelper.view.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.invoke

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

/**
 * @Desc:剪切样式的tab + 红点角标
 */
class ClipBadgeAdapter(private val context: Context, private val vp2: ViewPager2, private val titles: List<String>) :
    CommonNavigatorAdapter() {

    private fun getCol(@ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)

    /**
     * Maps index to badge wrapper, filled as title views are built; building the same index again
     * overwrites the older entry, so later changes go to the newest view.
     */
    private val hashMap = hashMapOf<Int, BadgePagerTitleView>()

    /**
     * 操作每个item的角标
     * @param position
     * @param isShow 显示还是影藏
     */
    fun changeBadgeStatus(position: Int, isShow: Boolean) {
        // Positions whose title view has not been built yet are absent from the map, so the call
        // does nothing for them instead of failing.
        hashMap[position]?.run {
            if (isShow) {
                val img = LayoutInflater.from(this@ClipBadgeAdapter.context).inflate(R.layout.red_point, null) as ImageView
                badgeView = img

                // 以内容左边为基准
                xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_LEFT, -UIUtil.dip2px(this@ClipBadgeAdapter.context, 6.0))
                // 在内容顶部
                yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
                //设置角标不随tab的点击选中状态改变而改变
                isAutoCancelBadge = false
            } else {
                // Clearing badgeView removes the dot; the x and y rules stay as they were and are
                // set again on the next show.
                badgeView = null
                isAutoCancelBadge = false
            }
        }
    }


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
            setColors(getCol(R.color.colorPrimary))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context).apply {
            hashMap[index] = this
        }

        val clipPagerTitleView = ClipPagerTitleView(context).apply {
            text = titles[index]
            textColor = getCol(R.color.primary_text)
            clipColor = getCol(R.color.colorPrimary)
            textSize = getSp2px(16).toFloat()
            invoke {
                vp2.currentItem = index
            }
        }
        badgePagerTitleView.run {

            innerPagerTitleView = clipPagerTitleView

            // Every tab starts without a dot until changeBadgeStatus(index, true) is called for
            // it.
            badgeView = null

            // 以内容左边为基准
            xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_LEFT, -UIUtil.dip2px(context, 6.0))
            // 在内容顶部
            yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)

            //不随tab的点击选中状态改变而改变
            isAutoCancelBadge = false
        }

        return badgePagerTitleView
    }
}
