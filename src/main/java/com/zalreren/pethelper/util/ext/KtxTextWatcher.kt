/*
 * Setting a callback replaces any earlier one for that event. Each TextWatcher override calls its
 * stored lambda only if one has been set.
 */
package com.zalreren.pethelper.util.ext

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose three callbacks are set as lambdas; an unset callback does nothing.
 */
class KtxTextWatcher : TextWatcher {

    /**
     * The public setters share these names but take one lambda, so they overload the TextWatcher
     * methods rather than override them.
     */
    private var beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var onTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    private var afterTextChanged: ((Editable?) -> Unit)? = null

    fun beforeTextChanged(block: (CharSequence, Int, Int, Int) -> Unit) {
        beforeTextChanged = block
    }

    fun onTextChanged(block: (CharSequence, Int, Int, Int) -> Unit) {
        onTextChanged = block
    }

    fun afterTextChanged(block: (Editable?) -> Unit) {
        afterTextChanged = block
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged?.invoke(s, start, count, after)
    }

    /**
     * The arguments pass through in the platform's order: start, the replaced length before, then
     * the new length count.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }
}
