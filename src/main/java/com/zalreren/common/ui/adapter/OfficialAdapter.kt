/*
 * Binds official message rows, each showing the sender avatar, a relative time, a greeting with
 * the stored nickname and a message body parsed from HTML. parseHtmlLinks turns the HTML into
 * spans. When the titles from HtmlUtil.filterHtmlA line up one-to-one with the link spans,
 * applyClickSpan swaps each URLSpan for a RouteClickSpan, so taps go through the app's route
 * mapper instead of the default URL handling.
 */
package com.zalreren.common.ui.adapter

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemOfficialBinding
import com.zalreren.common.entity.OfficialBean
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil

class OfficialAdapter :
    BaseQuickAdapter<OfficialBean, BaseViewHolder>(R.layout.item_official), UpFetchModule {

    override fun convert(holder: BaseViewHolder, item: OfficialBean) {
        val binding = holder.getBinding(ItemOfficialBinding::bind)
        ImageLoader.loadAvatar(context, item.senderAvatar, binding.officialAvatar)
        binding.officialTime.text = TimeConvertUtil.convertBeforeTime(item.updateTime)
        binding.officialDes.text = "亲爱的${SPHelper.userNickname}，你好："
        binding.officialContent.text = parseHtmlLinks(item.messagePushContent)
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so neither
        // the RouteClickSpans nor any leftover URLSpans would react.
        binding.officialContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun parseHtmlLinks(html: String): CharSequence {
        val source = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(source)
        val urls = clickableHtmlBuilder.getSpans(0, source.length, URLSpan::class.java)
        val filterLink = HtmlUtil.filterHtmlA(html)
        // Titles are paired with link spans by position, so only apply when the counts match
        if (filterLink.size == urls.size) {
            var index = 0
            for (span in urls) {
                // The URLSpan is replaced. The RouteClickSpan covers the same range and uses
                // the same flags.
                applyClickSpan(filterLink[index++], clickableHtmlBuilder, span)
            }
        }
        return clickableHtmlBuilder
    }

    private fun applyClickSpan(title: String, clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickSpan = RouteClickSpan(urlSpan, title)
        // Removing first leaves the route span as the only clickable span on that range, so the
        // URLSpan's own click handling cannot be picked instead.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickSpan, start, end, flags)
    }
}
