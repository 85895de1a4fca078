// Stands in for the SpannableX library (package com.brarelia.spannablex), which no registry serves:
// spannable { } builds a styled copy of a text, color(..) colours each occurrence of a part of it.
package com.brarelia.spannablex

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

fun CharSequence.spannable(block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder =
    SpannableStringBuilder(this).apply(block)

fun SpannableStringBuilder.color(color: Int, part: String): SpannableStringBuilder {
    var from = indexOf(part)
    while (part.isNotEmpty() && from >= 0) {
        setSpan(ForegroundColorSpan(color), from, from + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        from = indexOf(part, from + part.length)
    }
    return this
}
