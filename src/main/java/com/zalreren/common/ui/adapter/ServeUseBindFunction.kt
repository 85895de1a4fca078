/*
 * Function object around ItemAttServeUseBinding.bind that returns the typed binding of an inflated
 * view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttServeUseBinding

private object ServeUseBindFunction : (View) -> ItemAttServeUseBinding {
    override fun invoke(view: View): ItemAttServeUseBinding = ItemAttServeUseBinding.bind(view)
}
