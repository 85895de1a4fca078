/*
 * Builds styled text for a TextView: preText followed by text, with the stretch right after
 * preText coloured and marked clickable. Nothing is applied until transform is called. For an
 * ExpandableTextView the body is parsed for emoji first. A touch listener maps each finger-up to a
 * character offset and runs onClick when that offset carries a ClickableSpan, otherwise
 * normalClick.
 */
package com.zalreren.pethelper.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView

/**
 * @desc String格式转换
 * @param context 上下文
 * @param textView 需要设置的TextView
 * @param preText TextView前置的文本
 * @param text TextView的正文文本
 * @param clickText 要设置颜色和响应点击的文本 建议这个参数等于text
 * @param color 要设置的颜色
 * @param onClick 特殊点击回调
 * @param normalClick 普通点击回调
 */
class CustomTextView(
    var context: Context,
    var textView: TextView,
    var preText: String,
    var text: String,
    var clickText: String,
    var color: Int,
    var onClick: () -> Unit = {},
    var normalClick: () -> Unit = {}
) {

    @SuppressLint("ClickableViewAccessibility")
    fun transform() {
        // Both spans cover preText.length up to preText.length + clickText.length, so preText "Re:
        // " with clickText "Tom" gives offsets 4 to 7; setSpan throws if clickText extends past
        // the built text.
        val builder: SpannableStringBuilder
        if (textView is ExpandableTextView) {
            // preText is inserted at the front after emoji parsing, so the span offsets still
            // start right after it.
            builder = SpannableStringBuilder((textView as ExpandableTextView).parseEmojiSb(text))
            builder.insert(0, preText)
        } else {
            builder = SpannableStringBuilder()
            builder.append(preText).append(text)
        }

        //更改文本颜色
        builder.setSpan(
            ForegroundColorSpan(getCol(context, color)),
            preText.length,
            preText.length + clickText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        //更改文本点击事件
        builder.setSpan(
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {//设置是否有下划线
                    ds.isUnderlineText = false
                }

                // Left empty because the touch listener only checks whether a ClickableSpan is
                // present at the tapped offset.
                override fun onClick(widget: View) {
                }
            },
            preText.length,
            preText.length + clickText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setOnTouchListener { v, event ->
            val action = event.action
            val tv =  v as TextView
            val spanText = tv.text
            if (spanText is Spanned) {
                if (action == MotionEvent.ACTION_UP) {
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    // Subtracting padding and adding scroll turns view coordinates into layout
                    // coordinates, so the line and offset lookups match the drawn text.
                    x -= tv.totalPaddingLeft
                    y -= tv.totalPaddingTop
                    x += tv.scrollX
                    y += tv.scrollY
                    val layout = tv.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    // A zero-length range at off finds spans covering that character position.
                    val spans = spanText.getSpans(off, off, ClickableSpan::class.java)
                    if (spans.isNotEmpty()) {
                        onClick()
                    } else {
                        normalClick()
                    }
                }
            }
            // Returning true consumes every touch event, so the view's own click and long-click
            // handling never runs.
            true
        }



        textView.text = builder
    }
}
