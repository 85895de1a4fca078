package com.zalreren.pethelper.util

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(private var min: Int, private var max: Int) : InputFilter {
    constructor(min: String, max: String) : this(Integer.parseInt(min), Integer.parseInt(max))
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dStart: Int, dEnd: Int): CharSequence? {
        try {
            // The candidate is the text that results from applying the edit. Empty or
            // non-numeric candidates throw here and end in rejection.
            val input = (dest.subSequence(0, dStart).toString() + source.subSequence(start, end) + dest.subSequence(dEnd, dest.length)).toInt()
            if (isInRange(min, max, input))
                return null
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Returning "" rejects the edit, and null accepts it unchanged.
        return ""
    }

    // both bounds are exclusive
    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // The bounds may come in either order. For example, min 0 and max 100 accept 1 to 99.
        return if (b > a) c in (a + 1) until b else c in (b + 1) until a
    }
}
