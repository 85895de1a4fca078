/*
 * Exposes the generated ItemAttVideoBinding.bind as a function turning an inflated view into its
 * binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttVideoBinding

private object VideoBindFunction : (View) -> ItemAttVideoBinding {
    override fun invoke(view: View): ItemAttVideoBinding = ItemAttVideoBinding.bind(view)
}
