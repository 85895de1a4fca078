/*
 * Wraps the generated ItemAttAttentionBinding.bind as a function object that turns an inflated
 * item view into its typed binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttAttentionBinding

private object AttentionBindFunction : (View) -> ItemAttAttentionBinding {
    override fun invoke(view: View): ItemAttAttentionBinding = ItemAttAttentionBinding.bind(view)
}
