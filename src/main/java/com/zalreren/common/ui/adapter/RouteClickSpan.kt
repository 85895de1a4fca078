/*
 * A clickable span that passes the original link URL and its title to RouteMapperUtil.routeMapper
 * on a tap, keeping the default link paint but without the underline.
 */
package com.zalreren.common.ui.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.zalreren.pethelper.util.RouteMapperUtil

class RouteClickSpan(private val urlSpan: URLSpan, private val title: String): ClickableSpan() {
    override fun onClick(widget: View) {
        RouteMapperUtil.routeMapper(urlSpan.url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
