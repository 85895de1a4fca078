/*
 * Wraps ItemAttTweetBinding.bind as a function object from an inflated view to its binding.
 */
package com.zalreren.common.ui.adapter

import android.view.View
import com.zalreren.common.databinding.ItemAttTweetBinding

private object TweetBindFunction : (View) -> ItemAttTweetBinding {
    override fun invoke(view: View): ItemAttTweetBinding = ItemAttTweetBinding.bind(view)
}
