// Stand-in for MultiStatePage (com.zy.multistatepage.MultiStateContainer): takes the wrapped view's place in its
// parent and shows one state page at a time: the wrapped view itself for SuccessState, else the state's own view
// (made once per state class), fading it in; a click on a reloadable state's retry view calls the retry listener.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zy.multistatepage.state.SuccessState

class MultiStateContainer(
  context: Context,
  val originTargetView: View,
  private val onRetryEventListener: (MultiStateContainer) -> Unit
) : FrameLayout(context) {

  private val states = HashMap<Class<out MultiState>, MultiState>()
  private val stateViews = HashMap<Class<out MultiState>, View>()

  internal fun initialize() {
    val parent = originTargetView.parent as? ViewGroup
    if (parent != null) {
      val index = parent.indexOfChild(originTargetView)
      val params = originTargetView.layoutParams
      parent.removeViewAt(index)
      parent.addView(this, index, params)
    }
    addView(originTargetView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    stateViews[SuccessState::class.java] = originTargetView
    states[SuccessState::class.java] = SuccessState()
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : MultiState> show(clazz: Class<T>, enableAnimator: Boolean = true, onNotifyListener: ((T) -> Unit)? = null) {
    val state = states.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() } as T
    val view = stateViews.getOrPut(clazz) {
      state.onCreateMultiStateView(context, LayoutInflater.from(context), this).also { created ->
        state.onMultiStateViewCreate(created)
        if (state.enableReload()) {
          (state.bindRetryView() ?: created).setOnClickListener { onRetryEventListener(this) }
        }
      }
    }
    if (view.parent !== this || childCount != 1) {
      removeAllViews()
      (view.parent as? ViewGroup)?.removeView(view)
      addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    val duration = MultiStatePage.config.alphaDuration
    if (enableAnimator && duration > 0) {
      view.alpha = 0f
      view.animate().alpha(1f).setDuration(duration).start()
    } else {
      view.alpha = 1f
    }
    onNotifyListener?.invoke(state)
  }
}
