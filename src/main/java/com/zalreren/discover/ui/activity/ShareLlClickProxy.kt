/*
 * Forwards a click from any view to shareLl, so the one shareLl listener handles it.
 */
package com.zalreren.discover.ui.activity

import android.view.View
import com.zalreren.discover.databinding.ActivityTweetDetailBinding

internal class ShareLlClickProxy(
    private val binding: ActivityTweetDetailBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.shareLl.performClick()
    }
}
