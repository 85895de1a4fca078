// Stand-in for Skeleton (com.ethanhua.skeleton.Skeleton): starts the builder of a skeleton for a list or a view.
package com.ethanhua.skeleton

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object Skeleton {

  @JvmStatic
  fun bind(recyclerView: RecyclerView) = RecyclerViewSkeletonScreen.Builder(recyclerView)

  @JvmStatic
  fun bind(view: View) = ViewSkeletonScreen.Builder(view)
}
