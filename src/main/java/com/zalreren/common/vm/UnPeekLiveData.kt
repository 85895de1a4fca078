package com.zalreren.common.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData that gives an observer only the values set after it started observing, so a
 * screen that comes back does not see an old result again.
 */
open class UnPeekLiveData<T> : MutableLiveData<T>() {

    /** Counts the values set; this first observer sees each one before the others do. */
    private var version = 0

    init {
        observeForever { version++ }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        super.observe(owner) { if (version > start) observer.onChanged(it) }
    }
}
