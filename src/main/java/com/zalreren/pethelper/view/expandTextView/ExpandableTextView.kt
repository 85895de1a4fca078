/*
 * Shows post text with tappable links. setContent finds each "[name](id)" and each http(s) URL,
 * keeps only the visible text and puts a ClickableSpan on it, then swaps emoji codes for images
 * and sets the result. The spans call back to the block from onLinkClick. append prepares a prefix
 * for the next setContent only. onTouchEvent and onLink let presses that miss the links go to the
 * parent.
 */
package com.zalreren.pethelper.view.expandTextView

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.setJxSpan
import com.zalreren.pethelper.view.emoji.EmojiManager

import java.util.regex.Pattern

/**
 * 带链接的文本：setContent 把 "[文字](id)" 显示为可点的 文字（LinkType.SELF），把 http(s) 网址显示为
 * 可点链接（LinkType.LINK_TYPE），表情码换成表情图；点击交给 onLinkClick 设置的回调。
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read when a link is tapped, so it can be set before or after setContent.
     */
    private var linkClick: ((LinkType, String, String?) -> Unit)? = null

    /**
     * setContent uses it once and then clears it, so a later call without append has no prefix.
     */
    private var prefix: CharSequence? = null

    /**
     * 链接点击回调：类型、显示的文字、SELF 链接的 id（网址时为 null）。
     */
    fun onLinkClick(block: (LinkType, String, String?) -> Unit) {
        linkClick = block
    }

    /**
     * 下一次 setContent 的文字前加精选图标（isChosen）和橙色前缀 topText，同 setJxSpan。
     */
    fun append(isChosen: Boolean, topText: String, originMark: Int, originMarginTop: Float, originMarginRight: Float): ExpandableTextView {
        // setJxSpan gets empty content, so the prefix holds only what it builds from the chosen
        // flag, topText and the mark settings.
        prefix = setJxSpan(context, "", if (isChosen) "1" else "0", originMark, originMarginTop, originMarginRight, topText)
        return this
    }

    fun setContent(content: String?) {
        // The prefix leads, and the linked text is appended after it.
        val builder = SpannableStringBuilder(prefix ?: "")
        prefix = null
        val source = content ?: ""
        val matcher = SELF_PATTERN.matcher(source)
        var last = 0
        // Example: "see [Tom](42) now" shows "see Tom now" with "Tom" tappable as SELF and id
        // "42"; the text around each match goes through appendLinked for URLs.
        while (matcher.find()) {
            appendLinked(builder, source.substring(last, matcher.start()))
            val name = matcher.group(1) ?: ""
            // An empty id such as in "[a]()" comes back as an empty string.
            val id = matcher.group(2)
            val start = builder.length
            builder.append(name)
            builder.setSpan(linkSpan(LinkType.SELF, name, id), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = matcher.end()
        }
        appendLinked(builder, source.substring(last))
        // Needed for the spans to receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        text = parseEmojiSb(builder)
    }

    /**
     * LinkMovementMethod makes the view clickable, so it would take every tap. A press off the links,
     * on a view with no click listener of its own, is left to the parent (a list row opens its post).
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the press is decided here: returning false on ACTION_DOWN means the view gets
        // nothing more of that gesture, so the parent handles it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !hasOnClickListeners() && !onLink(event)) return false
        return super.onTouchEvent(event)
    }

    /**
     * Whether the press falls on a link, found as LinkMovementMethod finds the span it clicks.
     */
    private fun onLink(event: MotionEvent): Boolean {
        val spanned = text as? Spanned ?: return false
        val layout = layout ?: return false
        // Moves the touch into layout coordinates, removing padding and adding scroll.
        val x = event.x - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        if (y < 0 || y > layout.height) return false
        val line = layout.getLineForVertical(y)
        // Presses beyond either end of the line count as off the links, because
        // getOffsetForHorizontal would snap to the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return false
        val offset = layout.getOffsetForHorizontal(line, x)
        // A zero-length range at the offset finds any span that covers that character.
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()
    }

    /**
     * The text with its emoji codes turned into emoji images, sized to this view's text.
     */
    fun parseEmojiSb(text: CharSequence): CharSequence {
        // The size passed is this view's text size in px, cut to an Int.
        return EmojiManager.getInstance().parseEmojis(this, "", SpannableString(text), textSize.toInt())
    }

    /**
     * Text between URLs is copied plainly, and each URL gets a LINK_TYPE span whose text and click
     * value are the URL itself.
     */
    private fun appendLinked(builder: SpannableStringBuilder, part: String) {
        val matcher = URL_PATTERN.matcher(part)
        var last = 0
        while (matcher.find()) {
            builder.append(part, last, matcher.start())
            val url = matcher.group()
            val start = builder.length
            builder.append(url)
            builder.setSpan(linkSpan(LinkType.LINK_TYPE, url, null), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = matcher.end()
        }
        builder.append(part, last, part.length)
    }

    /**
     * Both link types are drawn in colorPrimary without underline.
     */
    private fun linkSpan(type: LinkType, content: String, id: String?) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            linkClick?.invoke(type, content, id)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
            ds.isUnderlineText = false
        }
    }

    companion object {
        /**
         * The name is one or more characters without square brackets; the id is any run without
         * parentheses and may be empty.
         */
        private val SELF_PATTERN = Pattern.compile("\\[([^\\[\\]]+)]\\(([^()]*)\\)")
        /**
         * Without a Unicode flag, \w is ASCII only, so a URL ends at whitespace, quotes, brackets
         * or any Chinese character.
         */
        private val URL_PATTERN = Pattern.compile("https?://[\\w\\-.~:/?#@!$&'*+,;=%]+")
    }
}
