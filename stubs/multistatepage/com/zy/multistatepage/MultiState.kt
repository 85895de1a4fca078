// Stand-in for MultiStatePage (com.zy.multistatepage.MultiState): one page (loading, empty, error...) a
// MultiStateContainer can show.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {

  abstract fun onCreateMultiStateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View

  abstract fun onMultiStateViewCreate(view: View)

  /** Whether a click on the retry view (or the whole page) calls the container's retry listener. */
  open fun enableReload(): Boolean = false

  open fun bindRetryView(): View? = null
}
