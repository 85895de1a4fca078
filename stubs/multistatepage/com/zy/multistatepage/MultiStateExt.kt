// Stand-in for MultiStatePage (com.zy.multistatepage attachMultiState): View extension wrapping the view in a
// MultiStateContainer.
package com.zy.multistatepage

import android.view.View

fun View.attachMultiState(onRetryEventListener: (MultiStateContainer) -> Unit = {}): MultiStateContainer =
  MultiStatePage.bindMultiState(this, onRetryEventListener)
