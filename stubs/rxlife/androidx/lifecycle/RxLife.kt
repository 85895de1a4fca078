// Stand-in for RxLife-Coroutine (androidx.lifecycle.rxLifeScope): a ViewModel's RxLifeScope, on the main thread
// and cancelled when the ViewModel is cleared (through viewModelScope).
package androidx.lifecycle

import com.rxjava.rxlife.RxLifeScope

val ViewModel.rxLifeScope: RxLifeScope
  get() = RxLifeScope(viewModelScope)
