/*
 * Does the same as ShareLlClickProxy: it forwards any click to shareLl and reuses that view's
 * listener.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityTweetDetailBinding

internal class ShareLlClickProxy2(
    private val binding: ActivityTweetDetailBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.shareLl.performClick()
    }
}
