/*
 * Keeps all the text in one SpannableStringBuilder and remembers where the latest append began, so
 * every styling call spans from that mark to the current end. Calls must therefore go append, then
 * that piece's set* calls, then into.
 */
package com.zalreren.pethelper.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: each set* call styles the piece appended last.
 */
object TextUtil {

    fun getBuilder(text: CharSequence): Builder = Builder().append(text)

    class Builder {
        private val builder = SpannableStringBuilder()
        // Start offset of the most recently appended piece.
        private var start = 0

        fun append(text: CharSequence): Builder {
            start = builder.length
            builder.append(text)
            return this
        }

        fun setForegroundColor(color: Int): Builder = span(ForegroundColorSpan(color))

        fun setClickSpan(clickSpan: ClickableSpan): Builder = span(clickSpan)

        fun setBold(): Builder = span(StyleSpan(Typeface.BOLD))

        /**
         * Sets the built text on [textView].
         */
        fun into(textView: TextView) {
            textView.text = builder
        }

        private fun span(what: Any): Builder {
            // EXCLUSIVE_EXCLUSIVE stops text appended later from joining the span, so one piece's
            // colour or bold does not spread to the next. Several set* calls on one piece stack on
            // the same range.
            builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }
    }
}
