// Stand-in for RxLife-Coroutine (com.rxjava.rxlife.RxLifeScope): launches a block in a scope that ends with its
// owner, passing a failure (other than cancellation) to onError.
package com.rxjava.rxlife

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class RxLifeScope(private val scope: CoroutineScope) {

  fun launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null
  ): Job = scope.launch {
    try {
      onStart?.invoke()
      block()
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      onError?.invoke(e)
    } finally {
      onFinally?.invoke()
    }
  }
}
