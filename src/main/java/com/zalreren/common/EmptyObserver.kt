/*
 * Shared String observer whose onChanged ignores every value.
 */
package com.zalreren.common

import androidx.lifecycle.Observer

class EmptyObserver : Observer<String> {

    companion object {
        val instance = EmptyObserver()
    }

    override fun onChanged(s: String?) {}
}
