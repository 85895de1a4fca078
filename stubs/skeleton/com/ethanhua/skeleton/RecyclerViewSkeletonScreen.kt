// Stand-in for Skeleton (com.ethanhua.skeleton.RecyclerViewSkeletonScreen): while shown, the list shows rows of
// the skeleton layout; hide puts the real adapter back. No shimmer animation.
package com.ethanhua.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSkeletonScreen private constructor(builder: Builder) : SkeletonScreen {

  private val recyclerView = builder.recyclerView
  private val actualAdapter = builder.actualAdapter
  private val skeletonAdapter = SkeletonAdapter(builder.layoutRes, builder.count)

  override fun show() {
    recyclerView.adapter = skeletonAdapter
  }

  override fun hide() {
    if (recyclerView.adapter === skeletonAdapter) recyclerView.adapter = actualAdapter
  }

  private class SkeletonAdapter(private val layoutRes: Int, private val count: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = if (layoutRes != 0) {
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
      } else {
        View(parent.context)
      }
      return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount() = count
  }

  class Builder(internal val recyclerView: RecyclerView) {
    internal var actualAdapter: RecyclerView.Adapter<*>? = recyclerView.adapter
    internal var layoutRes = 0
    internal var count = 10
    private var duration = 1000
    private var color = 0

    fun adapter(adapter: RecyclerView.Adapter<*>) = apply { actualAdapter = adapter }

    fun load(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }

    /**
     * Duration and color are stored but never read in this stub, unlike the library, which uses
     * them for its shimmer.
     */
    fun duration(duration: Int) = apply { this.duration = duration }

    fun color(@ColorRes color: Int) = apply { this.color = color }

    fun show(): RecyclerViewSkeletonScreen = RecyclerViewSkeletonScreen(this).apply { show() }
  }
}
