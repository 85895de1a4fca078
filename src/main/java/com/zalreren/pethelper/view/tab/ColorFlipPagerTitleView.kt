/*
 * Title view whose text switches between the normal and selected colours in one step once
 * scrolling passes a halfway threshold, instead of blending them.
 */
package com.zalreren.pethelper.view.tab

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ColorFlipPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    /**
     * Threshold fraction; with 0.5, enterPercent 0.6 shows the selected colour and 0.4 the normal
     * one.
     */
    private var changePercent = 0.5f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (enterPercent >= changePercent) {
            setTextColor(mSelectedColor)
        } else {
            setTextColor(mNormalColor)
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (leavePercent >= changePercent) {
            setTextColor(mNormalColor)
        } else {
            setTextColor(mSelectedColor)
        }
    }
}
