/*
 * Exposes ItemAttFunctionBinding.bind as a (View) -> binding function, so an already inflated item
 * view can be turned into its typed binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttFunctionBinding

private object FunctionBindFunction : (View) -> ItemAttFunctionBinding {
    override fun invoke(view: View): ItemAttFunctionBinding = ItemAttFunctionBinding.bind(view)
}
