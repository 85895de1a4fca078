/*
 * Wraps ItemAttRepostQaBinding.bind as a function object that takes a View and returns its
 * binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostQaBinding

internal object RepostQaBinder : Function1<View, ItemAttRepostQaBinding> {
    override fun invoke(view: View): ItemAttRepostQaBinding =
        ItemAttRepostQaBinding.bind(view)
}
