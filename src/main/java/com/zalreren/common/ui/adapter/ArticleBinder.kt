/*
 * Wraps ItemAttArticleBinding.bind as a function object that takes a View and returns its binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttArticleBinding

internal object ArticleBinder : Function1<View, ItemAttArticleBinding> {
    override fun invoke(view: View): ItemAttArticleBinding =
        ItemAttArticleBinding.bind(view)
}
