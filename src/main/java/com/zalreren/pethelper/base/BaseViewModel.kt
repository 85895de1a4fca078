package com.zalreren.pethelper.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' ViewModels. The base screens add it as an observer of their lifecycle.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Runs [block] in viewModelScope on the main thread; it is cancelled when the ViewModel is
     * cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
}
