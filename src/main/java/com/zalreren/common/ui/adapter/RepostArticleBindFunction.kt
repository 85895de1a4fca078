/*
 * Function object around ItemAttRepostArticleBinding.bind that gives the typed binding for an
 * already inflated view.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostArticleBinding

private object RepostArticleBindFunction : (View) -> ItemAttRepostArticleBinding {
    override fun invoke(view: View): ItemAttRepostArticleBinding = ItemAttRepostArticleBinding.bind(view)
}
