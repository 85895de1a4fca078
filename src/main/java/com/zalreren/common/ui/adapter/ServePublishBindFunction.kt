/*
 * Wraps the generated ItemAttServePublishBinding.bind so an inflated view can be turned into its
 * binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttServePublishBinding

private object ServePublishBindFunction : (View) -> ItemAttServePublishBinding {
    override fun invoke(view: View): ItemAttServePublishBinding = ItemAttServePublishBinding.bind(view)
}
