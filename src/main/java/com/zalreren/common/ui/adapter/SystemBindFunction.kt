/*
 * Adapts ItemAttSystemBinding.bind into a function mapping an inflated view to its binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttSystemBinding

private object SystemBindFunction : (View) -> ItemAttSystemBinding {
    override fun invoke(view: View): ItemAttSystemBinding = ItemAttSystemBinding.bind(view)
}
