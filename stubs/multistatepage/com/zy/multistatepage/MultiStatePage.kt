// Stand-in for MultiStatePage (com.zy.multistatepage.MultiStatePage): wraps a view in a MultiStateContainer and
// holds the app-wide config.
package com.zy.multistatepage

import android.view.View

object MultiStatePage {

  internal var config = MultiStateConfig()

  @JvmStatic
  fun config(config: MultiStateConfig) {
    this.config = config
  }

  @JvmStatic
  fun bindMultiState(targetView: View, onRetryEventListener: (MultiStateContainer) -> Unit = {}): MultiStateContainer =
    MultiStateContainer(targetView.context, targetView, onRetryEventListener).apply { initialize() }
}
