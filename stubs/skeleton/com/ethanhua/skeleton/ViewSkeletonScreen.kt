// Stand-in for Skeleton (com.ethanhua.skeleton.ViewSkeletonScreen): while shown, the skeleton layout takes the
// view's place in its parent; hide puts the view back. No shimmer animation.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes

class ViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

  private val actualView = builder.view
  private val layoutRes = builder.layoutRes
  private var skeletonView: View? = null

  override fun show() {
    val parent = actualView.parent as? ViewGroup ?: return
    if (skeletonView != null || layoutRes == 0) return
    val index = parent.indexOfChild(actualView)
    val skeleton = LayoutInflater.from(actualView.context).inflate(layoutRes, parent, false)
    parent.removeViewAt(index)
    parent.addView(skeleton, index, actualView.layoutParams)
    skeletonView = skeleton
  }

  override fun hide() {
    val skeleton = skeletonView ?: return
    val parent = skeleton.parent as? ViewGroup ?: return
    val index = parent.indexOfChild(skeleton)
    parent.removeViewAt(index)
    parent.addView(actualView, index, actualView.layoutParams)
    skeletonView = null
  }

  class Builder(internal val view: View) {
    internal var layoutRes = 0
    private var duration = 1000
    private var color = 0

    fun load(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }

    /**
     * Duration and color are stored but never read in this stub, unlike the library, which uses
     * them for its shimmer.
     */
    fun duration(duration: Int) = apply { this.duration = duration }

    fun color(@ColorRes color: Int) = apply { this.color = color }

    fun show(): ViewSkeletonScreen = ViewSkeletonScreen(this).apply { show() }
  }
}
