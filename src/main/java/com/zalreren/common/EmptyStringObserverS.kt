/*
 * Observer for LiveData string values that ignores every value it receives, null included.
 */
package com.zalreren.common

import androidx.lifecycle.Observer

object EmptyStringObserverS : Observer<String> {
    override fun onChanged(t: String?) {}
}
