/*
 * Wraps ItemAttRepostVideoBinding.bind as a function object that takes a View and returns its
 * binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostVideoBinding

internal object RepostVideoBinder : Function1<View, ItemAttRepostVideoBinding> {
    override fun invoke(view: View): ItemAttRepostVideoBinding =
        ItemAttRepostVideoBinding.bind(view)
}
