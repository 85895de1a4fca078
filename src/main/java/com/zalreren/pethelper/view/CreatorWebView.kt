/*
 * Lets an X5WebView take part in a ConsecutiveScroller layout by reporting the view from getView()
 * as both its current scroller and its only scrolled view.
 */
package com.zalreren.pethelper.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ycbjie.webviewlib.view.X5WebView
import com.donkingliang.consecutivescroller.IConsecutiveScroller

class CreatorWebView constructor(context: Context, attr: AttributeSet?) : X5WebView(context, attr),
    IConsecutiveScroller {
    override fun getCurrentScrollerView(): View = getView()
    override fun getScrolledViews(): MutableList<View> {
        val list = ArrayList<View>()
        list.add(getView())
        return list
    }
}
