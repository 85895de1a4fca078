// Stand-in for ViewBindingKTX (com.dylanc.viewbinding.nonreflection): binds a ViewHolder's item view with the
// given bind function.
package com.dylanc.viewbinding.nonreflection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

fun <VB : ViewBinding> RecyclerView.ViewHolder.getBinding(bind: (View) -> VB): VB = bind(itemView)

fun <VB : ViewBinding> RecyclerView.ViewHolder.getViewBinding(bind: (View) -> VB): VB = bind(itemView)
