/*
 * Exposes ItemAttRepostTweetBinding.bind as a function that maps an already inflated view to its
 * binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttRepostTweetBinding

private object RepostTweetBindFunction : (View) -> ItemAttRepostTweetBinding {
    override fun invoke(view: View): ItemAttRepostTweetBinding = ItemAttRepostTweetBinding.bind(view)
}
