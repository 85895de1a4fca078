/*
 * Key listener that accepts only the characters in limit and reports type as its input type.
 */
package com.zalreren.pethelper.util

import android.text.method.DigitsKeyListener

class UsernameKeyListener(private val type: Int, private val limit: String) : DigitsKeyListener() {

    override fun getAcceptedChars(): CharArray = limit.toCharArray()

    override fun getInputType(): Int = type
}
